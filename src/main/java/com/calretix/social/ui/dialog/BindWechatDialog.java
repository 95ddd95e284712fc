/*
 * Shows a dialog card with a user's avatar, name and city/sex/age line, and depending on an
 * integer code reveals either unlock buttons or a WeChat string with a copy button. Callers pass
 * the user data, code, WeChat text, title and listener through the setters. They must do so before
 * the view is created, because onCreateView reads those fields once while building the layout.
 * Taps on the two unlock views are reported through ConfrimListener as 0 or 1. Copying and closing
 * are handled inside the dialog.
 */
package com.calretix.social.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.calretix.social.R;
import com.calretix.social.base.Constant;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.TimeUtil;
import com.calretix.social.utils.UIUtil;

public class BindWechatDialog extends DialogFragment {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Two profile sources: when both are set, mUser wins and baseInfo is ignored.
     */
    User mUser;
    UserBaseInfo baseInfo;
    /**
     * Selects which optional views become visible; see the branch in onCreateView.
     */
    int code;
    String wechat;
    String title;
    Unbinder unbinder;
    ConfrimListener confrimListener;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_bind_wechat, null, false);
        // Binding has to come before any view field below is used; it fills them through
        // BindWechatDialog_ViewBinding.
        unbinder = ButterKnife.bind(this, rootView);

        // mUser takes priority, and baseInfo is used only when mUser is null. With neither set,
        // the avatar, name and info line keep their layout defaults.
        if (mUser != null) {
            BitmapUtil.showRadiusImage(this.getContext(), mUser.getUser_detail().getHeadImg(), 50, iv_img);
            tv_name.setText(mUser.getUser_detail().getName());
            // The info line is city, sex and the age from TimeUtil.getAge joined by slashes, with
            // the age suffix appended. For example, an age of 25 ends the line with "/25岁".
            tv_msg.setText(mUser.getUser_detail().getCity() + "/" + mUser.getUser_detail().getSex() + "/" + TimeUtil.getAge(Long.valueOf(mUser.getUser_detail().getBirthday())) + "岁");
        }else if(this.baseInfo != null){
            BitmapUtil.showRadiusImage(this.getContext(), baseInfo.getHead_img(), 50, iv_img);
            tv_name.setText(baseInfo.getName());
            tv_msg.setText(baseInfo.getSex());
            tv_msg.setText(baseInfo.getCity() + "/" + baseInfo.getSex() + "/" + TimeUtil.getAge(Long.valueOf(baseInfo.getBirthday())) + "岁");
        }

        tv_title.setText(title);
        // The title bar is given 72.4% of the screen width, truncated to int: on a 1080-pixel
        // screen, 1080 × 0.724 = 781.92, so 781. The params object is changed in place and applies
        // when the view is first laid out.
        rl_title.getLayoutParams().width = (int) ( UIUtil.getScreenWidth() * 0.724f);
        // The cost text is set whether or not tv_zs ends up visible.
        tv_zs.setText("消耗" + Constant.PAY_NUM.ZS + "钻石解锁");


        // Every optional view starts hidden, so any code other than 901, 906 or 200 shows none of
        // them.
        tv_vip.setVisibility(View.GONE);
        tv_zs.setVisibility(View.GONE);
        ll_wechat.setVisibility(View.GONE);
        iv_wechat.setVisibility(View.GONE);
        // 901 shows both unlock views, 906 shows only tv_zs, and 200 shows the WeChat row with its
        // text.
        if (code == 901) {
            tv_vip.setVisibility(View.VISIBLE);
            tv_zs.setVisibility(View.VISIBLE);
        } else if (code == 906) {
            tv_zs.setVisibility(View.VISIBLE);
        } else if (code == 200) {
            iv_wechat.setVisibility(View.VISIBLE);
            ll_wechat.setVisibility(View.VISIBLE);
            tv_wechat.setText(wechat);
        }

//      vip
        tv_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing, and the dialog never dismisses itself
                // after either unlock tap.
                if (confrimListener != null) {
                    confrimListener.onConfirm(0);
                }
            }
        });
//      钻石解锁
        tv_zs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confrimListener != null) {
                    confrimListener.onConfirm(1);
                }
            }
        });

        //复制
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The wechat field is read at click time, so a later setWechat call changes what
                // is copied even though the shown text stays the same.
                ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Name", wechat);
                manager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制成功");
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return rootView;
    }

    /**
     * Like the other setters, this only stores the value, which is seen only if it is set before
     * onCreateView runs.
     */
    public void setmUser(User mUser) {
        this.mUser = mUser;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs once the dialog window exists. Making its background transparent leaves
        // only the inflated layout to draw.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    public void setBaseInfo(UserBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. Calling unbind a second time on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    /**
     * The callback runs on the main thread from the click listeners set in onCreateView.
     */
    public interface ConfrimListener {
        void onConfirm(int type); // 0  vip   1 钻石解锁

    }
}

/*
 * Shows the signed-in user's profile and lets most fields be edited in place. Name, birthday,
 * height, weight, occupation and introduction each follow the same path: the field's label is
 * updated, the shared `detail` object is changed, and the whole object goes to the presenter's
 * saveUser. The avatar takes a longer path: the picture selector result arrives in
 * onActivityResult, which stores `path` and asks the presenter for a token. The token comes back
 * in ossToken, which uploads the file and then calls saveHeader with the returned URL. Labels are
 * edited on another screen and come back through labelEvent.
 */
package com.calretix.social.ui.activity.MyMsg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.EditLabelEvent;
import com.calretix.social.R;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.UserDetail;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.InputDialog;
import com.calretix.social.ui.dialog.ProgressDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.PicturlUtil;
import com.calretix.social.utils.TimePickerUtil;
import com.calretix.social.utils.TimeUtil;
import com.calretix.social.utils.UpFileUtils;
import com.calretix.social.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.move.commen.ARouteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMsgActivity extends MVPBaseActivity<MyMsgContract.View, MyMsgPresenter> implements MyMsgContract.View {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_width)
    TextView tv_width;
    @BindView(R.id.tv_occ)
    TextView tv_occ;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_introduce)
    TextView tv_indroduce;
    /**
     * Taken from the title bar in initView rather than bound by Butter Knife, so it is not cleared
     * by the binding's unbind.
     */
    TextView tv_right;
    InputDialog inputDialog;
    ProgressDialog dialog;
    /**
     * Read once in initView. Every edit changes this same object, and saveUser sends all of its
     * fields, so values edited earlier are sent again with each later save.
     */
    UserDetail detail;
    /**
     * Set in onActivityResult before getToken is requested, and read in ossToken once the token
     * arrives. A second pick before the upload starts would replace it.
     */
    String path;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("个人信息");
        // Shown when an avatar is picked and dismissed in either upload callback of ossToken.
        dialog = DialogUtil.getProgressDialog(this);
        detail = UserUtils.getUser().getUser_detail();
        BitmapUtil.showRadiusImage(this, detail.getHeadImg(), 50, iv_header);
        tv_name.setText(detail.getName());
        // The birthday is held as epoch milliseconds, the form onBirthdayClick stores with
        // date.getTime().
        tv_birthday.setText(TimeUtil.getCurrentTime(detail.getBirthday()));
        // onHeightClick reads the current height back from this label, so the "cm" suffix here
        // must match the one it strips.
        tv_height.setText(detail.getHeight() + "cm");
        tv_width.setText(detail.getWeight() + "kg");
        tv_occ.setText(detail.getOccupation());
        tv_label.setText(detail.getInterest_tag());
        tv_sex.setText(detail.getSex());
        tv_indroduce.setText(detail.getIntroduce());

        tv_right = getTitleBarView().getTvRight();
        tv_right.setText("保存");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.color_b58fff));
        // Finishing is all that "保存" does, because each field is already saved through the
        // presenter when it is edited.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_header)
    public void onHeaderClick() {
        // The result comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PicturlUtil.selectPicterCute(this, new ArrayList<LocalMedia>(), 1, 1, 1);
    }

    @OnClick(R.id.my_birthday)
    public void onBirthdayClick() {
        TimePickerUtil.showDate(this, new TimePickerUtil.TimeListener() {
            @Override
            public void onTimeSelect(Date date, View v, String time) {
                tv_birthday.setText(time);
                // The birthday is stored in milliseconds, while the label shows the picker's
                // formatted string.
                detail.setBirthday(date.getTime());
                mPresenter.saveUser(detail);
            }
        });
    }

    @OnClick(R.id.ll_name)
    public void onNameClick() {
        // The dialog is prefilled with the current name. Confirming it updates the label and
        // `detail`, then saves the whole profile.
        inputDialog = DialogUtil.showInputDialog(getSupportFragmentManager(), "昵称", detail.getName(), 1,
                new InputDialog.ConfrimListener() {
                    @Override
                    public void onConfirm(String name) {
                        tv_name.setText(name);
                        detail.setName(name);
                        mPresenter.saveUser(detail);
                    }
                });
    }

    @OnClick(R.id.my_height)
    public void onHeightClick() {
        // The starting index is read back from the label: "170cm" gives 170 - 150 = 20, the
        // position of "170" in the list. A label with no number (no height set) starts at 170, and
        // a height outside the list at its nearest end.
        String height = tv_height.getText().toString().replace("cm", "");
        int initPos = height.matches("\\d{1,3}(\\.\\d+)?") ? Math.min(Math.max((int) Double.parseDouble(height) - 150, 0), 50) : 20;
        // The options are "150" to "200", which is 51 entries, so index 50 is the last one and
        // matches the clamp above. A decimal label is truncated by the int cast, so "172.8" gives
        // index 22.
        ArrayList<String> options = new ArrayList<>();
        for (int i = 150; i < 201; i++) {
            options.add(i + "");
        }
        TimePickerUtil.showSelect(this, "请选择身高", options, initPos, new TimePickerUtil.SelectListener() {
            @Override
            public void onSelect(String object) {
                tv_height.setText(object + "cm");
                // The chosen string is stored as it is, without the "cm" suffix.
                detail.setHeight(object);
                mPresenter.saveUser(detail);
            }
        });
    }

    @OnClick(R.id.my_width)
    public void onWidthClick() {
        // Same rule as height, offset by 30: "65kg" gives index 35, "60.5kg" index 30. A label with
        // no number (no weight set) starts at 60.
        String weight = tv_width.getText().toString().replace("kg", "");
        int initPos = weight.matches("\\d{1,3}(\\.\\d+)?") ? Math.min(Math.max((int) Double.parseDouble(weight) - 30, 0), 170) : 30;
        // The options are "30" to "200", which is 171 entries, so index 170 is the last one and
        // matches the clamp of 170.
        ArrayList<String> options = new ArrayList<>();
        for (int i = 30; i < 201; i++) {
            options.add(i + "");
        }
        TimePickerUtil.showSelect(this, "请选择体重", options, initPos, new TimePickerUtil.SelectListener() {
            @Override
            public void onSelect(String object) {
                tv_width.setText(object + "kg");
                detail.setWeight(object);
                mPresenter.saveUser(detail);
            }
        });
    }

    @OnClick(R.id.my_occ)
    public void onOccClick() {
        // The occupation list is supplied by TimePickerUtil itself, and no starting position is
        // passed.
        TimePickerUtil.showSelectOcc(this, "请选择职业", new TimePickerUtil.SelectListener() {
            @Override
            public void onSelect(String object) {
                tv_occ.setText(object);
                detail.setOccupation(object);
                mPresenter.saveUser(detail);
            }
        });
    }

    @OnClick(R.id.ll_introduce)
    public void onIntroduceClick() {
        inputDialog = DialogUtil.showInputDialog(getSupportFragmentManager(), "个性签名", detail.getIntroduce(), 1,
                new InputDialog.ConfrimListener() {
                    @Override
                    public void onConfirm(String introduce) {
                        tv_indroduce.setText(introduce);
                        detail.setIntroduce(introduce);
                        mPresenter.saveUser(detail);
                    }
                });
    }

    @OnClick(R.id.my_label)
    public void onLabelClick() {
        // The label screen does not report back through onActivityResult. Its result arrives as an
        // EditLabelEvent in labelEvent.
        ARouter.getInstance().build(ARouteConfig.getAddTab(true)).navigation();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the picture selector
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images;
            images = PictureSelector.obtainMultipleResult(data);
            if (null != images && images.size() != 0) {
                dialog.show();
                // The path is taken in order of preference: the cropped file first, then the
                // Android Q copy, then the original path.
                path = images.get(0).getCutPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(0).getAndroidQToPath();
                }
                if (TextUtils.isEmpty(path)) {
                    path = images.get(0).getPath();
                }
                // The local file is previewed immediately, before any upload has happened.
                BitmapUtil.showRadiusImage(this, path, 50, iv_header);

                // The upload continues in ossToken once the presenter returns a token. The
                // progress dialog stays visible until then.
                mPresenter.getToken();
            }
        }
    }

    @Override
    public void ossToken(OssBean bean) {
        // Uses `path` from onActivityResult, which must already be set when the token arrives.
        File file = new File(path);
        String fileName = new UpFileUtils().getFileName("wechat", "jpg");
        new UpFileUtils().upSingleFile(this, bean, file, fileName, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String url) {
                dialog.dismiss();
                Log.e("imgurl", url);
                // Storing the URL in `detail` means later saveUser calls send the new avatar URL
                // too.
                detail.setHeadImg(url);
                mPresenter.saveHeader(url);
            }

            @Override
            public void failed() {
                // On failure only the dialog is closed. The header keeps showing the local
                // preview, while `detail` keeps the old URL.
                dialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void labelEvent(EditLabelEvent event) {
        // Only the label text changes here. `detail` is not updated, and nothing is saved from
        // this screen.
        tv_label.setText(event.getLabel());
    }
}

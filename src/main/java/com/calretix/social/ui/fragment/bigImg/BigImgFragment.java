/*
 * Shows one photo-wall image in a zoomable view and, for another user's photo marked ephemeral,
 * covers it with a blur overlay that a long press lifts for a few seconds. The canLook flag is
 * shared by handleIntent, the long-press handler, the countdown and showTatus, and showTatus must
 * run after each change to it so the texts match. A successful reveal hides the overlay, starts a
 * 3 or 6 second countdown and asks the presenter to report the view.
 */
package com.calretix.social.ui.fragment.bigImg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calretix.social.R;
import com.calretix.social.entity.PhotoWall;
import com.calretix.social.ui.customview.BlurringView;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.UserUtils;
import com.luck.picture.lib.photoview.PhotoView;

public class BigImgFragment extends MVPBaseFragment<BigImgContract.View, BigImgPresenter> implements BigImgContract.View {

    /**
     * Arguments go into a Bundle rather than fields so the fragment can be rebuilt from its
     * arguments, and handleIntent reads them back under the same three keys.
     */
    public static BigImgFragment getInstance(String userid, PhotoWall data, boolean my) {
        BigImgFragment fragment = new BigImgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("my", my);
        bundle.putString("userid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.iv_img)
    PhotoView iv_img;
    @BindView(R.id.blurring_view)
    BlurringView mBlurringView;
    @BindView(R.id.rl_look)
    RelativeLayout rl_look;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_long)
    TextView tv_long;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    PhotoWall data;
    boolean my;
    String userId;
    VipDialog vipDialog;
    CountDownTimer timer;


    @Override
    protected int getLayoutId() {
        return R.layout.fargment_big_img;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void handleIntent(Bundle intent) {
        data = (PhotoWall) getArguments().getSerializable("data");
        my = getArguments().getBoolean("my");
        userId = getArguments().getString("userid");


        // Only a check status of exactly "0" allows a view; any other value, including null,
        // starts the fragment in the already-viewed state.
        if (TextUtils.equals(data.getCheck_status(), "0")) {
            canLook = true;
        } else {
            canLook = false;
        }

        // Runs before the branch on my, so the status texts are set even for the user's own photo,
        // where the overlay holding them is then hidden.
        showTatus();
        if (my) {
            rl_look.setVisibility(View.GONE);
            BitmapUtil.showImage(getContext(), data.getImg_url(), iv_img);
        } else {

            // Only a flag of exactly "1" turns on the overlay; any other value shows the image
            // plainly, as for the owner.
            if (TextUtils.equals(data.getEphemeral_flag(), "1")) {
                rl_look.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(getContext(), data.getImg_url(), iv_img);

                String s = data.getImg_url().trim();
                // Glide loads asynchronously, so the listener refreshes the blur from iv_img once
                // the load succeeds or fails, after the immediate call below has already run
                // against an unfinished view. Returning false leaves Glide to put the result or
                // error into iv_img as usual.
                Glide.with(context).load(s)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                mBlurringView.setBlurredView(iv_img);
                                mBlurringView.invalidate();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mBlurringView.setBlurredView(iv_img);
                                mBlurringView.invalidate();
                                return false;
                            }
                        })
                        .into(iv_img);

                mBlurringView.setBlurredView(iv_img);

                mBlurringView.invalidate();
            } else {
                BitmapUtil.showImage(getContext(), data.getImg_url(), iv_img);
                rl_look.setVisibility(View.GONE);
            }
        }

    }


    @OnLongClick(R.id.rl_look)
    public void onLookLongClick() {

        // Clearing canLook right after the reveal means a second long press does nothing, so each
        // fragment instance allows one view. Before that, the overlay is hidden and the countdown
        // started, and the texts then switch to the viewed state before the presenter reports the
        // photo id and the owner's id.
        if (canLook) {
            rl_look.setVisibility(View.GONE);
            startTimer();
            canLook = false;
            showTatus();
            mPresenter.lookPhoto(data.getId(), userId);
        }

    }


    @OnClick(R.id.tv_vip)
    public void onVipCLick() {
        vipDialog = DialogUtil.showVipDialog(getFragmentManager(), new VipDialog.ConfrimListener() {
            @Override
            public void close() {

            }

            @Override
            public void onConfirm(int num) {

            }
        });
    }


    boolean canLook = false;

    /**
     * The countdown length is decided when the reveal starts: 3000 ms normally, 6000 ms if
     * UserUtils.isVip() is true at that moment. Ticks fire every 1000 ms but do nothing, so only
     * onFinish matters.
     */
    private void startTimer() {

        long time = 3000;
        if (UserUtils.isVip()) {
            time = 6000;
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // On finish the overlay comes back and is re-blurred from the current image.
                // canLook stays false, so the photo cannot be revealed again.
                canLook = false;
                rl_look.setVisibility(View.VISIBLE);

                mBlurringView.setBlurredView(iv_img);

                mBlurringView.invalidate();
            }
        }.start();
    }

    /**
     * With canLook false, only the viewed-state message stays visible and both the long-press hint
     * and the VIP button are hidden. Otherwise VIP users get the 6-second hint, and other users
     * get the upgrade hint plus the VIP button.
     */
    private void showTatus() {
        if (!canLook) {
            tv_msg.setText("图片已焚毁");
            tv_long.setVisibility(View.GONE);
            tv_vip.setVisibility(View.GONE);
            return;
        }

        if (UserUtils.isVip()) {
            tv_vip.setVisibility(View.GONE);
            tv_msg.setText("阅后即焚图片");
            tv_long.setVisibility(View.VISIBLE);
            tv_long.setText("长按屏幕可查看图片6S");
        } else {
            tv_vip.setVisibility(View.VISIBLE);
            tv_msg.setText("阅后即焚图片");
            tv_long.setVisibility(View.VISIBLE);
            tv_long.setText("开通会员可延长查看至6秒");
        }


    }


    /**
     * Cancelling the timer keeps onFinish from touching the overlay views after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

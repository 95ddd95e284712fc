/*
 * Full-screen, pageable view of the photo wall passed in the intent, with an "n/total" counter
 * and, for the owner, delete and ephemeral-toggle controls. Swipes update the position field,
 * which the click handlers read to pick the photo, and the presenter calls back with that same
 * index. On success the activity edits the wallData list that the adapter also reads. It then
 * rebuilds the pager or refreshes the toggle, and posts a UserEvent on EventBus.
 */
package com.calretix.social.ui.activity.BigImg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.PhotoWall;
import com.calretix.social.entity.PhotoWallData;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class BigImgActivity extends MVPBaseActivity<BigImgContract.View, BigImgPresenter>
        implements BigImgContract.View {
    @BindView(R.id.vp_img)
    ViewPager vp_img;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_fire)
    TextView tv_fire;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    /**
     * my, position and userid are filled from intent extras by the ARouter autowired injector;
     * position then tracks the page shown.
     */
    boolean my;
    int position;
    String userid;
    PhotoWallData wallData;
    CommDialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_img;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleTransparentColor();
        setTitle(rl_title);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        wallData = (PhotoWallData) getIntent().getExtras().getSerializable("data");
        // Delete appears only for one's own photos; the toggle additionally needs
        // UserUtils.getSexMan() to be false.
        if (my) {
            iv_del.setVisibility(View.VISIBLE);
            if (UserUtils.getSexMan()) {
                tv_fire.setVisibility(View.GONE);
            } else {
                tv_fire.setVisibility(View.VISIBLE);
            }
        }else {
            iv_del.setVisibility(View.GONE);
            tv_fire.setVisibility(View.GONE);
        }
        initVp();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @OnClick(R.id.iv_del)
    public void onDelClick(){
       // The listener reads the dialog field only when confirm is tapped, after showCommDialog has
       // returned, and takes the photo from position at that moment.
       dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定删除此照片？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.delPhoto(wallData.getPhoto_wall().get(position).getId() + "", position);
            }
        });
    }

    @OnClick(R.id.tv_fire)
    public void onFireClick(){
        PhotoWall wall = wallData.getPhoto_wall().get(position);
        mPresenter.setStatus(wall.getId() + "", wall.getEphemeral_flag(), position);
    }

    private void initVp() {
        vp_img.setAdapter(new ImgPageAdapter(getSupportFragmentManager(), wallData.getPhoto_wall(), my,
                userid));
        vp_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, so the field is set explicitly for the delete
                // and toggle handlers.
                BigImgActivity.this.position = position;
                tv_num.setText((BigImgActivity.this.position+1) + "/"
                        + wallData.getPhoto_wall().size());
                showFire(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Clamps position to the last index. For example, deleting the third of three photos
        // leaves position 2 with a size-2 list, so it becomes 1 and tv_num shows "2/2".
        if (position > wallData.getPhoto_wall().size() - 1) {
            position = wallData.getPhoto_wall().size() - 1;
        }
        vp_img.setCurrentItem(position);
        tv_num.setText((position + 1) + "/" + wallData.getPhoto_wall().size());
        showFire(position);
    }


    /**
     * Only a flag of exactly "0" gets the first text with bg_b58fff_30; "1", any other value or
     * null gets the second text with bg_bbb_30.
     */
    private void showFire(int index){
        if (TextUtils.equals(wallData.getPhoto_wall().get(index).getEphemeral_flag(), "0")) {
            tv_fire.setText("设置阅后即焚");
            tv_fire.setBackgroundResource(R.drawable.bg_b58fff_30);
        } else {
            tv_fire.setText("取消阅后即焚");
            tv_fire.setBackgroundResource(R.drawable.bg_bbb_30);
        }
    }

    @Override
    public void delSuccess(int position) {
        EventBus.getDefault().post(new UserEvent());
        // With one photo left, deleting it empties the wall, so the screen closes instead of
        // rebuilding a pager with no pages.
        if (wallData.getPhoto_wall().size()<=1){
            finish();
        }else {
            wallData.getPhoto_wall().remove(position);
            initVp();
        }
    }

    @Override
    public void setSuccess(int position) {
        EventBus.getDefault().post(new UserEvent());
        PhotoWall wall = wallData.getPhoto_wall().get(position);
        // Mirrors the ephemeralType the presenter sent: "1" becomes "0" and anything else becomes
        // "1", so the button flips without a reload.
        if (TextUtils.equals(wall.getEphemeral_flag(),"1")){
            wall.setEphemeral_flag("0");
        }else {
            wall.setEphemeral_flag("1");
        }
        wallData.getPhoto_wall().set(position,wall);
        showFire(position);
    }
}

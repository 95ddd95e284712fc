/*
 * Shows the signed-in user's avatar, name and membership label, and sends taps on each menu row to
 * another screen. The card is drawn at once from the locally saved user, then refreshed through
 * MyPresenter.getUser, which saves the server copy and calls back into userData. The same refresh
 * runs when the fragment is reported visible and when a UserEvent is posted on EventBus, whose
 * registration MVPBaseFragment handles. Clicks arrive through MyFragment_ViewBinding, which calls
 * the @OnClick methods.
 */
package com.calretix.social.ui.fragment.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的：用户卡片和个人功能入口
 */
public class MyFragment extends MVPBaseFragment<MyContract.View, MyPresenter> implements MyContract.View {

    @BindView(R.id.ll_my_title)
    LinearLayout ll_my_title;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(ll_my_title);
        // Draws the saved user first so the card is not blank while the request below is pending;
        // getUser reads storage on each call, so it is read twice here.
        if (UserUtils.getUser() != null) {
            userData(UserUtils.getUser());
        }
        // Always asks the server for a fresh copy, even after drawing the cached one.
        mPresenter.getUser();
    }

    @Override
    public void onVisible() {
        // Re-fetches each time the fragment becomes visible, so changes made on other screens show
        // up when the user comes back.
        mPresenter.getUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserEvent event) {
        // Any UserEvent triggers a full re-fetch; nothing in the event itself is read.
        mPresenter.getUser();
    }

    @Override
    public void userData(User user) {
        // Avatar and name keep their previous content when the detail block is missing.
        if (user.getUser_detail() != null) {
            // 50 is in dp; BitmapUtil converts it to pixels and center-crops before rounding the
            // corners.
            BitmapUtil.showRadiusImage(context, user.getUser_detail().getHeadImg(), 50, iv_header);
            tv_name.setText(user.getUser_detail().getName());
        }
        // Membership is read from saved storage, not from the user argument; MyPresenter saves
        // before calling here, so the two agree.
        tv_vip.setText(UserUtils.isVip() ? "会员" : "开通会员");
    }

    @OnClick(R.id.ll_my_user)
    public void onUserClick() {
        // Each click handler builds a route from ARouteConfig and navigates with no extras or
        // flags.
        ARouter.getInstance().build(ARouteConfig.getMyMsg()).navigation();
    }

    @OnClick(R.id.ll_album)
    public void onAlbumClick() {
        // The album route gets true and the saved user's id, read from storage at click time.
        ARouter.getInstance().build(ARouteConfig.getMyAlbum(true, UserUtils.getUser().getUser_id())).navigation();
    }

    @OnClick(R.id.ll_dynamic)
    public void onDynamicClick() {
        ARouter.getInstance().build(ARouteConfig.getMyRecommend()).navigation();
    }

    @OnClick(R.id.ll_foot)
    public void onFootClick() {
        ARouter.getInstance().build(ARouteConfig.getMyFoot()).navigation();
    }

    @OnClick(R.id.ll_look)
    public void onLookClick() {
        ARouter.getInstance().build(ARouteConfig.getLook()).navigation();
    }

    @OnClick(R.id.ll_vip)
    public void onVipClick() {
        ARouter.getInstance().build(ARouteConfig.getVipCenter()).navigation();
    }

    @OnClick(R.id.ll_auth)
    public void onAuthClick() {
        ARouter.getInstance().build(ARouteConfig.getAuthCenter()).navigation();
    }

    @OnClick(R.id.ll_wechat)
    public void onWechatClick() {
        ARouter.getInstance().build(ARouteConfig.getEditWechat()).navigation();
    }

    @OnClick(R.id.ll_bag)
    public void onBagClick() {
        ARouter.getInstance().build(ARouteConfig.getMyBag()).navigation();
    }

    @OnClick(R.id.ll_share)
    public void onShareClick() {
        ARouter.getInstance().build(ARouteConfig.getShare()).navigation();
    }

    @OnClick(R.id.ll_service)
    public void onServiceClick() {
        ARouter.getInstance().build(ARouteConfig.getService()).navigation();
    }

    @OnClick(R.id.ll_set)
    public void onSetClick() {
        ARouter.getInstance().build(ARouteConfig.getSet()).navigation();
    }
}

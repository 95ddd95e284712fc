/*
 * Shows another user's profile. initView sizes the header and drawer, then asks the presenter for
 * the detail of id. userData fills the views, dialogs and pager once that detail arrives. Taps on
 * like, WeChat, chat and block go to the presenter, whose callbacks (likeSuccess, premisson,
 * blackSuccess, onFail) come back here to redraw the icon, open a chat, show unlock, auth or VIP
 * dialogs, or close the screen. mUser is the shared state: it is null until userData runs, and
 * likeSuccess edits its like flag in place.
 */
package com.calretix.social.ui.activity.UserCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.R;
import com.calretix.social.entity.User;
import com.calretix.social.ui.customview.SlidingDrawerLayout;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.BindWechatDialog;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.UserNumDialog;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.DisplayUtil;
import com.calretix.social.utils.SexUtil;
import com.calretix.social.utils.TimeUtil;
import com.calretix.social.utils.UIUtil;
import com.calretix.social.utils.WitdhUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.move.commen.ARouteConfig;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Profile screen for the user whose id arrives as the "id" extra. Taps do nothing until
 * userData has stored mUser.
 */
public class UserCenterActivity extends MVPBaseActivity<UserCenterContract.View , UserCenterPresenter> implements UserCenterContract.View {

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.menu_view)
    SlidingDrawerLayout menu_view;

    @BindView(R.id.tb_user)
    XTabLayout tb_user;
    @BindView(R.id.vp_user)
    ViewPager vp_user;

    /**
     * Labels handed to UserPageAdapter together with the pager in initVp.
     */
    String[] title=new String[]{"关于TA" , "动态"};
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.rl_title)
    RelativeLayout rl_titlel;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_get_wecaht)
    ImageView iv_get_wechat;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_online)
    TextView tv_online;
    @BindView(R.id.iv_new)
    ImageView iv_new;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;

    /**
     * Detail from the most recent userData call. It stays null until the first one, which is why
     * each tap handler returns early on null.
     */
    User mUser;
    /**
     * The target user for every presenter request on this screen, filled from the "id" intent
     * extra by the ARouter injector.
     */
    @Autowired
    String id;
    /**
     * Dialogs are kept in fields so listeners created while showing them can reach the shown
     * instance; for example, the confirm listener in premisson dismisses wechatDialog.
     */
    BindWechatDialog wechatDialog;
    CommDialog dialog;
    UserNumDialog numDialog;
    VipDialog vipDialog;
    AuthDialog authDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        setTitleTransparentColor();
        setTitle(rl_titlel);
        ((RelativeLayout.LayoutParams) iv_img.getLayoutParams()).height= ScreenUtils.getScreenWidth(this);
        initMenu();
        // The detail request goes out only after the header and drawer are sized. Its answer
        // arrives in userData, or in onFail.
        mPresenter.getDetail(id);

    }

    /**
     * Sizes the sliding drawer that sits under the square header image.
     */
    private void initMenu(){
        // The visible length is screen height minus the header (screen width) plus 50dp. On a
        // 1920px-tall, 1080px-wide screen with dp2px(50) = 150: 1920 - (1080 - 150) = 990px. The
        // drawer's own height, set next, is screen height minus 150dp.
        menu_view.setVisibleLength(ScreenUtils.getScreenHeight(this)-(ScreenUtils.getScreenWidth(this)- DisplayUtil.dp2px(50)));
        ((LinearLayout.LayoutParams) menu_view.getLayoutParams()).height= UIUtil.getScreenHeight()- DisplayUtil.dipToPixel(150);
    }

    /**
     * Built in userData rather than initView because the adapter needs the loaded mUser. Each
     * detail callback installs a fresh adapter.
     */
    private void initVp(){
        vp_user.setAdapter(new UserPageAdapter(getSupportFragmentManager() , title , mUser));
        tb_user.setupWithViewPager(vp_user);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }
    @OnClick(R.id.iv_more)
    public void onMoreLClick(){
        if (mUser==null)
            return;
        View view=View.inflate(this , R.layout.dynamic_more_pop,null);
        // The popup is 50dp by 65dp and hangs 20dp left of and 5dp below iv_more.
        final PopupWindow window=new PopupWindow(view, DisplayUtil.dp2px(50), DisplayUtil.dp2px(65));
        window.setOutsideTouchable(true);
        window.showAsDropDown(iv_more , -DisplayUtil.dp2px(20) , DisplayUtil.dp2px(5));
        view.findViewById(R.id.tv_jb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report route carries the user's id and display name.
                ARouter.getInstance().build(ARouteConfig.getReport(mUser.getUser_id() , mUser.getUser_detail().getName())).navigation();
                window.dismiss();
            }
        });
        view.findViewById(R.id.tv_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm listener reads the dialog field only when tapped, after
                // showCommDialog has returned and set it. Confirming calls black, whose success
                // ends in blackSuccess closing this screen.
                dialog= DialogUtil.showCommDialog(getSupportFragmentManager(), "确定拉黑 " + mUser.getUser_detail().getName() + "  拉黑后将不再接收些用户的消息！",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                mPresenter.black(mUser.getUser_id());
                            }
                        });
                window.dismiss();
            }
        });
    }

    @OnClick(R.id.ll_like)
    public void onLikeCLick(){
        // likeSuccess flips mUser's flag, so a like waits for the detail to load. The icon change
        // waits for likeSuccess.
        if (mUser==null)
            return;
        mPresenter.like(id);
    }


    @OnClick(R.id.ll_wechat)
    public void onWechatClick(){
        if (mUser==null)
            return;
       // Type 15 asks to unlock the contact number, and premisson receives the same type back.
       mPresenter.getPermission(id , 15);
    }

    @OnClick(R.id.tv_chat)
    public void onChatClick(){
        if (mUser==null)
            return;
        // Type 8 asks to unlock private chat. premisson opens the conversation only for code 200
        // with this type.
        mPresenter.getPermission(id , 8);
    }



    private  void showLike(){
        // The icon is green only for the flag "1". Any other value, null included, shows gray,
        // because TextUtils.equals accepts null.
        if (TextUtils.equals(mUser.getLike_flag(), "1")){
            iv_like.setImageResource(R.drawable.icon_like_green);
        }else {
            iv_like.setImageResource(R.drawable.icon_like_gray);
        }
    }

    @Override
    public void userData(User user) {
        mUser=user;
        // A visitor count of 0 or more shows the visitor-count dialog over the profile; a count of
        // -1 or less skips it. Confirming without a VIP need closes the screen; otherwise the VIP
        // dialog opens.
        if (user.getVisitor_count()>-1){
             numDialog=DialogUtil.userNumDialog(getSupportFragmentManager(), mUser, new UserNumDialog.ConfrimListener() {
                @Override
                public void onConfirm(boolean isNeedVip) {
                    if (!isNeedVip){
                        finish();
                    }else {
                        showVip();
                    }
                }
            });
        }
        showLike();
        // The WeChat badge and the WeChat unlock row show together, and only for the flag "1".
        if (TextUtils.equals(user.getWechat_flag() ,"1")){
            iv_wechat.setVisibility(View.VISIBLE);
            ll_wechat.setVisibility(View.VISIBLE);
        }else {
            iv_wechat.setVisibility(View.GONE);
            ll_wechat.setVisibility(View.GONE);
        }
        if (TextUtils.equals(user.getVip_flag() ,"1")){
            iv_vip.setVisibility(View.VISIBLE);
        }else {
            iv_vip.setVisibility(View.GONE);
        }
        BitmapUtil.showImage(this , user.getUser_detail().getHeadImg() , iv_img);
        tv_name.setText(user.getUser_detail().getName());
        // The birthday must parse as a long, because Long.valueOf throws NumberFormatException for
        // null, empty or non-numeric text. TimeUtil turns the parsed value into the age shown.
        tv_age.setText(TimeUtil.getAge(Long.valueOf(user.getUser_detail().getBirthday()))+"");
        iv_sex.setImageResource(TextUtils.equals(user.getUser_detail().getSex() ,"女")?R.drawable.icon_girl:R.drawable.icon_man);
        // For example, city A, occupation B and character C show as A/B/C.
        tv_user.setText(user.getUser_detail().getCity()+"/"+user.getUser_detail().getOccupation()+"/"+user.getUser_detail().getCharacter());
        tv_introduce.setText(mUser.getUser_detail().getIntroduce());
        // Every "//" is removed from the online status text.
        tv_online.setText(mUser.getUser_detail().getOnline_status().replace("//" , ""));
        // Joins the city and the WitdhUtil distance for the user's latlon with a middle dot.
        tv_city.setText(mUser.getUser_detail().getCity()+"·"+ WitdhUtil.getDistance(mUser.getUser_detail().getLatlon()));
        if (TextUtils.equals(user.getUser_detail().getIs_new_flag() ,"1")){
            iv_new.setVisibility(View.VISIBLE);
        }else {
            iv_new.setVisibility(View.GONE);
        }
        SexUtil.showSexBg(ll_sex , mUser.getUser_detail().getSex());
        // The pager is set up last, so its pages receive the fully filled mUser.
        initVp();
    }

    @OnClick(R.id.iv_img)
    public void onImgClick(){
        if (mUser==null)
            return;
        // Opens the image viewer route for the avatar URL.
        ARouter.getInstance()
                .build(ARouteConfig.getDynamicImg(mUser.getUser_detail().getHeadImg()))
                .navigation();
    }

    @Override
    public void blackSuccess() {
        // By the time this runs, the presenter has already posted BlockEvent.
        finish();
    }

    @Override
    public void likeSuccess() {
        // The like state is flipped locally instead of being reloaded: "1" becomes "0", any other
        // value becomes "1", and then the icon is redrawn.
        if (TextUtils.equals(mUser.getLike_flag(), "1")){
            mUser.setLike_flag("0");
        }else {
            mUser.setLike_flag("1");
        }
        showLike();
    }

    @Override
    public void premisson(int code, String wechatNo , int type) {
        // Only a 200 on a chat request (type 8) opens the chat. A 200 on type 15 falls to the last
        // branch, which passes the returned WeChat number into the dialog.
        if (code== 200&&type==8) {
            // Stores this user's name and avatar in Rong's user info cache before the private
            // conversation opens.
            UserInfo userInfo = new UserInfo(mUser.getUser_id(), mUser.getUser_detail().getName(), Uri.parse(mUser.getUser_detail().getHeadImg()));
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            RouteUtils.routeToConversationActivity(UserCenterActivity.this, Conversation.ConversationType.PRIVATE, mUser.getUser_id());
        }else if (code== 902){
            // Code 902 shows the auth dialog instead of any unlock offer.
            authDialog=   DialogUtil.authDialog(getSupportFragmentManager());
        }else {
            // Every other code, failures included, reaches the unlock dialog. It is titled for
            // chat when type is 8 and for contact details otherwise, and code and wechatNo are
            // passed through to it.
            wechatDialog = DialogUtil.bindWechatDialog(getSupportFragmentManager() , type ==8? "解锁私聊":"解锁联系方式", mUser, code, wechatNo, new BindWechatDialog.ConfrimListener() {
                @Override
                public void onConfirm(int payType) {
                    wechatDialog.dismiss();
                    // payType 0 opens the VIP dialog. Any other value pays with diamonds for the
                    // same type, whose result returns here through premisson.
                    if (payType==0){
                        showVip();
                    }else {
                        // diamondPay always sends type "15" to the server. The requested type is
                        // echoed back into premisson.
                        mPresenter.diamondPay(id , type);
                    }
                }
            });
        }
    }

    @Override
    public void onFail() {
        // Runs when the detail request fails, so the screen closes instead of staying empty with
        // every tap ignored.
        finish();
    }

    private void showVip(){
        vipDialog=DialogUtil.showVipDialog(getSupportFragmentManager(), new VipDialog.ConfrimListener() {
            @Override
            public void close() {

            }

            @Override
            public void onConfirm(int position) {

            }
        });
    }
}

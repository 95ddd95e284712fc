package com.calretix.social.ui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.LogoutEvent;
import com.calretix.social.Event.SystemNoticeEvent;
import com.calretix.social.Event.UserNumEvent;
import com.calretix.social.R;
import com.calretix.social.chat.MyDataProcessor;
import com.calretix.social.entity.StartData;
import com.calretix.social.entity.TabData;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.activity.MyChat.MyChatActivity;
import com.calretix.social.ui.customview.SyFloatView;
import com.calretix.social.ui.customview.TabLayoutView;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.BindWechatDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.GiftDialog;
import com.calretix.social.ui.dialog.UserNumDialog;
import com.calretix.social.ui.dialog.VersionDialog;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.fragment.dynamic.DynamicFragment;
import com.calretix.social.ui.fragment.home.HomeFragment;
import com.calretix.social.ui.fragment.homeDynamic.HomeDynamicFragment;
import com.calretix.social.ui.fragment.msg.MsgFragment;
import com.calretix.social.ui.fragment.my.MyFragment;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View, TabLayoutView.OnTabLayoutClickListener {


    @BindView(R.id.tabLayout)
    TabLayoutView tabLayout;

    private String currentTag;
    private MVPBaseFragment oldFragment;
    private FragmentManager manager;
    private ArrayList<TabData> tabDatas = new ArrayList<>();
    private boolean isExit;
    AuthDialog authDialog;
    RxPermissions rxPermissions;
    BindWechatDialog wechatDialog;
    UserBaseInfo mBaseInfo;
    VipDialog vipDialog;
    String TAG = "MainActivity";
    int noticeNum = 0;
    int unReadNum = 0;
    GiftDialog giftDialog;
    UserNumDialog numDialog;
    UserNumEvent userEvent;
    /** The delay before the user dialog; cancelled when the screen is destroyed. */
    AsyncTask<Void, Void, Void> numTask;

    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };
    VersionDialog versionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        manager = getSupportFragmentManager();

        mPresenter.requestTabData(tabDatas);


        if (savedInstanceState != null) {
            // 把被FragmentManager管理的Fragment缓存隐藏  否则fragment会重叠
            FragmentTransaction ft = manager.beginTransaction();
            List<Fragment> fs = manager.getFragments();
            for (int i = 0; i < fs.size(); i++) {
                Fragment fragment = fs.get(i);
                ft.hide(fragment);
            }
            ft.commit();
        }
        selectTab(handleTag(getIntent()));


        getLocation();
        mPresenter.getUser();
        SyFloatView.getInstance(this).show();
        SyFloatView.getInstance(this).hide();
        //监听悬浮球点击和关闭事件
        SyFloatView.getInstance(this).setListener(new SyFloatView.FloatingLayerListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build(ARouteConfig.getSendDynamic()).navigation();
            }

            @Override
            public void onClose() {
                Log.e("MainAc", "这是 关闭悬浮球 监听回调。");
            }
        });

        mPresenter.startChart();


    }


    private void getLocation() {
        // 获取定位权限
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经获取权限
                        startService(new Intent(this, LocactionService.class));
                    } else {
                        // 未获取权限
                        ToastUtil.show("请开启定位权限后重试");
                    }
                });


    }

    @Override
    public void initTab() {
        tabLayout.initTabView(tabDatas);
        tabLayout.setOnTabLayoutClickListener(this);
        mPresenter.getNotice();


    }


    private void showAuthDialog() {
        authDialog = DialogUtil.authDialog(getSupportFragmentManager());
    }

    // 显示礼物弹框
    private void showGiftDialog(String url) {
        giftDialog = DialogUtil.giftDialog(getSupportFragmentManager(), url);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        selectTab(handleTag(intent));

    }

    @Override
    public boolean onTabLayoutClick(TabData bean) {
        changeFragment(bean);
        return true;
    }

    /**
     * 切换Fragment
     */
    public void changeFragment(TabData data) {
        if (data == null) {
            return;
        }
        String tag = data.getTag();
        if (TextUtils.equals(currentTag, tag)) {
            return;
        }
        if (TextUtils.equals("tag_room", tag)) {
            SyFloatView.getInstance(this).hide();
        } else {
            SyFloatView.getInstance(this).hide();
        }
        setTitleTransparentColor();

        FragmentTransaction ft = manager.beginTransaction();
        MVPBaseFragment fragment = (MVPBaseFragment) manager.findFragmentByTag(tag);
        // 隐藏旧的fragment
        if (oldFragment != null) {
            ft.hide(oldFragment);
            oldFragment.onInvisible();
        }
        if (fragment == null) {
            // 新建fragment
            fragment = createFragment(data);
            ft.add(R.id.fl_fragment_container, fragment, tag);
            fragment.setVisible(true);
        } else {
            // 从缓存取出fragment
            ft.show(fragment);
            fragment.onVisible();
        }

        try {
            // A transaction commits once: after the state is saved it takes commitAllowingStateLoss
            // at once, as commit() would mark it committed before throwing.
            if (manager.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ft.commitAllowingStateLoss();
        }
        // 把当前的fragment缓存至临时变量
        oldFragment = fragment;
        currentTag = tag;
    }

    private MVPBaseFragment createFragment(TabData data) {
        String tag = data.getTag();
        if (TextUtils.equals(tag, "tag_home")) {
            return new HomeFragment();
        } else if (TextUtils.equals(tag, "tag_room")) {
            return new HomeDynamicFragment();
        } else if (TextUtils.equals(tag, "tag_device")) {
            return new DynamicFragment();
        } else if (TextUtils.equals(tag, "tag_smart")) {
            return new MsgFragment();
        } else if (TextUtils.equals(tag, "tag_my")) {
            return new MyFragment();
        }
        return new HomeFragment();
    }


    private void selectTab(int index) {
        // 手动选择导航菜单
        if (tabDatas != null && tabDatas.size() > 0 && index < tabDatas.size()) {
            if (onTabLayoutClick(tabDatas.get(index))) {
                tabLayout.selectTab(index);
            }
        }
    }

    public void selectTab(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if (tabDatas != null && tabDatas.size() > 0) {
                for (int i = 0; i < tabDatas.size(); i++) {
                    if (TextUtils.equals(tag, tabDatas.get(i).getTag())) {
                        selectTab(i);
                        return;
                    }
                }
            }
        }
        selectTab(0);
    }

    public String handleTag(Intent intent) {
        String tag = "";
        if (intent != null) {
            tag = intent.getStringExtra("tag");
            if (TextUtils.isEmpty(tag)) {
                Uri data = intent.getData();
                if (data != null) {
                    tag = data.getQueryParameter("tag");
                }
            }
        }
        return tag;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showCenter(getResources().getString(R.string.continue_to_exit));
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            exitApp();
        }
    }

    public void exitApp() {
        System.exit(0);
    }


    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOutEvent(LogoutEvent event) {

        RongIM.getInstance().logout();
        finish();
    }

    @Override
    public void userData(User data) {
        connectIM(data.getRongcloud_token());
    }


    @Override
    @SuppressLint("NewApi")
    public void noticeNum(int num) {
        noticeNum = num;
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                unReadNum = integer;
                showPoint();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                showPoint();
            }
        }, Conversation.ConversationType.PRIVATE);


    }

    @Override
    public void startData(StartData data) {
        if (TextUtils.equals(data.getCode(), "1")) {
            if (TextUtils.equals(data.getType(), "1")) {
                showAuthDialog();
            } else {
                showGiftDialog(data.getPic_url());
            }
        }

    }

    private void showPoint() {
        if (tabLayout == null) return;
        if (noticeNum + unReadNum > 0) {
            tabLayout.getTabViewByIndex(2).showPoint();
        } else {
            tabLayout.getTabViewByIndex(2).hidePoint();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemEvent(LogoutEvent event) {
        finish();
    }

    // 融云连接
    String RONG_TAG = "rongyun";
    String targID;

    @SuppressLint("NewApi")
    private void connectIM(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {

                RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyChatActivity.class);
                UserInfo userInfo = new UserInfo(UserUtils.getUser().getUser_id(), UserUtils.getUser().getUser_detail().getName(), Uri.parse(UserUtils.getUser().getUser_detail().getHeadImg()));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);


                Log.e(RONG_TAG, "success" + s);
                chatListListener();


                chatListener();

                RongConfigCenter.conversationListConfig().setDataProcessor(new MyDataProcessor());
                unReadNum();

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                Log.e(RONG_TAG, "error" + e);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Log.e(RONG_TAG, "Opened" + databaseOpenStatus);
            }
        });

    }


    private void chatListListener() {

        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                ARouter.getInstance().build(ARouteConfig.getUserCenter(s)).navigation();
                return true;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {
                targID = baseUiConversation.mCore.getTargetId();

                mPresenter.getOtherUser(targID);

                return true;
            }
        });

        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int i, boolean b, boolean b1) {
                if (message.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
                    EventBus.getDefault().post(new SystemNoticeEvent());

                } else {
                    mPresenter.getNotice();
                }
                Log.e("message", message.getSenderUserId());

                return false;
            }

        });


    }

    // 未读消息监听
    private void unReadNum() {
        Conversation.ConversationType[] conversationTypes = {
                Conversation.ConversationType.PRIVATE};
        UnReadMessageManager.getInstance().addObserver(conversationTypes, new UnReadMessageManager.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                unReadNum = i;
                showPoint();
            }
        });
    }

    private void chatListener() {
        IMCenter.setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                ARouter.getInstance().build(ARouteConfig.getUserCenter(s)).navigation();
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, io.rong.imlib.model.Message message) {
                return false;
            }
        });
    }


    // 收到事件后延迟弹出用户弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userNumEvent(UserNumEvent event) {
        userEvent = event;
        numTask = new UserNumTask().execute();

        mPresenter.getNotice();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getNotice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (numTask != null) {
            numTask.cancel(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemEvent(SystemNoticeEvent event) {
        mPresenter.getNotice();
    }


    private void showVipDialog() {
        vipDialog = DialogUtil.showVipDialog(getSupportFragmentManager(), new VipDialog.ConfrimListener() {
            @Override
            public void onConfirm(int pay_amount) {
                vipDialog.dismiss();
            }

            @Override
            public void close() {

            }
        });
    }


    @Override
    public void premisson(int code, String msg, int chatPrice) {
        if (code == 200 && chatPrice == 8) {
            RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, targID);
        } else if (code == 902) {
            authDialog = DialogUtil.authDialog(getSupportFragmentManager());
        } else {
            wechatDialog = DialogUtil.bindWechatDialog(getSupportFragmentManager(), "解锁私聊", mBaseInfo, code, msg, new BindWechatDialog.ConfrimListener() {
                @Override
                public void onConfirm(int confirm) {
                    wechatDialog.dismiss();
                    if (confirm == 0) {
                        showVip();
                    } else {
                        mPresenter.diamondPay(targID, 8);
                    }
                }
            });
        }
    }

    @Override
    public void baseInfo(UserBaseInfo data) {
        mBaseInfo = data;
        mPresenter.getPermission(targID, 8);
    }

    private void showVip() {
        vipDialog = DialogUtil.showVipDialog(getSupportFragmentManager(), new VipDialog.ConfrimListener() {
            @Override
            public void onConfirm(int pay_amount) {

            }

            @Override
            public void close() {

            }
        });
    }


    class UserNumTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            numDialog = DialogUtil.userNumDialog(getSupportFragmentManager(), userEvent.getmUser(), new UserNumDialog.ConfrimListener() {
                @Override
                public void onConfirm(boolean isLevel) {
                    if (isLevel) {
                        showVipDialog();
                    } else {
                        numDialog.dismiss();
                    }
                }
            });


        }
    }

}

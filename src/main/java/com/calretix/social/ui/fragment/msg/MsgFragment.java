package com.calretix.social.ui.fragment.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.SystemNoticeEvent;
import com.calretix.social.R;
import com.calretix.social.entity.MsgData;
import com.calretix.social.entity.NoticeMsg;
import com.calretix.social.ui.fragment.chat.ChatFragment;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 消息：各类通知的入口和未读数，全部已读，下方是会话列表
 */
public class MsgFragment extends MVPBaseFragment<MsgContract.View, MsgPresenter> implements MsgContract.View {

    @BindView(R.id.ll_msg_title)
    LinearLayout ll_msg_title;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_dynamic_like_num)
    TextView tv_dynamic_like_num;
    @BindView(R.id.tv_dynamic_num)
    TextView tv_dynamic_num;
    @BindView(R.id.tv_system_num)
    TextView tv_system_num;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(ll_msg_title);
        // replace, not add, keeps at most one ChatFragment in fl_chat.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_chat, new ChatFragment()).commit();
        // Counts are fetched on creation and again in onVisible, so they refresh each time the tab
        // is shown.
        mPresenter.getNotice();
    }

    @Override
    public void onVisible() {
        mPresenter.getNotice();
    }

    @Override
    public void noticeData(MsgData data) {
        showNum(tv_like_num, data.getLiker_message());
        showNum(tv_dynamic_like_num, data.getDynamic_liker_message());
        showNum(tv_dynamic_num, data.getDynamic_publish_message());
        showNum(tv_system_num, data.getSystem_message());
    }

    private void showNum(TextView textView, NoticeMsg msg) {
        // A null category or a count of 0 or less hides the badge; a count of 5 shows "5".
        if (msg != null && msg.getCount() > 0) {
            textView.setText(String.valueOf(msg.getCount()));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 全部已读后通知首页角标和本页刷新
     */
    @Override
    public void clearSuccess() {
        EventBus.getDefault().post(new SystemNoticeEvent());
    }

    /**
     * Refetches counts on the main thread for every SystemNoticeEvent, including the one
     * clearSuccess posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeEvent(SystemNoticeEvent event) {
        mPresenter.getNotice();
    }

    @OnClick(R.id.tv_read_all)
    public void onReadAllClick() {
        // Badges are not cleared locally. They change only after the server call succeeds and the
        // event triggers a refetch.
        mPresenter.clearRead();
    }

    @OnClick(R.id.ll_like)
    public void onLikeClick() {
        // Each notice entry opens its own screen through ARouter, with route paths from
        // ARouteConfig.
        ARouter.getInstance().build(ARouteConfig.getLikeNotice()).navigation();
    }

    @OnClick(R.id.ll_dynamic_like)
    public void onDynamicLikeClick() {
        ARouter.getInstance().build(ARouteConfig.getDynamicLike()).navigation();
    }

    @OnClick(R.id.ll_dynamic)
    public void onDynamicClick() {
        ARouter.getInstance().build(ARouteConfig.getDynamicNotice()).navigation();
    }

    @OnClick(R.id.ll_system)
    public void onSystemClick() {
        ARouter.getInstance().build(ARouteConfig.getSystemNotice()).navigation();
    }

    @OnClick(R.id.ll_service)
    public void onServiceClick() {
        ARouter.getInstance().build(ARouteConfig.getService()).navigation();
    }
}

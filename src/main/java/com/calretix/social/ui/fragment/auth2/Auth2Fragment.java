/*
 * Shows the verification outcome from AuthSuccessEvents received on the main thread. The back
 * button then either finishes the host activity or asks for a retry.
 */
package com.calretix.social.ui.fragment.auth2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretix.social.Event.AuthSuccessEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Auth2Fragment extends MVPBaseFragment<Auth2Contract.View, Auth2Presenter> implements Auth2Contract.View {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Latest event received, of any position. It is null until the first one arrives, and until
     * then the button does nothing.
     */
    AuthSuccessEvent mEvent;

    @Override
    protected void handleIntent(Bundle arguments) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_auth2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_back)
    public void onBackClick() {
        if (mEvent==null)return;
        // Success finishes the host activity. Otherwise a position 0 event is posted for a retry,
        // with only its position set.
        if (mEvent.isSuccess()) {
            getActivity().finish();
        } else {
            AuthSuccessEvent event = new AuthSuccessEvent();
            event.setPosition(0);
            EventBus.getDefault().post(event);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authEvent(AuthSuccessEvent event) {
        // Every event is stored and shown by its success flag alone, including the position 1
        // start event from the face step.
        mEvent = event;
        if (event.isSuccess()) {
            tv_back.setText("确定");
            tv_status.setText("认证成功");
            iv_status.setImageResource(R.drawable.auth_success);
            // Success also posts a UserEvent to other subscribers.
            EventBus.getDefault().post(new UserEvent());
        } else {
            tv_back.setText("重新认证");
            tv_status.setText("认证失败");
            iv_status.setImageResource(R.drawable.auth_fail);
        }
    }

}

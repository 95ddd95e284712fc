/*
 * Full-screen activity with no title bar that runs an Alipay payment with the order string in data
 * as soon as its view is set up. The blocking payV2 call runs on a worker thread. Its result map
 * is handed to a main-thread Handler, which shows the memo as a toast, posts a PayEvent with the
 * success flag on EventBus and closes the activity.
 */
package com.calretix.social.ui.activity.AliPay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.calretix.social.Event.PayEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPayActivity extends MVPBaseActivity<AliPayContract.View, AliPayPresenter> implements AliPayContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay;
    }

    /**
     * Filled from the "data" intent extra by the ARouter injector and passed unchanged to payV2 as
     * the order string.
     */
    String data;
    int SDK_PAY_FLAG = 9000;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setTitleTransparentColor();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayActivity.this);
                // payV2 blocks until the payment flow ends, which is why it runs here on a
                // separate thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The Handler was created on the activity's thread, so this message is handled
                // back on the UI thread, where the toast and finish() are allowed.
                mHandler.sendMessage(msg);
            }
        };

// 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            HashMap<String, Object> result2 = (HashMap<String, Object>) msg.obj;

            int resultStatus = Integer.parseInt(result2.get("resultStatus").toString());

            ToastUtil.show(result2.get("memo").toString());

            PayEvent aliResultModel = new PayEvent();
            // A status of 9000 is Alipay's success code; only then is an extra UserEvent posted,
            // along with a PayEvent whose flag is true.
            if (resultStatus == 9000) {
                aliResultModel.setSuccess(true);
                EventBus.getDefault().post(new UserEvent());
            } else {
                aliResultModel.setSuccess(false);
            }
            // The PayEvent is posted on every outcome before finishing, so listeners always learn
            // the result.
            EventBus.getDefault().post(aliResultModel);
            finish();
        }
    };

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }
}

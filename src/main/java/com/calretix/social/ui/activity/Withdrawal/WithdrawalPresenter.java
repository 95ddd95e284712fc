/*
 * Handles the withdrawal screen's network calls through Api and reports back to the attached view.
 * getUserOther loads the account details and passes them to the view. saveAli and outMoney each
 * send a parameter map and, on success, call getUserOther again so the screen shows the new
 * account or balance. The failure callbacks do nothing, so a failed call leaves the screen
 * unchanged.
 */
package com.calretix.social.ui.activity.Withdrawal;

import com.calretix.social.Event.UserEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalPresenter extends BasePresenterImpl<WithdrawalContract.View> implements WithdrawalContract.Presenter {
    @Override
    public void getUserOther() {
        // Sent with no parameters; the view's context is passed through to Api.
        Api.getUserOtherMsg(mView.getContext(), null, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther userOther, HttpEntity<UserOther> entity) {
                // Runs only on success; on failure userOther is never called and the activity's
                // cached details stay as they were.
                mView.userOther(userOther);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void saveAli(String realName, String cashNo) {
        HashMap<String, Object> params = new HashMap<>();
        // The map keys are the request field names Api sends.
        params.put("realName", realName);
        params.put("cashNo", cashNo);
        Api.saveAli(mView.getContext(), params, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther userOther, HttpEntity<UserOther> entity) {
                // The response body is ignored and the details are fetched again instead, which
                // updates the bind label and account text.
                getUserOther();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void outMoney(String monry) {
        HashMap<String, Object> params = new HashMap<>();
        // The amount goes out under the key integralNum.
        params.put("integralNum", monry);
        Api.outMoney(mView.getContext(), params, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther userOther, HttpEntity<UserOther> entity) {
                getUserOther();
                ToastUtil.show("提现申请提交成功");
                // The balance has changed, so a UserEvent is posted for other EventBus subscribers
                // to refresh user data.
                EventBus.getDefault().post(new UserEvent());
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}

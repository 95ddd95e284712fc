/*
 * Base callback for Kalle requests whose JSON bodies are wrapped in HttpEntity. It shows an
 * optional progress dialog on start, unwraps the entity's data into the subclass's type argument
 * T, and routes each result to onSuccess or onFail. Network exceptions become a failed entity that
 * is fed back through onResponse, so every finished request reaches the same failure handling and
 * dialog dismissal. After onFail, the server code drives shared side effects: logout, saving user
 * data, posting events or toasts. Subclasses must bind T directly, as in new
 * ApiCallback<User>(ctx, true) {...}, because getType reads it from the generic superclass.
 */
package com.calretix.social.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.LogoutEvent;
import com.calretix.social.Event.UserNumEvent;
import com.calretix.social.R;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.ProgressDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.Logger;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserStatsUtil;
import com.calretix.social.utils.UserUtils;
import com.google.gson.Gson;
import com.move.commen.ARouteConfig;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class ApiCallback<T> extends Callback<HttpEntity<T>, HttpEntity> {

    /**
     * One Gson instance shared by all callbacks, used only for the data round trips in onResponse.
     */
    private static Gson gson = new Gson();
    /**
     * Stays null with the no-argument constructor until setContext is called; it is used for the
     * dialog and for the error strings in onException.
     */
    private Context context;
    private ProgressDialog loadingDialog;
    private boolean isShowLoading;

    public ApiCallback() {
    }

    /**
     * The dialog is created here only when loading is requested; it is not shown until onStart.
     */
    public ApiCallback(Context context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
        if (isShowLoading)
            loadingDialog = DialogUtil.getProgressDialog(context);
    }

    @Override
    public void onStart() {
        // Showing is limited to an Activity that is not finishing, since a dialog needs a live
        // Activity window; the isShowing check avoids showing it a second time.
        if (context instanceof Activity && !((Activity) context).isFinishing())
            if (isShowLoading && loadingDialog != null && !loadingDialog.isShowing())
                loadingDialog.show();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }

    /**
     * Both types are the raw HttpEntity, so the converter parses every body as HttpEntity and data
     * holds Gson's generic maps, lists and primitives rather than T; onResponse converts it
     * afterwards.
     */
    @Override
    public Type getSucceed() {
        return HttpEntity.class;
    }

    @Override
    public Type getFailed() {
        return HttpEntity.class;
    }

    /**
     * 服务器正常连接，解析数据
     */
    @Override
    public void onResponse(SimpleResponse<HttpEntity<T>, HttpEntity> response) {
        // t stays null when data cannot be converted, and onSuccess is still called with null in
        // that case.
        T t = null;
        if (response != null && response.succeed() != null && response.succeed().isSuccess()) {
            HttpEntity<T> succeed = response.succeed();
            if (succeed != null) {
                try {
                    // Serializing data back to JSON and reading it as getType() turns the generic
                    // structure into T; for T = User, a map of user fields becomes a User object.
                    t = gson.fromJson(gson.toJson(succeed.getData()), getType());
                } catch (Exception e) {
                    Logger.d("log_tag_http", "数据解析异常 ：" + e.getMessage());
                }
            }

            onSuccess(t, succeed);
        } else {
            // The converter fills succeed() even when isSuccess is false, so the server's own code
            // and message come from it; only a response built by onException has succeed() null
            // and falls back to failed().
            HttpEntity failed = response.succeed();
            if (failed == null) {
                failed = response.failed();
            }
            String msg = failed.getMessage();
            int code = failed.getCode();
            // onFail runs before the switch, so a subclass reacts before any logout, navigation or
            // toast happens.
            onFail(code, msg);
            switch (code) {
                // Clears the stored user, notifies listeners through LogoutEvent and opens the
                // login route given by ARouteConfig.
                case 606:
                    ToastUtil.show("登录失效，请重新登录");
                    UserUtils.Logout();
                    EventBus.getDefault().post(new LogoutEvent());
                    ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
                    break;

                // 这些状态码不做提示
                case 610:
                case 901:
                    break;

                // For these codes the failed entity still carries data: when T is User it is
                // saved, and in every case the code is saved and UserStatsUtil.startStats runs,
                // even if the conversion threw.
                case 945:
                case 946:
                case 947:
                case 949:
                case 1000:
                case 2001:
                    try {
                        T data = gson.fromJson(gson.toJson(failed.getData()), getType());
                        if (data != null && getType().equals(User.class)) {
                            UserUtils.saveUser((User) data);
                        }
                    } catch (Exception e) {
                        Logger.d("log_tag_http", "数据解析异常 ：" + e.getMessage());
                    }
                    UserUtils.saveCode(code);
                    UserStatsUtil.startStats();
                    break;
                // Here the user data is only broadcast in a UserNumEvent, and the message is shown
                // only when T is User and data was present.
                case 924:
                    try {
                        T data = gson.fromJson(gson.toJson(failed.getData()), getType());
                        if (data != null && getType().equals(User.class)) {
                            EventBus.getDefault().post(new UserNumEvent((User) data));
                            ToastUtil.showCenter(msg);
                        }
                    } catch (Exception e) {
                        Logger.d("log_tag_http", "数据解析异常 ：" + e.getMessage());
                    }

                    break;
                // Any other code shows the server message, or the generic network tip when the
                // message is null or empty.
                default:
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.showCenter(msg);
                    else
                        ToastUtil.showCenter(R.string.tip_net_error);
                    break;
            }
            Logger.e("log_tag_http", "请求失败 --- 原因 ： 服务器返回msg ：" + msg);
        }

        // Reached for success and failure alike, and by onException through its call to
        // onResponse, so this is the single place the dialog is closed.
        if (isShowLoading && loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * 服务器非正常连接，按失败响应处理
     */
    @Override
    public void onException(Exception e) {
        // Each Kalle exception type maps to its own string resource, and any other exception gets
        // the unknown-error text; that text goes to the log and to the entity's error message.
        HttpEntity<T> failed = new HttpEntity<>();
        String errorTip = "";
        if (e instanceof NetworkError) {
            errorTip = context.getString(R.string.http_exception_network);
        } else if (e instanceof URLError) {
            errorTip = context.getString(R.string.http_exception_url);
        } else if (e instanceof HostError) {
            errorTip = context.getString(R.string.http_exception_host);
        } else if (e instanceof ConnectTimeoutError) {
            errorTip = context.getString(R.string.http_exception_connect_timeout);
        } else if (e instanceof WriteException) {
            errorTip = context.getString(R.string.http_exception_write);
        } else if (e instanceof ReadTimeoutError) {
            errorTip = context.getString(R.string.http_exception_read_timeout);
        } else {
            errorTip = context.getString(R.string.http_exception_unknow_error);
        }
        failed.setErrorMsg(errorTip);

        Logger.e("log_tag_http", "请求失败： " + errorTip + " --- 异常 ： " + e.getMessage());

        ToastUtil.showCenter(R.string.tip_net_error);
        // The entity is passed as the failed side only, so onResponse takes its failure branch,
        // reads code and message from this entity, and dismisses the dialog.
        onResponse(SimpleResponse.<HttpEntity<T>, HttpEntity>newBuilder().failed(failed).build());
    }

    public abstract void onSuccess(T data, HttpEntity<T> entity);

    public abstract void onFail(int code, String msg);

    /**
     * Setting the context alone does not create the dialog; only the constructor or setShowLoading
     * do.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Unlike the constructor, this shows the dialog at once, and only for an MVPBaseActivity that
     * is not finishing, creating it lazily on first use; call setContext first, or nothing is
     * shown.
     */
    public void setShowLoading(boolean showLoading) {
        this.isShowLoading = showLoading;
        if (isShowLoading && context != null && context instanceof MVPBaseActivity && !((MVPBaseActivity) context).isFinishing()) {
            if (loadingDialog == null)
                loadingDialog = DialogUtil.getProgressDialog(context);
            loadingDialog.show();
        }
    }

    /**
     * T is read from the direct superclass's type arguments, so the concrete callback class must
     * itself extend ApiCallback<SomeType>; index 0 is T because ApiCallback declares one type
     * parameter.
     */
    private Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}

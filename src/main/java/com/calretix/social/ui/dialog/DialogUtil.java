package com.calretix.social.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.calretix.social.entity.User;
import com.calretix.social.entity.UserBaseInfo;

/**
 * 弹框工厂：每个方法创建并显示弹框后返回它，调用方只留着它来 dismiss()。
 * getProgressDialog 例外：只创建，由调用方自己 show()。
 */
public class DialogUtil {

    /**
     * 加载框，只创建不显示。
     */
    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * 通用确认框，确定按钮回调 listener，由调用方关闭。
     */
    public static CommDialog showCommDialog(FragmentManager manager, String tip, View.OnClickListener listener) {
        // Tip and listener are set before show() because CommDialog reads them only when its view
        // is bound. A null listener makes confirm just close the dialog.
        CommDialog dialog = new CommDialog();
        dialog.setTip(tip);
        dialog.setConfirmListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 真人认证提示框
     */
    public static AuthDialog authDialog(FragmentManager manager) {
        // With no listener, the AuthDialog gets null as its confirm callback.
        return authDialog(manager, null);
    }

    public static AuthDialog authDialog(FragmentManager manager, AuthDialog.ConfrimListener listener) {
        AuthDialog dialog = new AuthDialog();
        dialog.setConfrimListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 启动弹框的图片
     */
    public static GiftDialog giftDialog(FragmentManager manager, String url) {
        GiftDialog dialog = new GiftDialog();
        dialog.setUrl(url);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 查看次数弹框
     */
    public static UserNumDialog userNumDialog(FragmentManager manager, User user, UserNumDialog.ConfrimListener listener) {
        UserNumDialog dialog = new UserNumDialog();
        dialog.setUser(user);
        dialog.setConfrimListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 选择图片(1)或视频(2)
     */
    public static SelectPicDialog showSelectDialog(FragmentManager manager, SelectPicDialog.ConfrimListener listener) {
        SelectPicDialog dialog = new SelectPicDialog();
        dialog.setConfrimListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 输入框，type 为 InputType 的值（1 = 文本）
     */
    public static InputDialog showInputDialog(FragmentManager manager, String title, String text, int type, InputDialog.ConfrimListener listener) {
        InputDialog dialog = new InputDialog();
        // type goes to EditText.setInputType unchanged, so it must be an InputType value; 1 is
        // plain text.
        dialog.setData(title, text, type);
        dialog.setConfrimListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 支付方式选择，money 为显示的金额
     */
    public static PayDialog showPayDialog(FragmentManager manager, String money, PayDialog.ConfrimListener listener) {
        PayDialog dialog = new PayDialog();
        // money is shown as given after a "¥" prefix, so pass it already formatted, e.g. "30"
        // shows as ¥30.
        dialog.setMoney(money);
        dialog.setConfrimListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 绑定支付宝
     */
    public static AliDialog showAliDialog(FragmentManager manager, AliDialog.ConfrimListener listener) {
        AliDialog dialog = new AliDialog();
        dialog.setConfrimListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 提现确认，account 为到账的支付宝账号
     */
    public static TxTipDialog showTxTipDialog(FragmentManager manager, String account, TxTipDialog.ConfrimListener listener) {
        TxTipDialog dialog = new TxTipDialog();
        dialog.setAccount(account);
        dialog.setConfrimListener(listener);
        dialog.show(manager);
        return dialog;
    }

    /**
     * 开通会员
     */
    public static VipDialog showVipDialog(FragmentManager manager, VipDialog.ConfrimListener listener) {
        VipDialog dialog = new VipDialog();
        dialog.setConfrimListener(listener);
        // Shown with its simple class name as the fragment tag, unlike the factories above that
        // call show(manager).
        dialog.show(manager, VipDialog.class.getSimpleName());
        return dialog;
    }

    /**
     * 解锁联系方式/私聊，资料来自 User
     */
    public static BindWechatDialog bindWechatDialog(FragmentManager manager, String title, User user, int code, String wechat, BindWechatDialog.ConfrimListener listener) {
        BindWechatDialog dialog = new BindWechatDialog();
        // The two overloads differ only in which profile source they give the dialog. Everything
        // else goes through showBindWechat.
        dialog.setmUser(user);
        return showBindWechat(manager, dialog, title, code, wechat, listener);
    }

    /**
     * 解锁联系方式/私聊，资料来自 UserBaseInfo
     */
    public static BindWechatDialog bindWechatDialog(FragmentManager manager, String title, UserBaseInfo baseInfo, int code, String wechat, BindWechatDialog.ConfrimListener listener) {
        BindWechatDialog dialog = new BindWechatDialog();
        dialog.setBaseInfo(baseInfo);
        return showBindWechat(manager, dialog, title, code, wechat, listener);
    }

    private static BindWechatDialog showBindWechat(FragmentManager manager, BindWechatDialog dialog, String title, int code, String wechat, BindWechatDialog.ConfrimListener listener) {
        // 弹框只在 onCreateView 里读一次这些值，所以必须在 show() 之前设置
        dialog.setTitle(title);
        dialog.setCode(code);
        dialog.setWechat(wechat);
        dialog.setConfrimListener(listener);
        // Like VipDialog, tagged with its simple class name.
        dialog.show(manager, BindWechatDialog.class.getSimpleName());
        return dialog;
    }
}

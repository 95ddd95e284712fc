/*
 * Provides a builder that inflates a content view, holds gravity and animation settings, and turns
 * them into a full-width, wrap-height dialog window. show() creates the dialog lazily and then
 * reuses it, so settings that shape the window must be made before the first show or create.
 */
package com.calretix.social.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.calretix.social.R;
import com.calretix.social.ui.dialog.action.AnimAction;

/**
 *  Dialog 基类，由 Builder 创建（见 AddressDialog）
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * B is the concrete subclass, so chained setters return, for example, AddressDialog.Builder;
     * the cast to B is unchecked, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> implements AnimAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle = ANIM_DEFAULT;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int id) {
            // Inflating against a throwaway FrameLayout without attaching resolves the root's XML
            // layout params while leaving the view parentless for the dialog to take.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Requires setContentView first; before it mContentView is null and this throws.
            return mContentView.findViewById(id);
        }

        public BaseDialog create() {
            // Each call builds a new dialog and replaces mDialog.
            mDialog = new BaseDialog(mContext, R.style.public_Bottom_Dialog);
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = mGravity;
                window.setAttributes(lp);
                // ANIM_DEFAULT 保留主题的动画，ANIM_EMPTY 不要动画
                if (mAnimStyle != ANIM_DEFAULT) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            return mDialog;
        }

        public BaseDialog show() {
            // Only the first show creates the dialog; later calls show the same instance.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            // Does nothing before the dialog exists.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }
    }
}

/*
 * A base dialog fragment that subclasses fill in through hook methods. In onCreate it sets a
 * no-title style. In onCreateView it requests no title, applies getCancelOutside, inflates
 * getLayoutRes and passes the view to bindView. In onStart it sets up the window: full width, the
 * height from getHeight, the dim amount, an optional animation and the gravity. show adds the
 * fragment under getFragmentTag. Both dismissal and cancellation are forwarded to one optional
 * DismissListener.
 */
package com.calretix.social.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calretix.social.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Default tag: every subclass that does not override getFragmentTag uses this same string.
     */
    private static final String TAG = "base_bottom_dialog";

    /**
     * Set through setOnDismissListener; while null, dismiss and cancel run no callback.
     */
    private DismissListener dismissListener;
    private static final float DEFAULT_DIM = 0.2f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.public_Bottom_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // requestFeature has to run before content is attached to the window, and onCreateView
        // runs before the fragment sets its view as the dialog content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The default getHeight returns MATCH_PARENT, which is -1, so the check fails and
        // WRAP_CONTENT is used; an override that returns 600 gives a window 600 px high.
        int h = getHeight();
        lp.height = h > 0 ? h : WindowManager.LayoutParams.WRAP_CONTENT;
        // The default getStyle is -1, so no animation is set; only a positive resource id is
        // applied.
        if (getStyle() > 0) {
            window.setWindowAnimations(getStyle());
        }

        lp.gravity = gravity();

        window.setAttributes(lp);
        // This runs on every start, so it overrides any earlier setCancelable(false) made by a
        // subclass.
        setCancelable(true);
    }

    public void show(FragmentManager fragmentManager) {
        // The guard stops the same instance from being added twice. commitAllowingStateLoss lets
        // the add go through after state is saved, at the risk that it is not restored.
        if (!isAdded() && !isVisible() && !isRemoving()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, getFragmentTag());
            transaction.commitAllowingStateLoss();
        }
    }

    public BaseDialogFragment setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * A cancel, such as a back press or a tap outside, reaches the same listener as a dismissal.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface DismissListener {

        void onDismiss();
    }

    /**
     * Called once per onCreateView with the freshly inflated root, before it is returned.
     */
    public abstract void bindView(View v);

    public abstract int getLayoutRes();

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public boolean getCancelOutside() {

        return true;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public String getFragmentTag() {
        return TAG;
    }

    public int getStyle() {
        return -1;
    }

    public int gravity() {
        return Gravity.BOTTOM;
    }
}

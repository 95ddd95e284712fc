/*
 * Connects BigImgFragment's annotated fields and handlers to the views in its inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id and assigns it into the
 * fragment's package-visible fields. It installs a long-press listener on rl_look and a debounced
 * click listener on tv_vip. unbind nulls those fields and detaches both listeners.
 */
package com.calretix.social.ui.fragment.bigImg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.BlurringView;
import com.luck.picture.lib.photoview.PhotoView;

public class BigImgFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null target marks bindings already released.
     */
    private BigImgFragment target;

    /**
     * Kept so unbind can detach the listeners even after the fragment's own fields are nulled.
     */
    private View rlLookView;
    private View tvVipView;

    @UiThread
    public BigImgFragment_ViewBinding(final BigImgFragment target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup fail at bind time instead of
        // later in the fragment.
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", PhotoView.class);
        target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'mBlurringView'", BlurringView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_look, "field 'rl_look' and method 'onLookLongClick'");
        target.rl_look = Utils.castView(view, R.id.rl_look, "field 'rl_look'", RelativeLayout.class);
        rlLookView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onLookLongClick();
                // Returning true consumes the long press, so no click is also delivered to
                // rl_look.
                return true;
            }
        });
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.tv_long = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tv_long'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onVipCLick'");
        target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        tvVipView = view;
        // The debouncing listener drops extra taps that arrive while an earlier click is still
        // being handled, so rapid taps do not open several VIP dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVipCLick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BigImgFragment target = this.target;
        // A second unbind throws because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_img = null;
        target.mBlurringView = null;
        target.rl_look = null;
        target.tv_msg = null;
        target.tv_long = null;
        target.tv_vip = null;

        rlLookView.setOnLongClickListener(null);
        rlLookView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
    }
}

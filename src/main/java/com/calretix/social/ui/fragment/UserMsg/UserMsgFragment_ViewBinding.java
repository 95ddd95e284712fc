/*
 * Wires UserMsgFragment's nine bound view fields to views found by id in an inflated layout, and
 * clears them again on unbind. The constructor needs the inflated source view. unbind may run only
 * once per binding.
 */
package com.calretix.social.ui.fragment.UserMsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;

public class UserMsgFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as released.
     */
    private UserMsgFragment target;

    /**
     * Each lookup throws if source has no view with that id or the view is not of the stated type;
     * the quoted field name appears in that error.
     */
    @UiThread
    public UserMsgFragment_ViewBinding(UserMsgFragment target, View source) {
        this.target = target;

        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_occ = Utils.findRequiredViewAsType(source, R.id.tv_occ, "field 'tv_occ'", TextView.class);
        target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.ll_introduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'll_introduce'", LinearLayout.class);
        target.empty_pic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'empty_pic'", EmptyView.class);
        target.ev_label = Utils.findRequiredViewAsType(source, R.id.ev_label, "field 'ev_label'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMsgFragment target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding a destroyed view hierarchy
        // while the fragment itself lives on.
        target.rv_img = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_occ = null;
        target.rv_label = null;
        target.tv_introduce = null;
        target.ll_introduce = null;
        target.empty_pic = null;
        target.ev_label = null;
    }
}

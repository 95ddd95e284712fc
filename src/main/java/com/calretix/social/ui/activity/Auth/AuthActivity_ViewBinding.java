/*
 * Butter Knife binding that looks up the five views of AuthActivity by id and assigns them to its
 * fields. A view that is missing or of the wrong type makes the lookup fail. unbind nulls the
 * fields, and a second call throws.
 */
package com.calretix.social.ui.activity.Auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.NoTouchViewPager;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    public AuthActivity_ViewBinding(AuthActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AuthActivity_ViewBinding(AuthActivity target, View source) {
        this.target = target;


        target.vp_auth = Utils.findRequiredViewAsType(source, R.id.vp_auth, "field 'vp_auth'", NoTouchViewPager.class);
        target.tv_auth2_point = Utils.findRequiredViewAsType(source, R.id.tv_auth2_point, "field 'tv_auth2_point'", TextView.class);
        target.tv_auth3_point = Utils.findRequiredViewAsType(source, R.id.tv_auth3_point, "field 'tv_auth3_point'", TextView.class);
        target.tv_auth2 = Utils.findRequiredViewAsType(source, R.id.tv_auth2, "field 'tv_auth2'", TextView.class);
        target.tv_auth3 = Utils.findRequiredViewAsType(source, R.id.tv_auth3, "field 'tv_auth3'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthActivity target = this.target;
        // The stored target is cleared on the first unbind, so any later call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.vp_auth = null;

        target.tv_auth2_point = null;
        target.tv_auth3_point = null;
        target.tv_auth2 = null;
        target.tv_auth3 = null;
    }
}

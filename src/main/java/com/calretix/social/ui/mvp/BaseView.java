/*
 * View contract; presenters pass its Context into their API requests.
 */
package com.calretix.social.ui.mvp;

import android.content.Context;

public interface BaseView {

    Context getContext();

}

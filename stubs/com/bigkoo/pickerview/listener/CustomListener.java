// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the inflated custom layout (setLayoutRes) before the picker is shown.
 */
public interface CustomListener {

    void customLayout(View v);
}

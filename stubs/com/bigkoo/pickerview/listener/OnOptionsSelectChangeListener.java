// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.listener;

/**
 * Called each time the user scrolls one of the option wheels, with the rows now selected.
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}

// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 条件选择器确定后的回调，返回三级的选中位置。
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}

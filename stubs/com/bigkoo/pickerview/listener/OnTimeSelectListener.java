// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器确定后的回调。
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}

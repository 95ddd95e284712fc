// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings collected by the builders and read by the picker views.
 */
public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    // 自定义布局
    public int layoutRes;
    public CustomListener customListener;

    // 条件选择器：第一级默认选中的位置
    public int option1;

    // 时间选择器：年、月、日、时、分、秒是否显示（只有年月日有滚轮）
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear = "";
    public String labelMonth = "";
    public String labelDay = "";

    // 未设置或为空时，时间选择器显示 确定、取消
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFf5f5f5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textColorCenter = 0xFF2a2a2a;
    // sp
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    public boolean cancelable = true;
    public boolean cyclic = false;

    /**
     * Takes only the Context, so layoutRes stays 0 unless setLayoutRes is called, whereas the
     * library's constructor chooses its built-in options or time layout.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}

// Replaces com.contrarywind.view.WheelView (the wheel of Android-PickerView 4.1.x): a small replacement written for this
// app. A single-column scroll picker on top of android.widget.NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Shows a list of labels (each item's toString()); the value of the NumberPicker is the row index.
 * Selection changes reach the listener set with setOnValueChangedListener (user scrolls only).
 */
public class WheelView extends NumberPicker {

    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 只能滚动选择，不弹出输入框
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Replaces the rows; the current row is kept when it still exists. An empty list shows one blank row.
     */
    public void setItems(List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // displayedValues must never be shorter than the value range, so clear them before the range changes.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(cyclic);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    /**
     * Colour and size (sp) of the rows; NumberPicker can set them from API 29 on only.
     */
    public void setTextStyle(int color, int sizeSp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                    getResources().getDisplayMetrics()));
        }
    }
}

// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * The pickers are dialogs that sit at the bottom of the screen, full width; show() and dismiss() are Dialog's.
 */
public class BasePickerView extends Dialog {

    protected PickerOptions mPickerOptions;

    /**
     * Always a Dialog, unlike the library, which by default overlays the activity's decor view.
     */
    public BasePickerView(PickerOptions options) {
        super(options.context);
        mPickerOptions = options;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(options.cancelable);
    }

    protected void setContent(View content) {
        setContentView(content);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(mPickerOptions.bgColorWheel));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void initWheel(WheelView wheel) {
        wheel.setCyclic(mPickerOptions.cyclic);
        wheel.setTextStyle(mPickerOptions.textColorCenter, mPickerOptions.textSizeContent);
    }
}

// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * 条件选择器. It shows the custom layout given to OptionsPickerBuilder.setLayoutRes, whose wheels
 * (com.contrarywind.view.WheelView with the app's ids options1, options2, options3) are found by name
 * at run time. With a custom layout the layout's own views confirm the pick, as in the library: the
 * OnOptionsSelectListener is kept but only the change listener is called, on each scroll.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        Context context = options.context;
        // A layoutRes of 0 throws here, unlike the library, which then uses its own built-in
        // layout.
        View content = LayoutInflater.from(context).inflate(options.layoutRes, null);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        wvOption1 = content.findViewById(id(context, "options1"));
        wvOption2 = content.findViewById(id(context, "options2"));
        wvOption3 = content.findViewById(id(context, "options3"));
        initWheel(wvOption1);
        initWheel(wvOption2);
        // 只有一级和二级联动
        if (wvOption3 != null) {
            wvOption3.setVisibility(View.GONE);
        }
        wvOption1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mOptions2Items != null) {
                setOption2Items(newVal, wvOption2.getCurrentItem());
            }
            selectChanged();
        });
        wvOption2.setOnValueChangedListener((picker, oldVal, newVal) -> selectChanged());
        setContent(content);
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * options2Items.get(i) is shown in the second wheel while row i of the first wheel is selected.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2Items = options2Items;
        wvOption1.setItems(options1Items);
        wvOption1.setCurrentItem(mPickerOptions.option1);
        if (options2Items == null) {
            wvOption2.setVisibility(View.GONE);
        } else {
            wvOption2.setVisibility(View.VISIBLE);
            setOption2Items(wvOption1.getCurrentItem(), 0);
        }
    }

    private void setOption2Items(int option1, int option2) {
        List<T> items = option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
        wvOption2.setItems(items);
        // setCurrentItem clamps to the last row of the new list
        wvOption2.setCurrentItem(option2);
    }

    private void selectChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wvOption1.getCurrentItem(),
                    mOptions2Items == null ? 0 : wvOption2.getCurrentItem(), 0);
        }
    }
}

// Replaces com.bigkoo.pickerview (Android-PickerView 4.1.x): a small replacement written for this app, only what it calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 时间选择器：a top bar (cancel, title, submit; tagged "cancel" and "submit"; an empty text shows 取消 or 确定) over year, month and day
 * wheels limited to the range of setRangDate. Submit reports the picked day (00:00:00) to the
 * OnTimeSelectListener and closes the dialog.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final Calendar startDate;
    private final Calendar endDate;
    // value shown in row 0 of the month (0-11) and day wheels
    private int firstMonth;
    private int firstDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        Context context = options.context;
        startDate = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        endDate = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(options.bgColorTitle);
        topBar.addView(button(TextUtils.isEmpty(options.textContentCancel) ? "取消" : options.textContentCancel, options.textColorCancel, TAG_CANCEL));
        TextView tvTitle = text(options.textContentTitle, options.textColorTitle);
        tvTitle.setGravity(Gravity.CENTER);
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(button(TextUtils.isEmpty(options.textContentConfirm) ? "确定" : options.textContentConfirm, options.textColorConfirm, TAG_SUBMIT));
        root.addView(topBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout wheels = new LinearLayout(context);
        wvYear = wheel(wheels, options.type[0]);
        wvMonth = wheel(wheels, options.type[1]);
        wvDay = wheel(wheels, options.type[2]);
        root.addView(wheels, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContent(root);

        // 默认选中的日期，超出范围时取最近的边界
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(startDate)) {
            date = startDate;
        } else if (date.after(endDate)) {
            date = endDate;
        }
        int startYear = startDate.get(Calendar.YEAR);
        wvYear.setItems(labels(startYear, endDate.get(Calendar.YEAR), 0, options.labelYear));
        wvYear.setCurrentItem(date.get(Calendar.YEAR) - startYear);
        setMonths(date.get(Calendar.MONTH));
        setDays(date.get(Calendar.DAY_OF_MONTH));
        wvYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            int day = getDay();
            setMonths(getMonth());
            setDays(day);
        });
        wvMonth.setOnValueChangedListener((picker, oldVal, newVal) -> setDays(getDay()));
    }

    private TextView text(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        // The title and both buttons use textSizeTitle here; the library sizes the cancel and
        // submit buttons with a separate setting of its own.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getContext().getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    private TextView button(String text, int color, String tag) {
        TextView tv = text(text, color);
        tv.setTag(tag);
        tv.setOnClickListener(this);
        return tv;
    }

    private WheelView wheel(LinearLayout parent, boolean shown) {
        WheelView wheel = new WheelView(getContext());
        initWheel(wheel);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<String> labels(int from, int to, int shownOffset, String label) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add((i + shownOffset) + label);
        }
        return list;
    }

    private int getYear() {
        return startDate.get(Calendar.YEAR) + wvYear.getCurrentItem();
    }

    private int getMonth() {
        return firstMonth + wvMonth.getCurrentItem();
    }

    private int getDay() {
        return firstDay + wvDay.getCurrentItem();
    }

    /**
     * Months of the selected year within the range; month is kept, or moved to the nearest one allowed.
     */
    private void setMonths(int month) {
        int year = getYear();
        firstMonth = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) : 0;
        int last = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) : 11;
        wvMonth.setItems(labels(firstMonth, last, 1, mPickerOptions.labelMonth));
        wvMonth.setCurrentItem(Math.max(firstMonth, Math.min(month, last)) - firstMonth);
    }

    /**
     * Days of the selected month within the range; day is kept, or moved to the nearest one allowed.
     */
    private void setDays(int day) {
        int year = getYear();
        int month = getMonth();
        boolean startMonth = year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH);
        boolean endMonth = year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH);
        firstDay = startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int last = new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (endMonth) {
            last = Math.min(last, endDate.get(Calendar.DAY_OF_MONTH));
        }
        wvDay.setItems(labels(firstDay, last, 0, mPickerOptions.labelDay));
        wvDay.setCurrentItem(Math.max(firstDay, Math.min(day, last)) - firstDay);
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && mPickerOptions.timeSelectListener != null) {
            Calendar picked = new GregorianCalendar(getYear(), getMonth(), getDay());
            // v is the view given to show(View) in the library; show() gives none
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
        dismiss();
    }
}

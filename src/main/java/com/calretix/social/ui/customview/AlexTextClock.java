/*
 * Text view that shows the current time as hh:mm:ss and refreshes it while attached to a window.
 * It uses a ticker aligned to whole seconds of uptime and a receiver for time tick, time set and
 * time zone broadcasts. Both start in onAttachedToWindow, which also creates mTime, and both stop
 * in onDetachedFromWindow.
 */
package com.calretix.social.ui.customview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class AlexTextClock extends AppCompatTextView {


    /**
     * hh is the 12-hour hour with no AM/PM marker, so 14:05:09 and 02:05:09 both display as
     * 02:05:09.
     */
    private String timeFormat = "hh:mm:ss";
    private Calendar mTime;

    public AlexTextClock(Context context) {
        super(context);
    }

    public AlexTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlexTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            onTimeChanged();
        }
    };

    // Refreshes the text and reschedules itself at the start of the next second
    private final Runnable mTicker = new Runnable() {
        public void run() {
            onTimeChanged();
            long now = SystemClock.uptimeMillis();
            long next = now + (1000 - now % 1000);
            // postAtTime takes an uptime, matching the SystemClock.uptimeMillis value used to
            // compute next. For example, a tick at 7999 is rescheduled for 8000.
            getHandler().postAtTime(mTicker, next);
        }
    };

    private void onTimeChanged() {
        mTime.setTimeInMillis(System.currentTimeMillis());
        setText(DateFormat.format(timeFormat, mTime));
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTime = Calendar.getInstance();
        mTime.setTimeInMillis(System.currentTimeMillis());
        setText(DateFormat.format(timeFormat, mTime));
        mTicker.run();

        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(mIntentReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the ticker stops its reposting loop; without this step the ticker would keep
        // running after detach.
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mIntentReceiver);
    }
}

/*
 * Text view that shows today's date as yyyy.MM.dd and keeps it current while attached to a window.
 * On attach it creates the calendar, shows the date, starts a ticker that reposts itself once a
 * second, and registers for time tick, time set and time zone broadcasts. On detach it removes the
 * ticker and unregisters. mTime exists only after attach, so onTimeChanged must not run earlier.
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

public class AlexDateTextClock extends AppCompatTextView {


    private String timeFormat = "yyyy.MM.dd";
    private Calendar mTime;

    public AlexDateTextClock(Context context) {
        super(context);
    }

    public AlexDateTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlexDateTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // Rounds up to the next whole second of uptime. For now 12345, 12345 % 1000 = 345, so
            // next is 12345 + 655 = 13000. For now 13000, next is 14000.
            long next = now + (1000 - now % 1000);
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
        // Each attach registers once, matched by the unregister in onDetachedFromWindow.
        getContext().registerReceiver(mIntentReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mIntentReceiver);
    }
}

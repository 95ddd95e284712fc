/*
 * Provides static date helpers and one process-wide countdown. The countdown keeps hour, minute
 * and second in static fields. startCountDown seeds them and posts a message; the Handler then
 * reports the values to the registered listener, decrements them with computeTime and reposts
 * itself every second until cancelCountDown removes the pending message. getYear, getMonth and
 * getDay feed TimePickerUtil's date range, and the getTimeStatus methods turn a millisecond
 * timestamp into relative Chinese labels.
 */
package com.calretix.social.utils;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtil {
    private static final int COUNTER_TIME = 60;

    private static final int WHAT_COUNT_DOWN = 1;
    /**
     * Shared countdown state, written by startCountDown, cancelCountDown and computeTime and read
     * by the handler.
     */
    private static long mSecond, mMin, mHour;
    private static OnTimeCountDownListener onTimeCountDownListener;
    private static boolean cancelCountDown;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that first loads
     * TimeUtil.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_COUNT_DOWN) {
                // The listener gets the values before the decrement, so the first tick reports
                // exactly the started time.
                if (onTimeCountDownListener != null) {
                    onTimeCountDownListener.onTimeCount(mSecond, mMin, mHour);
                }
                computeTime();
                // Removing before reposting keeps at most one pending tick.
                removeMessages(WHAT_COUNT_DOWN);
                sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
            }
        }
    };

    public static void setOnTimeCountDownListener(OnTimeCountDownListener listener) {
        onTimeCountDownListener = listener;
    }

    public static void unregisterTimeCountDownListener() {
        onTimeCountDownListener = null;
    }

    public static void startCountDown(long second, long min, long hour) {
        mSecond = second;
        mMin = min;
        mHour = hour;
        cancelCountDown = false;
        // Clearing first stops a running countdown from ticking twice per second; the undelayed
        // message delivers the first tick at once.
        handler.removeMessages(WHAT_COUNT_DOWN);
        handler.sendEmptyMessage(WHAT_COUNT_DOWN);
    }


    /**
     * Millisecond spans used by the relative-time formatters; month is a fixed 31 days.
     */
    private final static long minute = 60 * 1000;// 1分钟
    private final static long hour = 60 * minute;// 1小时
    private final static long day = 24 * hour;// 1天
    private final static long month = 31 * day;// 月
    private final static long year = 12 * month;// 年

    /**
     * Stops ticking and sends the listener, if any, one final 0, 0, 0.
     */
    public static void cancelCountDown() {
        handler.removeMessages(WHAT_COUNT_DOWN);
        mSecond = 0;
        mMin = 0;
        mHour = 0;
        if (onTimeCountDownListener != null) {
            onTimeCountDownListener.onTimeCount(mSecond, mMin, mHour);
        }
    }

    // 倒计时减一秒，秒不够时向分借，分不够时向时借
    private static void computeTime() {
        // Nothing stops the countdown at zero. For example, 0s 5m 1h becomes 59s 4m 1h, and 0s 0m
        // 0h wraps to 59s 59m 23h.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                }
            }
        }
    }

    public interface OnTimeCountDownListener {
        void onTimeCount(long second, long min, long hour);
    }

    public static String getCurrentTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static String getCurrentTimeMMddHHmm(long time) {
        return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(time));
    }

    /**
     * 根据出生日期算年龄
     */
    public static Integer getAge(Long time) {
        // time is the birth timestamp; formatting and splitting it yields the year, month and day
        // in the default time zone.
        String currentTime = getCurrentTime(time);
        String[] split = currentTime.split("-");
        Integer year = Integer.valueOf(split[0]);
        Integer month = Integer.valueOf(split[1]);
        Integer day = Integer.valueOf(split[2]);
        //得到当前日期
        Calendar now = Calendar.getInstance();
        // GregorianCalendar takes a 0-based month; the parsed month is 1-based.
        Calendar birth = new GregorianCalendar(year, month - 1, day);
        // Only year2 reaches the result; day2 and month2 exist for the borrowing. Birth on day 20
        // of the month after today's, 20 years back, gives month2 = -1 after the day borrow, so
        // year2 drops to 19.
        int day2 = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        int month2 = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int year2 = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        //按照减法原理，先day相减，不够向month借；然后month相减，不够向year借；最后year相减。
        if (day2 < 0) {
            month2 -= 1;
            now.add(Calendar.MONTH, -1);//得到上一个月，用来得到上个月的天数。
            day2 = day2 + now.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (month2 < 0) {
            month2 = (month2 + 12) % 12;
            year2--;
        }
        // The completed years: a birthday yesterday, 20 years ago, gives 20; tomorrow's gives 19.
        int age = year2;
        return age;
    }

    public static int getYear(long time) {
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date(time)));
    }

    public static int getMonth(long time) {
        String month = new SimpleDateFormat("MM").format(new Date(time));
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        // Returns 1 to 12.
        return Integer.parseInt(month);
    }

    public static int getDay(long time) {
        String day = new SimpleDateFormat("dd").format(new Date(time));
        if (day.startsWith("0")) {
            day = day.substring(1);
        }
        return Integer.parseInt(day);
    }

    public static String getCurrentTimeYM(long time) {
        return new SimpleDateFormat("yyyy年MM月").format(new Date(time));
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentAllTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date(time));
    }

    public static String getCurrentAllDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * Pads with trailing zeros and cuts to exactly 14 characters: "123" becomes "12300000000000",
     * and longer input is truncated.
     */
    public static String formatTimestamp(String input) {
        if (input == null || "".equals(input)) {
            return "";
        }
        String s = input + "00000000000000";
        return new StringBuffer(s).substring(0, 14);
    }

    /**
     * Times since local midnight get 刚刚, minutes or hours; earlier times get a day word or a full
     * date.
     */
    public static String getTimeStatus1(long timeStamp) {
        long curTime = System.currentTimeMillis();
        long a;
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeInMillis(curTime);
        // Counts the seconds elapsed since local midnight; the next statement turns this into the midnight
        // timestamp.
        a = mCal.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                mCal.get(Calendar.MINUTE) * 60 +
                mCal.get(Calendar.SECOND);
        // a now holds today's local midnight in milliseconds.
        a = curTime - a * 1000;
        // Every timestamp from midnight on returns inside this block, since its age is under a
        // day, and future ones fall into 刚刚; below it, a still holds midnight.
        if (timeStamp >= a) {
            a = curTime - timeStamp;
            if (a < minute) {
                return "刚刚";
            } else if (a < hour) {
                return a / 1000 / 60 + "分钟前";
            } else if (a < day) {
                return a / 1000 / 60 / 60 + "小时前";
            }
        }
        // Up to 24 hours before midnight is yesterday and up to 48 hours is the day before.
        if (timeStamp >= a - day) {
            return "昨天";
        } else if (timeStamp >= a - day * 2) {
            return "前天";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(timeStamp);
    }

    /**
     * 按距今的时长格式化时间
     */
    public static String getTimeStatus(long timeStamp) {

        Date date = new Date();
        long now = date.getTime();
        long timePass = now - timeStamp;
        // More than 24 whole hours gives the full date-time: 90 minutes gives 1个小时前, 24h59m gives
        // 24个小时前, and 25 hours gives the date. One minute or less, or a future timestamp, returns
        // only the date.
        if (timePass > hour) {
            if (timePass / hour > 24) {
                return getCurrentAllDateTime(timeStamp);
            }
            return (timePass / hour) + "个小时前";
        } else if (timePass > minute) {
            return (timePass / minute) + "分钟前";
        } else {
            return getCurrentTime(timeStamp);
        }

    }
}

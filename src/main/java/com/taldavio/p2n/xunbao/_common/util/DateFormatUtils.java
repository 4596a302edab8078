/*
 * Formats epoch milliseconds as text, always in GMT+8 with the China locale. Each formatting
 * method builds its pattern through createFormat. formatTimeLabel also needs the start of today,
 * which getTodayStart caches in a static field and refreshes through computeTodayStart.
 */
package com.taldavio.p2n.xunbao._common.util;

import com.taldavio.p2n.frame.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {
    public static final TimeZone beijingZone = TimeZone.getTimeZone("GMT+8");
    private static long todayStartMillis = -1;
    /**
     * Indexed by whole days before today's start: index 0 covers the day before today, and index 1
     * the day before that.
     */
    public static String relativeDayLabels[] = {"昨天", "前天"};
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in int arithmetic before widening to long.
     */
    public static long dayMillis = 24 * 60 * 60 * 1000;

    public static String formatDate(long time) {
        SimpleDateFormat format = createFormat("yyyy-MM-dd");
        return format.format(time);
    }

    public static String formatRange(long time1, long time2) {
        String result;
        try {
            SimpleDateFormat format = createFormat("yyyy.MM.dd");
            // If formatting throws, the catch returns both raw numbers joined by ":::" and logs
            // them.
            result = format.format(time1) + "~" + createFormat("yyyy.MM.dd").format(time2);
        } catch (Exception e) {
            result = time1 + ":::" + time2;
            Logger.error("DateFormatUtils", "error = " + result);
        }
        return result;
    }

    /**
     * Makes a new SimpleDateFormat on every call; SimpleDateFormat is not thread-safe, so no
     * instance is shared between callers.
     */
    public static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat result = new SimpleDateFormat(pattern, Locale.CHINA);
        result.setTimeZone(beijingZone);
        return result;
    }

    public static long computeTodayStart() {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeZone(beijingZone);
        // Zeroing hour of day, minute, second and millisecond leaves midnight GMT+8 of the
        // current day.
        localCalendar.set(Calendar.HOUR_OF_DAY, 0);
        localCalendar.set(Calendar.MINUTE, 0);
        localCalendar.set(Calendar.SECOND, 0);
        localCalendar.set(Calendar.MILLISECOND, 0);
        todayStartMillis = localCalendar.getTimeInMillis();
        return todayStartMillis;
    }

    public static long getTodayStart() {
        // -1 marks the value as not yet computed. Once computed, it is reused until a day has
        // passed since it, so an app still running after midnight moves on to the new day.
        if (todayStartMillis == -1 || System.currentTimeMillis() - todayStartMillis >= dayMillis)
            computeTodayStart();
        return todayStartMillis;
    }

    public static String formatTimeLabel(long time) {
        String result;
        try {
            long todayStart = getTodayStart();
            // Any time at or after today's start, including one on a later day, shows only hour
            // and minute.
            if (time >= todayStart) {
                result = createFormat("HH:mm").format(time);
            } else {
                // Example: a time 1 hour before today's start gives 3,600,000 / 86,400,000 = 0,
                // the first label. A time 30 hours before gives 1, the second label. A time 50
                // hours before gives 2, which is past both labels, so the month-and-day form is
                // used.
                int i = (int) ((todayStart - time) / dayMillis);
                if (i < relativeDayLabels.length) {
                    result = new StringBuilder()
                            .append(relativeDayLabels[i])
                            .append(" ")
                            .append(createFormat("HH:mm").format(time))
                            .toString();
                } else {
                    result = createFormat("MM月dd").format(time);
                }
            }
        } catch (Exception e) {
            result = "error:" + time;
            Logger.error("DateFormatUtils", "error = " + result);
        }
        return result;
    }
}

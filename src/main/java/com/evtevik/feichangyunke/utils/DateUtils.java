package com.evtevik.feichangyunke.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * "昨天", "今天" or "明天" for a time near today, else "". A value below 10^11 is taken as
     * seconds, a larger one as milliseconds.
     */
    public static String convertTime(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(toMillis(time));
        Calendar today = Calendar.getInstance();
        long days = Math.round((startOfDay(day) - startOfDay(today)) / (24.0 * 60 * 60 * 1000));
        if (days == -1) {
            return "昨天";
        } else if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        }
        return "";
    }

    /**
     * The weekday ("周日" to "周六") of a time in milliseconds.
     */
    public static String DateToWeek(long time) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "HH:mm" of a time in seconds.
     */
    public static String timeStampToTime(long seconds) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time in seconds.
     */
    public static String timeStampToStr(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }

    private static long startOfDay(Calendar cal) {
        Calendar c = (Calendar) cal.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

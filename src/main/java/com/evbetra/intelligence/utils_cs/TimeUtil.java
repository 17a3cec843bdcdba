/*
 * Reads parts of the current date, formats and parses dates in the yyyy-MM-dd and yyyy-MM-dd
 * HH:mm:ss patterns, and compares them. A new SimpleDateFormat is made on each call, so no
 * formatter is shared between threads. Parse failures become 0 or false instead of exceptions,
 * except in addOneDay.
 */
package com.evbetra.intelligence.utils_cs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class TimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    // 当前月份，1-12
    public static int getMonth() {
        // Calendar.MONTH counts from 0, so January reads 0 and this returns 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    // 当前时间 yyyy-MM-dd HH:mm:ss
    public static String getTime() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    // 6: 年月日 yyyyMMdd；7: 当前时间加5分钟的时分 HHmm（与二维码token同一算法）
    public static String getTime(int pattern) {
        return QRCodeUtils.getTime(pattern);
    }

    // 倒计时秒数转 mm:ss
    public static String timeConversion(int seconds) {
        // 125 seconds give "02:05"; 6000 seconds give "100:00", since %02d only pads and never
        // cuts.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    // 密码失效倒计时，秒数转 mm:ss
    public static String getTimeDate(int seconds) {
        return timeConversion(seconds);
    }

    /**
     * 有效期：在时间戳（毫秒）上加 0 三小时、1 一天、2 一周
     */
    public static long stampToDate(long time, int select) {
        // An hour is 3600000 ms, so a week adds 604800000.
        long hour = 60 * 60 * 1000L;
        switch (select) {
            case 0:
                return time + 3 * hour;
            case 1:
                return time + 24 * hour;
            case 2:
                return time + 7 * 24 * hour;
            default:
                // Any other select returns the time unchanged.
                return time;
        }
    }

    // yyyy-MM-dd HH:mm:ss 转毫秒时间戳，格式不对时返回0
    public static long getStringToLongDate(String time) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as minute 61
            // roll over instead of failing.
            return new SimpleDateFormat(DATE_TIME).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // yyyy-MM-dd 的后一天
    public static String addOneDay(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE);
        Calendar calendar = Calendar.getInstance();
        // A malformed date throws ParseException to the caller here, unlike the other parsers in
        // this class.
        calendar.setTime(format.parse(date));
        // Adding to the day rolls into the next month or year when needed.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format.format(calendar.getTime());
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间比较，date1晚于date2时返回true，格式不对时返回false
     */
    public static boolean compareDate(String date1, String date2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME);
            // Only strictly later counts: equal times give false.
            return format.parse(date1).getTime() > format.parse(date2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间比较：time1晚于time2返回1，相同返回0，早于返回-1，格式不对时返回0
     */
    public static int timeCompare(String time1, String time2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME);
            long t1 = format.parse(time1).getTime();
            long t2 = format.parse(time2).getTime();
            if (t1 > t2) {
                return 1;
            } else if (t1 < t2) {
                return -1;
            }
            return 0;
        } catch (ParseException e) {
            e.printStackTrace();
            // A bad string reports 0, the same result as equal times.
            return 0;
        }
    }

    // 消息时间 yyyy-MM-dd HH:mm
    public static String timeC(Long time) {
        // Gives the same output as timet: minutes are kept and seconds dropped.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    // 消息分组用：同一分钟内的消息只显示一次时间
    public static String timet(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    // 消息列表的日期 yyyy-MM-dd
    public static String timedate(Long time) {
        return new SimpleDateFormat(DATE).format(new Date(time));
    }
}

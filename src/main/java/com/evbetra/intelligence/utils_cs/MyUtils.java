/*
 * Small helpers that format a timestamp and test whether text holds only digits.
 */
package com.evbetra.intelligence.utils_cs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class MyUtils {

    // 毫秒时间戳转 yyyy-MM-dd HH:mm:ss
    public static String getFormatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    // 只含数字时返回true
    public static boolean isNumeric(String str) {
        // The * also matches an empty string, so "" gives true.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }
}

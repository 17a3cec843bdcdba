/*
 * Masks phone and ID numbers and pulls the digits out of text, all with regular expressions.
 */
package com.evbetra.intelligence.utils_cs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类,专门处理字符串的各种算法
 */
public class StringUtils {

    //判断字符串中 所有数字，记录所有数字（没有数字时返回空串）
    public static String getStringNumber(String str) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(str);
        // For example, "a1b2c" gives "12".
        return matcher.replaceAll("").trim();
    }

    //金额为空时显示0.00
    public static String getTextMoney(String money) {
        if (money.isEmpty()) {
            return "0.00";
        }
        return money;
    }

    //手机号中间4位显示为*，如138****1234
    public static String hidePhone(String phone) {
        // Every run of 11 digits is masked; text with no such run comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    //身份证号只显示前4位和后4位
    public static String hideId(String id) {
        if (id.length() == 15) {
            return id.replaceAll("(\\d{4})\\d{7}(\\d{4})", "$1*******$2");
        }
        // Any length other than 15 uses the 18-character pattern of 4, 10 and 4 characters, where
        // \w lets the last group end in X.
        return id.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1**********$2");
    }

}

/*
 * String helpers that keep only the digits or only the common CJK characters of a string, and turn
 * numeric status codes into display labels.
 */
package com.evbetra.intelligence.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类,专门处理字符串的各种算法
 */

public class StringUtils {

    //判断字符串中 所有数字，记录所有数字
    public static String getStringNumber(String str) {
        // Every non-digit is removed, so "a1b23" gives "123". If no digits remain, the fixed
        // fallback label is returned instead of an empty string. A null input throws.
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(str);
        String result = matcher.replaceAll("").trim();
        if (result.isEmpty()) {
            result = "未知用户";
        }
        return result;
    }


    //判断字符串中 所有中文，记录所有中文
    public static String getStringCNZ(String str) {
        // Each character outside U+4E00 to U+9FA5 becomes a space, so the length is kept: "ab中"
        // gives two spaces followed by 中.
        String regEx = "[^\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll(" ");
    }

    public static String getNewsStatusString(int Status) {
        String result = "";
        // Codes 1 to 10 map to fixed labels; any other code returns an empty string.
        switch (Status) {
            case 1:
                result = "挂断";
                break;
            case 2:
                result = "监视成功";
                break;
            case 3:
                result = "监视失败";
                break;
            case 4:
                result = "拒绝接听";
                break;
            case 5:
                result = "未接听";
                break;
            case 6:
                result = "已接听";
                break;
            case 7:
                result = "开门成功";
                break;
            case 8:
                result = "开门失败";
                break;
            case 9:
                result = "推送成功";
                break;
            case 10:
                result = "未推送";
                break;
        }
        return result;
    }

}

/*
 * One static check that a whole string consists only of the ASCII digits 0 to 9.
 */
package com.evbetra.intelligence.tools;

import java.util.regex.Pattern;

/**
 * 身份证号、房号等数字串的校验
 */
public class IDCard {

    // 只含数字时返回true，空串也返回true
    public static boolean isNumeric(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }
}

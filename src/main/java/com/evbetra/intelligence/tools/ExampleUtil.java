/*
 * One static helper: a null-safe blank-string test for message fields.
 */
package com.evbetra.intelligence.tools;

/**
 * 推送消息处理用的工具类
 */
public class ExampleUtil {

    // null、空串或只有空白字符都算空
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}

/*
 * Writes debug lines to logcat at error level under the tag LogHelper. Each line is prefixed with
 * the process ID and the calling class and method, which are found by reading a fixed stack frame.
 */
package com.evbetra.intelligence.libdemo;

import android.util.Log;

public class LogHelper {
    private static String getMethodName() {

        int pid = android.os.Process.myPid();
        // Index 5 reaches the method that called print only through the exact chain print, _print
        // and getMethodName plus the frames of getStackTrace itself; calling _print or
        // getMethodName directly would report a different method.
        StackTraceElement traceElement = Thread.currentThread().getStackTrace()[5];
        String className;

        // Get the calling method and class names.
        String methodName = traceElement.getMethodName();
        String itemResult[] = traceElement.getClassName().split("\\.");
        // Keeps only the simple class name, so the prefix reads like
        // "1234::BpmActivity:initViews".
        className = itemResult[itemResult.length - 1];

        return String.valueOf(pid) + "::" + className + ":" + methodName;
    }

    public static void print(Object... items) {
        _print(items);
    }

    private static void _print(Object[] items) {

        String content = LogHelper.getMethodName() + ">> ";

        // Strings are quoted, so print("sys = 120") adds "'sys = 120' "; integers are written
        // plainly, and null becomes "null".
        for (Object o : items) {
            if (o instanceof String) {
                content += String.format("'%s' ", (String) o);
            } else if (o instanceof Integer) {
                content += String.format("%s ", String.valueOf(o));
            } else if (o != null) {
                content += o.toString() + " ";
            } else {
                content += "null ";
            }
        }

        Log.e("LogHelper", content);
    }
}

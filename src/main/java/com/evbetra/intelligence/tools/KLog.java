/*
 * Logs through android.util.Log behind a global on/off switch set by init. Each public method
 * forwards directly to printLog. printLog reads the caller's frame from a new stack trace and uses
 * it to build both the default tag and the location prefix.
 */
package com.evbetra.intelligence.tools;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类：不传tag时，以调用者的类名作tag，并在内容前加上调用位置（文件:行号#方法）
 */
public class KLog {

    /**
     * The message written by the no-argument d(), so that call simply marks that a line was
     * reached.
     */
    private static final String DEFAULT_MESSAGE = "execute";

    /**
     * When this is false, printLog returns before any stack trace is built, so disabled logging
     * costs only the method call.
     */
    private static boolean IS_SHOW_LOG = true;

    public static void init(boolean isShowLog) {
        IS_SHOW_LOG = isShowLog;
    }

    public static void v(Object msg) {
        printLog(Log.VERBOSE, null, msg);
    }

    public static void d() {
        printLog(Log.DEBUG, null, DEFAULT_MESSAGE);
    }

    public static void d(Object msg) {
        printLog(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object msg) {
        printLog(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        printLog(Log.INFO, null, msg);
    }

    public static void i(String tag, Object msg) {
        printLog(Log.INFO, tag, msg);
    }

    public static void w(Object msg) {
        printLog(Log.WARN, null, msg);
    }

    public static void w(String tag, Object msg) {
        printLog(Log.WARN, tag, msg);
    }

    public static void e(Object msg) {
        printLog(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object msg) {
        printLog(Log.ERROR, tag, msg);
    }

    public static void a(Object msg) {
        printLog(Log.ASSERT, null, msg);
    }

    /**
     * Every public method calls this directly, so the caller is always the third stack element.
     */
    private static void printLog(int priority, String tag, Object msg) {
        if (!IS_SHOW_LOG) {
            return;
        }
        // Index 0 is printLog, 1 is the public KLog method, and 2 is its caller. Putting another
        // method between the public method and printLog would shift this index and report the
        // wrong location.
        StackTraceElement element = new Throwable().getStackTrace()[2];
        String className = element.getClassName();
        if (TextUtils.isEmpty(tag)) {
            // The simple class name keeps any '$' suffix; for example, a caller in com.a.Foo$1
            // gets the tag 'Foo$1'.
            tag = className.substring(className.lastIndexOf('.') + 1);
        }
        String head = "[ (" + element.getFileName() + ":" + element.getLineNumber() + ")#"
                + element.getMethodName() + " ] ";
        Log.println(priority, tag, head + msg);
    }
}

/*
 * Writes error-level logcat lines tagged "LogHelper". Each line is prefixed with the process id,
 * simple class name and method name of the code that called print. For example, print("open", 3,
 * null) from Foo.bar in process 1234 logs "1234::Foo:bar>> 'open' 3 null ".
 */
package com.melrelix.minewmodule.demo;

import android.os.Process;
import android.util.Log;

public class LogHelper {
    private static String getMethodName() {
        int pid = Process.myPid();
        // frame of the code that called print()
        StackTraceElement thisMethodStack = Thread.currentThread().getStackTrace()[5];
        String methodName = thisMethodStack.getMethodName();

        String[] classNames = thisMethodStack.getClassName().split("\\.");
        String className = classNames[classNames.length - 1];

        return String.format("%s::%s:%s", String.valueOf(pid), className, methodName);
    }

    public static void print(Object... params) {

        LogHelper._print(params);
    }

    private static void _print(Object[] params) {
        String output = "";
        String tag = getMethodName();

        for (Object param : params) {
            // Strings are quoted, Integers and other objects use their text form, and null prints
            // as null. Each value is followed by a space.
            if (param instanceof String)
                output = output.concat(String.format("'%s' ", param));
            else if (param instanceof Integer)
                output = output.concat(String.format("%s ", String.valueOf(param)));
            else if (param != null)
                output = output.concat(param.toString() + " ");
            else
                output = output.concat("null ");
        }
        Log.e("LogHelper", tag + ">> " + output);
    }

}

/*
 * Wraps android.util.Log so that each debug, error, info and warning call passes through the
 * static debug flag, and the message is dropped when the flag is false. printException turns a
 * throwable's full stack trace into a single warning entry under the tag "RESULT".
 */
package org.cocos2dx.javascript;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志管理类
 */
public class LogManager {
    /**
     * A global switch read on every call; because it is public and mutable, changing it at runtime
     * enables or silences all later log calls from any class.
     */
    public static boolean debug = true;


    public static void d(String tag, String message) {
        if (debug)
            Log.d(tag, message);
    }


    public static void d(String tag, String message, Throwable tr) {
        if (debug)
            Log.d(tag, message, tr);
    }


    public static void e(String tag, String message) {
        if (debug)
            Log.e(tag, message);
    }


    public static void e(String tag, String message, Throwable tr) {
        if (debug)
            Log.e(tag, message, tr);
    }


    public static void i(String tag, String message) {
        if (debug)
            Log.i(tag, message);
    }

    public static void i(String tag, String message, Throwable tr) {
        if (debug)
            Log.i(tag, message, tr);
    }

    //打印异常日志
    public static void printException(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);

        if (debug)
            Log.w("RESULT", writer.toString());
    }

    public static void w(String tag, String message) {
        if (debug)
            Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable tr) {
        if (debug)
            Log.w(tag, message, tr);
    }

}

/*
 * Static log facade: each writer drops its message unless the enabled flag is on, and it starts
 * false, so nothing reaches logcat before setEnabled(true). The alias methods only forward to log,
 * info, error or stackTrace, and String.valueOf turns a null message into the text null.
 */
package com.qualevik.fido.client.sdk.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK log. Writes to logcat under one tag, and only while logging is enabled
 * (config property com.qualevik.sdk.log).
 */
public class Logger2 {
    public static final String TAG = "FidoSdk";
    /**
     * Volatile so a setEnabled call on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean enabled = false;

    protected Logger2() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(String message) {
        if (enabled) Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        log(message);
    }

    public static void info(String message) {
        if (enabled) Log.i(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void warn(String message) {
        if (enabled) Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        if (enabled) Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        error(message);
    }

    /** The throwable's class, message and stack as one text. */
    public static String stackTrace(Throwable t) {
        if (t == null) return "null";
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static String getStackTrace(Throwable t) {
        return stackTrace(t);
    }

    /**
     * A non-null throwable's header appears twice, once from this prefix and again as the first
     * line of stackTrace's text.
     */
    public static String formatException(Throwable t) {
        return t == null ? "null" : t.getClass().getName() + ": " + t.getMessage() + "\n" + stackTrace(t);
    }
}

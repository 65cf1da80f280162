/*
 * Routes log messages to the Android log at debug, error, warning or verbose level, but only after
 * setEnabled(true), since the enabled flag starts out false. Every logDebug, logError, logWarn and
 * logVerbose overload ends in log, which drops null messages and splits long ones into pieces of
 * at most MAX_LOG_MSG_LENGTH characters, each written with the same tag. The one-argument
 * overloads use the shared TAG.
 */
package com.qualevik.licenses.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DobsLogUtils {

    public static String TAG = "DOBS_LOG";
    /**
     * Upper bound in characters for one log call; the public static fields here are not final, so
     * callers can change the limit, the default tag or the logger instances.
     */
    public static int MAX_LOG_MSG_LENGTH = 4000;

    public static DebugLogger debugLogger = new DebugLogger();
    public static ErrorLogger errorLogger = new ErrorLogger();
    public static WarnLogger warnLogger = new WarnLogger();
    public static VerboseLogger verboseLogger = new VerboseLogger();

    public static boolean enabled;

    /**
     * Prints the throwable's full stack trace, causes included, into an in-memory writer and
     * returns that text.
     */
    public static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void log(String tag, String msg, ILogger logger) {

        if (!isEnabled()) {
            return;
        }

        if (msg == null) {
            return;
        }

        int msgLength = msg.length();
        int endIndex = MAX_LOG_MSG_LENGTH;

        if (msgLength <= endIndex) {
            logger.log(tag, msg);
            return;
        }

        // Example with a 9000-character message: pieces [0,4000) and [4000,8000), then the end is
        // clamped from 12000 to 9000 for [8000,9000), after which endIndex equals msgLength and
        // the loop stops; an 8000-character message gives exactly two pieces.
        int startIndex = 0;
        boolean eof = false;

        do {
            String splittedLog = msg.substring(startIndex, endIndex);
            logger.log(tag, splittedLog);

            if (endIndex == msgLength) {
                eof = true;
            }
            else {
                startIndex = startIndex + MAX_LOG_MSG_LENGTH;
                endIndex = endIndex + MAX_LOG_MSG_LENGTH;

                if (endIndex > msgLength) {
                    endIndex = msgLength;
                }
            }

        } while (!eof);
    }

    public static void logDebug(String msg) {
        logDebug(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg, debugLogger);
    }

    public static void logError(String msg) {
        logError(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        log(tag, msg, errorLogger);
    }

    public static void logVerbose(String msg) {
        logVerbose(TAG, msg);
    }

    public static void logVerbose(String tag, String msg) {
        log(tag, msg, verboseLogger);
    }

    public static void logWarn(String msg) {
        logWarn(TAG, msg);
    }

    public static void logWarn(String tag, String msg) {
        log(tag, msg, warnLogger);
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Each implementation returns what the matching android.util.Log call returns, the number of
     * bytes written.
     */
    public interface ILogger {

        int log(String tag, String msg);
    }

    public static class DebugLogger implements ILogger {

        /**
         * Private constructors still let the enclosing class create the shared instances, but stop
         * other code from making new ones.
         */
        private DebugLogger() {
        }

        @Override
        public int log(String tag, String msg) {
            return Log.d(tag, msg);
        }
    }

    public static class ErrorLogger implements ILogger {

        private ErrorLogger() {
        }

        @Override
        public int log(String tag, String msg) {
            return Log.e(tag, msg);
        }
    }

    public static class WarnLogger implements ILogger {

        private WarnLogger() {
        }

        @Override
        public int log(String tag, String msg) {
            return Log.w(tag, msg);
        }
    }

    public static class VerboseLogger implements ILogger {

        private VerboseLogger() {
        }

        @Override
        public int log(String tag, String msg) {
            return Log.v(tag, msg);
        }
    }
}

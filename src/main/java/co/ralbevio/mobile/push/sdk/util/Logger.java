/*
 * Every level method funnels into log, which filters by the current level, writes to logcat and,
 * when file logging is set up, buffers a timestamped line. flush writes the buffer once it holds
 * bufferSize lines, or when called directly; buffered lines are not on disk before that. Only
 * initLogPersistence sets logFile, so setLogToFile(true) alone writes nothing to disk. All static
 * state is guarded by the Logger class lock, which the synchronized static methods also hold.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SDK log: writes to logcat at or above the configured level and, when the configuration asks for a
 * log file, buffers the lines and appends them to mce/log.txt in the app's files directory. The
 * profile holds the last value written under each key and is written at the top of each flush.
 */
public class Logger {
    public static final String TAG = "MceLogger";

    /**
     * Declaration order is the filter: a message passes when its ordinal is at or below the
     * current level's, so with info (3) a warn (2) message is kept and a debug (4) one is dropped.
     */
    public enum LogLevel {
        none, error, warn, info, debug, verbose;

        /**
         * Case-insensitive; an unknown or null name gives error.
         */
        public static LogLevel toLogLevel(String name) {
            if (name != null) {
                for (LogLevel level : values()) {
                    // Trims before comparing, so " Debug " gives debug.
                    if (level.name().equalsIgnoreCase(name.trim())) {
                        return level;
                    }
                }
            }
            return error;
        }
    }

    public enum LogEvent {
        SDK_REG
    }

    private static LogLevel logLevel = LogLevel.error;
    private static boolean logToFile;
    private static File logFile;
    /**
     * Lines held in memory before a flush; initLogPersistence raises any configured value below 1
     * to 1, so 0 flushes on every line.
     */
    private static int bufferSize = 10;
    private static final List<String> buffer = new ArrayList<>();
    /**
     * LinkedHashMap keeps keys in first-insertion order; writing an existing key again replaces
     * its value without moving it.
     */
    private static final Map<String, String> profile = new LinkedHashMap<>();

    public static synchronized void setLogLevel(LogLevel level) {
        logLevel = level == null ? LogLevel.error : level;
    }

    public static synchronized void setLogToFile(boolean toFile) {
        logToFile = toFile;
    }

    /**
     * Sets up the log file when the configuration asks for one.
     *
     * @return true when lines will be persisted
     */
    public static synchronized boolean initLogPersistence(Context context, MceSdkConfiguration configuration) {
        // The level is applied even when no log file is wanted.
        setLogLevel(configuration.getLogLevel());
        logToFile = configuration.isLogFile();
        if (!logToFile || context == null) {
            return false;
        }
        bufferSize = Math.max(1, configuration.getLogBufferSize());
        File dir = new File(context.getFilesDir(), "mce");
        // If the mce directory neither exists nor can be created, file logging is switched off, so
        // later lines are not buffered for a file that cannot be written.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            logToFile = false;
            return false;
        }
        logFile = new File(dir, "log.txt");
        return true;
    }

    public static synchronized void writeToProfile(String key, String value) {
        profile.put(key, value);
    }

    public static void event(LogEvent event, String name, String data) {
        log(LogLevel.info, TAG, event + " " + name + ": " + data, null, null);
    }

    public static void e(String tag, String message, String... tags) { log(LogLevel.error, tag, message, null, tags); }
    public static void e(String tag, String message, Throwable t, String... tags) { log(LogLevel.error, tag, message, t, tags); }
    public static void w(String tag, String message, String... tags) { log(LogLevel.warn, tag, message, null, tags); }
    public static void w(String tag, String message, Throwable t, String... tags) { log(LogLevel.warn, tag, message, t, tags); }
    public static void i(String tag, String message, String... tags) { log(LogLevel.info, tag, message, null, tags); }
    public static void i(String tag, String message, Throwable t, String... tags) { log(LogLevel.info, tag, message, t, tags); }
    public static void d(String tag, String message, String... tags) { log(LogLevel.debug, tag, message, null, tags); }
    public static void d(String tag, String message, Throwable t, String... tags) { log(LogLevel.debug, tag, message, t, tags); }
    public static void v(String tag, String message, String... tags) { log(LogLevel.verbose, tag, message, null, tags); }
    public static void v(String tag, String message, Throwable t, String... tags) { log(LogLevel.verbose, tag, message, t, tags); }

    private static void log(LogLevel level, String tag, String message, Throwable t, String[] tags) {
        LogLevel current;
        // Only reading the level and touching the buffer hold the lock; the logcat call runs
        // outside it.
        synchronized (Logger.class) {
            current = logLevel;
        }
        if (current == LogLevel.none || level.ordinal() > current.ordinal()) {
            return;
        }
        // Tags become one bracketed prefix: tags a and b turn "hi" into "[a,b] hi".
        String text = (tags != null && tags.length > 0 ? "[" + String.join(",", tags) + "] " : "") + message;
        switch (level) {
            case error: Log.e(tag, text, t); break;
            case warn: Log.w(tag, text, t); break;
            case info: Log.i(tag, text, t); break;
            case debug: Log.d(tag, text, t); break;
            default: Log.v(tag, text, t); break;
        }
        synchronized (Logger.class) {
            if (logToFile && logFile != null) {
                // The timestamp uses the device's default time zone.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                buffer.add(time + " " + level + " " + tag + " " + text + (t != null ? " " + Log.getStackTraceString(t) : ""));
                if (buffer.size() >= bufferSize) {
                    flush();
                }
            }
        }
    }

    /**
     * Appends the profile and the buffered lines to the log file and empties the buffer.
     */
    public static synchronized void flush() {
        if (logFile == null || buffer.isEmpty()) {
            return;
        }
        // Opened in append mode, so earlier flushes are kept; the profile line is repeated at the
        // head of each flushed batch.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write("profile " + profile + "\n");
            for (String line : buffer) {
                writer.write(line);
                writer.write('\n');
            }
            // Cleared only after every line is written; on IOException the lines stay buffered and
            // are written, with newer ones, at the next flush.
            buffer.clear();
        } catch (IOException e) {
            Log.e(TAG, "Failed to write log file", e);
        }
    }
}

/*
 * Collects log entries in memory in one shared JSON array, and shares a log file through an
 * Android send intent. Every entry goes through writeLog, which stamps the time and appends under
 * a lock. logData and the level-based log record only while isActive is set. Before recording,
 * logData reduces a JSON object to its trace number and, optionally, its stripped data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LogHelper {
    @NotNull
    public static final LogHelper INSTANCE = new LogHelper();
    /**
     * Shared by all callers and only appended to here. Each element is an object holding time and,
     * when given, tag, trace and data.
     */
    @NotNull
    public static JsonArray logMessages = new JsonArray();
    // Full logging is off when the build flavor is "production"
    public static boolean useFullLog = !StringsKt.startsWith("production", "production", false);
    /**
     * Gates logData and the level-based log. writeLog and the three-argument log ignore it.
     */
    public static boolean isActive;

    @JvmStatic
    public static final void writeLog(@Nullable final Object o, @Nullable final String s, @Nullable final String s2) {
        // Locking on the single instance keeps concurrent appends to logMessages from
        // interleaving.
        synchronized (INSTANCE) {
            final String format = DateUtils.createFormatter("dd-MM-yy HH:mm:ss").format(System.currentTimeMillis());
            final JsonObject ordered = new JsonObject();
            ordered.put("time", format);
            // A null tag, trace or data is left out of the entry rather than stored as null.
            if (s != null) {
                ordered.put("tag", s);
            }
            if (s2 != null) {
                ordered.put("trace", s2);
            }
            if (o != null) {
                ordered.put("data", o);
            }
            LogHelper.logMessages.put(ordered);
        }
    }

    @JvmStatic
    public static final void logData(@Nullable final Object o, @Nullable final String s) {
        // A null object or inactive logging records nothing.
        if (o != null) {
            if (!LogHelper.isActive) {
                return;
            }
            if (o instanceof JsonObject) {
                final JsonObject o2 = (JsonObject)o;
                JsonObject v = o2.optJsonObject("metadata");
                String s3;
                // The trace number comes from metadata.traceNumber. If that is missing or empty,
                // loginData.metadata.traceNumber is used, which gives "" when that metadata lacks
                // the key and null when loginData or its metadata is absent.
                if (v == null || (s3 = v.optString("traceNumber", "")).isEmpty()) {
                    // fall back to the trace number inside the login data
                    v = o2.optJsonObject("loginData");
                    if (v != null) {
                        v = v.optJsonObject("metadata");
                    }
                    if (v != null) {
                        s3 = v.optString("traceNumber", "");
                    }
                    else {
                        s3 = null;
                    }
                }
                // Without full logging the entry carries no data, only time, tag and trace.
                JsonObject logData = null;
                if (LogHelper.useFullLog) {
                    o2.map.remove("cookies");
                    o2.map.remove("XSRF-TOKEN");
                    JsonObject logData2;
                    // Stripping works in place on the caller's object. When loginData is present,
                    // its fields are removed inside it, and otherwise from the top level. A
                    // loginData that is not an object yields a fresh empty object, so nothing is
                    // stripped there.
                    if (o2.map.containsKey("loginData")) {
                        logData2 = o2.optJsonObject("loginData");
                        if (logData2 == null) {
                            logData2 = new JsonObject();
                        }
                    }
                    else {
                        logData2 = o2;
                    }
                    logData2.map.remove("SOAPRequest");
                    logData2.map.remove("SOAPResponse");
                    logData2.map.remove("metadata");
                    logData2.map.remove("cookies");
                    logData2.map.remove("XSRF-TOKEN");
                    logData2.map.remove("serverTime");
                    logData = o2;
                }
                writeLog(logData, s, s3);
            }
            else if (o instanceof String) {
                writeLog(o, s, null);
            }
            else {
                // Other objects go through Gson. The text is reparsed as an array when it starts
                // with "[" and as an object otherwise, and if parsing throws, the raw JSON string
                // is recorded.
                final String j = new Gson().toJson(o);
                try {
                    Intrinsics.checkNotNullExpressionValue(j, "jsonString");
                    if (!StringsKt.startsWith(j, "[", false)) {
                        final JsonObject ordered = new JsonObject(j);
                        ordered.toString();
                        writeLog(ordered, s, null);
                    }
                    else {
                        final JsonArray array = new JsonArray(j);
                        array.toString();
                        writeLog(array, s, null);
                    }
                }
                catch (Exception ex) {
                    writeLog(j, s, null);
                }
            }
        }
    }

    /** Records one entry (see writeLog), whether or not a recording is active. */
    @JvmStatic
    public static final void log(@Nullable final Object data, @Nullable final String tag, @Nullable final String trace) {
        writeLog(data, tag, trace);
    }

    /**
     * A diagnostic line (message followed by its value) of the given level; it is kept only while
     * a recording is active. The level and throwable are not recorded.
     */
    @JvmStatic
    public static final void log(final int level, @Nullable final String tag, @Nullable final Throwable throwable,
                                 @Nullable final String message, @Nullable final String value) {
        if (LogHelper.isActive) {
            // String concatenation turns a null part into "null": message "count=" with value null
            // gives "count=null".
            writeLog(message + value, tag, null);
        }
    }

    /** Offers the recorded log file to other apps. */
    @JvmStatic
    public static final void shareLogFile(@NotNull final Context context, @NotNull final Uri uri) {
        shareUri(context, uri);
    }

    @JvmStatic
    public static final void shareUri(@NotNull final Context context, @NotNull final Uri uri) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(uri, "uri");
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // grant read access to the shared uri
        intent.addFlags(1);
        intent.setType("text/plain");
        context.startActivity(intent);
    }
}

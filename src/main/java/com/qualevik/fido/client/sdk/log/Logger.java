package com.qualevik.fido.client.sdk.log;

/** The SDK log under its short name; writes through Logger2. */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Logger2.debug(message);
    }

    public static void error(String message) {
        Logger2.error(message);
    }

    public static String stackTraceToString(Throwable t) {
        return Logger2.stackTrace(t);
    }
}

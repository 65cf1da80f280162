/*
 * Static entry points over one shared logger instance. Each method first requires that instance to
 * be a non-null DeduplicatingLogger. The two logOnce methods add a message to the shared set of
 * seen messages only if it is not already there.
 */
package unnamed;

public class Logger8 {
    public static LoggerBackend INSTANCE = new DeduplicatingLogger();

    public static void prepare(final String TAG) {
        // The cast throws ClassCastException if INSTANCE is another LoggerBackend type, and the
        // throw of null raises NullPointerException when INSTANCE is null.
        if ((DeduplicatingLogger) INSTANCE == null) {
            throw null;
        }
    }

    // Remembers each message only the first time it is seen
    public static void logOnce(final String message) {
        if ((DeduplicatingLogger) INSTANCE == null) {
            throw null;
        }
        if (!DeduplicatingLogger.loggedMessages.contains(message)) {
            DeduplicatingLogger.loggedMessages.add(message);
        }
    }

    public static void logOnceWithError(final String message, final Throwable error) {
        if ((DeduplicatingLogger) INSTANCE == null) {
            throw null;
        }
        if (!DeduplicatingLogger.loggedMessages.contains(message)) {
            DeduplicatingLogger.loggedMessages.add(message);
        }
    }
}

/*
 * Records one non-fatal throwable for the current session. It does nothing if an exception is
 * already being handled or if there is no session. Otherwise it hands the event to the reporting
 * coordinator, writes it to a numbered session event file, and then trims that session's files.
 * Failures in writing, flushing, closing and trimming are swallowed.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public class NonFatalEventRunnable
        implements Runnable {
    public final AppComponents appComponents;
    public final Date date;
    public final Throwable throwable;
    public final Thread thread;

    public NonFatalEventRunnable(AppComponents appComponents, Date date, Throwable throwable, Thread thread) {
        this.appComponents = appComponents;
        this.date = date;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        if (this.appComponents.isHandlingException()) {
            return;
        }
        // Converts the event's epoch milliseconds to whole seconds by truncation; for example,
        // 1999 ms becomes 1.
        long timestamp = this.date.getTime() / 1000L;
        String sessionId = this.appComponents.getCurrentSessionId();
        if (sessionId == null) {
            return;
        }
        // The coordinator gets the session id with its dashes removed, while the event file name
        // below uses the id unchanged.
        this.appComponents.reportingCoordinator.persistEvent(this.throwable, this.thread, sessionId.replaceAll("-", ""), "error", timestamp, false);
        AppComponents components = this.appComponents;
        SessionFileOutputStream fileStream = null;
        EventOutputStream eventStream = null;
        try {
            String logMessage = "Crashlytics is logging non-fatal exception \"" + this.throwable + "\" from thread "
                    + this.thread.getName();
            // getAndIncrement gives each event its own number, so events of one session go to
            // separate files.
            String fileName = sessionId + "SessionEvent" + SessionUtils.formatEventNumber(components.eventCounter.getAndIncrement());
            fileStream = new SessionFileOutputStream(components.getFilesDir(), fileName);
            eventStream = EventOutputStream.newInstance(fileStream);
            components.writeSessionEvent(eventStream, this.thread, this.throwable, timestamp, "error", false);
        } catch (Exception ignored) {
            // A failed write of the event file is not reported further.
        } finally {
            // The event stream is flushed before the file stream beneath it is closed, so buffered
            // data reaches the file first.
            if (eventStream != null) {
                try {
                    eventStream.flush();
                } catch (IOException ignored) {
                }
            }
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        try {
            // Passes 64 as the limit for trimming this session's files, after the new event file
            // has been written.
            this.appComponents.trimSessionFiles(sessionId, 64);
            return;
        } catch (Exception ignored) {
        }
    }
}

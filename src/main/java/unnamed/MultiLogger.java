/*
 * Passes each log message to every logger in the list, in list order; flush2 only runs the
 * interface default and does not flush the child loggers.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MultiLogger implements Logger7 {
    public final List<Logger7> loggers;

    public MultiLogger(@NotNull List<? extends Logger7> loggers) {
        Intrinsics.checkParameterIsNotNull(loggers, "loggers");
        // Keeps the caller's list reference without copying, so later changes to that list change
        // which loggers receive messages.
        this.loggers = (List<Logger7>) loggers;
    }

    @Override
    public void flush2() {
        Logger7.super.flush2();
    }

    @Override
    public void log(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Iterator<Logger7> iterator = this.loggers.iterator();

        while(iterator.hasNext()) {
            Logger7 logger = iterator.next();
            logger.log(message);
        }

    }
}

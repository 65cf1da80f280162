/*
 * Wraps another Logger3. Each message goes into a task that TaskRunner.run receives, and that task
 * calls the wrapped logger. flush2 is passed on to JsonUtils.defaultFlush with this wrapper.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredLogger implements Logger3 {

    @NotNull
    public final Logger3 logger;

    public DeferredLogger(@NotNull Logger3 logger3) {
        // A null logger throws here, so the field is never null later.
        Intrinsics.checkNotNullParameter(logger3, "logger");
        this.logger = logger3;
    }

    @Override
    public void flush2() {
        JsonUtils.defaultFlush(this);
    }

    @Override
    public void log(@NotNull final String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // This local class keeps message and the outer instance for the task, and returns Unit as
        // Function0 requires.
        final class LogTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                DeferredLogger.this.logger.log(str);
                return Unit.INSTANCE;
            }

            public LogTask() {
                super(0);
            }
        }
        TaskRunner.run(new LogTask());
    }
}

package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsLogger implements Logger7 {

    @Override
    public void log(@NotNull String msg) {
        Intrinsics.h(msg, "message");
    }

    @Override
    public void flush() {
        LoggerDefaults.flush(this);
    }
}

/*
 * Logger7 implementation whose log only rejects a null message and whose flush2 defers to the
 * interface default.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger implements Logger7 {

    @Override
    public void log(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "message");
    }

    @Override
    public void flush2() {
        Logger7.super.flush2();
    }
}

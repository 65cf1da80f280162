/*
 * Discards every message after the Kotlin null check, so a null message still throws; flush2 keeps
 * Logger7's default.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyLogger implements Logger7 {
    @Override
    public void log(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    @Override
    public void flush2() {
        Logger7.super.flush2();
    }
}

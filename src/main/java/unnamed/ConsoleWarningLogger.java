/*
 * Prefixes a message with "WARNING: " and prints it to standard output whenever a string result
 * arrives.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ConsoleWarningLogger implements StringCallback {
    @Override
    public void onResult(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        String warning = "WARNING: " + message;
        System.out.println((Object)warning);
    }
}

package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConsoleWarningLogger implements StringCallback {
    @Override
    public void onResult(@NotNull String message) {
        ys8.h(message, "message");
        // "disk full" prints as "WARNING: disk full".
        String warning = "WARNING: " + message;
        System.out.println((Object)warning);
    }
}

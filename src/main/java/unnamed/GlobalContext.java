package unnamed;

import androidx.annotation.NonNull;

/**
 * The Melvalor context that events are logged in; DefaultGlobalContext is the app-wide one.
 */
public interface GlobalContext {
    void logEvent(@NonNull String action);
}

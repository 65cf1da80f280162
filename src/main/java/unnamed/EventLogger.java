/*
 * Logging entry point whose instance and setup both delegate to ConfigManager, which is the
 * EventLogger subtype that getInstance returns. initialize2 is meant for the main thread.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public abstract class EventLogger {
    @NonNull public static EventLogger getInstance() {
        return ConfigManager.getInstance();
    }
    @MainThread public static void initialize2(@NonNull Application ctx) {
        ConfigManager.initialize(ctx);
    }
    public abstract void    log(String msg);
}

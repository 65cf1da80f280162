package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.trusted.TrustedWebActivityCallbackRemote;

/**
 * Implementations must return a non-null Bundle even when callback is null.
 */
public interface CommandHandler {
    /**
     * Implementations and callers must agree on this exact key.
     */
    String EXTRA_COMMAND_SUCCESS = "success";

    /**
     * @param context Context
     * @param commandName to be sent
     * @param args command specific arguments
     * @param callback callback to be used for the command
     * @return result bundle
     */
    @NonNull Bundle handleCommand(Context context, String commandName, Bundle args, @Nullable TrustedWebActivityCallbackRemote callback);
}

/*
 * Reports success, or an error with an integer code and message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface OperationCallback5 {
    void onSuccess();

    void onError(int code, @NotNull String message);
}

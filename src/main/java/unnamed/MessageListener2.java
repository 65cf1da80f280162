/*
 * Callback interface receiving a single non-null message string per call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MessageListener2 {
    void onMessage(@NotNull String message);
}

/*
 * Single-method callback that reports an error; the exception it receives may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ErrorCallback3 {
    void onError(@Nullable Exception exc);
}

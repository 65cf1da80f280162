/*
 * Receives one result event, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback18 {
    void onResult(@Nullable ResultEvent result);
}

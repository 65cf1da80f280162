/*
 * Result callback that ignores every result, including a null one.
 */
package unnamed;

import androidx.annotation.Nullable;

public class NoOpResultListener implements ResultCallback18 {
    @Override
    public void onResult(@Nullable ResultEvent resultEvent) {
        // Do nothing
    }
}

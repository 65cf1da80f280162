/*
 * Callbacks run with a context on attach and on detach. NO_OP is a shared implementation that
 * ignores both calls.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextHook {
    void onAttach(@NonNull Context context);
    void onDetach(@NonNull Context context);

    ContextHook NO_OP = new ContextHook() {
        @Override
        public final void onAttach(@NonNull Context context) {
        }

        @Override
        public final void onDetach(@NonNull Context context) {
        }
    };
}

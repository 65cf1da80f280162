/*
 * Immutable pair of a required state and an optional side effect. The one-argument constructor
 * leaves the side effect null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StateWithEffect<T, U> {

    @Nullable
    public final U sideEffect;
    @NonNull
    public final T state;

    public StateWithEffect(@NonNull T t, @Nullable U u) {
        state = t;
        sideEffect = u;
    }

    public StateWithEffect(@NonNull T t) {
        state = t;
        sideEffect = null;
    }
}

/*
 * Callback that receives a state update of type StateT, marked non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StateListener<StateT> {
    void onStateUpdate(@NonNull StateT state);
}

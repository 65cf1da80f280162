/*
 * Contract for an object that holds one nullable heap reference and an integer state.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public interface ListenerSlot {
    void setListener(@Nullable BinaryHeap<?> heap);

    @Nullable
    BinaryHeap<?> getListener();

    void setState(int state);

    int getState();
}

package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model with event dispatcher and state management
 */
public class DispatcherViewModel<T, U> extends ViewModel {

    public EventDispatcher<T, U> dispatcher = null;

    public DispatcherViewModel() {
    }

    /**
     * Get view model current state
     * @return {@link LiveData} of {@link T} object with current view model state.
     */
    @NonNull
    public LiveData<T> getState() {
        // The dispatcher is null until setDispatcher runs, so calling this earlier throws
        // NullPointerException.
        return dispatcher.liveState;
    }

    /**
     * Dispatch events
     * @return the attached dispatcher as a {@link TypePair} of {@link T} and {@link U}
     */
    public TypePair<T, U> getDispatcher() {
        // Returns null before setDispatcher has been called.
        return dispatcher;//view model aggregate dispatcher
    }

    /**
     * Set event dispatcher, one time operation
     * @param eventDispatcher {@link EventDispatcher<T, U>} to be attached to view model
     */
    public void setDispatcher(@NonNull EventDispatcher<T, U> eventDispatcher) {
        // Only the first dispatcher is kept, and later calls are ignored without an error.
        if (!(this.dispatcher != null)) {
            this.dispatcher = eventDispatcher;
        }
    }
}

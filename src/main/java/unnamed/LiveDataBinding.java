package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Forwards non-null LiveData values to onValueChanged. Each bind call adds another observer, so
 * call it once.
 */
public abstract class LiveDataBinding<T> {

    @NonNull
    public LiveData<T> liveData;

    @NonNull
    public LifecycleOwner owner;

    public LiveDataBinding(@NonNull LifecycleOwner owner, @NonNull LiveData<T> liveData) {
        this.owner = owner;
        this.liveData = liveData;
    }

    public void bind() {
        // Observe the LiveData
        liveData.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T newValue) {
                // Call the abstract method to handle the value changed
                if (newValue != null) {
                    // Null values never reach onValueChanged.
                    onValueChanged(newValue);
                }
            }
        });

        // Initialize the binding with the current value
        T initialValue = liveData.getValue();
        // If the owner is already started, observe may deliver this same value too. onValueChanged
        // must tolerate repeats.
        if (initialValue != null) {
            onValueChanged(initialValue);
        }
    }

    // Abstract method to be implemented by subclasses
    public abstract void onValueChanged(T newValue);
}

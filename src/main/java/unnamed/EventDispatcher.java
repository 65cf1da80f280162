package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the state of one screen. Each dispatched event converts the current state into a
 * StateWithEffect: the new state is published through liveState and its side effect, when there
 * is one, is handed to the sideEffectRunner. All of it runs on the main thread; events dispatched
 * from other threads are posted there.
 */
public class EventDispatcher<T, U> implements TypePair<T, U>, StepDispatcher {
    public final ResultCallback16<T, U> sideEffectRunner;
    public final MutableLiveData<T> liveState = new MutableLiveData<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public T state;

    public EventDispatcher(@NonNull ResultCallback16<T, U> sideEffectRunner, @NonNull T initialState) {
        this.sideEffectRunner = sideEffectRunner;
        this.state = initialState;
        this.liveState.setValue(initialState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatch(@NonNull final Converter2 event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatch(event));
            return;
        }
        StateWithEffect<T, U> result = event.convert(state);
        state = result.state;
        liveState.setValue(state);
        if (result.sideEffect != null) {
            mainHandler.post(new SideEffectTask(this, result));
        }
    }
}

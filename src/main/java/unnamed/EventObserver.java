package unnamed;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes an event's content to the callback at most once, so re-delivering the same LiveData value
 * does not repeat the action.
 */
public final class EventObserver<T> implements Observer {

    @NotNull
    public final Function1<T, Unit> onEventUnhandledContent;

    public EventObserver(@NotNull final Function1<? super T, Unit> onEventUnhandledContent) {
        this.onEventUnhandledContent =
                (Function1<T, Unit>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(Object eventValue) {
        // A value that is not an Event6 throws ClassCastException. Null content is still
        // marked handled but never invoked.
        final Event6 event = (Event6) eventValue;
        if (event != null) {
            // Content is delivered only the first time the event is seen
            Object unhandledContent;
            if (event.hasBeenHandled) {
                unhandledContent = null;
            } else {
                event.hasBeenHandled = true;
                unhandledContent = event.content;
            }
            if (unhandledContent != null) {
                onEventUnhandledContent.invoke((T) unhandledContent);
            }
        }
    }
}

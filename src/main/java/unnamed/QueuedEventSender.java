package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Hands single SDK events (such as push token updates) to the event queue of the EventSender.
 */
public class QueuedEventSender {
    @MainThread
    public void send(@NonNull JsonObject event) {
        SafetyUtil.assertMainThread();
        ConfigManager.getEventSender().enqueue(event);
    }
}

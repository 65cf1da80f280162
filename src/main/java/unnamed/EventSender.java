/*
 * Events enter through enqueue, which trims the queue and schedules a send; the timer then runs
 * sendQueue, which moves the whole queue into eventsInFlight and hands it to the Sender. The
 * success callback clears eventsInFlight, tells the optional listener and schedules the next
 * batch; the failure callback puts the batch back ahead of newer events. At most one batch is in
 * flight at a time, and the constructor restores a queue saved as text in storage.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.Config;
import com.melvalor.android.internal.Sender;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Queues Melvalor events and sends them in batches through the Sender while sending is allowed
 * (started). The queue is kept to maxEventsInQueue entries, oldest dropped first. Main thread only.
 */
public class EventSender {
    public boolean started;
    /**
     * Set by refreshConfig; no shown code reads it.
     */
    public long delayOnResumeMs;
    /**
     * The wait scheduleNext uses before sendQueue runs; sendQueue resets it to 0, so later batches
     * follow without delay.
     */
    public long queueSendDelayMs;
    public int maxEventsInQueue = 1000;
    @NonNull
    public JsonArray eventQueue = new JsonArray();
    /**
     * The batch awaiting a reply; while it is non-null, sendQueue and scheduleNext do nothing,
     * which keeps one request at a time.
     */
    @Nullable
    public JsonArray eventsInFlight;
    /**
     * Held weakly, so the sender does not keep the listeners alive; a collected listener is simply
     * skipped.
     */
    public volatile WeakReference<Sender.EventsCallback> successListenerRef;
    public volatile WeakReference<Sender.RequestCallback> failureListenerRef;

    public final Sender.EventsCallback inFlightDone = new Sender.EventsCallback() {
        @Override
        public void onEventsResponse(@NonNull Object sender, @NonNull UUID requestId, @NonNull Sender.Response response, @NonNull JsonArray body) {
            // Cleared before scheduleNext, which would otherwise still see a batch in flight and
            // schedule nothing.
            eventsInFlight = null;
            Sender.EventsCallback listener = successListenerRef == null ? null : successListenerRef.get();
            if (listener != null) {
                listener.onEventsResponse(EventSender.this, requestId, response, body);
            }
            scheduleNext();
        }
    };

    public final Sender.RequestCallback inFlightFailed = new Sender.RequestCallback() {
        @Override
        public void onError(@NonNull Object sender, @NonNull UUID requestId, @Nullable Sender.Response response, @NonNull Exception error) {
            // The failed batch goes back to the front of the queue for a later attempt.
            JsonArray failed = eventsInFlight;
            eventsInFlight = null;
            if (failed != null) {
                // Example: failed batch [a, b] and queue [c] give [a, b, c]; the length limit is
                // applied only in enqueue, not here.
                JsonArray requeued = new JsonArray();
                for (int i = 0; i < failed.length(); i++) {
                    JsonUtil2.putInArray(requeued, failed.opt(i), false);
                }
                for (int i = 0; i < eventQueue.length(); i++) {
                    JsonUtil2.putInArray(requeued, eventQueue.opt(i), false);
                }
                eventQueue = requeued;
            }
            Logger6.log(2000, "Events", error, "Send failed, events kept in queue");
            Sender.RequestCallback listener = failureListenerRef == null ? null : failureListenerRef.get();
            if (listener != null) {
                listener.onError(EventSender.this, requestId, response, error);
            }
        }
    };

    public final SafetyUtil.DelayedSafeRunnable nextQueueSendTimer = new SafetyUtil.DelayedSafeRunnable(SafetyUtil.sMainHandler, new SafetyUtil.SafeRunnable() {
        @Override
        public void doRun() {
            sendQueue();
        }
    });

    public EventSender() {
        // Empty text or text that does not parse as an array leaves the queue empty.
        String persisted = MelvalorStorage.readFile("Melvalor-events");
        if (ColorUtil.isNotEmpty(persisted)) {
            JsonArray restored = JsonUtil2.parseArray(persisted);
            if (restored != null) {
                eventQueue = restored;
            }
        }
    }

    /** Re-reads the queue limit and the resume delay (seconds) from the config. */
    @MainThread
    public void refreshConfig() {
        Config config = ConfigManager.getConfig();
        Integer max = config.getInt("maxEventsInQueue");
        // Zero, negative or missing values keep the current limit, 1000 at first.
        if (max != null && max > 0) {
            maxEventsInQueue = max;
        }
        Double delay = config.getDouble("delayOnResume");
        // Example: 2.5 seconds gives 2500 ms; a missing or negative value gives 0.
        delayOnResumeMs = delay == null || delay < 0 ? 0 : (long) (delay * 1000);
    }

    @MainThread
    public void enqueue(@NonNull JsonObject event) {
        SafetyUtil.assertMainThread();
        JsonUtil2.putInArray(eventQueue, event, true);
        // Oldest first: with a limit of 1000, adding the 1001st event removes index 0.
        while (eventQueue.length() > maxEventsInQueue) {
            eventQueue.remove(0);
        }
        scheduleNext();
    }

    @MainThread
    public void scheduleNext() {
        if (started && eventsInFlight == null && eventQueue.length() > 0) {
            nextQueueSendTimer.postDelayed(queueSendDelayMs);
        }
    }

    /** Sends the whole queue as one batch; nothing is sent while a batch is in flight. */
    @MainThread
    public void sendQueue() {
        SafetyUtil.assertMainThread();
        if (!started || eventsInFlight != null || eventQueue.length() == 0) {
            return;
        }
        Sender sender = ConfigManager.getSender();
        // The queue is swapped out, not copied: events enqueued meanwhile start a new queue, and
        // the batch stays intact to be requeued on failure.
        JsonArray batch = eventQueue;
        eventQueue = new JsonArray();
        eventsInFlight = batch;
        queueSendDelayMs = 0;
        Sender.Request request = new Sender.Request("events", sender.eventsUrl, null, null, batch, null, null, null,
                new WeakReference<>(inFlightFailed));
        // A request that could not be built is reported as an error instead of being executed.
        if (request.error != null) {
            sender.dispatchResult(request, null, request.error);
        } else {
            sender.executeRequest(request, new EventResponseHandler(sender, request, new WeakReference<>(inFlightDone)));
        }
    }

    /** Stops sending and drops the queued events. */
    @MainThread
    public void stop() {
        SafetyUtil.assertMainThread();
        // The timer is cancelled so a pending sendQueue cannot fire; a failure reply that still
        // arrives for the dropped batch finds eventsInFlight null and requeues nothing.
        nextQueueSendTimer.cancel();
        started = false;
        eventQueue = new JsonArray();
        eventsInFlight = null;
    }
}

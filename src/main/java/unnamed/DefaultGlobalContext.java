package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app-wide Melvalor context: builds events (actions, campaign stats) on the core's base event
 * and queues them with the EventSender; also registers the campaign handlers for the "Global"
 * context. Main thread only.
 */
public class DefaultGlobalContext implements GlobalContext {
    public static final String CONTEXT_ID = "Global";

    @NonNull
    public final String name = CONTEXT_ID;
    public boolean sessionActive;
    public long lastActivityTime;

    public boolean isTrackingDisabled() {
        MelvalorSdkCore core = ConfigManager.getLazyMelvalor().get();
        return !core.isActive();
    }

    @MainThread
    public void startSession() {
        SafetyUtil.assertMainThread();
        sessionActive = true;
        prepareEvent();
    }

    @MainThread
    public void endSession() {
        SafetyUtil.assertMainThread();
        sessionActive = false;
    }

    /** Marks user activity before an event is sent. */
    public void prepareEvent() {
        lastActivityTime = System.currentTimeMillis();
    }

    @Override
    @MainThread
    public void logEvent(@NonNull String action) {
        trackAction(action, null);
    }

    /** Tracks an action coming from an in-app message button. */
    @MainThread
    public void internalTrackAction(@NonNull String action) {
        trackAction(action, null);
    }

    @MainThread
    public void trackAction(@NonNull String action, @Nullable String eid) {
        if (isTrackingDisabled()) {
            return;
        }
        MelvalorSdkCore core = ConfigManager.getLazyMelvalor().get();
        JsonObject event = core.buildBaseEvent();
        if (event == null) {
            return;
        }
        JsonUtil2.putInObject(event, "action", action);
        JsonUtil2.putInObject(event, ".contextId", name);
        if (eid != null) {
            JsonUtil2.putInObject(event, "_eid", eid);
        }
        prepareEvent();
        ConfigManager.getEventSender().enqueue(event);
    }

    /** Sends campaign statistics (impression, clickthrough, dismissal) as one event. */
    public void sendEvent(@NonNull JsonArray campaignStats, boolean isTest) {
        SafetyUtil.runOnMainSafe(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                MelvalorSdkCore core = ConfigManager.getLazyMelvalor().get();
                JsonObject event = core.buildBaseEvent();
                if (event == null) {
                    return;
                }
                JsonUtil2.putInObject(event, ".contextId", name);
                JsonUtil2.putInObject(event, "_campaignStats", campaignStats);
                if (isTest) {
                    JsonUtil2.putInObject(event, "_test", Boolean.TRUE);
                }
                ConfigManager.getEventSender().enqueue(event);
            }
        });
    }

    /** Registers a campaign handler for a target of this context; the global context always dispatches. */
    @MainThread
    public void registerHandler(@NonNull UiManager handler, @NonNull String target, boolean callSafely) {
        ConfigManager.getCampaignDispatcher().register(name, handler, target, true);
    }

    /** Sets (or, with a null handler, removes) the handler of a target of this context. */
    @MainThread
    public void put(@Nullable UiManager handler, @NonNull String target, boolean allowDispatch) {
        ConfigManager.getCampaignDispatcher().register(name, handler, target, allowDispatch);
    }
}

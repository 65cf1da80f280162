/*
 * Coordinates the SDK core: a static initialize() call marks the SDK usable, after which each
 * constructed core pulls its shared collaborators from ConfigManager and hands them weakly
 * referenced callbacks for app state, connectivity, config and event responses. App state changes
 * drive processLaunch, resumeTracking and pauseTracking, which start or stop sessions, activity
 * tracking, push token work, the UI manager and event sending. Server config is fetched by
 * requestConfigIfStale when it is older than its max age, stored as layer 3 by onConfigResponse
 * and applied by applyConfig, which may disable or re-enable the core. Event responses are read
 * for affinity ids, error codes and campaigns, which are then dispatched or held per context id
 * and target. Most methods assert the main thread and return early while initialize() has not
 * succeeded.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.MelvalorActivity;
import com.melvalor.android.internal.AppLifecycleManager;
import com.melvalor.android.internal.Config;
import com.melvalor.android.internal.Constants;
import com.melvalor.android.internal.Sender;
import com.melvalor.android.internal.util.NetworkingUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends EventLogger and overrides its log(String) to accept push tokens. Every callback field
 * below is final and held strongly here, so the WeakReferences handed to collaborators in
 * initDependencies stay valid for as long as this core is reachable.
 */
public final class MelvalorSdkCore extends EventLogger {
    /**
     * All six callbacks are null when the core is built before a successful initialize();
     * initDependencies then returns before any of them are registered.
     */
    public final AppLifecycleManager.AppStateListener appLifecycleCallback;
    public final NetworkConnectivityMonitor.ConnectivityListener connectivityCallback;
    public final Sender.ConfigCallback configSuccessCallback;
    public final Sender.RequestCallback configFailureCallback;
    public final Sender.EventsCallback eventsSuccessCallback;
    public final Sender.RequestCallback eventsFailureCallback;
    /**
     * Set by the first initialize() call whether or not that call then succeeds; the constructor
     * reads it only to tell a missing initialize() apart from a failed one.
     */
    public static AtomicBoolean initializeCalled = new AtomicBoolean(false);
    /**
     * True only after initialize() passed its once, main-thread and Application checks; volatile
     * so cores built and callbacks run on any thread see it, and most methods here return early
     * while it is false.
     */
    public static volatile boolean initialized;

    /**
     * Read by isActive, the events response callback, resumeTracking and pauseTracking to tell
     * whether tracking should run at all.
     */
    public volatile boolean started;
    /**
     * Set from the config key "disable" in initDependencies and applyConfig, and forced true when
     * the core is built before initialize(); while true, tracking is paused, the event sender is
     * stopped and test campaigns are refused.
     */
    public volatile boolean disabled;

    public AppLifecycleManager appLifecycleManager;
    public MelvalorUiManager uiManager;
    public DefaultGlobalContext globalContext;
    public Sender sender;
    public NetworkConnectivityMonitor connectivityManager;
    public CampaignDispatcher campaignDispatcher;
    public EventSender eventSender;
    public FirebasePushTokenUpdater pushTokenManager;
    public Config config;

    public String accountId;
    public String userId;
    /**
     * Id of the config request currently in flight, or null; requestConfigIfStale skips new
     * requests while it is set, and the config callbacks clear it only for a response carrying
     * this exact id from the current sender.
     */
    public UUID configRequestUUID;
    /**
     * Guards processLaunch so the launch config refresh and the "App Launch" event happen at most
     * once per core.
     */
    public boolean processedLaunch = false;
    /**
     * Current test campaign filter: null for none, "true" for all, or a five-character experience
     * id; only applyTestCampaignId sets it.
     */
    public String testExperienceId;
    /**
     * Pending task that clears the test experience id after the configured timeout; cancelled and
     * replaced whenever a new test id is accepted.
     */
    public SafetyUtil.DelayedSafeRunnable clearTestExperienceIdTimer;

    public JsonObject attributes = new JsonObject();

    public MelvalorSdkCore() {
        // Callbacks are only created for an initialized SDK; without them initDependencies marks
        // the core disabled and registers nothing.
        if (!initialized) {
            // Report only a missing initialize(); when initialize() was called but failed its
            // checks, it already reported its own error.
            if (!initializeCalled.get()) {
                SafetyUtil.reportError(Integer.MAX_VALUE, "Melvalor initialize() must called in Application onCreate() before getInstance()", null, false);
            }

            appLifecycleCallback = null;
            configSuccessCallback = null;
            configFailureCallback = null;
            eventsSuccessCallback = null;
            eventsFailureCallback = null;
            connectivityCallback = null;
        } else {
            // Forwards to the static handler so lifecycle transitions drive launch processing,
            // config refresh and pause or resume of this core.
            appLifecycleCallback = new AppLifecycleManager.AppStateListener() {
                @Override
                @MainThread
                public void onAppStateChanged(@NonNull String newState, @NonNull String oldState) {
                    MelvalorSdkCore.onAppStateChanged(MelvalorSdkCore.this, newState, oldState);
                }
            };
            configSuccessCallback = new Sender.ConfigCallback() {
                @Override
                @MainThread
                public void onConfigResponse(@NonNull Object sender, @NonNull UUID id, @NonNull Sender.Response resp,
                              @NonNull JsonObject config) {
                    SafetyUtil.assertMainThread();
                    // Accept only the response to the request this core started from its current
                    // sender; a stale response from an earlier request or another sender is
                    // dropped without touching configRequestUUID.
                    if (sender == MelvalorSdkCore.this.sender && id.equals(MelvalorSdkCore.this.configRequestUUID)) {
                        // Clearing the id before handling lets a later requestConfigIfStale start
                        // a new request.
                        MelvalorSdkCore.this.configRequestUUID = null;
                        MelvalorSdkCore.onConfigResponse(MelvalorSdkCore.this, resp, config, null);
                    }
                }
            };
            configFailureCallback = new Sender.RequestCallback() {
                @Override
                @MainThread
                public void onError(@NonNull Object sender, @NonNull UUID id, @Nullable Sender.Response resp,
                              @NonNull Exception error) {
                    SafetyUtil.assertMainThread();
                    // Same filter as the success path; a failure passes a null config and the
                    // exception so onConfigResponse can choose by status code between disabling
                    // and keeping the existing config.
                    if (sender == MelvalorSdkCore.this.sender && id.equals(MelvalorSdkCore.this.configRequestUUID)) {
                        MelvalorSdkCore.this.configRequestUUID = null;
                        onConfigResponse(MelvalorSdkCore.this, resp, null, error);
                    }
                }
            };
            eventsSuccessCallback = new Sender.EventsCallback() {
                @Override
                @MainThread
                public void onEventsResponse(@NonNull Object sender, @NonNull UUID id, @NonNull Sender.Response resp,
                              @NonNull JsonArray events) {
                    // Responses from any sender other than this core's event sender are ignored;
                    // this check comes before the main-thread assertion.
                    if (sender != eventSender) {
                        return;
                    }

                    SafetyUtil.assertMainThread();
                    // Nothing in the response is applied while disabled or before initialize()
                    // succeeded, and it is only logged when the core is not started.
                    if (!MelvalorSdkCore.this.isDisabled()) {
                        if (!started) {
                            Logger6.log(4000, "Events", null, "Ignoring response, Melvalor not started or in design mode");
                        } else {
                            // Each array element is one event result; non-object elements are
                            // logged with their class and skipped, and the rest are read for an
                            // affinity id, an error code and campaign responses, in that order.
                            for (int eventIndex = 0; eventIndex < events.size(); eventIndex++) {
                                JsonObject eventJson = JsonUtil2.getJsonObjectAt(events, eventIndex);
                                if (eventJson == null) {
                                    Object val = JsonUtil2.getItem(events, eventIndex);
                                    Logger6.log(1000, "Events", null,
                                            "Unexpected event class: ", (val == null ? null : val.getClass().getCanonicalName()),
                                            " in events: ", events.toString());
                                } else {
                                    // Store anonymous affinity id if present
                                    String aaId = JsonUtil2.getString(eventJson, "anonAffinityId");
                                    if (ColorUtil.isNotEmpty(aaId)) {
                                        // The affinity id is merged into config layer 2 under
                                        // __visitorAffinityId, which buildBaseEvent reads back to
                                        // send as ".aaId" on later events.
                                        JsonObject configABTests = new JsonObject();
                                        JsonUtil2.putInObject(configABTests, "__visitorAffinityId",
                                                aaId);
                                        config.updateLayer(configABTests, 2);
                                    }
                                    // Process error codes
                                    String errorString = null;
                                    Integer errorCode = JsonUtil2.getInteger(eventJson, "errorCode");
                                    JsonArray validationErrors = JsonUtil2.getArray(eventJson, "validationErrors");
                                    // Error code 0 or a missing code means no error; codes 1, 2, 3
                                    // and 5 get a readable label, any other code is logged as its
                                    // number, and in all these cases processing still continues to
                                    // the campaigns.
                                    if (null != errorCode && 0 != errorCode) {
                                        switch (errorCode) {
                                            case 1:
                                                errorString = "missing encrypted user id parameter";
                                                break;
                                            case 2:
                                                errorString = "invalid encrypted user id parameter";
                                                break;
                                            case 3:
                                                errorString = "busy";
                                                break;
                                            case 4:
                                                // An id correction skips campaign processing for this event
                                                Logger6.log(3000, "Events", null, "Response contained an anonymous id correction");
                                                // This continue belongs to the events loop, since
                                                // the switch sits directly in it, so the next event
                                                // is processed.
                                                continue;
                                            case 5:
                                                errorString = "invalid event";
                                                break;
                                            default:
                                                errorString = errorCode.toString();
                                        }

                                        if (null != validationErrors) {
                                            Logger6.log(1000, "Events", null,
                                                    "Response contained the error code [", errorString, "] with the validation errors: ",
                                                    validationErrors.toString());
                                        } else {
                                            Logger6.log(1000, "Events", null,
                                                    "Response contained the error code [", errorString, "]");
                                        }
                                    }

                                    // Holds the campaign parsed from the current campaign
                                    // response; it is reset to null after each dispatch attempt so
                                    // a later response that fails to parse cannot resend it.
                                    Campaign campaign = null;
                                    JsonArray campaignsJson = JsonUtil2.getArray(eventJson, "campaignResponses");
                                    if (null != campaignsJson) {
                                        for (int campaignIndex = 0; campaignIndex < campaignsJson.size(); campaignIndex++) {
                                            JsonObject campaignJson = JsonUtil2.getJsonObjectAt(campaignsJson, campaignIndex);
                                            if (campaignJson == null) {
                                                Object val = JsonUtil2.getItem(campaignsJson, campaignIndex);
                                                Logger6.log(2000, "Campaign", null, "Ignoring, found unexpected class: ",
                                                        (val == null ? null : val.getClass().getCanonicalName()));
                                            } else {
                                                // An empty object is logged as an error and yields
                                                // no campaign.
                                                if (campaignJson.length() < 1) {
                                                    Logger6.log(1000, "Campaign", null, "JSON null/empty");
                                                } else {
                                                    Logger6.log(4000, "Campaign", null, "JSON: ", campaignJson.toString());

                                                    // Data messages take priority: the UI message array
                                                    // is only read when mobileDataMessages is missing or
                                                    // empty, and either array must hold exactly one
                                                    // object of the expected type, evg_md or evg_mn.
                                                    JsonArray mdmArray = JsonUtil2.getArray(campaignJson, "mobileDataMessages");
                                                    if (mdmArray != null && mdmArray.size() > 0) {
                                                        if (mdmArray.size() != 1) {
                                                            Logger6.log(1000, "Campaign", null, String.valueOf(mdmArray.size()), " Data Messages instead of 1");
                                                        } else {
                                                            JsonObject messageJson = JsonUtil2.getJsonObjectAt(mdmArray, 0);
                                                            if (messageJson == null) {
                                                                Logger6.log(1000, "Campaign", null, "Data Message invalid, null or not a JSONObject");
                                                            } else {
                                                                String messageType = JsonUtil2.getString(messageJson, "type");
                                                                if (!"evg_md".equals(messageType)) {
                                                                    Logger6.log(1000, "Campaign", null, "Data Message unexpected type: ", messageType);
                                                                } else {
                                                                    // Data map is optional
                                                                    JsonObject messageData = JsonUtil2.getObject(messageJson, "dataMap");
                                                                    // A missing dataMap becomes an empty object so
                                                                    // DataCampaign always receives one.
                                                                    if (messageData == null) {
                                                                        messageData = new JsonObject();
                                                                    }
                                                                    try {
                                                                        campaign = new Campaign.DataCampaign(campaignJson, messageJson, messageData);
                                                                    } catch (SafetyUtil.LoggedException e) {
                                                                        // Already logged, campaign is skipped
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Reuses mdmArray for the in-app message array; a
                                                        // response with neither kind of message is logged
                                                        // and skipped.
                                                        mdmArray = JsonUtil2.getArray(campaignJson, "mobileUiMessages");
                                                        if (mdmArray != null && mdmArray.size() > 0) {
                                                            if (mdmArray.size() != 1) {
                                                                Logger6.log(1000, "Campaign", null, String.valueOf(mdmArray.size()), " In-App Messages instead of 1");
                                                            } else {
                                                                JsonObject messageJson = JsonUtil2.getJsonObjectAt(mdmArray, 0);
                                                                if (messageJson == null) {
                                                                    Logger6.log(1000, "Campaign", null, "In-App Message invalid, null or not a JSONObject");
                                                                } else {
                                                                    String messageType = JsonUtil2.getString(messageJson, "type");
                                                                    if (!"evg_mn".equals(messageType)) {
                                                                        Logger6.log(1000, "Campaign", null, "In-App Message unexpected type: ", messageType);
                                                                    } else {
                                                                        try {
                                                                            campaign = new Campaign.InAppCampaign(campaignJson, messageJson);
                                                                        } catch (SafetyUtil.LoggedException e) {
                                                                            // Already logged, campaign is skipped
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            Logger6.log(2000, "Campaign", null, "Ignoring, no supported messages found");
                                                        }
                                                    }
                                                }
                                            }

                                            // Dispatch keys a campaign by routingId to a context
                                            // entry and by target to a target entry; both must be
                                            // non-empty and the context entry must already exist,
                                            // otherwise the campaign is dropped with a log line.
                                            if (campaign != null) {
                                                CampaignDispatcher dispatcher = campaignDispatcher;
                                                SafetyUtil.assertMainThread();
                                                if (ColorUtil.isNotEmpty(campaign.routingId) && ColorUtil.isNotEmpty(campaign.target)) {
                                                    CampaignDispatcher.ContextIdEntry contextEntry = dispatcher.dispatchContextIdEntries.get(campaign.routingId);
                                                    if (contextEntry == null) {
                                                        Logger6.log(2000, "CampaignDispatcher", null,
                                                                "Dispatch fail, contextId ", campaign.routingId,
                                                                " not found (may be late response), campaign: [",
                                                                campaign.campaignName, ":", campaign.campaignId, "]");
                                                    } else {
                                                        CampaignDispatcher.TargetEntry targetEntry = contextEntry.dispatchTargetEntries.get(campaign.target);
                                                        if (targetEntry == null) {
                                                            // A missing target entry is created empty so the
                                                            // campaign can be held until a handler is registered
                                                            // for that target.
                                                            targetEntry = dispatcher.new TargetEntry(null);
                                                            contextEntry.dispatchTargetEntries.put(campaign.target, targetEntry);
                                                        }
                                                        // Deliver immediately only when a handler exists and
                                                        // the context allows dispatching; any campaign still
                                                        // held for the target is discarded first so it is
                                                        // not delivered after the newer one.
                                                        if (targetEntry.handler != null && contextEntry.dispatchingAllowed) {
                                                            Campaign campaignHeld = targetEntry.campaignHeld;
                                                            if (campaignHeld != null) {
                                                                Logger6.log(2000, "CampaignDispatcher", null,
                                                                        "Unexpectedly found & discarding existing held campaign: [",
                                                                        campaignHeld.campaignName, ":",
                                                                        campaignHeld.campaignId, "]");
                                                                targetEntry.campaignHeld = null;
                                                            }
                                                            dispatcher.dispatchToHandler(campaign, targetEntry.handler);
                                                        } else {
                                                            // Otherwise the campaign is held, keeping only the
                                                            // newest per target: a previously held campaign is
                                                            // overwritten.
                                                            if (targetEntry.campaignHeld != null) {
                                                                Logger6.log(3000, "CampaignDispatcher", null,
                                                                        "Replacing existing held campaign: [",
                                                                        campaign.campaignName, ":", campaign.campaignId, "]");
                                                            }
                                                            Logger6.log(3000, "CampaignDispatcher", null,
                                                                    "Hold for delivery,",
                                                                    targetEntry.handler == null ? " no handler," : "",
                                                                    !contextEntry.dispatchingAllowed ? " not yet allowed," : "",
                                                                    " contextId: ", campaign.routingId,
                                                                    ", target: ", campaign.target,
                                                                    ", campaign: [", campaign.campaignName,
                                                                    ":", campaign.campaignId, "]");
                                                            targetEntry.campaignHeld = campaign;
                                                        }
                                                    }
                                                } else {
                                                    Logger6.log(1000, "CampaignDispatcher", null,
                                                            "Dispatch fail, incomplete, contextId ", campaign.routingId,
                                                            ", target ", campaign.target, ", campaign:[", campaign.campaignName,
                                                            ":", campaign.campaignId, "]");
                                                }
                                                campaign = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            };
            eventsFailureCallback = new Sender.RequestCallback() {
                @Override
                @MainThread
                public void onError(@NonNull Object sender, @NonNull UUID id, @Nullable Sender.Response resp,
                              @NonNull Exception error) {
                }
            };
            // Only a change to active connectivity acts: tracking is resumed, which may restart
            // event sending, and config is refreshed if stale; losing connectivity changes nothing
            // here.
            connectivityCallback = new NetworkConnectivityMonitor.ConnectivityListener() {
                @Override
                @MainThread
                public void onConnectivityChanged(boolean isActive) {
                    SafetyUtil.assertMainThread();
                    if (isActive) {
                        onConnectivityRestored(MelvalorSdkCore.this);
                        requestConfigIfStale();
                    }
                }
            };
        }

        // Runs for both branches; when not initialized it only loads config and marks the core
        // disabled.
        initDependencies();
    }

    /**
     * Static handler for lifecycle transitions. Coming out of background first handles launch or a
     * config refresh and the foreground event; then the new state decides: active resumes,
     * inactive pauses only a started and enabled core, background logs the background event and
     * pauses.
     */
    public static void onAppStateChanged(MelvalorSdkCore core, String newAppState, String oldAppState) {
        SafetyUtil.assertMainThread();
        if (initialized) {
            // If previous state was "not in foreground"
            if ("background".equals(oldAppState)) {
                // Attempt to process launch, will request config for foreground launches only
                if (!core.processLaunch()) {
                    // For a non-launch, invalidate server layer and request fresh config if stale
                    core.config.invalidateServerLayer();
                    core.requestConfigIfStale();
                }
                // Track foreground
                if (!core.disabled) {
                    Logger6.log(4000, getLogTag(), null, "Application entered foreground");
                    // A null value skips the event, so "App Foreground" is logged only when the
                    // config yields true for trackForeground.
                    Boolean trackForeground = (Boolean) core.config.getValue(Boolean.class,
                            "trackForeground", true);
                    if (null != trackForeground && trackForeground) {
                        core.globalContext.logEvent("App Foreground");
                    }
                }
            }

            // Process the application state change
            switch (newAppState) {
                case "active":
                    core.resumeTracking();
                    break;

                case "inactive":
                    // pauseTracking itself decides from the lifecycle state what to stop, so for
                    // inactive it keeps the connectivity receiver registered.
                    if (core.isActive()) {
                        core.pauseTracking();
                    }
                    break;

                case "background":
                    if (!core.disabled) {
                        // Track background
                        Boolean trackBackground = (Boolean) core.config.getValue(Boolean.class,
                                "trackBackground", true);
                        if (null != trackBackground && trackBackground) {
                            core.globalContext.logEvent("App Background");
                        }
                    }
                    // Background always pauses, even when disabled, so the connectivity receiver
                    // is unregistered and event sending stops.
                    core.pauseTracking();
                    break;
            }
        }
    }

    /**
     * Tag for the core's own log lines; static so the static handlers can use it too.
     */
    public static String getLogTag() {
        return "u15";
    }

    /**
     * Push token entry point from EventLogger: a non-empty token is handed, with the push token
     * manager read at call time, to a task run on the main thread; empty or null tokens are
     * dropped.
     */
    @Override
    public void log(String token) {
        FirebasePushTokenUpdater pushTokenManager = this.pushTokenManager;
        if (ColorUtil.isNotEmpty(token)) {
            SafetyUtil.runOnMainSafe(new PushTokenAcceptTask(pushTokenManager, token));
        }
    }

    /**
     * Builds the fields shared by every outgoing event and returns null, with a log line, when
     * config has no unique id, so callers must handle null. Optional fields are added only when
     * non-empty: ".aaId" from config, "userId" or "_anon"="true", "company" from accountId,
     * "timestamp", device, OS version, and package name with version name.
     */
    @MainThread
    @Nullable
    public JsonObject buildBaseEvent() {
        SafetyUtil.assertMainThread();
        JsonObject event = new JsonObject();

        JsonUtil2.putInObject(event, ".mbv", "1.3.0");
        JsonUtil2.putInObject(event, ".on", "Android");

        String anonId = config.uniqueId;
        if (ColorUtil.isNotEmpty(anonId)) {
            JsonUtil2.putInObject(event, ".anonId", anonId);

            String affinityId = (String) config.getValue(String.class, "__visitorAffinityId", true);
            if (ColorUtil.isNotEmpty(affinityId)) {
                JsonUtil2.putInObject(event, ".aaId", affinityId);
            }

            // userId and accountId are copied to locals so one value is used for both the check
            // and the put even if another thread changes the field.
            final String userIdCopy = userId;
            if (ColorUtil.isNotEmpty(userIdCopy)) {
                JsonUtil2.putInObject(event, "userId", userIdCopy);
            } else {
                JsonUtil2.putInObject(event, "_anon", "true");
            }

            final String accountIdCopy = accountId;
            if (ColorUtil.isNotEmpty(accountIdCopy)) {
                JsonUtil2.putInObject(event, "company", accountIdCopy);
            }

            // A non-positive clock value leaves out the timestamp rather than sending it.
            final long curTime = System.currentTimeMillis();
            if (curTime > 0) {
                JsonUtil2.putInObject(event, "timestamp", curTime);
            }

            // Emulators report a fixed device string instead of manufacturer and model.
            String device = EmulatorDetector.isEmulator() ? "Android emulator" :
                    Build.MANUFACTURER + " " + Build.MODEL;
            if (ColorUtil.isNotEmpty(device)) {
                JsonUtil2.putInObject(event, ".d", device);
            }

            String os = Build.VERSION.RELEASE;
            if (ColorUtil.isNotEmpty(os)) {
                JsonUtil2.putInObject(event, ".ov", os);
            }

            String packageName = HostAppUtil.getPackageName();
            String versionName = HostAppUtil.getVersionName();
            // The version name is only sent together with the package name.
            if (ColorUtil.isNotEmpty(packageName)) {
                JsonUtil2.putInObject(event, ".an", packageName);
                if (ColorUtil.isNotEmpty(versionName)) {
                    JsonUtil2.putInObject(event, ".av", versionName);
                }
            }

            return event;
        } else {
            Logger6.log(1000, getLogTag(), null, "Cannot build event, no anonId");
            return null;
        }
    }

    /**
     * True before initialize() succeeds or while config disables the core; the events callback
     * uses it, while isActive also needs started.
     */
    public boolean isDisabled() {
        return !initialized || disabled;
    }

    /**
     * Needs started and not disabled; it does not look at initialized.
     */
    public boolean isActive() {
        return started && !disabled;
    }

    /**
     * Static hook that reapplies config; initDependencies posts it once to the main thread after
     * construction.
     */
    public static void onConfigChanged(MelvalorSdkCore core) {
        core.applyConfig();
    }

    /**
     * Applies the merged config to the whole SDK: log threshold, disable flag with pause or resume
     * on a change, lifecycle values, sender URLs, event sender settings, ignorable activity
     * classes, push notification state and the enabled state of MelvalorActivity, then always
     * calls resumeTracking. Runs after each applied config response and once after construction.
     */
    @MainThread
    public final void applyConfig() {
        SafetyUtil.assertMainThread();
        // A missing logLevel keeps the current threshold.
        Integer logLevelNumber = config.getInt("logLevel");
        if (null != logLevelNumber) {
            Logger6.logThreshold = logLevelNumber;
        }

        // Only a change of the flag acts: turning it on pauses tracking, turning it off resumes; a
        // missing value leaves the state as it is.
        Boolean disabledBoolean = (Boolean) config.getValue(Boolean.class, "disable", true);
        if (null != disabledBoolean) {
            if (disabledBoolean) {
                SafetyUtil.assertMainThread();
                if (!this.disabled) {
                    this.disabled = true;
                    Logger6.log(2000, getLogTag(), null, "Melvalor is disabled.");
                    pauseTracking();
                }
            } else {
                SafetyUtil.assertMainThread();
                if (this.disabled) {
                    this.disabled = false;
                    Logger6.log(2000, getLogTag(), null, "Melvalor has been re-enabled. May need to re-navigate",
                            " to screens or relaunch app for full Melvalor functionality after being disabled.");
                    resumeTracking();
                }
            }
        }

        // These collaborators stay null on a core built before initialize(), hence the null
        // checks.
        if (null != appLifecycleManager) {
            appLifecycleManager.loadConfigValues();
        }
        if (null != sender) {
            sender.buildUrls();
        }
        if (eventSender != null) {
            eventSender.refreshConfig();
        }
        ActivityTracker.setIgnorableClasses((JsonArray) config.getValue(JsonArray.class, "ignorableClasses", true));

        FirebasePushTokenUpdater pushTokenManager = this.pushTokenManager;
        if (pushTokenManager != null) {
            SafetyUtil.assertMainThread();
            // A running token manager is reset once push notifications are off; starting it again
            // is left to resumeTracking.
            if (pushTokenManager.running && !pushTokenManager.isPushNotificationsEnabled()) {
                pushTokenManager.reset(true);
            }
        }

        boolean enableManifest;
        Boolean enableManifestBoolean = (Boolean) config.getValue(Boolean.class, "enableManifestComponents", true);
        // Debuggable builds always enable the activity; otherwise enableManifestComponents must be
        // true. Disabling sets COMPONENT_ENABLED_STATE_DEFAULT, which returns the component to its
        // manifest setting, and DONT_KILL_APP keeps the running process alive.
        if ((null != enableManifestBoolean && enableManifestBoolean) || HostAppUtil.isDebuggable()) {
            enableManifest = true;
        } else {
            enableManifest = false;
        }

        Context context = ConfigManager.getAppContext();
        if (context == null) {
            Logger6.log(4000, "HostAppUtil", null, "App Context null, unable to update manifest components");
        } else {
            try {
                context.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(context, MelvalorActivity.class),
                        enableManifest ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                                : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                        PackageManager.DONT_KILL_APP);
            } catch (IllegalArgumentException e) {
                // IllegalArgumentException is raised when the component is not in the manifest; it
                // is logged apart from other failures.
                Logger6.log(4000, "HostAppUtil", null, "Manifest components not found");
            } catch (Exception e) {
                Logger6.log(2000, "HostAppUtil", e, "Unable to update manifest components");
            }
        }

        // Resuming last lets every change above take effect; resumeTracking itself returns early
        // for a disabled or not started core.
        resumeTracking();
    }

    /**
     * Handles the first foreground launch: returns true only once per core, when initialized and
     * the lifecycle state is not background; it then refreshes config and logs "App Launch" if
     * trackLaunch is true. A false return tells onAppStateChanged to do its own stale check.
     */
    @MainThread
    public final boolean processLaunch() {
        SafetyUtil.assertMainThread();
        if (!initialized) {
            return false;
        }
        if (processedLaunch) {
            return false;
        }

        // A background start does not consume the launch, so the first later foreground transition
        // still counts as the launch.
        if ("background".equals(appLifecycleManager.state)) {
            return false;
        } else {
            // Only process launch once, and only for active (non-background) launches
            processedLaunch = true;
        }

        // Refresh server layer
        config.invalidateServerLayer();
        requestConfigIfStale();

        // Track launch
        Boolean trackLaunch = (Boolean) config.getValue(Boolean.class,
                "trackLaunch", true);
        if (null != trackLaunch && trackLaunch) {
            globalContext.logEvent("App Launch");
        }

        return true;
    }

    /**
     * Requests server config when layer 3 is older than configMaxAge seconds, no request is in
     * flight and layer 1 holds an initial config. Example: with the default 120 s and layer 3
     * updated at 1,000,000 ms, a call at 1,100,000 ms returns since 1,000,000 + 120,000 =
     * 1,120,000 is later; a call at 1,130,000 ms sends a request. With no update time, lastUpdated
     * is 0 and any call counts as stale.
     */
    @MainThread
    public final void requestConfigIfStale() {
        SafetyUtil.assertMainThread();
        if (!initialized) {
            return;
        }
        // Don't request if no initial config is available
        if (config.isLayerEmpty(1)) {
            return;
        }

        // Pull max-age in seconds, default 2 minutes
        int maxAge = 120;
        Integer maxAgeNumber = config.getInt("configMaxAge");
        // Zero or negative configMaxAge falls back to the 120-second default.
        if (null != maxAgeNumber && maxAgeNumber > 0) {
            maxAge = maxAgeNumber.intValue();
        }
        // Test if stale
        long now = System.currentTimeMillis();
        Long lastUpdatedNumber = config.getLayerUpdatedTime(3);
        long lastUpdated = (null == lastUpdatedNumber ? 0 : lastUpdatedNumber.longValue());
        // If fresh config, don't refresh
        if (now < (lastUpdated + (maxAge * 1000L))) {
            return;
        }
        // Don't request if request is in progress
        if (null != configRequestUUID) {
            return;
        }

        Logger6.log(3000, getLogTag(), null, "Config: update attempt");

        // __lastModified was stored in layer 3 from the server's Last-Modified header and is sent
        // back as If-Modified-Since, so an unchanged config can be answered with 304.
        Long lastUpdateConfigHeader = (Long) config.getValueFromLayer(Long.class, "__lastModified", 3, true);

        // The request path components are OS name, package name, version name and the version
        // string also logged by initialize(), in that order; missing ones are left out and logged,
        // so the list then has fewer entries.
        ArrayList<String> componentList = new ArrayList<>();
        ArrayList<String> missingList = new ArrayList<>();

        // Get component info for request
        String osName = "Android";
        if (ColorUtil.isNotEmpty(osName)) {
            componentList.add(osName);
        } else {
            missingList.add("os name");
        }
        String bundleId = HostAppUtil.getPackageName();
        if (ColorUtil.isNotEmpty(bundleId)) {
            componentList.add(bundleId);
        } else {
            missingList.add("bundle id");
        }
        String bundleVersion = HostAppUtil.getVersionName();
        if (ColorUtil.isNotEmpty(bundleVersion)) {
            componentList.add(bundleVersion);
        } else {
            missingList.add("bundle version");
        }
        componentList.add("1.3.0");
        if (!missingList.isEmpty()) {
            Logger6.log(1000, getLogTag(), null, "Missing params for config request: ", missingList.toString());
        }
        // Initiate request
        Sender sender = this.sender;
        // Callbacks go through WeakReferences; the strong references are the final fields of this
        // core.
        WeakReference<Sender.ConfigCallback> successReference = new WeakReference<>(configSuccessCallback);
        WeakReference<Sender.RequestCallback> failureReference = new WeakReference<>(configFailureCallback);
        Sender.Request request = new Sender.Request("config", sender.configUrl, componentList, null, null, null, null, null,
                failureReference);
        Exception requestError = request.error;
        // A request that failed to build is reported through the sender's result path instead of
        // being executed.
        if (requestError != null) {
            sender.dispatchResult(request, null, requestError);
        } else {
            if (lastUpdateConfigHeader != null) {
                request.headers.put("If-Modified-Since", NetworkingUtil.formatHttpDate(lastUpdateConfigHeader));
            }
            sender.executeRequest(request, new ConfigResponseCallback(sender, request, successReference));
        }
        // The id is recorded on both paths so the config callbacks can match the response to this
        // request and no second request starts meanwhile.
        configRequestUUID = request.requestId;
    }

    /**
     * Decides what a config response does. 400 or 404 replaces layer 3 with {disable: true}, which
     * applyConfig turns into a disabled core; any other failure or a missing response keeps the
     * old config and returns without applying; a success replaces layer 3 with the body plus
     * __lastModified. Example: a 500 with an exception only logs, while a 404 disables.
     */
    public static void onConfigResponse(MelvalorSdkCore core, Sender.Response resp,
                                        JsonObject config, Exception requestException) {
        // A null response counts as status 0, which falls to the error branch.
        int statusCode = (null == resp ? 0 : resp.statusCode);
        if (statusCode == 304) {
            // The 304 path merges an empty object to renew only the timestamp, as the log states,
            // and neither replaces the layer nor calls applyConfig.
            Logger6.log(4000, getLogTag(), null, "Config: not modified, setting updated timestamp only");
            // Empty config layer
            core.config.updateLayer(new JsonObject(), 3);
        } else {
            if (statusCode == 400 || statusCode == 404) {
                // Disable for 400 or 404
                Logger6.log(1000, getLogTag(), requestException, "Config: not found, disabling");
                // The response body is discarded; only the disable flag is stored, so the replaced
                // layer holds nothing else.
                config = new JsonObject();
                JsonUtil2.putInObject(config, "disable", Boolean.TRUE);
            } else if (null != requestException || null == resp) {
                // Error
                Logger6.log(1000, getLogTag(), requestException, "Config: update error, keeping existing config");
                return;
            } else {
                // 200/OK
                Logger6.log(3000, getLogTag(), null, "Config: update success");
                if (null == config) {
                    config = new JsonObject();
                }
                List<String> lastUpdatedHeaders = null;
                Map<String, List<String>> headers = resp.headers;
                if (null != headers) {
                    lastUpdatedHeaders = headers.get("Last-Modified");
                }
                // Only the first Last-Modified value is used; an unparseable date leaves
                // __lastModified out, so the next request sends no If-Modified-Since.
                if (null != lastUpdatedHeaders && !lastUpdatedHeaders.isEmpty()) {
                    Long lastModifiedHeader = NetworkingUtil.parseHttpDate(lastUpdatedHeaders.get(0));
                    if (null != lastModifiedHeader) {
                        JsonUtil2.putInObject(config, "__lastModified", lastModifiedHeader);
                    }
                }
            }
            core.config.replaceLayer(config, 3);
            core.applyConfig();
        }
    }

    /**
     * Connectivity coming back only resumes tracking; the stale config check is done by the
     * connectivity callback itself.
     */
    public static void onConnectivityRestored(MelvalorSdkCore core) {
        core.resumeTracking();
    }

    /**
     * Posts a StopMelvalorTask with the flag to the main thread, so callers may be on any thread.
     */
    public static void postUpdate(MelvalorSdkCore core, boolean flag) {
        SafetyUtil.runOnMainSafe(new StopMelvalorTask(core, flag));
    }

    /**
     * Sets the test campaign filter from a user-supplied id. "none" in any case or an empty value
     * clears it, "all" in any case sets "true", and anything else must be a five-character id that
     * sPatternAlphaNumeric does not match; an invalid id or a disabled core keeps the current
     * filter and only shows a message.
     */
    public static void applyTestCampaignId(MelvalorSdkCore core, String testId, boolean checkTestId) {
        SafetyUtil.assertMainThread();
        if (!initialized) {
            return;
        }

        String testExperienceId = ColorUtil.trimOrNull("testId", testId);
        boolean ok = true;
        String message;

        // Check for deactivation condition first
        if (null == testExperienceId || "none".equals(testExperienceId.toLowerCase(Constants.LOCALE_POSIX))) {
            message = "Not including any test campaigns";
            testExperienceId = null;
            // Check for global indicator
        } else if ("all".equals(testExperienceId.toLowerCase(Constants.LOCALE_POSIX))) {
            message = "Including all test campaigns";
            testExperienceId = "true";
            // Process experience id
        } else {
            String experienceId = ColorUtil.trimOrNull("textExperienceId", testExperienceId);
            // A trimmed id of any length other than five, such as four characters, is rejected by
            // length alone before the pattern is tried.
            if (experienceId == null || experienceId.length() != 5
                    || (ColorUtil.isNotEmpty(experienceId)
                    && ColorUtil.sPatternAlphaNumeric.matcher(experienceId).find())) {
                Logger6.log(2000, "Testing", null, "Invalid experience id: ", experienceId);
                experienceId = null;
            }
            if (experienceId == null) {
                message = CommonHelpers.concatTwoStrings("Ignoring invalid campaign experience: ", testExperienceId);
                ok = false;
            } else {
                message = CommonHelpers.concatTwoStrings("Including specific campaign experience: ", experienceId);
                testExperienceId = experienceId;
            }
        }

        // Check for disabled
        if (core.disabled) {
            // A disabled core overrides any earlier result, including "none", so nothing changes
            // while disabled.
            message = "Ignoring test campaigns, Melvalor is currently disabled.";
            ok = false;
        }

        // Display result, when checking only if the current id changes
        if (checkTestId && (null == testExperienceId || testExperienceId.equals(core.testExperienceId))) {
            if (null != core.testExperienceId && !core.testExperienceId.equals(testExperienceId)) {
                core.uiManager.showAlert("Melvalor Testing", message);
            }
        } else {
            core.uiManager.showAlert("Melvalor Testing", message);
        }

        // Only process forward if ok to do so
        if (ok) {
            core.testExperienceId = testExperienceId;

            // Rebuild timer object
            if (null != core.clearTestExperienceIdTimer) {
                core.clearTestExperienceIdTimer.cancel();
            }
            core.clearTestExperienceIdTimer = null;
            // Start timer for non-nil campaign
            if (null != testExperienceId) {
                Long campaignTimeoutNumber = core.config.getLong("testExperienceTimeout");
                if (null != campaignTimeoutNumber) {
                    // testExperienceTimeout is in seconds, so 900 gives a 900,000 ms delay; a
                    // missing, zero or negative value leaves the filter set with no timer.
                    long campaignTimeoutMs = campaignTimeoutNumber * 1000L;
                    if (campaignTimeoutMs > 0) {
                        core.clearTestExperienceIdTimer = new SafetyUtil.DelayedSafeRunnable(SafetyUtil.sMainHandler, new ClearTestExperienceTask(core));
                        core.clearTestExperienceIdTimer.postDelayed(campaignTimeoutMs);
                    }
                }
            }
        }
    }

    /**
     * Starts everything that should run while the app is in use. The connectivity receiver is
     * registered whenever the app is active, even if disabled; the rest needs a started, enabled
     * core: install or upgrade detection, session and activity tracking, push token fetching,
     * in-app message handling and, once server config exists, event sending.
     */
    @MainThread
    public final void resumeTracking() {
        SafetyUtil.assertMainThread();

        if (!initialized) {
            return;
        }

        if ("active".equals(appLifecycleManager.state)) {
            NetworkConnectivityMonitor monitor = this.connectivityManager;
            SafetyUtil.assertMainThread();
            // Registering only when not yet registered keeps repeated resumes from adding
            // receivers; the current connection state is read right after registering.
            if (monitor.appContext != null && !monitor.isRegistered()) {
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                NetworkConnectivityMonitor.ConnectivityReceiver receiver =
                        new NetworkConnectivityMonitor.ConnectivityReceiver(new WeakReference<>(monitor));
                monitor.receiver = receiver;
                monitor.appContext.registerReceiver(receiver, filter);
                monitor.updateConnectionState(monitor.androidConnMgr);
            }
        }

        if (this.disabled || !this.started) {
            return;
        }

        SafetyUtil.assertMainThread();
        // isActive repeats the check just above, so this block runs for every call that got past
        // it.
        if (isActive()) {
            // Check for upgrade or install
            Context context = ConfigManager.getAppContext();
            Integer newVersion;
            if (context == null) {
                Logger6.log(4000, "HostAppUtil", null, "App Context null, unable to get app version code");
                newVersion = null;
            } else {
                try {
                    newVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Logger6.log(4000, "HostAppUtil", e, "Unable to get app version code");
                    newVersion = null;
                }
            }
            if (null == newVersion) {
                Logger6.log(2000, getLogTag(), null, "Could not determine app version");
            } else {
                Integer prevVersion = this.config.getInt("__lastAppVersionCode");
                // A version code different from the stored __lastAppVersionCode, including the
                // first run when none is stored, triggers the install or upgrade check.
                if (!newVersion.equals(prevVersion)) {
                    Context updateContext = ConfigManager.getAppContext();
                    Long lastUpdate;
                    if (updateContext == null) {
                        Logger6.log(4000, "HostAppUtil", null, "App Context null, unable to get app upgraded date");
                        lastUpdate = null;
                    } else {
                        try {
                            lastUpdate = updateContext.getPackageManager().getPackageInfo(HostAppUtil.getPackageName(), 0).lastUpdateTime;
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger6.log(1000, "HostAppUtil", null, "Unable to get app upgraded date, package not found : ",
                                    HostAppUtil.getPackageName());
                            lastUpdate = null;
                        }
                    }

                    // The new version code is stored in layer 2 only when both package dates were
                    // read, so a failed read is retried on the next resume.
                    if (null != lastUpdate) {
                        Context installContext = ConfigManager.getAppContext();
                        Long firstInstall;
                        if (installContext == null) {
                            Logger6.log(4000, "HostAppUtil", null, "App Context null, unable to get app install date");
                            firstInstall = null;
                        } else {
                            try {
                                firstInstall = installContext.getPackageManager().getPackageInfo(HostAppUtil.getPackageName(), 0).firstInstallTime;
                            } catch (PackageManager.NameNotFoundException e) {
                                Logger6.log(1000, "HostAppUtil", null, "Unable to get app install date, package not found : ",
                                        HostAppUtil.getPackageName());
                                firstInstall = null;
                            }
                        }

                        if (null != firstInstall) {
                            JsonObject upgradeConfig = new JsonObject();
                            JsonUtil2.putInObject(upgradeConfig, "__lastAppVersionCode", newVersion);
                            this.config.updateLayer(upgradeConfig, 2);

                            // Track install or upgrade
                            Boolean trackInstallUpdate = (Boolean) this.config.getValue(Boolean.class,
                                    "trackInstallUpgrade", true);
                            if (null != trackInstallUpdate && trackInstallUpdate) {
                                // Check for upgrade or install (1 second grace)
                                if (lastUpdate.longValue() > (firstInstall.longValue() + 1000)) {
                                    this.globalContext.logEvent("App Upgrade");
                                } else {
                                    this.globalContext.logEvent("App Install");
                                }
                            }
                        }
                    }
                }
            }
        }

        // Session and activity tracking start on every resume that reaches here; pauseTracking
        // ends them.
        this.globalContext.startSession();
        ActivityTracker.start();

        FirebasePushTokenUpdater pushTokenManager = this.pushTokenManager;
        SafetyUtil.assertMainThread();
        // Push work starts once per running period: with notifications off the manager is reset,
        // otherwise it is marked running, the shared token fetch task is created at most once with
        // double-checked locking on its holder, run, and a token update is sent.
        if (!pushTokenManager.running) {
            if (!pushTokenManager.isPushNotificationsEnabled()) {
                pushTokenManager.reset(true);
            } else {
                pushTokenManager.running = true;
                // Lazily create the token fetch task once
                ConfigManager.Lazy firebaseTokenFetcher = FirebasePushTokenUpdater.firebaseTokenFetcher;
                if (firebaseTokenFetcher.cached == ConfigManager.LAZY_NOT_SET) {
                    synchronized (firebaseTokenFetcher) {
                        if (firebaseTokenFetcher.cached == ConfigManager.LAZY_NOT_SET) {
                            firebaseTokenFetcher.cached = firebaseTokenFetcher.create();
                        }
                    }
                }
                Runnable fetchTokenTask = (Runnable) firebaseTokenFetcher.cached;
                if (fetchTokenTask != null) {
                    fetchTokenTask.run();
                }
                pushTokenManager.sendTokenUpdate();
            }
        }

        MelvalorUiManager uiManager = this.uiManager;
        SafetyUtil.assertMainThread();
        // The UI manager registers itself for "evg_mn", the in-app message type, only once and
        // only while the core from its lazy holder is active.
        if (!uiManager.started && uiManager.lazyMelvalor.get().isActive()) {
            uiManager.started = true;
            uiManager.globalContext.registerHandler(uiManager, "evg_mn", false);
        }

        if ("active".equals(appLifecycleManager.state)) {
            // Events wait for server config: with layer 3 empty a config request is made first,
            // and when a response fills layer 3, applyConfig's closing resumeTracking takes the
            // other branch.
            if (config.isLayerEmpty(3)) {
                // Config not loaded, try to request first for first open
                requestConfigIfStale();
            } else {
                // Config already present, ok to send leftover events
                EventSender eventSender = this.eventSender;
                SafetyUtil.assertMainThread();
                if (!eventSender.started) {
                    Logger6.log(4000, "Events", null, "Allowing sending/attempting");
                    // The first resume after a pause uses delayOnResumeMs for the next send.
                    eventSender.queueSendDelayMs = eventSender.delayOnResumeMs;
                    eventSender.started = true;
                }
                // A send is scheduled only when no batch is in flight.
                if (eventSender.eventsInFlight == null && eventSender.started) {
                    eventSender.nextQueueSendTimer.postDelayed(eventSender.queueSendDelayMs);
                }
            }
        }
    }

    /**
     * Stops tracking in steps that depend on state: background unregisters connectivity; not
     * started, disabled or background stops event sending and, for a started core, saves the queue
     * to the "Melvalor-events" file; not started or disabled dismisses alerts and in-app messages;
     * disabled also stops the event sender and drops all dispatch contexts. The UI manager,
     * activity tracking and the session are stopped on every call after initialize().
     */
    @MainThread
    public final void pauseTracking() {
        SafetyUtil.assertMainThread();

        if (!initialized) {
            return;
        }

        if ("background".equals(appLifecycleManager.state)) {
            connectivityManager.unregister();
        }

        if (!this.started || this.disabled || "background".equals(appLifecycleManager.state)) {
            EventSender eventSender = this.eventSender;
            SafetyUtil.assertMainThread();
            eventSender.nextQueueSendTimer.cancel();
            if (eventSender.started) {
                Logger6.log(4000, "Events", null, "Disallowing sending/attempting");
            }
            eventSender.started = false;
            if (this.started) {
                // Persist queued events
                SafetyUtil.assertMainThread();
                MelvalorStorage.writeFile("Melvalor-events", this.eventSender.eventQueue.toString());
            }
        }

        if (!this.started || this.disabled) {
            SafetyUtil.assertMainThread();
            uiManager.dismissAlert();
            uiManager.dismissInAppMessage();
        }

        // Disable: both activity and active events are disabled
        if (this.disabled) {
            eventSender.stop();
            // Stop campaign dispatching and release context references
            SafetyUtil.assertMainThread();
            if (campaignDispatcher.dispatchContextIdEntries.size() > 0) {
                Logger6.log(4000, "CampaignDispatcher", null, "Unregister all");
            }
            // Clearing the context entries drops held campaigns too, and later campaign responses
            // fail dispatch as not found until contexts are registered again.
            campaignDispatcher.dispatchContextIdEntries.clear();
        }

        uiManager.stop();

        SafetyUtil.assertMainThread();
        // Push state follows the core from ConfigManager's lazy holder: reset(true) when disabled,
        // reset(false) when only not started, and no reset otherwise.
        MelvalorSdkCore core = ConfigManager.getLazyMelvalor().get();
        if (core.disabled) {
            pushTokenManager.reset(true);
        } else if (!core.started) {
            pushTokenManager.reset(false);
        }

        ActivityTracker.stop();
        this.globalContext.endSession();
    }

    /**
     * Loads config and wires the shared collaborators. Config is read first because the disabled
     * flag and log level are set from it; a core built before initialize() stops here with
     * disabled set and all collaborator fields null. Otherwise it fetches the shared instances,
     * gives them weak references to this core's callbacks and posts config application and launch
     * processing to the main thread.
     */
    public final void initDependencies() {
        // Pull config first to determine provide-able state
        this.config = ConfigManager.getConfig();

        if (!initialized) {
            this.disabled = true;
            return;
        }

        // Set disabled state
        Object disableValue = this.config.getValue(Boolean.class, "disable", false);
        if (null != disableValue) {
            this.disabled = ((Boolean) disableValue).booleanValue();
        }

        Object logLevelValue = this.config.getValue(Number.class, "logLevel", false);
        if (null != logLevelValue) {
            Logger6.logThreshold = ((Number) logLevelValue).intValue();
        }
        // Grab dependencies
        appLifecycleManager = ConfigManager.getAppLifecycleManager();
        globalContext = ConfigManager.getGlobalContext();
        sender = ConfigManager.getSender();
        NetworkConnectivityMonitor monitor;
        // The connectivity monitor and push token manager are created lazily under the
        // ConfigManager class lock so concurrent callers share one instance.
        synchronized (ConfigManager.class) {
            if (ConfigManager.connectivityManager == null) {
                ConfigManager.connectivityManager = new NetworkConnectivityMonitor();
            }
            monitor = ConfigManager.connectivityManager;
        }
        connectivityManager = monitor;
        campaignDispatcher = ConfigManager.getCampaignDispatcher();
        eventSender = ConfigManager.getEventSender();
        FirebasePushTokenUpdater tokenUpdater;
        synchronized (ConfigManager.class) {
            if (ConfigManager.pushTokenManager == null) {
                ConfigManager.pushTokenManager = new FirebasePushTokenUpdater();
            }
            tokenUpdater = ConfigManager.pushTokenManager;
        }
        pushTokenManager = tokenUpdater;
        uiManager = ConfigManager.getUiManager();

        // Set package-level listener references
        appLifecycleManager.stateListener = new WeakReference<>(appLifecycleCallback);
        connectivityManager.listenerRef = new WeakReference<>(connectivityCallback);
        eventSender.successListenerRef = new WeakReference<>(eventsSuccessCallback);
        eventSender.failureListenerRef = new WeakReference<>(eventsFailureCallback);

        // Posted rather than run inline so the constructor finishes first; onConfigChanged runs
        // applyConfig, and processLaunch then counts the launch if the app is already in the
        // foreground.
        SafetyUtil.runAsyncOnHandler(SafetyUtil.sMainHandler, new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                onConfigChanged(MelvalorSdkCore.this);
                // Process launch if config loads in foreground
                processLaunch();
            }
        });
    }

    /**
     * Must be called once on the main thread with an Application available. The once-flag is set
     * before the other checks, so a call that fails them still uses up the single call and the SDK
     * stays uninitialized. On success it sets initialized and creates the app lifecycle manager so
     * state changes are tracked from the start.
     */
    @MainThread
    public static void initialize() {
        if (!initializeCalled.compareAndSet(false, true)) {
            SafetyUtil.reportError(Integer.MAX_VALUE, "Melvalor.initialize() can only be called once, and "
                    + "should be called in Application onCreate()", null, false);
            return;
        }

        if (Looper.myLooper() != SafetyUtil.sMainLooper) {
            SafetyUtil.reportError(Integer.MAX_VALUE, "Melvalor.initialize() called from non-main thread." +
                    "  Should be called in Application onCreate()", null, false);
            return;
        }

        if (null == ConfigManager.getApplication()) {
            SafetyUtil.reportError(Integer.MAX_VALUE, "Melvalor cannot initialize, no Application provided", null, false);
            return;
        }

        Logger6.log(3000, getLogTag(), null, "Initializing, v", "1.3.0");
        initialized = true;
        // Force creation of the lifecycle manager
        ConfigManager.getAppLifecycleManager();
    }

}

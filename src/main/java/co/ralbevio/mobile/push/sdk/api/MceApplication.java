/*
 * Boots the push SDK inside an Android Application: it builds one configuration from a
 * caller-supplied object, the MceConfig.json asset or the manifest meta-data, persists it, and
 * runs a single guarded init sequence. Control goes from onCreate or an init variant to initSdk,
 * which registers the activity callbacks, and then to reinit. Reinit sets up defaults, logging and
 * a crash hook, then waits for a security-provider install attempt on the main looper before it
 * verifies state, loads asset plugins, prepares locations and the database, and starts the SDK.
 * All shared state lives in public static fields, so application, appContext and
 * mceSdkConfiguration must be set before most static methods run.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.message.MessageProcessor;
import co.ralbevio.mobile.push.sdk.api.message.MessageProcessorRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationType;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationTypeRegistry;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.beacons.MceBluetoothScanner;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.location.GeofenceStateManager;
import co.ralbevio.mobile.push.sdk.location.LocationBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.notification.AlertActionRegistry;
import co.ralbevio.mobile.push.sdk.notification.CertificationAlertAction;
import co.ralbevio.mobile.push.sdk.notification.CertificationMessageProcessor;
import co.ralbevio.mobile.push.sdk.notification.ReportAlertAction;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.util.AssetsUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.JsonArray;
import unnamed.WrappedException2;
import unnamed.JsonObject;
import unnamed.DynatraceInstrumentation;

/**
 * Subclass of {@link Application} that performs SDK initialization.
 *
 * Loads the configuration according to the following priority:
 *
 * <ol>
 *     <li>Custom configuration object passed to init</li>
 *     <li>Configuration file (MceConfig.json in the assets)</li>
 *     <li>Meta data</li>
 *     <li>Default values</li>
 * </ol>
 *
 * Plugins are loaded from the mce/plugins assets directory.
 */
public class MceApplication extends Application implements SdkInitLifecycleCallbacks, SdkTags {
    public static final String TAG = "MceApplication";

    /**
     * Asset directory that loadPlugins lists; every file found in it is parsed as one plugin JSON
     * document.
     */
    public static final String PLUGINS_PATH = "mce/plugins";

    /**
     * Class of the activity most recently resumed. It is cleared only when an activity of that
     * same class pauses, stops or is destroyed, and null means no tracked activity is in the
     * foreground.
     */
    public static Class currentForegroundActivity;

    /**
     * Set by onCreate, by both init entry points and by initVerification; reinit, plugin loading
     * and metadata loading all read it.
     */
    public static Application application;
    /**
     * Set by onCreate and initVerification; applyMceSdkConfiguration fills it from application
     * when it is still null.
     */
    public static Context appContext;
    /**
     * Replaced by every initSdk call, which creates and registers a new instance each time.
     */
    public static MceActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * Guard against running reinit twice. Reinit sets it before any asynchronous work, and only
     * onCreate and sdkStopped clear it again.
     */
    public static boolean initWasCalled;
    /**
     * True only while restart() is running; restartSdk treats it as a reason to start even when
     * the stopped flag is set.
     */
    public static boolean restart;
    /**
     * Callbacks recorded by initDefaultsIfNeeded; restart() and the reinitialize-needed branch of
     * restartSdk read this field instead of a parameter.
     */
    public static SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks;

    /**
     * The one active configuration. It stays null until a loader or an init entry point sets it,
     * and the loaders only run while it is null.
     */
    public static MceSdkConfiguration mceSdkConfiguration;

    /**
     * Android creates Application subclasses through a public no-argument constructor, so this one
     * must stay.
     */
    public MceApplication() {
    }

    /**
     * Stores the given application and configuration in the static fields, persists the
     * configuration and then decides whether to start. It leaves appContext as it is, so that
     * field keeps whatever onCreate or initVerification set. Any Throwable is logged and not
     * rethrown, so the caller never sees an init failure.
     */
    public void init(@NonNull Application application, @NonNull MceSdkConfiguration mceSdkConfiguration, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
        MceApplication.application = application;
        MceApplication.mceSdkConfiguration = mceSdkConfiguration;
        try {
            // Persisting here lets initVerification later rebuild the same configuration from
            // storage without a caller-supplied object.
            SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);
            SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);
            // Example: with autoInitialize off and a stored state of REGISTERED, init returns
            // below and waits. With a stored state of STOPPED, it falls through and the SDK is
            // started.
            if (!mceSdkConfiguration.isAutoInitialize()) {
                if (!SdkState.STOPPED.equals(sdkState)) {
                    Logger.d(TAG, "Tentative init. Waiting for internal init call");
                    return;
                }
                Logger.d(TAG, "SDK was initiated before. Tentative init is executed");
            }
            // A STOPPED state is turned into UNREGISTERED before initSdk, so the start that
            // follows is treated as a fresh registration.
            if (SdkState.STOPPED.equals(sdkState)) {
                RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
            }
            initSdk(application, sdkInitLifecycleCallbacks);
        } catch (Throwable e) {
            Logger.e(TAG, "Failed to init sdk", e);
        }
    }

    /**
     * @return null by default
     */
    public MceSdkConfiguration getMceSdkConfiguration() {
        return null;
    }

    /**
     * Called with the application meta data while the configuration is loaded from it.
     *
     * @param bundle The bundle of the application meta data.
     */
    @Override
    public void handleMetadata(Bundle bundle) {
        // For override
    }

    /**
     * Called after the SDK was started.
     *
     * @param sdkConfiguration The SDK configuration.
     */
    @Override
    public void onStart(MceSdkConfiguration sdkConfiguration) {
        // For override
    }

    /**
     * Called on MCE SDK plugin action type load
     *
     * @param jsonObject the loaded object definition from the plugin
     */
    @Override
    public void onPluginActionLoad(JsonObject jsonObject) {
        // For override
    }

    /**
     * Called on MCE SDK plugin notification type load
     *
     * @param jsonObject the loaded object definition from the plugin
     */
    @Override
    public void onPluginNotificationTypeLoad(JsonObject jsonObject) {
        // For override
    }

    /**
     * Called on MCE SDK plugin message processor load
     *
     * @param jsonObject the loaded object definition from the plugin
     */
    @Override
    public void onPluginMessageProcessorLoad(JsonObject jsonObject) {
        // For override
    }

    /**
     * Called when the sdk was stopped and is not reinitialized automatically
     *
     * @param context the application context
     */
    @Override
    public void onSdkReinitializeNeeded(Context context) {
        // For override
    }

    /**
     * Creates the activity lifecycle callbacks that track the foreground activity and sessions.
     *
     * @return lifecycle callbacks object
     */
    public static MceActivityLifecycleCallbacks getLifecycleCallbacks() {
        // The constructor is private, so this factory is the only way outside the nested class to
        // get an instance; it returns a new one on each call.
        return new MceActivityLifecycleCallbacks();
    }

    /**
     * Copies the active configuration into the preference stores read by notifications, the media
     * cache, wake-lock limits, locations, beacons, the endpoint and registration. It needs
     * application and mceSdkConfiguration to be non-null. Only startMceSdk calls it, right before
     * the registration client starts.
     */
    @TargetApi(9)
    public static void applyMceSdkConfiguration() {
        if (appContext == null) {
            // Filled lazily so that this method also works after an entry point that set only
            // application.
            appContext = application.getApplicationContext();
        }
        MceSdk.getNotificationsClient().getNotificationsPreference().setGroupByAttribution(appContext, mceSdkConfiguration.isGroupNotificationsByAttribution());
        MediaManager.initCache(appContext, mceSdkConfiguration);
        Preferences.setLong(appContext, "MCE_SDK_MAX_WAKELOCK_COUNT_PER_HOUR", mceSdkConfiguration.getMaxWakeLocksPerHour());

        // The sync radius and count values are copied as they are, while the interval and
        // responsiveness come through the InMillis getters, so they are stored in milliseconds.
        MceSdkConfiguration.LocationConfiguration.SyncConfiguration syncConfiguration = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
        LocationPreferences.setLocationsSearchRadius(appContext, syncConfiguration.getLocationSearchRadius());
        LocationPreferences.setMinLocationsPerSearch(appContext, syncConfiguration.getMinLocationsForSearch());
        LocationPreferences.setMaxLocationsPerSearch(appContext, syncConfiguration.getMaxLocationsForSearch());
        LocationPreferences.setRefAreaRadius(appContext, syncConfiguration.getSyncRadius());
        LocationPreferences.setSyncInterval(appContext, syncConfiguration.getSyncIntervalInMillis());
        LocationPreferences.setLocationResponsiveness(appContext, syncConfiguration.getLocationResponsivenessInMillis());

        // iBeacon specifics (configured in seconds, stored in milliseconds)
        MceSdkConfiguration.LocationConfiguration.IBeaconConfiguration iBeaconConfiguration = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
        // Example: a foreground scan duration of 5 seconds is stored as 5000; the same
        // seconds-to-milliseconds factor is applied to all four beacon timings.
        IBeaconsPreferences.setBluetoothForegroundScanDuration(appContext, iBeaconConfiguration.getBeaconForegroundScanDuration() * 1000);
        IBeaconsPreferences.setBluetoothForegroundScanInterval(appContext, iBeaconConfiguration.getBeaconForegroundScanInterval() * 1000);
        IBeaconsPreferences.setBluetoothBackgroundScanDuration(appContext, iBeaconConfiguration.getBeaconBackgroundScanDuration() * 1000);
        IBeaconsPreferences.setBluetoothBackgroundScanInterval(appContext, iBeaconConfiguration.getBeaconBackgroundScanInterval() * 1000);

        // A null UUID leaves any previously stored beacon UUID in place and only logs a warning.
        if (iBeaconConfiguration.getUuid() != null) {
            IBeaconsPreferences.setBeaconsUUID(appContext, iBeaconConfiguration.getUuid());
        } else {
            Logger.w(TAG, "Beacon UUID is null", "SdLfck", "SdInit", "Loc", "Bcn");
        }

        // Start location support
        if (LocationPreferences.isEnableLocations(appContext)) {
            LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(appContext);
            Logger.d(TAG, "@Location tracked beacons on start are: " + state.getTrackedBeaconsIds(), "SdLfck", "SdInit", "Loc", "Bcn");
            // The bluetooth scanner starts only when the stored location state already tracks at
            // least one beacon id, but location support is enabled whether or not any beacons are
            // tracked.
            if (!state.getTrackedBeaconsIds().isEmpty()) {
                Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner", "SdLfck", "SdInit", "Loc", "Bcn");
                MceBluetoothScanner.startBluetoothScanner(appContext);
            } else {
                Logger.v(TAG, "iBeacons not found.", "SdLfck", "SdInit", "Loc", "Bcn");
            }
            LocationManager.enableLocationSupport(appContext);
        }

        // A null or empty base URL leaves the endpoint as it is; the JSON loader uses an empty
        // string when no baseUrl key is given.
        if (mceSdkConfiguration.getBaseUrl() != null && !mceSdkConfiguration.getBaseUrl().isEmpty()) {
            Endpoint.getInstance().setCustomEndpoint(mceSdkConfiguration.getBaseUrl());
        }
        // A metric interval of zero or less leaves the stored events interval unchanged.
        if (mceSdkConfiguration.getMetricTimeInterval() > 0) {
            SdkPreferences.setEventsInterval(appContext, mceSdkConfiguration.getMetricTimeIntervalInMillis());
        }

        // These two registration flags are persisted on every start, so a changed configuration
        // replaces the stored values.
        RegistrationClientImpl.setInvalidateExistingUser(application.getApplicationContext(), mceSdkConfiguration.isInvalidateExistingUser());
        RegistrationClientImpl.setAutoReinitialize(application.getApplicationContext(), mceSdkConfiguration.isAutoReinitialize());
        // Passes the messaging service chosen in the configuration to MessagingManager, which
        // selects the messaging implementation.
        MessagingManager.setMessagingServiceImpl(application, mceSdkConfiguration.getMessagingService());
    }

    /**
     * Derives and persists an SDK state only when none is stored yet, and never changes an
     * existing one. The older flags are checked in this order: updating, then stopped, then
     * whether registration details hold a channel id, and otherwise UNREGISTERED. Example: with no
     * stored state, not updating, not stopped and a channel id present, the state becomes
     * REGISTERED.
     */
    public static void verifySdkState() {
        // Derive the sdk state from the older flags when no state was stored yet
        RegistrationClient client = MceSdk.getRegistrationClient();
        if (client.getSdkState(application) == null) {
            if (RegistrationClientImpl.isSdkUpdating(application)) {
                RegistrationClientImpl.setSdkState(application, SdkState.UPDATING);
            } else if (RegistrationClientImpl.isSdkStopped(application)) {
                RegistrationClientImpl.setSdkState(application, SdkState.STOPPED);
            } else if (client.getRegistrationDetails(application).getChannelId() != null) {
                RegistrationClientImpl.setSdkState(application, SdkState.REGISTERED);
            } else {
                RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
            }
        }
    }

    /**
     * Starts location updates if locations are enabled and marks all geofences as not on device.
     * @param context the application context
     */
    public static void initLocations(Context context) {
        // Location updates start only when locations are enabled in the stored preferences.
        if (LocationPreferences.isEnableLocations(context)) {
            // Location tracking is enabled
            LocationBroadcastReceiver.startLocationUpdates(context);
        }

        // Runs even when locations are disabled, so each geofence known to the state manager is
        // marked as not on the device on every init.
        GeofenceStateManager.getInstance(context).setAllNotOnDevice();
    }

    /**
     * Copies the database implementation, the encryption provider and key generator class names,
     * and the encryption flag into preferences. Reinit runs it before DbAdapter.isDbAvailable, so
     * the availability check sees these values.
     */
    public static void initDatabase(Context context) {
        SdkPreferences.setDatabaseImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getDatabaseImplClassName());
        EncryptionPreferences.setEncryptionImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getEncryptionProviderClassName());
        EncryptionPreferences.setKeyGeneratorImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getKeyGeneratorClassName());
        EncryptionPreferences.setDatabaseEncrypted(context, mceSdkConfiguration.getDatabaseConfiguration().isEncrypted());

        // Rotation interval of at least one day, in milliseconds
        long interval = Math.max(1, mceSdkConfiguration.getDatabaseConfiguration().getKeyRotationIntervalInDays()) * 24L * 60L * 60L * 1000L;
        EncryptionPreferences.setKeyRotationInterval(context, interval);
    }

    /**
     * The one guarded init sequence. Defaults, logging and the crash hook are set up at once,
     * while the remaining steps run later on the main looper after the provider install attempt.
     * Because initWasCalled is set before that asynchronous part, a second call made while the
     * install is pending also aborts.
     */
    public static void reinit(final SdkInitLifecycleCallbacks callbacks) {
        if (initWasCalled) {
            Logger.d(TAG, "Duplicate init request detected. Aborting init");
            return; // One init is enough
        }
        initWasCalled = true;
        // Must run before initSdkLog, because it loads the configuration that the logger setup
        // reads.
        initDefaultsIfNeeded(callbacks); // Make sure we have defaults

        // Initiate logger
        initSdkLog();

        // Init default handler on uncaught exception
        initDefaultExceptionHandler();

        // Install providers and proceed once the install attempt is done
        installProviderIfNeeded(appContext, new ProviderInstallerCallback() {
            // Runs on the main thread once the provider install has either succeeded or failed.
            @Override
            public void onAfterInstall() {
                // Stores a state derived from the older flags when none exists, so the steps below
                // and later state checks find one.
                verifySdkState(); // Verify sdk state before continuing with init

                // Plugins are loaded before the database is checked, so their registrations exist
                // even when init stops below.
                loadPlugins(callbacks);

                // Init geofence support
                initLocations(appContext);

                // Init the database state
                initDatabase(appContext);
                // When the database is unavailable, init stops without starting the SDK.
                // InitWasCalled stays true, so further reinit calls are refused until sdkStopped
                // or onCreate clears it.
                if (!DbAdapter.isDbAvailable(appContext)) {
                    Logger.e(TAG, "Database not available. Aborting init");
                    return;
                }

                restartSdk(appContext, callbacks);
            }
        });
    }


    /**
     * Records the callbacks, loads a configuration only when none is set yet, and registers the
     * built-in certification processor and the certify and report alert actions. Each built-in is
     * registered only when its name has no registration yet, so an earlier registration under that
     * name is kept.
     */
    public static void initDefaultsIfNeeded(SdkInitLifecycleCallbacks callbacks) {
        // The field is overwritten even with null; initVerification passes null through reinit,
        // which clears callbacks stored by an earlier init.
        sdkInitLifecycleCallbacks = callbacks;
        if (mceSdkConfiguration == null) {
            loadMceSdkConfiguration(callbacks);
        }

        // Register the default processor and actions unless already registered
        if (MessageProcessorRegistry.getMessageProcessor("certifiedPushMessages") == null) {
            MessageProcessorRegistry.registerMessageProcessor("certifiedPushMessages", new CertificationMessageProcessor());
        }

        if (AlertActionRegistry.getAlertAction("certify") == null) {
            AlertActionRegistry.registerAlertAction("certify", new CertificationAlertAction());
        }

        if (AlertActionRegistry.getAlertAction("report") == null) {
            AlertActionRegistry.registerAlertAction("report", new ReportAlertAction());
        }
    }

    /**
     * Wraps the current default uncaught-exception handler so that a crash is logged and the log
     * flushed before the previous handler runs, which keeps the platform's usual crash behaviour.
     * Each call adds another wrapper around whatever handler is installed at that time.
     */
    public static void initDefaultExceptionHandler() {
        final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(@NonNull final Thread t, @NonNull final Throwable e) {
                // A failure while logging is logged itself and does not stop the delegation below.
                try {
                    Logger.d(TAG, "Unexpected error", e);
                    Logger.flush();
                } catch (Throwable ex) {
                    Logger.e(TAG, "Failed to log unexpected error " + e.getMessage(), ex);
                }
                // With no previous handler installed, the exception ends here after being logged.
                if (defaultExceptionHandler != null) {
                    defaultExceptionHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * Initiates the log persistence and writes the configuration into the log profile.
     */
    public static void initSdkLog() {
        // Records the external storage state and whether its directory exists, which shows why
        // file logging may or may not work. It needs mceSdkConfiguration to be non-null.
        if (mceSdkConfiguration.isLogFile()) {
            Logger.e(TAG, "External storage: "
                    + Environment.getExternalStorageState()
                    + ", "
                    + Environment.getExternalStorageDirectory()
                    + " "
                    + (Environment.getExternalStorageDirectory() != null ? Environment
                    .getExternalStorageDirectory().exists() : ""));
        } else {
            Logger.e(TAG, "No log to file");
        }

        // Profile entries are written only when log persistence starts successfully; any exception
        // is swallowed, so the SDK keeps running without persisted logs.
        try {
            if (Logger.initLogPersistence(appContext, mceSdkConfiguration)) {
                Logger.writeToProfile("appKey", mceSdkConfiguration.getAppKey());
                Logger.writeToProfile("sessionEnabled", String.valueOf(mceSdkConfiguration.isSessionsEnabled()));
                Logger.writeToProfile("sessionDurationInMinutes", String.valueOf(mceSdkConfiguration.getSessionTimeout()));
                Logger.writeToProfile("metricsTimeInterval", String.valueOf(mceSdkConfiguration.getMetricTimeInterval()));
                Logger.writeToProfile("logLevel", String.valueOf(mceSdkConfiguration.getLogLevel()));
            }
        } catch (final Exception e) {
            // Continue without log persistence
        }
    }

    /**
     * Reads the stopped flag before markSdkAsInitiated, so the decision uses the value from before
     * this init. The SDK is started when a restart is running, when it is not stopped, or when
     * auto reinitialize is on. Example: with restart false, stopped true and auto reinitialize
     * off, the SDK is not started and onSdkReinitializeNeeded is called instead.
     */
    public static void restartSdk(Context context, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
        boolean sdkStopped = RegistrationClientImpl.isSdkStopped(context);
        RegistrationClientImpl.markSdkAsInitiated(context);
        // Start the sdk on restart, when it is not stopped or when auto reinitialize is on
        if (restart || !sdkStopped || mceSdkConfiguration.isAutoReinitialize()) {
            Logger.d(TAG, "Sdk configuration: " + mceSdkConfiguration, "SdLfck", "SdInit");
            Logger.d(TAG, "SDk init: restart = " + restart + ", sdkStopped = " + sdkStopped + ", auto reinitialize: " + mceSdkConfiguration.isAutoReinitialize(), "SdLfck", "SdInit");
            startMceSdk(sdkInitLifecycleCallbacks);
        } else {
            Logger.d(TAG, "GDPR State detected. SDk start disabled", "SdLfck", "SdInit");
            // Uses the static callbacks recorded by initDefaultsIfNeeded, not the parameter, so
            // the two can differ after initVerification has passed null.
            SdkInitLifecycleCallbacks registeredCallbacks = MceApplication.sdkInitLifecycleCallbacks;
            if (registeredCallbacks != null) {
                try {
                    registeredCallbacks.onSdkReinitializeNeeded(context);
                } catch (Throwable e) {
                    Logger.e(TAG, "Error caught in lifecycle callback onSdkReinitializeNeeded", e, "SdLfck", "SdInit");
                }
            }
        }

    }

    /**
     * Applies the configuration before starting the registration client, so that client reads the
     * freshly stored values. Then it calls onStart, where a callback error is only logged, and
     * finally PhoneHomeManager.
     */
    public static void startMceSdk(SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
        applyMceSdkConfiguration();
        Logger.d(TAG, "Sdk configuration was applied", "SdLfck", "SdInit");
        RegistrationClient registrationClient = MceSdk.getRegistrationClient();
        registrationClient.start(application, mceSdkConfiguration);
        Logger.d(TAG, "Sdk started " + mceSdkConfiguration, "SdLfck", "SdInit");

        // Trigger callback
        if (sdkInitLifecycleCallbacks != null) {
            try {
                sdkInitLifecycleCallbacks.onStart(mceSdkConfiguration);
            } catch (Throwable e) {
                Logger.e(TAG, "Error caught in lifecycle callback onStart", e);
            }
        }

        PhoneHomeManager.onAppStartup(application);
    }


    /**
     * Loads each file in the plugin asset directory separately; a failing plugin is logged and the
     * remaining ones are still loaded. A failure while listing the directory is also only logged,
     * so no exception leaves this method.
     */
    public static void loadPlugins(SdkInitLifecycleCallbacks callbacks) {
        try {
            String[] fileNames = application.getResources().getAssets().list(PLUGINS_PATH);
            if (fileNames != null && fileNames.length > 0) {
                for (String fileName : fileNames) {
                    try {
                        loadPlugin(fileName, callbacks);
                    } catch (Throwable t) {
                        Logger.e(TAG, "Failed loading plugin " + fileName, t);
                    }
                }
            } else {
                Logger.d(TAG, "No Plugins found", "SdLfck", "SdInit", "Plg");
            }

        } catch (Exception e) {
            Logger.e(TAG, "Error loading plugins", e, "SdLfck", "SdInit", "Plg");
        }
    }

    /**
     * Parses one plugin and processes its sections in a fixed order: actions, then notification
     * types, then message processors, then an optional messagingService class name. Example:
     * {"notification-actions":[{"class":"com.example.MyAction","type":"url"}]} registers one
     * action under "url". A failure in loadAction, loadType or loadMessageProcessor propagates and
     * skips the rest of this plugin, while callback failures are caught per item.
     */
    public static void loadPlugin(String fileName, SdkInitLifecycleCallbacks callbacks) throws IOException, WrappedException2, ClassNotFoundException, InstantiationException, IllegalAccessException {
        Logger.d(TAG, "Loading plugin: " + fileName);
        String content = AssetsUtil.getAssetAsString(appContext, PLUGINS_PATH + "/" + fileName);
        // A null asset content is parsed as an empty object, so no action, type or processor is
        // registered from it.
        JsonObject jPlugin = new JsonObject(content == null ? "{}" : content);


        // Load actions
        JsonArray jActions = jPlugin.optArray("notification-actions");
        if (jActions != null) {
            for (int i = 0; i < jActions.length(); i++) {
                JsonObject jAction = jActions.getObject(i);
                // An exception here propagates to loadPlugins, which ends this plugin; only the
                // callback call below is guarded.
                loadAction(jAction);
                if (callbacks != null) {
                    try {
                        callbacks.onPluginActionLoad(jAction);
                    } catch (Throwable t) {
                        Logger.e(TAG, "Error caught in lifecycle callback onPluginActionLoad", t, "SdLfck", "SdInit", "Plg");
                    }
                }
            }
        }

        // Load types
        JsonArray jTypes = jPlugin.optArray("notification-types");
        Logger.d(TAG, "Found types: " + jTypes + " (" + (jTypes != null ? jTypes.length() : "null") + ")");
        if (jTypes != null) {
            for (int i = 0; i < jTypes.length(); i++) {
                JsonObject jType = jTypes.getObject(i);
                loadType(jType);
                if (callbacks != null) {
                    try {
                        callbacks.onPluginNotificationTypeLoad(jType);
                    } catch (Throwable t) {
                        Logger.e(TAG, "Error caught in lifecycle callback onPluginNotificationTypeLoad", t, "SdLfck", "SdInit", "Plg");
                    }
                }
            }
        }

        // Load message processors
        JsonArray jProcessors = jPlugin.optArray("message-processors");
        Logger.d(TAG, "Found message processors: " + jProcessors + " (" + (jProcessors != null ? jProcessors.length() : "null") + ")");
        if (jProcessors != null) {
            for (int i = 0; i < jProcessors.length(); i++) {
                JsonObject jProcessor = jProcessors.getObject(i);
                loadMessageProcessor(application, jProcessor);
                if (callbacks != null) {
                    try {
                        callbacks.onPluginMessageProcessorLoad(jProcessor);
                    } catch (Throwable t) {
                        Logger.e(TAG, "Error caught in lifecycle callback onPluginMessageProcessorLoad", t, "SdLfck", "SdInit", "Plg");
                    }
                }
            }
        }

        // Looking for custom messagingService class declaration
        String messagingServiceClassName = jPlugin.optString("messagingService", null);
        if (messagingServiceClassName != null) {
            try {
                Class<?> cls = Class.forName(messagingServiceClassName);
                MessagingService service = (MessagingService) cls.newInstance();
                MessagingManager.registerCustomMessagingService(service);
                Logger.d(TAG, "Using custom messaging service " + service, "SdLfck", "SdInit", "Plg", "MsgSvc");
            } catch (Exception e) {
                Logger.e(TAG, "Failed to load custom messaging service " + messagingServiceClassName, e, "SdLfck", "SdInit", "Plg", "MsgSvc");
            }
        }

    }

    /**
     * Requires "class" and "name"; a missing one makes getString throw. InitOptions holds a JSON
     * text, not an object: it is trimmed and parsed, and an absent or blank value passes null to
     * init. The processor is initialized before it is registered under its name.
     */
    public static void loadMessageProcessor(Context context, JsonObject jProcessor) throws ClassNotFoundException, WrappedException2, InstantiationException, IllegalAccessException {
        Logger.d(TAG, "Loading message processor: " + jProcessor, "SdLfck", "SdInit", "Plg");
        Class<?> cls = Class.forName(jProcessor.getString("class"));
        MessageProcessor messageProcessor = (MessageProcessor) cls.newInstance();
        String initOptions = jProcessor.optString("initOptions", "");
        JsonObject jInitOptions = initOptions != null && initOptions.trim().length() > 0 ? new JsonObject(initOptions.trim()) : null;
        messageProcessor.init(context, jInitOptions);
        MessageProcessorRegistry.registerMessageProcessor(jProcessor.getString("name"), messageProcessor);

    }

    /**
     * Follows the same steps as loadMessageProcessor but initializes the type with appContext
     * rather than a passed context. It registers the type under the "name" key.
     */
    public static void loadType(JsonObject jType) throws ClassNotFoundException, WrappedException2, InstantiationException, IllegalAccessException {
        // Load the class
        // Call init
        // Add into list
        Logger.d(TAG, "Loading notification type: " + jType, "SdLfck", "SdInit", "Plg");
        Class<?> cls = Class.forName(jType.getString("class"));
        MceNotificationType type = (MceNotificationType) cls.newInstance();
        String typeInitOptions = jType.optString("initOptions", "");
        JsonObject jInitOptions = typeInitOptions != null && typeInitOptions.trim().length() > 0 ? new JsonObject(typeInitOptions.trim()) : null;
        type.init(appContext, jInitOptions);
        MceNotificationTypeRegistry.registerNotificationType(jType.getString("name"), type);
    }

    /**
     * Unlike types and processors, an action's init runs only when initOptions is non-blank, and
     * the action is registered under the "type" key rather than "name".
     */
    public static void loadAction(JsonObject jAction) throws ClassNotFoundException, WrappedException2, InstantiationException, IllegalAccessException {
        // Load the class
        // Call init
        // Add into list
        Class<?> cls = Class.forName(jAction.getString("class"));
        MceNotificationAction action = (MceNotificationAction) cls.newInstance();
        String actionInitOptions = jAction.optString("initOptions", "");
        // Example: an initOptions value of "   " trims to an empty string, so init is skipped for
        // this action.
        if (actionInitOptions != null && actionInitOptions.trim().length() > 0) {
            JsonObject jInitOptions = new JsonObject(actionInitOptions.trim());
            action.init(appContext, jInitOptions);
        }
        String type = jAction.getString("type");
        MceNotificationActionRegistry.registerNotificationAction(appContext, type, action);
    }

    /**
     * Installs a security provider if needed and calls the callback once the attempt is done
     */
    public static void installProviderIfNeeded(final Context context, final ProviderInstallerCallback callback) {
        // Always posts to the main looper, because the asynchronous ProviderInstaller call is made
        // from the UI thread. The callback therefore runs later, even when this method is called
        // on the main thread. It is invoked after success and after failure alike, so init
        // continues whatever the outcome.
        Logger.v(TAG, "installProviderIfNeeded: Creating handler.", "SdLfck", "SdInit");
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.v(TAG, "installProviderIfNeeded: Calling Installer.", "SdLfck", "SdInit");
                ProviderInstaller.installIfNeededAsync(context, new ProviderInstaller.ProviderInstallListener() {
                    @Override
                    public void onProviderInstalled() {
                        Logger.v(TAG, "installProviderIfNeeded: Provider is installed.", "SdLfck", "SdInit");
                        callback.onAfterInstall();
                    }

                    @Override
                    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                        // The error is only logged and no resolution dialog is shown; the message
                        // says whether the error code is user-resolvable.
                        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                        String errorMsg = "installProviderIfNeeded: Failed to install provider. Reason: ";
                        if (apiAvailability == null) {
                            errorMsg += "GoogleApiAvailability instance Not Available";
                        } else if (apiAvailability.isUserResolvableError(errorCode)) {
                            errorMsg += "Provider Installer error is fixable, use dialog. Error: " + apiAvailability.getErrorString(errorCode);
                        } else {
                            errorMsg += "Provider Installer not available. Error: " + apiAvailability.getErrorString(errorCode);
                        }

                        Logger.e(TAG, errorMsg, "SdLfck", "SdInit");
                        callback.onAfterInstall();
                    }
                });
            }
        });
    }

    @Override
    public void onCreate() {
        // Runs outside the try block, so a failure here is not caught below.
        DynatraceInstrumentation.initBeacon(this);
        try {
            super.onCreate();
            MceApplication.application = this;
            MceApplication.appContext = getApplicationContext();
            // A new Application has not been initiated yet, even where the class (and its statics)
            // outlives an earlier one, as under the Robolectric host.
            initWasCalled = false;
            // This object is passed as the lifecycle callbacks, so overrides of handleMetadata,
            // onStart and the plugin hooks take effect.
            init(this);
        } catch (Throwable t) {
            Logger.e(TAG, "Failed onCreate", t);
        }
    }

    /**
     * Loads the configuration when none is set, persists it and then applies the same
     * autoInitialize gate as the two-argument init. Example: if neither the config file nor the
     * meta-data yields a configuration, the null check below aborts after logging.
     */
    public void init(SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
        try {
            if (mceSdkConfiguration == null) {
                loadMceSdkConfiguration(sdkInitLifecycleCallbacks);
            }
            // Store the configuration for future restarts
            SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);
            if (mceSdkConfiguration == null) {
                Logger.e(TAG, "No sdk configuration found. Aborting init");
                return;
            }

            SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);
            if (!mceSdkConfiguration.isAutoInitialize()) {
                if (!SdkState.STOPPED.equals(sdkState)) {
                    Logger.d(TAG, "Tentative init. Waiting for internal init call");
                    return;
                }
                Logger.d(TAG, "SDK was initiated before. Tentative init is executed");
            }
            if (SdkState.STOPPED.equals(sdkState)) {
                RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
            }
            initSdk(application, sdkInitLifecycleCallbacks);
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to init sdk", t);
        }
    }

    /**
     * Like init, but without the autoInitialize gate, so it starts the SDK even when
     * autoInitialize is off. A STOPPED state is still changed to UNREGISTERED first.
     */
    @TargetApi(14)
    public static void firstInit(SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
        try {
            if (mceSdkConfiguration == null) {
                loadMceSdkConfiguration(sdkInitLifecycleCallbacks);
            }
            SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);
            if (mceSdkConfiguration == null) {
                Logger.e(TAG, "No sdk configuration found. Aborting init");
                return;
            }

            SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);
            if (SdkState.STOPPED.equals(sdkState)) {
                RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
            }
            initSdk(application, sdkInitLifecycleCallbacks);
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to first init sdk", t);
        }
    }

    /**
     * Configuration priority: an object already set wins, then the MceConfig.json asset, then the
     * manifest meta-data. Meta-data is read only when the file step left the configuration null.
     * Example: a missing MceConfig.json is silently skipped, so the meta-data is used.
     */
    public static void loadMceSdkConfiguration(SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
        if (mceSdkConfiguration == null) {
            loadConfigurationFromConfigFile();
            boolean metadataLoaded = false;
            if (mceSdkConfiguration == null) {
                loadConfigurationFromMetadata(sdkInitLifecycleCallbacks);
                metadataLoaded = true;
            }

            if (!metadataLoaded) {
                Logger.d(TAG, "JSON config loaded");
            } else {
                Logger.d(TAG, "Metadata config loaded");
            }
        } else {
            Logger.d(TAG, "Using parameter config");
        }
    }

    /**
     * A missing file is ignored without logging. Any other failure, such as bad JSON, a missing
     * appKey.prod or an unknown messagingService, sets the configuration back to null, so a
     * half-filled object is discarded and the meta-data is tried instead.
     */
    public static void loadConfigurationFromConfigFile() {
        try {
            String assetString = AssetsUtil.getAssetAsString(appContext, "MceConfig.json");
            getMceConfiguration(assetString);
        } catch (FileNotFoundException fE) {
            // Don't write into Log. Assume that no config file was provided.
        } catch (Exception e) {
            mceSdkConfiguration = null;
        }
    }

    /**
     * Writes its result into the static field instead of returning it. Only appKey.prod is
     * required; every other key falls back to the value the new configuration already holds. JSON
     * access failures surface as WrappedException2.
     */
    public static void getMceConfiguration(String jsonString) throws WrappedException2 {
        JsonObject json = new JsonObject(jsonString);
        JsonObject appKey = json.getObject("appKey");

        //Required
        String prodAppKey = appKey.getString("prod");
        // Assigned before the optional fields are read, so an exception further down leaves a
        // partly filled object, which loadConfigurationFromConfigFile then clears.
        mceSdkConfiguration = new MceSdkConfiguration(prodAppKey);

        mceSdkConfiguration.setInvalidateExistingUser(json.optBoolean("invalidateExistingUser", mceSdkConfiguration.isInvalidateExistingUser()));
        mceSdkConfiguration.setAutoReinitialize(json.optBoolean("autoReinitialize", mceSdkConfiguration.isAutoReinitialize()));
        // Defaults to an empty string, which makes applyMceSdkConfiguration keep the current
        // endpoint.
        mceSdkConfiguration.setBaseUrl(json.optString("baseUrl", ""));
        // Enum valueOf throws IllegalArgumentException for an unknown name, so the whole file
        // configuration is discarded.
        mceSdkConfiguration.setMessagingService(MceSdkConfiguration.MessagingService.valueOf(json.optString("messagingService", mceSdkConfiguration.getMessagingService().name())));


        // Initialize values with defaults (will only be replaced if mentioned in JSON)
        mceSdkConfiguration.setSessionsEnabled(json.optBoolean("sessionsEnabled", mceSdkConfiguration.isSessionsEnabled()));
        mceSdkConfiguration.setSessionTimeout(json.optInt("sessionTimeout", mceSdkConfiguration.getSessionTimeout()));
        mceSdkConfiguration.setMetricTimeInterval(json.optInt("metricTimeInterval", mceSdkConfiguration.getMetricTimeInterval()));
        // The key is lowercase "loglevel", unlike most camelCase keys in this document.
        String logLevelString = json.optString("loglevel", mceSdkConfiguration.getLogLevel().name());
        mceSdkConfiguration.setLogLevel(Logger.LogLevel.toLogLevel(logLevelString));
        mceSdkConfiguration.setLogFile(json.optBoolean("logfile", mceSdkConfiguration.isLogFile()));
        mceSdkConfiguration.setLogIterations(json.optInt("logIterations", mceSdkConfiguration.getLogIterations()));
        mceSdkConfiguration.setLogIterationDurationInHours(json.optInt("logIterationDurationInHours", mceSdkConfiguration.getLogIterationDurationInHours()));
        mceSdkConfiguration.setLogBufferSize(json.optInt("logBufferSize", mceSdkConfiguration.getLogBufferSize()));
        mceSdkConfiguration.setUseInMemoryImageCache(json.optBoolean("useInMemoryImageCache", mceSdkConfiguration.isUseInMemoryImageCache()));
        mceSdkConfiguration.setUseFileImageCache(json.optBoolean("useFileImageCache", mceSdkConfiguration.isUseFileImageCache()));
        // In megabytes (MB)
        mceSdkConfiguration.setInMemoryImageCacheCapacityInMB(json.optInt("inMemoryImageCacheCapacityInMB", mceSdkConfiguration.getInMemoryImageCacheCapacityInMB()));
        mceSdkConfiguration.setFileImageCacheCapacityInMB(json.optInt("fileImageCacheCapacityInMB", mceSdkConfiguration.getFileImageCacheCapacityInMB()));
        mceSdkConfiguration.setGroupNotificationsByAttribution(json.optBoolean("groupNotificationsByAttribution", mceSdkConfiguration.isGroupNotificationsByAttribution()));
        mceSdkConfiguration.setMaxWakeLocksPerHour(json.optLong("maxWakeLocksPerHour", mceSdkConfiguration.getMaxWakeLocksPerHour()));
        mceSdkConfiguration.setAutoInitialize(json.optBoolean("autoInitialize", mceSdkConfiguration.isAutoInitialize()));

        JsonObject jLocation = json.optJsonObject("location");
        if (jLocation != null) {
            // Sync data
            JsonObject jSync = jLocation.optJsonObject("sync");
            if (jSync != null) {
                MceSdkConfiguration.LocationConfiguration.SyncConfiguration syncConfiguration = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
                syncConfiguration.setLocationSearchRadius(jSync.optInt("locationSearchRadius", syncConfiguration.getLocationSearchRadius()));
                syncConfiguration.setSyncRadius(jSync.optInt("syncRadius", syncConfiguration.getSyncRadius()));
                syncConfiguration.setSyncInterval(jSync.optInt("syncInterval", syncConfiguration.getSyncInterval()));
                syncConfiguration.setLocationResponsiveness(jSync.optInt("locationResponsiveness", syncConfiguration.getLocationResponsiveness()));
                // Falls back to 1 rather than to the configuration's current value.
                syncConfiguration.setMinLocationsForSearch(jSync.optInt("minLocationsForSearch", 1));
                syncConfiguration.setMaxLocationsForSearch(jSync.optInt("maxLocationsForSearch", syncConfiguration.getMaxLocationsForSearch()));
            }

            // Request data (configured in seconds, at least one second)
            JsonObject jRequest = jLocation.optJsonObject("request");
            if (jRequest != null) {
                MceSdkConfiguration.LocationConfiguration.RequestConfiguration requestConfiguration = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();
                // The JSON gives seconds, and the stored value is milliseconds with a floor of
                // 1000. Example: "interval": 0 becomes 1000 ms; when the key is absent, a current
                // 1500 ms becomes 1 second by integer division and is stored as 1000 ms.
                requestConfiguration.setInterval(Math.max(1000L, jRequest.optLong("interval", requestConfiguration.getInterval() / 1000L) * 1000L));
                requestConfiguration.setFastestInterval(Math.max(1000L, jRequest.optLong("fastestInterval", requestConfiguration.getFastestInterval() / 1000L) * 1000L));
                requestConfiguration.setSmallestDisplacement(jRequest.optInt("smallestDisplacement", requestConfiguration.getSmallestDisplacement()));
                // An absent priority passes an empty string to getLocationPriority, which decides
                // the resulting value.
                requestConfiguration.setPriority(LocationBroadcastReceiver.getLocationPriority(jRequest.optString("priority", "")));
            }

            // iBeacons
            JsonObject jiBeacon = jLocation.optJsonObject("ibeacon");
            if (jiBeacon != null) {
                // Beacon timings are stored here in seconds; applyMceSdkConfiguration multiplies
                // them by 1000.
                MceSdkConfiguration.LocationConfiguration.IBeaconConfiguration beaconConfiguration = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
                beaconConfiguration.setUuid(jiBeacon.optString("uuid", beaconConfiguration.getUuid()));
                beaconConfiguration.setBeaconForegroundScanDuration(jiBeacon.optInt("beaconForegroundScanDuration", beaconConfiguration.getBeaconForegroundScanDuration()));
                beaconConfiguration.setBeaconForegroundScanInterval(jiBeacon.optInt("beaconForegroundScanInterval", beaconConfiguration.getBeaconForegroundScanInterval()));
                beaconConfiguration.setBeaconBackgroundScanDuration(jiBeacon.optInt("beaconBackgroundScanDuration", beaconConfiguration.getBeaconBackgroundScanDuration()));
                beaconConfiguration.setBeaconBackgroundScanInterval(jiBeacon.optInt("beaconBackgroundScanInterval", beaconConfiguration.getBeaconBackgroundScanInterval()));
            }
        }

        // Database settings
        JsonObject jDatabase = json.optJsonObject("database");
        if (jDatabase != null) {
            MceSdkConfiguration.DatabaseConfiguration databaseConfiguration = mceSdkConfiguration.getDatabaseConfiguration();
            databaseConfiguration.setDatabaseImplClassName(jDatabase.optString("impl", databaseConfiguration.getDatabaseImplClassName()));
            databaseConfiguration.setEncryptionProviderClassName(jDatabase.optString("encryptionProvider", databaseConfiguration.getEncryptionProviderClassName()));
            databaseConfiguration.setKeyGeneratorClassName(jDatabase.optString("keyGenerator", databaseConfiguration.getKeyGeneratorClassName()));
            // The rotation interval in days is stored as given; initDatabase clamps it to at least
            // one day when it converts it to milliseconds.
            databaseConfiguration.setKeyRotationIntervalInDays(jDatabase.optInt("keyRotationIntervalInDays", databaseConfiguration.getKeyRotationIntervalInDays()));
            databaseConfiguration.setEncrypted(jDatabase.optBoolean("encrypted", databaseConfiguration.isEncrypted()));
        }
    }

    /**
     * Builds the configuration from the application's manifest meta-data. If that lookup throws or
     * there is no meta-data, the configuration stays null. When mceAppKey is absent, the
     * configuration is created with a null app key. Bundle getters return false or 0 when a value
     * has another type, so a key with the wrong type is set to that default.
     */
    public static void loadConfigurationFromMetadata(SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
        String appKey = null; // Default value
        Bundle data = null;
        try {
            data = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (Exception ignored) {
        }
        if (data != null) {
            if (data.containsKey("mceAppKey")) {
                // Uses toString because a manifest value may arrive as a number or a string;
                // surrounding whitespace is trimmed.
                appKey = data.get("mceAppKey").toString().trim();
            }

            mceSdkConfiguration = new MceSdkConfiguration(appKey);

            if (data.containsKey("loglevel")) {
                Logger.LogLevel level = Logger.LogLevel.toLogLevel(data.getString("loglevel"));
                mceSdkConfiguration.setLogLevel(level);
            }
            if (data.containsKey("invalidateExistingUser")) {
                // Accepts true, yes, false and no as text in any case. Example: "YES" becomes
                // true; any other text falls back to getBoolean, which yields false for a
                // non-boolean value.
                String metaDataInvalidate = data.get("invalidateExistingUser").toString().toLowerCase();
                if (metaDataInvalidate.equals("true") || metaDataInvalidate.equals("yes")) {
                    mceSdkConfiguration.setInvalidateExistingUser(true);
                } else if (metaDataInvalidate.equals("false") || metaDataInvalidate.equals("no")) {
                    mceSdkConfiguration.setInvalidateExistingUser(false);
                } else {
                    Boolean bData = data.getBoolean("invalidateExistingUser");
                    mceSdkConfiguration.setInvalidateExistingUser(bData);
                }
            }
            if (data.containsKey("autoReinitialize")) {
                mceSdkConfiguration.setAutoReinitialize(data.getBoolean("autoReinitialize"));
            }
            if (data.containsKey("mceSessionEnabled")) {
                mceSdkConfiguration.setSessionsEnabled(data.getBoolean("mceSessionEnabled"));
            }
            if (data.containsKey("mceSessionDuration")) {
                mceSdkConfiguration.setSessionTimeout(data.getInt("mceSessionDuration"));
            }

            if (data.containsKey("loglevel")) {
                String metaDataLogLevel = data.getString("loglevel");
                Logger.LogLevel level = Logger.LogLevel.toLogLevel(metaDataLogLevel);
                mceSdkConfiguration.setLogLevel(level);
            }
            if (data.containsKey("logfile")) {
                mceSdkConfiguration.setLogFile(data.getBoolean("logfile"));
            }
            if (data.containsKey("logIterations")) {
                mceSdkConfiguration.setLogIterations(data.getInt("logIterations"));
            }
            if (data.containsKey("logIterationDurationInHours")) {
                mceSdkConfiguration.setLogIterationDurationInHours(data.getInt("logIterationDurationInHours"));
            }
            if (data.containsKey("logBufferSize")) {
                mceSdkConfiguration.setLogBufferSize(data.getInt("logBufferSize"));
            }
            if (data.containsKey("mceServer")) {
                // The server URL is stored without trimming or checks; applyMceSdkConfiguration
                // uses it only when it is non-empty.
                mceSdkConfiguration.setBaseUrl(data.get("mceServer").toString());
            }
            if (data.containsKey("eventsInterval")) {
                mceSdkConfiguration.setMetricTimeInterval(data.getInt("eventsInterval"));
            }
            if (data.containsKey("useInMemoryImageCache")) {
                mceSdkConfiguration.setUseInMemoryImageCache(data.getBoolean("useInMemoryImageCache"));
            }
            if (data.containsKey("useFileImageCache")) {
                mceSdkConfiguration.setUseFileImageCache(data.getBoolean("useFileImageCache"));
            }
            if (data.containsKey("inMemoryImageCacheCapacityInMB")) {
                mceSdkConfiguration.setInMemoryImageCacheCapacityInMB(data.getInt("inMemoryImageCacheCapacityInMB"));
            }
            if (data.containsKey("fileImageCacheCapacityInMB")) {
                mceSdkConfiguration.setFileImageCacheCapacityInMB(data.getInt("fileImageCacheCapacityInMB"));
            }
            if (data.containsKey("groupNotificationsByAttribution")) {
                mceSdkConfiguration.setGroupNotificationsByAttribution(data.getBoolean("groupNotificationsByAttribution"));
            }
            if (data.containsKey("maxWakeLocksPerHour")) {
                mceSdkConfiguration.setMaxWakeLocksPerHour(data.getLong("maxWakeLocksPerHour"));
            }

            // Sdk location configuration
            MceSdkConfiguration.LocationConfiguration.SyncConfiguration syncConfiguration = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
            if (data.containsKey("locationsSearchRadius")) {
                syncConfiguration.setLocationSearchRadius(data.getInt("locationsSearchRadius"));
            }
            if (data.containsKey("minLocationsForSearch")) {
                syncConfiguration.setMinLocationsForSearch(data.getInt("minLocationsForSearch"));
            }
            if (data.containsKey("maxLocationsForSearch")) {
                // Clamped to at least 1. Example: a value of 0 or a negative value becomes 1.
                syncConfiguration.setMaxLocationsForSearch(Math.max(1, data.getInt("maxLocationsForSearch")));
            }
            if (data.containsKey("syncRadius")) {
                syncConfiguration.setSyncRadius(data.getInt("syncRadius"));
            }
            if (data.containsKey("syncInterval")) {
                syncConfiguration.setSyncInterval(data.getInt("syncInterval"));
            }
            if (data.containsKey("locationResponsiveness")) {
                syncConfiguration.setLocationResponsiveness(data.getInt("locationResponsiveness"));
            }
            MceSdkConfiguration.LocationConfiguration.RequestConfiguration requestConfiguration = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();
            if (data.containsKey("locationRequestInterval")) {
                // Meta-data gives seconds. Unlike the JSON path, no 1000 ms floor is applied here.
                // Example: 30 becomes 30000 ms, and 0 stays 0.
                requestConfiguration.setInterval(data.getLong("locationRequestInterval") * 1000L);
            }
            if (data.containsKey("locationFastestRequestInterval")) {
                requestConfiguration.setFastestInterval(data.getLong("locationFastestRequestInterval") * 1000L);
            }
            if (data.containsKey("locationSmallestDisplacement")) {
                requestConfiguration.setSmallestDisplacement(data.getInt("locationSmallestDisplacement"));
            }
            if (data.containsKey("locationRequestPriority")) {
                requestConfiguration.setPriority(LocationBroadcastReceiver.getLocationPriority(data.getString("locationRequestPriority")));
            }

            if (data.containsKey("autoInitialize")) {
                mceSdkConfiguration.setAutoInitialize(data.getBoolean("autoInitialize"));
            }

            // Only the presence of this key is reported; its value is not used.
            if (data.containsKey("inboxControl")){
                Logger.w(Logger.TAG, "Unused key found in metadata. ");
            }

            if(data.containsKey("messagingService")){
                String messagingService = data.getString("messagingService");
                // An unknown name makes valueOf throw. The exception is not caught here and ends
                // in the catch block of the calling init method.
                mceSdkConfiguration.setMessagingService(MceSdkConfiguration.MessagingService.valueOf(messagingService));
            }

            // Beacon timings read from meta-data are in seconds; they are converted to
            // milliseconds when the configuration is applied.
            MceSdkConfiguration.LocationConfiguration.IBeaconConfiguration beaconConfiguration = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
            if (data.containsKey("beaconForegroundScanDuration")) {
                beaconConfiguration.setBeaconForegroundScanDuration(data.getInt("beaconForegroundScanDuration"));
            }
            if (data.containsKey("beaconForegroundScanInterval")) {
                beaconConfiguration.setBeaconForegroundScanInterval(data.getInt("beaconForegroundScanInterval"));
            }
            if (data.containsKey("beaconBackgroundScanDuration")) {
                beaconConfiguration.setBeaconBackgroundScanDuration(data.getInt("beaconBackgroundScanDuration"));
            }
            if (data.containsKey("beaconBackgroundScanInterval")) {
                beaconConfiguration.setBeaconBackgroundScanInterval(data.getInt("beaconBackgroundScanInterval"));
            }
            if (data.containsKey("uuid")) {
                beaconConfiguration.setUuid(data.getString("uuid"));
            }

            // Database settings
            MceSdkConfiguration.DatabaseConfiguration databaseConfiguration = mceSdkConfiguration.getDatabaseConfiguration();
            if (data.containsKey("dbImpl")) {
                databaseConfiguration.setDatabaseImplClassName(data.getString("dbImpl"));
            }
            if (data.containsKey("dbEncryptionProvider")) {
                databaseConfiguration.setEncryptionProviderClassName(data.getString("dbEncryptionProvider"));
            }
            if (data.containsKey("dbKeyGenerator")) {
                databaseConfiguration.setKeyGeneratorClassName(data.getString("dbKeyGenerator"));
            }
            if (data.containsKey("dbEncrypted")) {
                databaseConfiguration.setEncrypted(data.getBoolean("dbEncrypted"));
            }
            if (data.containsKey("dbKeyRotationIntervalInDays")) {
                databaseConfiguration.setKeyRotationIntervalInDays(data.getInt("dbKeyRotationIntervalInDays"));
            }


            // Callback from client if more data needs to be loaded
            if (sdkInitLifecycleCallbacks != null) {
                try {
                    sdkInitLifecycleCallbacks.handleMetadata(data);
                } catch (Throwable t) {
                    // Ignore error
                }
            }
        }
    }

    /**
     * Initiates the SDK if not already initiated.
     */
    public static void initSdk(Application application, SdkInitLifecycleCallbacks callbacks) {
        // Registration happens before the initWasCalled check in reinit, so it takes place on
        // every call to this method.
        activityLifecycleCallbacks = getLifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        reinit(callbacks);
    }

    /**
     * Clearing the guard lets the next reinit run the full sequence again; restart() depends on
     * this having happened.
     */
    public static void sdkStopped() {
        initWasCalled = false;
    }

    /**
     * Completes the init with the stored configuration.
     *
     * If the SDK was already initiated then nothing will happen.
     *
     * @param application the application instance that will trigger Sdk Initiation
     */
    public static void initVerification(Application application) {
        // Restores the static context and application from the given instance, because this entry
        // point can run without onCreate having set them.
        MceApplication.appContext = application;
        MceApplication.application = application;
        if (initWasCalled) {
            Logger.d(TAG, "Init was already called. Init is verified");
            return; // No point in re-initializing the init
        }

        // The persisted configuration replaces whatever is held in memory, and reinit then runs
        // with null callbacks.
        mceSdkConfiguration = SdkPreferences.getMceConfiguration(application);
        if (mceSdkConfiguration == null) {
            Logger.d(TAG, "No configuration was detected. Aborting init verification");
            return;
        }

        reinit(null);
    }

    /**
     * Restarts the sdk if it was stopped and no restart is in progress.
     */
    public static void reinitialize() {
        // Restarts only when the stored flag says the SDK is stopped and no restart is already
        // running. Any failure is logged.
        try {
            boolean sdkStopped = RegistrationClientImpl.isSdkStopped(appContext);
            Logger.d(TAG, "SDk reinitialize: restart = " + restart + ", sdkStopped = " + sdkStopped);
            if (sdkStopped && !restart) {
                restart();
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to reinitisalize sdk", t);
        }
    }

    // Do not call this method unless you know what you're doing
    public static void restart() {
        // Marks the restart, resets the state to UNREGISTERED and calls reinit with the stored
        // callbacks. Reinit is refused unless sdkStopped or onCreate has cleared initWasCalled.
        // Because reinit only posts its later steps, the restart flag and the stopped flag are
        // both cleared before restartSdk runs, so a main-thread caller sees the SDK start because
        // the stopped flag is clear.
        try {
            restart = true;
            RegistrationClientImpl.setSdkState(appContext, SdkState.UNREGISTERED);
            reinit(sdkInitLifecycleCallbacks);
            restart = false;
            RegistrationClientImpl.setSdkStopped(appContext, false);
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to restart sdk", t);
        }
    }

    public static Class getCurrentForegroundActivity() {
        return currentForegroundActivity;
    }

    /**
     * Invoked once per provider install attempt, after success and after failure, on the main
     * thread.
     */
    public interface ProviderInstallerCallback {
        void onAfterInstall();
    }

    @TargetApi(14)
    public static class MceActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        private MceActivityLifecycleCallbacks() {
        }

        /**
         * Sessions are on by default; only an activity meta-data entry mceSessionEnabled set to
         * false turns them off. Example: an activity without meta-data counts as session-enabled.
         */
        private boolean isSessionEnabled(@NonNull Activity activity) {
            Bundle metaData = getActivityMetadata(activity);
            boolean sessionEnabled = true;
            if (metaData != null) {
                if (metaData.containsKey("mceSessionEnabled")) {
                    sessionEnabled = metaData.getBoolean("mceSessionEnabled");
                }
            }

            return sessionEnabled;
        }

        /**
         * When the lookup fails, the error is logged and null is returned, which isSessionEnabled
         * treats as sessions enabled.
         */
        private Bundle getActivityMetadata(@NonNull Activity activity) {
            Bundle metaData = null;
            try {
                ActivityInfo ai = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
                if (ai != null) {
                    metaData = ai.metaData;
                }
            } catch (Exception e) {
                String msg = "Failed to get metadata for activity " + activity.getLocalClassName();
                Logger.e(TAG, msg, "SdLfck", "SdAct");
            }

            return metaData;
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            try {
                boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
                // Compared by class, so two instances of the same activity class share one slot,
                // and an activity of another class does not clear it.
                if (activity.getClass().equals(currentForegroundActivity)) {
                    currentForegroundActivity = null;
                }
                if (!sdkStopped) {
                    if (currentForegroundActivity == null) {
                        MceBluetoothScanner.setForeground(false);
                    }
                }
            } catch (Throwable t) {
                Logger.e(TAG, "Failed activityStopped", t, "SdLfck", "SdAct");
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            try {
                boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
                if (activity.getClass().equals(currentForegroundActivity)) {
                    currentForegroundActivity = null;
                }
                if (!sdkStopped) {
                    if (currentForegroundActivity == null) {
                        MceBluetoothScanner.setForeground(false);
                    }
                }
            } catch (Throwable t) {
                Logger.e(TAG, "Failed activityDestroyed", t, "SdLfck", "SdAct");
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            try {
                boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
                // The session pause and background mode apply only when no tracked activity
                // remains. Example: A is tracked, A pauses, so the field becomes null, scanning
                // goes to background and handleOnPause runs; when B then resumes, B becomes the
                // tracked class and handleOnResume runs.
                if (activity.getClass().equals(currentForegroundActivity)) {
                    currentForegroundActivity = null;
                }
                if (!sdkStopped) {
                    if (currentForegroundActivity == null) {
                        MceBluetoothScanner.setForeground(false);
                        if (isSessionEnabled(activity)) {
                            MceSdk.handleOnPause(activity.getApplicationContext());
                        }
                    }
                }
            } catch (Throwable t) {
                Logger.e(TAG, "Failed onPause", t, "SdLfck", "SdAct");
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            try {
                boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
                // Recorded even while the SDK is stopped, so the tracked class stays current after
                // a restart.
                currentForegroundActivity = activity.getClass();
                if (!sdkStopped) {
                    if (isSessionEnabled(activity)) {
                        MceSdk.handleOnResume(activity.getApplicationContext());
                    }
                    MceBluetoothScanner.setForeground(true);

                    // Verify the services are up. Perform this procedure every 1 minute
                    long nextActivation = SdkPreferences.getNextServiceActivation(activity.getApplicationContext());
                    if (nextActivation > 0) {
                        if (System.currentTimeMillis() > nextActivation) {
                            Logger.d(TAG, "ensuring services");
                            AlarmScheduler alarmScheduler = new AlarmScheduler(activity.getApplicationContext());
                            alarmScheduler.ensureAlive(false);
                            nextActivation = System.currentTimeMillis() + 1 * 60 * 1000;
                            SdkPreferences.setNextServiceActivation(activity.getApplicationContext(), nextActivation);
                        }
                    } else {
                        nextActivation = System.currentTimeMillis() + 1 * 60 * 1000;
                        SdkPreferences.setNextServiceActivation(activity.getApplicationContext(), nextActivation);
                    }
                }
            } catch (Throwable t) {
                Logger.e(TAG, "Failed onResume", t, "SdLfck", "SdAct");
            }
        }

    }
}

/*
 * Application startup for the app: it starts instrumentation and event logging, builds a client
 * configuration JSON from string resources and passes it with the SDK core to StartClientTask,
 * then initialises Firebase and a preferences-backed session store. It stores a device UUID once,
 * creates two notification channels on Android 8 and above, and configures the Marketing Cloud
 * push module with factories for notification taps, channel choice and URL opening. Last, it
 * requests the Firebase messaging token and forwards it to the push module. The companion keeps
 * the single instance set in onCreate, and its static accessors depend on onCreate having run.
 */
package ar.bramevan

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.multidex.MultiDex
import co.ralbevio.mobile.push.sdk.api.MceApplication
import co.ralbevio.mobile.push.sdk.api.MceSdk
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import java.util.Random
import unnamed.AppSessionStore
import unnamed.BankConfig
import unnamed.ClientConfiguration
import unnamed.ConfigManager
import unnamed.DynatraceInstrumentation
import unnamed.EventLogger
import unnamed.MelvalorSdkCore
import unnamed.JsonObject
import unnamed.JsonUtil2
import unnamed.SafetyUtil
import unnamed.StartClientTask

class ApplicationContext : MceApplication() {
    /**
     * Created in onCreate; getRouteType and the UUID step dereference it with !!, so both need
     * onCreate to have run first.
     */
    @JvmField
    var persistentDataManager: AppSessionStore? = null
    /**
     * When non-null, getRouteType returns this value directly and never reads the stored
     * selection.
     */
    @JvmField
    var routeType: BankConfig? = null
    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * during startup.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Returns the cached routeType if set; otherwise, once the companion instance exists, the
     * selection read from the session store; otherwise null. The stored value is read again on
     * each call and is not cached into routeType.
     */
    fun getRouteType(): BankConfig? {
        if (routeType != null) {
            return routeType
        }
        return if (instance != null) {
            persistentDataManager!!.getRoutesSelected()
        } else {
            null
        }
    }

    override fun onCreate() {
        DynatraceInstrumentation.initBeacon(this)
        EventLogger.initialize2(this)

        val eventLogger = ConfigManager.getInstance()
        val clientConfiguration = ClientConfiguration.Builder()
                .setAccount(getString(R.string.clientConfiguration_account))
                .setDataset(getString(R.string.clientConfiguration_dataset))
                .setUsePushNotifications(true)
                .build()
        // Throws ClassCastException if ConfigManager's instance is not an MelvalorSdkCore.
        val sdkCore = eventLogger as MelvalorSdkCore
        // Keys written are account, dataset, urlConfig and urlEvents, plus usePushNotifications
        // only when the built configuration reports a non-null value.
        val configJson = JsonObject()
        if (clientConfiguration != null) {
            JsonUtil2.putInObject(configJson, "account", clientConfiguration.account)
            JsonUtil2.putInObject(configJson, "dataset", clientConfiguration.dataset)
            JsonUtil2.putInObject(configJson, "urlConfig", getString(R.string.clientConfiguration_urlConfig))
            JsonUtil2.putInObject(configJson, "urlEvents", getString(R.string.clientConfiguration_urlEvents))
            val usePushNotifications = clientConfiguration.usePushNotifications
            if (usePushNotifications != null) {
                JsonUtil2.putInObject(configJson, "usePushNotifications", usePushNotifications)
            }
        }
        SafetyUtil.runOnMainSafe(StartClientTask(sdkCore, configJson))

        FirebaseApp.initializeApp(this)
        // persistentDataManager is assigned before super.onCreate but instance only after it, so
        // code run by MceApplication.onCreate can use the store while getInstance still returns
        // null.
        persistentDataManager = AppSessionStore.PreferencesSessionStore(this)
        super.onCreate()
        instance = this
        // The UUID is written only when the stored one is null or empty, so later launches keep
        // the first value saved.
        if (TextUtils.isEmpty(persistentDataManager!!.getUuid())) {
            persistentDataManager!!.setUuid(
                    Settings.Secure.getString(
                            this.contentResolver,
                            Settings.Secure.ANDROID_ID
                    )
            )
        }
        // NotificationChannel exists only from API 26; both helpers also repeat this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(applicationContext)
            createMiscellaneousNotificationChannel(applicationContext)
        }

        // Android 12 (S) and above require a mutability flag on PendingIntents; on API 31, for
        // example, the flags become FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE.
        var intentFlags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlags = intentFlags or PendingIntent.FLAG_IMMUTABLE
        }

        // Push registration waits until a contact key is set; notifications use the ic_macro icon,
        // createNotificationIntent for taps and getMiscellaneousChannelName for the channel.
        SFMCSdk.configure(this, SFMCSdkModuleConfig.build {
            // The URL handler opens the URL in an ACTION_VIEW activity with a random request code,
            // so PendingIntents for different URLs are unlikely to share a request code and
            // replace each other under FLAG_UPDATE_CURRENT.
            pushModuleConfig = MarketingCloudConfig.builder()
                    .setApplicationId(getString(R.string.sfmcsdk_application_id))
                    .setAccessToken(getString(R.string.sfmcsdk_access_token))
                    .setMid(getString(R.string.sfmcsdk_mid))
                    .setMarketingCloudServerUrl(getString(R.string.sfmcsdk_marketing_cloud_server_url))
                    .setDelayRegistrationUntilContactKeyIsSet(true)
                    .setAnalyticsEnabled(true)
                    .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(
                            R.drawable.ic_macro, ::createNotificationIntent
                    ) { context, notificationMessage ->
                        getMiscellaneousChannelName(
                                this@ApplicationContext, context, notificationMessage
                        )
                    })
                    .setDelayRegistrationUntilContactKeyIsSet(true)
                    .setUrlHandler { context: Context, url: String, _: String ->
                        PendingIntent.getActivity(context,
                                Random().nextInt(), Intent(Intent.ACTION_VIEW, Uri.parse(url)), intentFlags)
                    }
                    .build(applicationContext)
        })

        // Any exception raised while requesting the token is discarded, so startup finishes
        // without a push token in that case.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(::handleTokenTask)
        } catch (exception: Exception) {
        }
    }

    companion object {
        /**
         * Throws if read before onCreate has set instance, because a null instance cannot be cast
         * to Context.
         */
        @JvmStatic
        val appContext: Context
            get() = instance as Context

        /**
         * Set once, after super.onCreate; null until then.
         */
        @JvmField
        var instance: ApplicationContext? = null

        @JvmStatic
        fun getInstance(): ApplicationContext? = instance

        /**
         * Throws if read before onCreate has set instance.
         */
        @JvmStatic
        fun getInstance2(): ApplicationContext = instance!!

        /**
         * Same value as appContext, so it throws before onCreate as well.
         */
        @JvmStatic
        fun getContext(): Context = appContext

        /**
         * Creates the channel only when no channel with this id exists, and registers the id with
         * the MceSdk notifications preference only at that moment; a missing NotificationManager
         * makes the call a no-op.
         */
        fun createNotificationChannel(context: Context) {
            val channelId = context.getString(R.string.notification_channel_id)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                if (manager != null && manager.getNotificationChannel(channelId) == null) {
                    val channelName = context.getString(R.string.channel_name)
                    val channelDescription = context.getString(R.string.channel_description)
                    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                    channel.description = channelDescription
                    MceSdk.getNotificationsClient().notificationsPreference
                            .setNotificationChannelId(context, channelId)
                    manager.createNotificationChannel(channel)
                }
            }
        }

        /**
         * Unlike createNotificationChannel, this cast is not safe and the id is not registered
         * with MceSdk.
         */
        fun createMiscellaneousNotificationChannel(context: Context) {
            val channelId = context.getString(R.string.notification_channel_miscellaneous_id)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (manager.getNotificationChannel(channelId) == null) {
                    val channelName = context.getString(R.string.channel_name_miscellaneous)
                    val channelDescription = context.getString(R.string.channel_description_miscellaneous)
                    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                    channel.description = channelDescription
                    manager.createNotificationChannel(channel)
                }
            }
        }

        /**
         * A null or empty URL opens SplashScreen; any other URL opens an ACTION_VIEW intent for
         * it. The random request code keeps notifications from sharing one PendingIntent.
         */
        private fun createNotificationIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent {
            val random = Random().nextInt()
            var sdkFlags = PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                sdkFlags = sdkFlags or PendingIntent.FLAG_IMMUTABLE
            }

            val targetUrl = notificationMessage.url()
            return if (targetUrl.isNullOrEmpty()) {
                PendingIntent.getActivity(context, random, Intent(context, SplashScreen::class.java), sdkFlags)
            } else {
                PendingIntent.getActivity(context, random, Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)), sdkFlags)
            }
        }

        /**
         * Ignores the message and returns the miscellaneous channel id, so every Marketing Cloud
         * notification goes to that channel.
         */
        private fun getMiscellaneousChannelName(appContext: ApplicationContext, context: Context, notificationMessage: NotificationMessage): String {
            return appContext.applicationContext.getString(R.string.notification_channel_miscellaneous_id)
        }

        /**
         * Failed token tasks are dropped; only a successful task reaches the push module.
         */
        private fun handleTokenTask(task: Task<*>) {
            if (task.isSuccessful) {
                SFMCSdk.requestSdk { sdk -> sendPushToken(task, sdk) }
            }
        }

        private fun sendPushToken(task: Task<*>, sdk: SFMCSdk) {
            sdk.mp { setPushTokenFromTask(task, it) }
        }

        /**
         * The task result is cast to String with !!, so a null or non-String result throws;
         * handleTokenTask passes only successful tasks.
         */
        @JvmStatic
        fun setPushTokenFromTask(token: Task<*>, pushModuleInterface: PushModuleInterface) {
            pushModuleInterface.pushMessageManager
                    .setPushToken(token.result!! as String)
        }
    }
}

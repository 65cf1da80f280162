/*
 * Hosts the SAETA navigation graph and backs this activity's storage and scheduling hooks with
 * shared helpers. newIntent puts the user context, QR status, last QR, offline flag and welcome
 * flag into extras, and onCreate reads them back under the same keys to build the
 * VirtualCardViewModel through its factory. onCreate then adds the device model and Android ID to
 * the view model's saetaContext, inflates the host layout and creates the CHANNEL_SAETA channel
 * that SaetaNotifReceiver posts to.
 */
package ar.bramevan.custom.saeta

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import ar.bramevan.R
import ar.bramevan.custom.saeta.data.SaetaContextRequired
import unnamed.AccountAliasRepository
import unnamed.AppSessionStore.PreferencesSessionStore
import unnamed.QrStatus
import unnamed.SaetaAlarmScheduler
import unnamed.SaetaViewModelFactory
import unnamed.VirtualCardViewModel
import unnamed.WalletCardStorage

class SaetaActivity : SaetaBaseActivity() {

    /**
     * Assigned only in onCreate when the intent carries user data; because it is lateinit, reading
     * it before then throws.
     */
    lateinit var viewModel: VirtualCardViewModel

    /**
     * The value is stored as-is through PreferencesSessionStore; its accepted types are
     * decided there.
     */
    override fun setExtra(key: String, value: Any) {
        PreferencesSessionStore(this).putValue(key, value)
    }

    override fun setText2(path: String, value: String?) {
        // A null value is written as an empty string.
        WalletCardStorage(this).putEncrypted(path, value ?: "")
    }

    /**
     * Only String and Boolean defaults are looked up, and the default's runtime type picks the
     * getter: getExtra(key, false) reads a Boolean pref. Any other type, or an exception from the
     * store, returns defaultValue unchanged.
     */
    override fun <T> getExtra(key: String, defaultValue: T): T {
        var aux = defaultValue
        try {
            if (defaultValue is String) {
                aux = PreferencesSessionStore(this).getStringPref(key, defaultValue) as T
            } else if (defaultValue is Boolean) {
                aux = PreferencesSessionStore(this).getBooleanPref(key, defaultValue) as T
            }
        } catch (ignore: Exception) {
        }
        return aux
    }

    override fun setVisibility(deltaDays: Int) {
        SaetaAlarmScheduler.scheduleExpiryAlarms(this, deltaDays)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val aliasRepository = AccountAliasRepository()

        val data = intent.getParcelableExtra<SaetaContextRequired>(ARG_USER)
        val saetaMyQR = intent.getStringExtra(LAST_SAETA_QR)
        val action = intent.getStringExtra(ARG_ACTION)
        val offline = intent.getBooleanExtra(ARG_OFFLINE, false)
        val fromWelcome = intent.getBooleanExtra(ARG_FROM_WELCOME, false)

        data?.let {
            // A missing action extra falls back to the QrStatus constant NONE. ViewModelProvider
            // keeps the view model across configuration changes, so the factory's arguments only
            // apply when it is first created.
            val factory =
                SaetaViewModelFactory(
                    it,
                    aliasRepository,
                    QrStatus.valueOf(action ?: "NONE"),
                    saetaMyQR,
                    offline,
                    fromWelcome
                )

            viewModel = ViewModelProvider(this, factory).get(VirtualCardViewModel::class.java)

            viewModel.channel = "MB"
            // saetaContext is rebuilt through its builder and reassigned, adding the device model
            // and the Settings.Secure ANDROID_ID.
            val builder = viewModel.saetaContext.toBuilder()
            builder.setDeviceDescription(Build.MODEL)
            builder.setDeviceId(Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID))
            viewModel.saetaContext = builder.build()
        }

        // Set before any fragment calls setupToolbar, so the base class applies this activity's
        // back-button rules.
        blockBackButtonOnHideShowUp = true

        setContentView(R.layout.activity_host)
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_to_saeta_nav) as NavHostFragment
        // The graph is attached in code after the layout is inflated, so the host fragment must
        // already exist in activity_host.
        navHostFragment?.navController?.setGraph(R.navigation.nav_graph)

        // Notification channels only exist from Android O onwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one SaetaNotifReceiver uses. Creating a channel that
            // already exists does not change its importance.
            val channel = NotificationChannel("CHANNEL_SAETA", "Notificaciones", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "Tarjeta Virtual SAETA"
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {

        const val ARG_USER = "userData"
        const val ARG_ACTION = "action"
        const val ARG_OFFLINE = "offline"
        const val ARG_FROM_WELCOME = "fromWelcome"
        const val LAST_SAETA_QR = "saetaMyQR"

        @JvmStatic
        fun newIntent(
            ctx: Context,
            action: QrStatus,
            contextRequired: SaetaContextRequired,
            saetaMyQR: String?,
            offline: Boolean,
            fromWelcome: Boolean
        ): Intent {
            // The QR status is sent by its enum name so that QrStatus.valueOf can parse it back.
            // The last QR is added only when it is non-null. FLAG_ACTIVITY_NEW_TASK allows
            // starting from a non-activity context.
            return Intent(ctx, SaetaActivity::class.java).apply {
                putExtra(ARG_ACTION, action.toString())
                putExtra(ARG_USER, contextRequired)
                putExtra(ARG_OFFLINE, offline)
                putExtra(ARG_FROM_WELCOME, fromWelcome)
                saetaMyQR?.let {
                    putExtra(LAST_SAETA_QR, it)
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}

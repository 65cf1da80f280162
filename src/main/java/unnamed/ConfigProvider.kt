package unnamed

import ar.bramevan.ApplicationContext
import ar.bramevan.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote configuration of the app (feature switches and parameters) over Firebase Remote
 * Config. The in-app defaults hold until a fetch activates newer values.
 */
object ConfigProvider {
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    @Volatile
    private var defaultsSet = false

    private fun ensureDefaults() {
        if (!defaultsSet) {
            defaultsSet = true
            remoteConfig.setDefaultsAsync(ApplicationContext.getContext(), R.xml.remote_config_defaults)
        }
    }

    /** Fetches and activates the published values; failures keep the values already active. */
    fun fetchRemoteConfig() {
        ensureDefaults()
        remoteConfig.fetchAndActivate()
    }

    fun getValue(key: String): ProfileData {
        ensureDefaults()
        return ProfileData(remoteConfig.getValue(key))
    }

    operator fun get(key: String): ProfileData = getValue(key)

    fun getConfigValue(key: String): ProfileData = getValue(key)

    /** Hands over the value once a fetch has finished, whether or not it reached the server. */
    fun fetchValue(key: String, callback: ValueCallback) {
        ensureDefaults()
        remoteConfig.fetchAndActivate().addOnCompleteListener { callback.onValue(getValue(key)) }
    }

    fun interface ValueCallback {
        fun onValue(value: ProfileData)
    }
}

/*
 * Listener for a connection attempt: onProgress carries one of the companion step codes with
 * optional data, while onSuccess and onError report the outcome.
 */
package builders.we.socifisdk.wifi.callback

import builders.we.socifisdk.wifi.throwable.WifiSdkThrowable

interface IConnectCallback {

    /**
     * Because data defaults to null, a step can be reported without any payload.
     */
    fun onProgress(action: Int, data: Any? = null)

    fun onSuccess()

    fun onError(t: WifiSdkThrowable)

    companion object {
        const val PROGRESS_CHECK_WIFI_CONNECTION = 1
        const val PROGRESS_CONNECTION_TO_WIFI = 2
        const val PROGRESS_CHECK_CONNECTION_BEFORE_AUTH = 3
        const val PROGRESS_REQUEST_AUTH_URL = 4
        const val PROGRESS_AUTH = 5
        const val PROGRESS_CHECK_CONNECTION_AFTER_AUTH = 6
        const val PROGRESS_MIKROTIK_REDIRECT = 7
        const val PROGRESS_SETUP = 8
        const val PROGRESS_NETWORK_AUTH = 9
    }
}

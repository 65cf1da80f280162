/*
 * Error type for the SDK that pairs a numeric errorCode from the companion constants with a
 * message; IConnectCallback.onError receives it.
 */
package builders.we.socifisdk.wifi.throwable

/**
 * errorCode is an Int, so codes outside the companion set are accepted without any check.
 */
class WifiSdkThrowable(val errorCode: Int, message: String): Throwable(message) {

    companion object {
        /**
         * Codes run from 1 to 16 with no gaps, so a new code must not reuse any of these values.
         */
        const val DISCONNECT_FROM_CURRENT_NETWORK_ERROR = 1
        const val CONNECTION_CANCELED_BY_ANOTHER_TASK = 2
        const val ENABLE_NETWORK_ERROR = 3
        const val CONNECT_NETWORK_ERROR = 4
        const val NETWORK_NOT_FOUNT = 5
        const val UNABLE_TO_AUTHENTICATE = 6
        const val CLIENT_IS_NOT_ONLINE_AFTER_AUTHENTICATION = 7
        const val NEED_TO_OPEN_CAPTIVE_PORTAL = 8
        const val AUTH_URL_IS_EMPTY = 9
        const val UNABLE_TO_SETUP = 10
        const val UNSUPORTED_CONVERTER_TYPE = 11
        const val NOT_CONNECTED_TO_NETWORK = 12
        const val UNABLE_TO_AUTHENTICATE_NETWORK = 13
        const val UNABLE_TO_PARSE_RESPONSE = 14
        const val UNABLE_TO_PARSE_CHECK_CONNECTION_RESPONSE = 15
        const val UNABLE_TO_GET_MIKROTIK_REDIRECT = 16
    }
}

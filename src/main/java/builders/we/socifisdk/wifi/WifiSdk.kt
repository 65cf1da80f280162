/*
 * Logs a device in through a captive-portal style flow. It can join a configured Wi-Fi network,
 * checks whether the internet is reachable, and if not calls a chain of configured HTTP endpoints
 * before checking again. All HTTP calls go through one Retrofit service built at construction
 * time. Its OkHttp interceptor attaches the shared cookies list to every request and leaves
 * redirects unfollowed. connect runs the steps in a fixed order, reports numbered progress and
 * stops at the first WifiSdkThrowable by passing it to the callback. parseResponse turns each
 * reply into a typed object with Gson or Jspoon, as each endpoint's config selects.
 */
package builders.we.socifisdk.wifi

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.annotation.RequiresPermission
import builders.we.socifisdk.R
import builders.we.socifisdk.wifi.callback.IConnectCallback
import builders.we.socifisdk.wifi.config.network.INetworkConfig
import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.config.service.IServiceConfig
import builders.we.socifisdk.wifi.service.IClientService
import builders.we.socifisdk.wifi.service.response.IMikrotikRedirectResponse
import builders.we.socifisdk.wifi.service.response.IRequestUrlResponse
import builders.we.socifisdk.wifi.service.response.ISetupConfigurationResponse
import builders.we.socifisdk.wifi.throwable.WifiSdkThrowable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import pl.droidsonroids.jspoon.Jspoon
import retrofit2.Retrofit

/**
 * Keeps the application context, the WifiManager, the Retrofit service and the cookie list for the
 * lifetime of the instance. serviceConfig supplies the URL, converter and response type of every
 * endpoint.
 */
class WifiSdk(app: Application, private val serviceConfig: IServiceConfig) {

    companion object {
        /**
         * Read only once, in init, so changing it later has no effect on instances already built.
         * Retrofit requires a base URL that ends with "/".
         */
        var baseUrl = "https://connect.wifi-portal.example/api/v1/"
        /**
         * Only controls whether caught exceptions have their stack traces printed. It never
         * changes which error is thrown.
         */
        var debug = true
    }

    /**
     * Read by the interceptor on every request and joined with ";". While it is empty, an empty
     * Cookie header is still added. connect replaces its contents after the setup step, so the
     * setup request itself carries the cookies from the previous run.
     */
    private val cookies = mutableListOf<String>()
    private val wifiManager: WifiManager
    private val context: Context
    private val clientService: IClientService

    init {
        context = app.applicationContext
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With followRedirects(false), a 3xx reply is returned as the response itself. Retrofit
        // counts only 2xx as successful, so every method below treats a redirect as a failed
        // request.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val originalRequest = chain.request()
                val requestBuilder = originalRequest.newBuilder()
                requestBuilder.addHeader(
                    "Cookie",
                    cookies.joinToString(separator = ";")
                )
                chain.proceed(requestBuilder.build())
            }
            .followRedirects(false)
            .build()
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .build()
        clientService = retrofit.create(IClientService::class.java)
    }

    /**
     * Rejects a service URL that is empty or whitespace-only with code 9. Otherwise it pairs the
     * URL with the reply's request type so authUser can pick GET or POST.
     */
    private fun convertRequestAuthUrlResponse(response: IRequestUrlResponse): Pair<String, IRequestUrlResponse.RequestType> {
        if (response.getServiceUrl().isBlank()) {
            throw WifiSdkThrowable(
                9,
                context.getString(R.string.auth_url_is_empty)
            )
        }
        return Pair(response.getServiceUrl(), response.requestType)
    }

    /**
     * The converter picks the parser. Json maps a JsonSyntaxException to code 14, and Html maps
     * any Throwable to code 14. Every other converter value, None included, throws code 11.
     * Callers that allow None must therefore check for it before calling this method.
     */
    private fun <T> parseResponse(
        responseBody: String,
        converter: IEndpointConfig.ResponseConverter,
        resultType: Class<out T>
    ): T {
        val response: T
        when (converter) {
            IEndpointConfig.ResponseConverter.Json -> {
                try {
                    val gson = Gson()
                    response = gson.fromJson(responseBody, resultType)
                } catch (e: JsonSyntaxException) {
                    if (debug) {
                        e.printStackTrace()
                    }
                    throw WifiSdkThrowable(
                        14,
                        e.message ?: context.getString(R.string.unable_to_convert_response_from_json)
                    )
                }
            }
            IEndpointConfig.ResponseConverter.Html -> {
                response = try {
                    // Parses the HTML document and maps it onto the response type
                    val adapter = Jspoon.create().adapter(resultType)
                    // The cast is unchecked, so a mismatch between resultType and T shows up only
                    // where the result is used.
                    adapter.fromHtml(responseBody) as T
                } catch (e: Throwable) {
                    if (debug) {
                        e.printStackTrace()
                    }
                    throw WifiSdkThrowable(
                        14,
                        e.message ?: context.getString(R.string.unable_to_convert_response_from_json)
                    )
                }
            }
            else -> {
                throw WifiSdkThrowable(
                    11,
                    context.getString(R.string.response_converter_not_supported)
                )
            }
        }
        return response
    }

    /**
     * Sends the request to the URL it is given, not to the URL in authConfig; from that config
     * only the converter and response type are used. An IOException or a non-2xx reply gives code
     * 6. With the None converter, any 2xx reply counts as authorized. Otherwise a parsed
     * isUserAuthorized of false also gives code 6.
     */
    suspend fun authUser(url: String, httpRequestType: IRequestUrlResponse.RequestType) {
        val authRequestConfig = serviceConfig.authConfig
        val converter = authRequestConfig.converter
        val requestQuery = when (httpRequestType) {
            IRequestUrlResponse.RequestType.POST -> clientService.authUserPost(url)
            IRequestUrlResponse.RequestType.GET -> clientService.authUserGet(url)
        }
        val request = try {
            // execute blocks, so it runs on GlobalScope's default dispatcher while the caller
            // suspends in await. Only an IOException is converted to a WifiSdkThrowable; any other
            // exception from execute reaches the caller unchanged.
            GlobalScope.async {
                requestQuery.execute()
            }.await()
        } catch (e: IOException) {
            if (debug) {
                e.printStackTrace()
            }
            throw WifiSdkThrowable(
                6,
                context.getString(R.string.request_error)
            )
        }
        // The body can be read only once, so it is read here, before the success check, and reused
        // below.
        val responseBody = request.body()?.string()
        if (request.isSuccessful) {
            if (converter != IEndpointConfig.ResponseConverter.None) {
                val result =
                    parseResponse(
                        responseBody
                            ?: throw WifiSdkThrowable(
                                6,
                                context.getString(R.string.response_body_is_empty)
                            ), converter, authRequestConfig.responseType
                    )
                if (!result.isUserAuthorized) {
                    throw WifiSdkThrowable(
                        6,
                        context.getString(R.string.auth_service_market_user_as_unathorized)
                    )
                }
            }
        } else {
            throw WifiSdkThrowable(
                6,
                context.getString(R.string.request_error)
            )
        }
    }

    /**
     * Returns false when the call throws anything, or when the reply is not 2xx. With the None
     * converter, any 2xx reply means online. An empty body or a parse failure is not caught here:
     * it throws a WifiSdkThrowable instead of returning false.
     */
    suspend fun checkIfClientIsOnline(): Boolean {
        val connectionCheckConfig = serviceConfig.connectionCheckConfig
        val request = GlobalScope.async {
            try {
                clientService.isConnected(connectionCheckConfig.url).execute()
            } catch(event: Throwable) {
                if (debug) {
                    event.printStackTrace()
                }
                null
            }
        }.await()
        if (request != null) {
            val responseBody = request.body()?.string()
            if (request.isSuccessful) {
                val converter = connectionCheckConfig.converter
                if (converter != IEndpointConfig.ResponseConverter.None) {
                    val result =
                        parseResponse(
                            responseBody
                                ?: throw WifiSdkThrowable(
                                    6,
                                    context.getString(R.string.response_body_is_empty)
                                ), converter, connectionCheckConfig.responseType
                        )
                    return result.isConnected
                }
                return true
            }
            return false
        }
        return false
    }

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.INTERNET
        ]
    )
    /**
     * Runs the whole flow on the calling thread through runBlocking. Progress codes arrive in the
     * order 1, 2, 3, 7, 8, 9, 4, 5, 6. Code 2 is sent only when joining Wi-Fi, code 7 only when a
     * redirect config exists, and codes 4 to 6 carry the setup reply. Each path ends with exactly
     * one onSuccess or onError, except for exceptions that are not WifiSdkThrowable and errors
     * thrown from checkIfClientIsOnline, which leave the method.
     */
    fun connect(
        networkConfig: INetworkConfig,
        connectToWifi: Boolean = false,
        callback: IConnectCallback
    ) {
        runBlocking {
            callback.onProgress(1)
            // isConnectedTo does an exact string comparison, so the configured SSID must be in the
            // same form the platform reports for the current connection.
            if (!isConnectedTo(networkConfig.getConfiguration().SSID)) {
                if (connectToWifi) {
                    callback.onProgress(2)
                    try {
                        // This also throws code 8 after a successful join when the network config
                        // requires a captive portal, so the flow stops here in that case.
                        connectedToWifi(networkConfig)
                    } catch (e: WifiSdkThrowable) {
                        callback.onError(e)
                        return@runBlocking
                    }
                } else {
                    callback.onError(
                        WifiSdkThrowable(
                            errorCode = 12,
                            message = context.getString(R.string.device_is_not_connected_to_wifi)
                        )
                    )
                    return@runBlocking
                }
            }
            callback.onProgress(3)
            if (checkIfClientIsOnline()) {
                callback.onSuccess()
                return@runBlocking
            } else {
                // The redirect step runs only when a redirect config exists. Its
                // additionalQueryParameters are appended to the setup URL; without the step, the
                // setup URL is used unchanged.
                val mikrotikAdditionalRedirect =
                    if (serviceConfig.mikrotikRedirectConfig != null) {
                        callback.onProgress(7)
                        try {
                            val request = handleMikrotikRedirect()
                            request.additionalQueryParameters
                        } catch (e: WifiSdkThrowable) {
                            callback.onError(e)
                            return@runBlocking
                        }
                    } else {
                        null
                    }
                callback.onProgress(8)
                val request = try {
                    handleSetup(mikrotikAdditionalRedirect)
                } catch (e: WifiSdkThrowable) {
                    callback.onError(e)
                    return@runBlocking
                }
                // Clearing first means cookies from an earlier run are dropped. A setup reply with
                // no Set-Cookie headers leaves the list empty for the later requests.
                cookies.clear()
                request.cookies?.let { cookies.addAll(it) }
                callback.onProgress(9)
                val result = try {
                    handleNetworkAuth(request.cookies)
                } catch (e: WifiSdkThrowable) {
                    callback.onError(e)
                    return@runBlocking
                }
                // false means the auth endpoint replied but its parsed result reported the user as
                // not authorized.
                if (!result) {
                    callback.onError(
                        WifiSdkThrowable(
                            13,
                            context.getString(R.string.network_auth_service_false)
                        )
                    )
                    return@runBlocking
                }
                callback.onProgress(4, request)
                val authUrlResponse = try {
                    convertRequestAuthUrlResponse(getAuthUrlAndType())
                } catch (e: WifiSdkThrowable) {
                    callback.onError(e)
                    return@runBlocking
                }
                callback.onProgress(5, request)
                try {
                    authUser(authUrlResponse.first, authUrlResponse.second)
                } catch (e: WifiSdkThrowable) {
                    callback.onError(e)
                    return@runBlocking
                }
                callback.onProgress(6, request)
                // The flow succeeds only if the final reachability check passes. Otherwise it
                // reports code 7 even though every earlier step succeeded.
                if (checkIfClientIsOnline()) {
                    callback.onSuccess()
                    return@runBlocking
                }
                callback.onError(
                    WifiSdkThrowable(
                        7,
                        context.getString(R.string.unable_to_reach_check_connection_endpoint)
                    )
                )
            }
        }
    }

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
        ]
    )
    /**
     * Turns Wi-Fi on if it is off, adds the network, then disconnects, enables the chosen entry
     * with the flag that disables the others, and reconnects. Each false return maps to its own
     * code: disconnect to 1, enable to 3, reconnect to 4. Code 5 means no matching entry was
     * found. Exceptions thrown inside async come back to the caller from await.
     */
    suspend fun connectedToWifi(config: INetworkConfig) {
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
        val addedNetworkId = wifiManager.addNetwork(config.getConfiguration())
        GlobalScope.async {
            // After addNetwork, the entry it returned is used. If adding failed, the first
            // configured entry with an equal SSID is used instead.
            val network = wifiManager.configuredNetworks.firstOrNull {
                it.networkId == addedNetworkId
            } ?: wifiManager.configuredNetworks.firstOrNull {
                it.SSID == config.getConfiguration().SSID
            }
            if (network != null) {
                val disconnectResult = wifiManager.disconnect()
                if (!disconnectResult) {
                    throw WifiSdkThrowable(
                        errorCode = 1,
                        message = context.getString(R.string.unable_to_disconnect_from_wifi)
                    )
                }
                if (!wifiManager.enableNetwork(network.networkId, true)) {
                    throw WifiSdkThrowable(
                        errorCode = 3,
                        message = context.getString(R.string.unable_to_enable_network)
                    )
                }
                if (!wifiManager.reconnect()) {
                    throw WifiSdkThrowable(
                        errorCode = 4,
                        message = context.getString(R.string.unable_to_connect_wifi)
                    )
                }
                // Checked only after the reconnect succeeds, so the device is already switched to
                // the network when this error is thrown.
                if (config.isCaptivePortalRequired()) {
                    throw WifiSdkThrowable(
                        8,
                        context.getString(R.string.captive_portal_required)
                    )
                }
            } else {
                throw WifiSdkThrowable(
                    5,
                    context.getString(R.string.wifi_not_found)
                )
            }
        }.await()
    }

    /**
     * An IOException, a non-2xx reply or an empty body gives code 6. The converter comes straight
     * from the config with no None check, so None gives code 11 from parseResponse.
     */
    suspend fun getAuthUrlAndType(): IRequestUrlResponse {
        val requestAuthUrlConfig = serviceConfig.requestUrlConfig
        val request = try {
            GlobalScope.async {
                clientService.requestAuthUrl(requestAuthUrlConfig.url).execute()
            }.await()
        } catch (e: IOException) {
            if (debug) {
                e.printStackTrace()
            }
            throw WifiSdkThrowable(
                6,
                context.getString(R.string.request_error)
            )
        }
        val responseBody = request.body()?.string()
        if (request.isSuccessful) {
            return parseResponse(
                responseBody
                    ?: throw WifiSdkThrowable(
                        6,
                        context.getString(R.string.response_body_is_empty)
                    ),
                requestAuthUrlConfig.converter,
                requestAuthUrlConfig.responseType
            )
        } else {
            throw WifiSdkThrowable(
                6,
                context.getString(R.string.request_error)
            )
        }
    }

    /**
     * Needs a non-null redirect config; the !! throws otherwise, which connect avoids by checking
     * first. Any exception during the call, a non-2xx reply or an empty body gives code 16.
     */
    suspend fun handleMikrotikRedirect(): IMikrotikRedirectResponse {
        val config = serviceConfig.mikrotikRedirectConfig!!
        val request = GlobalScope.async {
            try {
                clientService.requestMikrotikRedirect(config.url).execute()
            } catch(event: Throwable) {
                if (debug) {
                    event.printStackTrace()
                }
                null
            }
        }.await()
        val responseBody = request?.body()?.string()
        if (request != null && request.isSuccessful) {
            return parseResponse(
                responseBody
                    ?: throw WifiSdkThrowable(
                        16,
                        context.getString(R.string.response_body_is_empty)
                    ),
                config.converter,
                config.responseType
            )
        } else {
            throw WifiSdkThrowable(
                16,
                context.getString(R.string.request_error)
            )
        }
    }

    /**
     * Uses authConfig, the same config authUser reads, for its URL, converter and response type.
     * Exceptions during the call are swallowed without printing, even when debug is on, and a
     * non-2xx reply then gives code 13. With the None converter, any 2xx reply returns true.
     */
    suspend fun handleNetworkAuth(cookies: List<String>?): Boolean {
        val requestConfig = serviceConfig.authConfig
        val request = GlobalScope.async {
            try {
                clientService.NetworkAuth(requestConfig.url).execute()
            } catch(event: Throwable) {
                null
            }
        }.await()
        val responseBody = request?.body()?.string()
        if (request != null && request.isSuccessful) {
            if (requestConfig.converter != IEndpointConfig.ResponseConverter.None) {
                val result = parseResponse(
                    responseBody
                        ?: throw WifiSdkThrowable(
                            13,
                            context.getString(R.string.response_body_is_empty)
                        ),
                    requestConfig.converter,
                    requestConfig.responseType
                )
                return result.isUserAuthorized
            }
            return true
        } else {
            throw WifiSdkThrowable(
                13,
                context.getString(R.string.request_error)
            )
        }
    }

    /**
     * Appends the extra query with "&" if the URL already has a "?", otherwise with "?". For
     * example, "setup?a=1" plus "b=2" becomes "setup?a=1&b=2", and "setup" becomes "setup?b=2".
     * Every failure here uses code 10, including None as the converter.
     */
    suspend fun handleSetup(additionalQueryParameters: String? = null): ISetupConfigurationResponse {
        val setupRequestConfig = serviceConfig.setupUrlConfig
        var setupRequestConfigUrl = setupRequestConfig.url
        additionalQueryParameters?.let {
            setupRequestConfigUrl = if (setupRequestConfigUrl.contains("?")) {
                "$setupRequestConfigUrl&$additionalQueryParameters"
            } else {
                "$setupRequestConfigUrl?$additionalQueryParameters"
            }
        }
        val request = try {
            GlobalScope.async {
                clientService.requestSetup(setupRequestConfigUrl).execute()
            }.await()
        } catch (e: IOException) {
            if (debug) {
                e.printStackTrace()
            }
            throw WifiSdkThrowable(
                10,
                context.getString(R.string.request_error)
            )
        }
        val responseBody = request.body()?.string()
        if (request.isSuccessful) {
            val result = parseResponse(
                responseBody
                    ?: throw WifiSdkThrowable(
                        10,
                        context.getString(R.string.response_body_is_empty)
                    ),
                setupRequestConfig.converter,
                setupRequestConfig.responseType
            )
            // Set this after parsing so the parsed object cannot overwrite it. The name=value part
            // of every Set-Cookie header is kept, in reply order. The list is empty when the
            // server sets none.
            result.cookies = request.headers().values("Set-Cookie").map { it.substringBefore(";").trim() }
            return result
        } else {
            throw WifiSdkThrowable(
                10,
                context.getString(R.string.request_error)
            )
        }
    }

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_WIFI_STATE
        ]
    )
    /**
     * Returns false when there is no connection info or no SSID. Otherwise the match must be
     * exact, including case and any surrounding quotes.
     */
    fun isConnectedTo(SSID: String): Boolean {
        val info = wifiManager.connectionInfo
        return info != null &&
                info.ssid != null &&
                SSID == info.ssid
    }
}

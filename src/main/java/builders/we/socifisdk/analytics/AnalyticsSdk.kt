/*
 * Builds analytics events for a visitor at a hotspot and posts them to a server through a Retrofit
 * service made from the given base URL. Each public send method first assembles a request with a
 * fresh random visit id and a UTC timestamp. It then sets the visitor's language and device
 * details and hands the request to a private sender. Senders run the blocking HTTP call in a
 * GlobalScope coroutine, so callers get no result or error back.
 */
package builders.we.socifisdk.analytics

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.webkit.WebView
import builders.we.socifisdk.analytics.model.Auth
import builders.we.socifisdk.analytics.model.Device
import builders.we.socifisdk.analytics.model.Hotspot
import builders.we.socifisdk.analytics.model.Publisher
import builders.we.socifisdk.analytics.model.StringId
import builders.we.socifisdk.analytics.model.Version
import builders.we.socifisdk.analytics.model.Visitor
import builders.we.socifisdk.analytics.request.AuthAnalyticsRequest
import builders.we.socifisdk.analytics.request.BaseAnalyticsRequest
import builders.we.socifisdk.analytics.service.IAnalyticsService
import builders.we.socifisdk.analytics.utils.DateConverter
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AnalyticsSdk(
    val app: Application,
    baseUrl : String
) {
    /**
     * Read once at construction from a throwaway WebView and reused in every Device built below;
     * it may be null.
     */
    private val userAgent: String? = WebView(app.applicationContext).settings.userAgentString

    var referenceId: String = ""

    /**
     * Gson turns request objects into JSON bodies; Retrofit rejects a base URL that does not end
     * in a slash.
     */
    private val analyticsService : IAnalyticsService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(IAnalyticsService::class.java)

    /**
     * Returns null instead of throwing when the Wi-Fi service or its connection info can't be
     * read; a zero address formats as 0.0.0.0.
     */
    private fun getIpAddress(): String? {
        return try {
            val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // For example 0x0100A8C0 splits into bytes C0, A8, 00, 01 and prints as 192.168.0.1.
            val ipAddress = wm.connectionInfo.ipAddress

            // The Wi-Fi address is stored with its lowest byte first
            String.format(
                Locale.US,
                "%d.%d.%d.%d",
                ipAddress and 0xff,
                ipAddress shr 8 and 0xff,
                ipAddress shr 16 and 0xff,
                ipAddress shr 24 and 0xff
            )
        } catch (exc: Throwable) {
            null
        }
    }

    private fun prepareAuthRequest(
        visitor: Visitor,
        hotspot: Hotspot,
        publisher: Publisher,
        auth: Auth,
        eventName: String
    ): AuthAnalyticsRequest {
        // A new random UUID per request, so every event gets its own visit id, even for the same
        // visitor.
        val uuid = UUID.randomUUID().toString()
        // The timestamp is taken when the request is prepared, not when it is sent.
        val currDate = DateConverter.toISO8601UTC(Calendar.getInstance().time)

        return AuthAnalyticsRequest(
            type = eventName,
            hotspot = hotspot,
            version = Version(),
            timestamp = currDate,
            publisher = publisher,
            visit = StringId(uuid),
            visitor = visitor,
            auth = auth
        )
    }
    private fun prepareBaseRequest(
        visitor: Visitor,
        hotspot: Hotspot,
        publisher: Publisher,
        eventName: String
    ): BaseAnalyticsRequest {
        val uuid = UUID.randomUUID().toString()
        val currDate = DateConverter.toISO8601UTC(Calendar.getInstance().time)

        return BaseAnalyticsRequest(
            type = eventName,
            hotspot = hotspot,
            version = Version(),
            timestamp = currDate,
            publisher = publisher,
            visit = StringId(uuid),
            visitor = visitor
        )
    }

    private fun sendAuthEventApi(request: AuthAnalyticsRequest) {
        // Runs the blocking execute off the caller's thread; the response is ignored and only
        // IOException is caught.
        GlobalScope.launch {
            try {
                val call = analyticsService.sendAuthEvent(request, request.type)
                call.execute()
            } catch (exception: IOException) {
                if (debug) {
                    exception.printStackTrace()
                }
            }
        }
    }

    private fun sendEvent(request: BaseAnalyticsRequest) {
        GlobalScope.launch {
            try {
                val call = analyticsService.sendEvent(request, request.type)
                call.execute()
            } catch (exception: IOException) {
                if (debug) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Same as sendConnectEvent apart from the event name passed as type.
     */
    fun sendAuthEvent(
        visitor: Visitor,
        hotspot: Hotspot,
        publisher: Publisher,
        auth: Auth
    ) {
        val request = prepareAuthRequest(visitor, hotspot, publisher, auth, AUTH_EVENT)
        // The caller's visitor is changed in place, after the request has been built.
        visitor.language = Locale.getDefault().language
        val deviceIp = this.getIpAddress()

        visitor.device = Device(userAgent, visitor.mac, deviceIp)
        sendAuthEventApi(request)
    }

    fun sendConnectEvent(
        visitor: Visitor,
        hotspot: Hotspot,
        publisher: Publisher,
        auth: Auth
    ) {
        val request = prepareAuthRequest(visitor, hotspot, publisher, auth, CONNECT_EVENT)
        visitor.language = Locale.getDefault().language
        visitor.device = Device(userAgent, visitor.mac, this.getIpAddress())
        sendAuthEventApi(request)
    }

    fun sendVisitEvent(
        visitor: Visitor,
        hotspot: Hotspot,
        publisher: Publisher
    ) {
        val request = prepareBaseRequest(visitor, hotspot, publisher, VISIT_EVENT)
        visitor.language = Locale.getDefault().language
        visitor.device = Device(userAgent, visitor.mac, this.getIpAddress())
        sendEvent(request)
    }

    companion object {
        /**
         * These event names become the request type sent to the service.
         */
        const val AUTH_EVENT : String = "auths"
        const val CONNECT_EVENT : String = "connections"
        const val VISIT_EVENT : String = "visits"
        /**
         * Shared by all instances; when true, IOExceptions from sends are printed.
         */
        var debug = false
    }
}

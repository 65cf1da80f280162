/*
 * Declares Retrofit calls that POST an analytics request body to events/{eventName}, with the
 * event name filling the path segment. Each call returns an unexecuted Call that yields the raw
 * ResponseBody.
 */
package builders.we.socifisdk.analytics.service

import builders.we.socifisdk.analytics.request.AuthAnalyticsRequest
import builders.we.socifisdk.analytics.request.BaseAnalyticsRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IAnalyticsService {

    /**
     * Only the body type differs from sendEvent, so auth events use the same route and
     * serialization path.
     */
    @POST("events/{eventName}")
    fun sendAuthEvent(@Body requestBody: AuthAnalyticsRequest, @Path("eventName") eventName: String): Call<ResponseBody>

    @POST("events/{eventName}")
    fun sendEvent(@Body requestBody: BaseAnalyticsRequest, @Path("eventName") eventName: String): Call<ResponseBody>
}

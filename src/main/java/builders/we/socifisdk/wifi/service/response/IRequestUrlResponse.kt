/*
 * Parsed auth URL response that gives the service URL and the HTTP method.
 */
package builders.we.socifisdk.wifi.service.response

interface IRequestUrlResponse {

    enum class RequestType {
        GET,
        POST
    }

    val requestType: RequestType

    fun getServiceUrl(): String
}

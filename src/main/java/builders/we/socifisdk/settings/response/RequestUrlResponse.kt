/*
 * Holds the connect reply. requestType is always GET, whatever login.method contains.
 */
package builders.we.socifisdk.settings.response

import builders.we.socifisdk.wifi.service.response.IRequestUrlResponse

class RequestUrlResponse(

    var status: String = "",

    var login: Login? = null

) : IRequestUrlResponse {

    override val requestType get() = IRequestUrlResponse.RequestType.GET

    /**
     * When login is null, this returns an empty string instead.
     */
    override fun getServiceUrl() = login?.url ?: ""

    data class Login(

        var url: String = "",

        var method: String = ""
    )
}

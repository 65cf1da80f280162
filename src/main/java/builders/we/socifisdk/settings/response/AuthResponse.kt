/*
 * The authorized JSON key binds to isAuthorized through Gson's SerializedName, and
 * isUserAuthorized exposes it.
 */
package builders.we.socifisdk.settings.response

import builders.we.socifisdk.wifi.service.response.IAuthResponse
import com.google.gson.annotations.SerializedName

class AuthResponse(

    @SerializedName("authorized")
    val isAuthorized: Boolean
) : IAuthResponse {

    override val isUserAuthorized get() = isAuthorized

}

/*
 * Holds the setup reply's visitor, publisher, hotspot and cookie list. cookies exposes the list
 * under the interface's name.
 */
package builders.we.socifisdk.settings.response

import builders.we.socifisdk.analytics.model.Hotspot
import builders.we.socifisdk.analytics.model.PublisherResponse
import builders.we.socifisdk.analytics.model.Visitor
import builders.we.socifisdk.wifi.service.response.ISetupConfigurationResponse

class SetupResponse(

    var visitor: Visitor? = null,

    var publisher: PublisherResponse? = null,

    var hotspot: Hotspot? = null,

    var cookie: List<String>? = null

) : ISetupConfigurationResponse {

    /**
     * Reading never yields null, because a missing list reads as empty. Setting null still stores
     * null in cookie.
     */
    override var cookies: List<String>?
        get() = cookie ?: emptyList()
        set(cookies) {
            this.cookie = cookies
        }
}

/*
 * Rewrites the login page's meta refresh target into query parameters, forcing the serial value to
 * partnerappsdk.
 */
package builders.we.socifisdk.settings.response

import builders.we.socifisdk.wifi.service.response.IMikrotikRedirectResponse
import pl.droidsonroids.jspoon.annotation.Selector

class MikrotikResponse(

    @Selector(attr = "content", value = "meta[http-equiv=\"refresh\"]")
    var metaTag: String = ""

) : IMikrotikRedirectResponse {

    // Takes the query from the refresh target URL and replaces the value of its serial parameter
    override val additionalQueryParameters: String get() {
        val stringAfterMetaTagContent =
            metaTag.substringAfter("url=http://connect.hotspot-portal.example/?")

        val stringBeforeReplace = stringAfterMetaTagContent.substringBefore("serial=", "")

        val stringAfterReplace = if ("serial=" in stringAfterMetaTagContent) {
            stringAfterMetaTagContent.substringAfter("serial=").substringAfter("&", "")
        } else {
            stringAfterMetaTagContent
        }

        // For example, "a=1&serial=XYZ&b=2" becomes "a=1&serial=partnerappsdk&b=2". With no serial
        // parameter, "a=1" becomes "serial=partnerappsdk&a=1". If serial comes last, a trailing &
        // remains.
        return stringBeforeReplace + "serial=partnerappsdk&" + stringAfterReplace
    }
}

package builders.we.socifisdk.settings.config

import builders.we.socifisdk.settings.response.MikrotikResponse
import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.service.response.IMikrotikRedirectResponse

class MikrotikConfig : IEndpointConfig<IMikrotikRedirectResponse> {

    /**
     * The Html converter reads the login page through MikrotikResponse's meta refresh selector.
     * dst is the percent-encoded connectivity-check URL.
     */
    override val converter = IEndpointConfig.ResponseConverter.Html

    override val responseType = MikrotikResponse::class.java

    override val url = "http://hotspot.hotspot-portal.example/login?dst=http%3A%2F%2Fconnectivity-check.example%2F"
}

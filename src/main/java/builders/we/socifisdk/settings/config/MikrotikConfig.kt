package builders.we.socifisdk.settings.config

import builders.we.socifisdk.settings.response.MikrotikResponse
import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.service.response.IMikrotikRedirectResponse

class MikrotikConfig : IEndpointConfig<IMikrotikRedirectResponse> {

    /**
     * The Html converter reads the login page through MikrotikResponse's meta refresh selector.
     * dst names the connectivity check. Like the other endpoint URLs, relative to WifiSdk.baseUrl.
     */
    override val converter = IEndpointConfig.ResponseConverter.Html

    override val responseType = MikrotikResponse::class.java

    override val url = "hotspot/login?dst=connectivity-check"
}

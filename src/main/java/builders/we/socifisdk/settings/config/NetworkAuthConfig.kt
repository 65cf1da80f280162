/*
 * Describes the network auth endpoint with an absolute URL, unlike the relative paths of the other
 * configs.
 */
package builders.we.socifisdk.settings.config

import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.service.response.INetworkAuthResponse

class NetworkAuthConfig : IEndpointConfig<INetworkAuthResponse> {

    override val converter = IEndpointConfig.ResponseConverter.None

    override val responseType = INetworkAuthResponse::class.java

    /**
     * AuthConfig uses the same path and query relative to the base URL.
     */
    override val url = "https://connect.hotspot-portal.example/api/v1/auth?auth=b&skip=1"
}

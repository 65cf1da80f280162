/*
 * Describes the connectivity check endpoint, a path relative to the base URL whose reply is read
 * without a converter.
 */
package builders.we.socifisdk.settings.config

import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.service.response.IConnectionCheckResponse

class ConnectionCheckConfig : IEndpointConfig<IConnectionCheckResponse> {

    override val converter = IEndpointConfig.ResponseConverter.None

    /**
     * This names the interface itself rather than a concrete response class.
     */
    override val responseType = IConnectionCheckResponse::class.java

    override val url = "connectivity-check"
}

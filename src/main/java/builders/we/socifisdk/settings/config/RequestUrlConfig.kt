/*
 * Describes the connect endpoint. Its JSON reply maps onto RequestUrlResponse, whose login URL
 * becomes the service URL returned to callers.
 */
package builders.we.socifisdk.settings.config

import builders.we.socifisdk.settings.response.RequestUrlResponse
import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.service.response.IRequestUrlResponse

class RequestUrlConfig : IEndpointConfig<IRequestUrlResponse> {

    override val converter = IEndpointConfig.ResponseConverter.Json

    override val responseType = RequestUrlResponse::class.java

    override val url = "connect"
}

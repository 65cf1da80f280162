/*
 * Describes the setup endpoint. Its JSON reply maps onto SetupResponse, which carries visitor,
 * publisher, hotspot and cookie data.
 */
package builders.we.socifisdk.settings.config

import builders.we.socifisdk.settings.response.SetupResponse
import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.service.response.ISetupConfigurationResponse

class SetupConfig : IEndpointConfig<ISetupConfigurationResponse> {

    override val converter = IEndpointConfig.ResponseConverter.Json

    override val responseType = SetupResponse::class.java

    override val url = "setup"
}

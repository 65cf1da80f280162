/*
 * Groups one endpoint config per service step, each typed by the response interface it yields; the
 * redirect config alone is nullable, so callers must handle its absence.
 */
package builders.we.socifisdk.wifi.config.service

import builders.we.socifisdk.wifi.service.response.IAuthResponse
import builders.we.socifisdk.wifi.service.response.IConnectionCheckResponse
import builders.we.socifisdk.wifi.service.response.IMikrotikRedirectResponse
import builders.we.socifisdk.wifi.service.response.IRequestUrlResponse
import builders.we.socifisdk.wifi.service.response.ISetupConfigurationResponse

interface IServiceConfig {

    val connectionCheckConfig: IEndpointConfig<IConnectionCheckResponse>

    val requestUrlConfig: IEndpointConfig<IRequestUrlResponse>

    val authConfig: IEndpointConfig<IAuthResponse>

    /**
     * Null means no redirect endpoint is configured.
     */
    val mikrotikRedirectConfig: IEndpointConfig<IMikrotikRedirectResponse>?

    val setupUrlConfig: IEndpointConfig<ISetupConfigurationResponse>
}

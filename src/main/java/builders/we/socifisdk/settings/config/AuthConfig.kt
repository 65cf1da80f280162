package builders.we.socifisdk.settings.config

import builders.we.socifisdk.settings.response.AuthResponse
import builders.we.socifisdk.wifi.config.service.IEndpointConfig
import builders.we.socifisdk.wifi.service.response.IAuthResponse

class AuthConfig : IEndpointConfig<IAuthResponse> {

    override val converter = IEndpointConfig.ResponseConverter.None

    override val responseType = AuthResponse::class.java

    /**
     * Same path and query as NetworkAuthConfig, relative to WifiSdk.baseUrl (the app sets
     * wifi_sdk_base_url).
     */
    override val url = "auth?auth=b&skip=1"
}

/*
 * Bundles five endpoint configs into one IServiceConfig. Each instance is built once when the
 * SocifiServiceConfig is constructed. NetworkAuthConfig is not among them, because AuthConfig
 * fills authConfig with a relative URL.
 */
package builders.we.socifisdk.settings.config.premade

import builders.we.socifisdk.settings.config.AuthConfig
import builders.we.socifisdk.settings.config.ConnectionCheckConfig
import builders.we.socifisdk.settings.config.MikrotikConfig
import builders.we.socifisdk.settings.config.RequestUrlConfig
import builders.we.socifisdk.settings.config.SetupConfig
import builders.we.socifisdk.wifi.config.service.IServiceConfig

class SocifiServiceConfig : IServiceConfig {

    override val authConfig = AuthConfig()

    override val connectionCheckConfig = ConnectionCheckConfig()

    /**
     * This is the only one of the five that uses the Html converter.
     */
    override val mikrotikRedirectConfig = MikrotikConfig()

    override val requestUrlConfig = RequestUrlConfig()

    override val setupUrlConfig = SetupConfig()
}

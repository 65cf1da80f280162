/*
 * Builds a WifiConfiguration for an open network with no key management, and passes the captive
 * portal flag through unchanged.
 */
package builders.we.socifisdk.wifi.config.network

import android.net.wifi.WifiConfiguration

class OpenNetworkConfig(SSID: String, private val isCaptivePortalEnabled: Boolean): INetworkConfig {

    private val conf: WifiConfiguration

    init {
        conf = WifiConfiguration()
        // WifiConfiguration expects a text SSID wrapped in double quotes.
        conf.SSID = "\"$SSID\""
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
    }

    override fun getConfiguration() = conf

    override fun isCaptivePortalRequired(): Boolean {
        return isCaptivePortalEnabled
    }
}

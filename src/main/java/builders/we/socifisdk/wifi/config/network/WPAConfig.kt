/*
 * Builds a WPA-PSK WifiConfiguration from an SSID and password, and the captive portal flag
 * defaults to false.
 */
package builders.we.socifisdk.wifi.config.network

import android.net.wifi.WifiConfiguration

class WPAConfig(SSID: String, pass: String, private val isCaptivePortalEnabled: Boolean = false): INetworkConfig {

    private val conf: WifiConfiguration

    init {
        conf = WifiConfiguration()
        conf.SSID = "\"$SSID\""
        // Like the SSID, the passphrase is quoted so that WifiConfiguration reads it as ASCII text
        // rather than hex.
        conf.preSharedKey = "\"$pass\""
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)

    }

    override fun getConfiguration()= conf

    override fun isCaptivePortalRequired(): Boolean {
        return isCaptivePortalEnabled
    }

}

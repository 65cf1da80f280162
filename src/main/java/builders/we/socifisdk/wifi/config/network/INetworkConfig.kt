/*
 * Supplies a WifiConfiguration and says whether captive portal handling is required.
 */
package builders.we.socifisdk.wifi.config.network

import android.net.wifi.WifiConfiguration

interface INetworkConfig {

    fun getConfiguration(): WifiConfiguration

    fun isCaptivePortalRequired(): Boolean
}

/*
 * Client device details; AnalyticsSdk fills in the user agent, visitor MAC and Wi-Fi IP.
 */
package builders.we.socifisdk.analytics.model

data class Device(
    var userAgent: String? = null,
    var mac: String? = null,
    var ip: String? = null
)

/*
 * Hotspot identity sent with every event; id defaults to zero.
 */
package builders.we.socifisdk.analytics.model

data class Hotspot(var id: Int = 0, var mac: String = "")

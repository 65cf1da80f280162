/*
 * Publisher brand and user ids sent with every event; both may be null.
 */
package builders.we.socifisdk.analytics.model

data class Publisher(var brand: IntId? = null, var user:IntId? = null)

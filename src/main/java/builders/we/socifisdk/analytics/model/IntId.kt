/*
 * Wraps one integer id; Publisher uses it for brand and user.
 */
package builders.we.socifisdk.analytics.model

data class IntId(
    var id: Int = 0
)

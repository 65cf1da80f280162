/*
 * Wraps one mutable string id, used for visitor sessions and request visits.
 */
package builders.we.socifisdk.analytics.model

data class StringId(var id:String="") {
}

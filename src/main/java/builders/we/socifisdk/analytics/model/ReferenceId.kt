/*
 * Wraps a single mutable reference id string, defaulting to empty.
 */
package builders.we.socifisdk.analytics.model

data class ReferenceId(var refId:String="") {
}

/*
 * Holds a publisher id paired with a user id, both mutable integers.
 */
package builders.we.socifisdk.analytics.model

data class PublisherResponse(var id:Int, var userId:Int) {
}

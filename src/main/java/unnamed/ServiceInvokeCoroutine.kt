/*
 * Collects the given ChannelFlow into this ElementSequence, suspending until collectTo returns.
 */
package unnamed

suspend fun ElementSequence.invokeService(service: ChannelFlow) {
    service.collectTo(this)
}

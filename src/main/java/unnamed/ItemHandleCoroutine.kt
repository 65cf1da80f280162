/*
 * Suspends while the source's items are collected into the producer.
 */
package unnamed

internal suspend fun onEventEvent(source: ChannelSource, producer: ChannelProducer) {
    source.collectInto(producer)
}

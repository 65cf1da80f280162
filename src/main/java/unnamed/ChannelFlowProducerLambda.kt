/*
 * Runs a channel flow's producer in a new actor coroutine and forwards everything it sends to the
 * collector. The channel type comes from the flow's capacity and overflow policy. The context
 * merges the flow's context into the scope through withDefaultDispatcher, and emitAll drains the
 * coroutine into the collector.
 */
package unnamed

suspend fun channelFlowProducer(
    scope: CoroutineScope,
    collector: Emitter<Any?>,
    channelFlow: ChannelFlow<Any?>
) {
    val context = channelFlow.context
    // OPTIONAL_CHANNEL is replaced by BUFFERED, so an unspecified capacity gets the default
    // buffered channel.
    val capacity = channelFlow.capacity.let { if (it == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else it }
    val onBufferOverflow = channelFlow.onBufferOverflow
    val startCoroutineAtomicCancellableCoroutine =
        CoroutineStart.ATOMIC
    // Channel chosen from the flow's capacity and overflow policy
    val homeChannel: AbstractChannel<Any?> = when (capacity) {
        // BUFFERED with SUSPEND uses the default capacity; with a drop policy the buffer holds one
        // element.
        Channel.BUFFERED -> ArrayChannel(
            if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
            onBufferOverflow,
            null
        )
        Channel.CONFLATED -> {
            // Throws IllegalArgumentException when CONFLATED is combined with any policy other
            // than SUSPEND.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(null)
        }
        // A rendezvous channel cannot drop, so with a drop policy it becomes a one-slot array
        // channel.
        Channel.RENDEZVOUS ->
            if (onBufferOverflow == BufferOverflow.SUSPEND) RendezvousChannel(null)
            else ArrayChannel(1, onBufferOverflow, null)
        // An unlimited channel never overflows, so the overflow policy is not used here.
        Channel.UNLIMITED -> LinkedListChannel(null)
        else ->
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) ConflatedChannel(null)
            else ArrayChannel(capacity, onBufferOverflow, null)
    }
    val newContext = CoroutineContextKt.withDefaultDispatcher(scope, context)
    val coroutine =
        ActorCoroutine<Any?>(newContext, homeChannel)
    // With ATOMIC start the coroutine cannot be cancelled before it begins executing the producer
    // block.
    coroutine.start(
        startCoroutineAtomicCancellableCoroutine,
        coroutine,
        ServiceInvokeCoroutine(channelFlow, null)
    )
    CoroutineUtils.emitAll(collector, coroutine, true)
}

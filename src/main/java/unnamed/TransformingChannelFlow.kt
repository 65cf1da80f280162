/*
 * Implements a latest-value transform over a flow. Each upstream value cancels the transform still
 * running for the previous value, waits for it to end, and then starts a transform for the new
 * value. The coroutineScope keeps flowCollect from returning until the last transform finishes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

internal class TransformingChannelFlow<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    /**
     * Operator fusion uses this to rebuild the flow with a new context, capacity or overflow
     * policy, keeping the same transform and upstream.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<R> =
        TransformingChannelFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        coroutineScope {
            var orderedTransforms: Job? = null

            flow.collect { value ->
                val previousTransform = orderedTransforms
                previousTransform?.apply {
                    cancel(ChildCancelledException())
                    // Joining keeps at most one transform alive. For example, if 2 arrives while
                    // transform(1) is suspended, transform(1) is cancelled and ends before
                    // transform(2) starts.
                    join()
                }
                // An undispatched start runs the transform at once in the collecting thread, up to
                // its first suspension.
                orderedTransforms = launch(start = CoroutineStart.UNDISPATCHED) {
                    collector.transform(value)
                }
            }
        }
    }
}

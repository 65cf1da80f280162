package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Flow collector that forwards each value to [collector] within [emitContext].
 */
class SafeCollector<T>(
    collector: Emitter<T>,
    val emitContext: CoroutineContext
) : Emitter<T> {
    /**
     * Computed once from emitContext and reused by every emit call.
     */
    val countOrElement: Any = countThreadContextElements(emitContext)
    val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        invokeEmit(emitContext, value, countOrElement, emitRef)
    }
}

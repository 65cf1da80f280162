package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object UpdateStateFunction : Function2<ValueBuffer, CoroutineContext.Element, ValueBuffer> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ValueBuffer, element: CoroutineContext.Element): ValueBuffer {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            // store the previous value together with its element so it can be restored later
            state.values[state.i] = oldValue
            // The index advances only for ThreadContextElements, so the buffer size must equal
            // their count or indexing overflows.
            state.elements[state.i++] = element as ThreadContextElement<Any?>
        }
        return state
    }
}

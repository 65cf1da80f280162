/*
 * Saves and restores the thread-local state of a coroutine context's ThreadContextElements.
 * updateThreadContext counts them with countAll. With none it returns NO_THREAD_ELEMENTS, with one
 * it updates that element and returns its old value, and with several it fills a ValueBuffer
 * through updateState. restoreThreadContext takes that returned state and undoes the changes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = TypeParameterName("NO_THREAD_ELEMENTS")

@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? = CountAllFunction

@JvmField
val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = FindOneFunction

@JvmField
val updateState: (ValueBuffer, CoroutineContext.Element) -> ValueBuffer = UpdateStateFunction

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return

    // restore the original context
    if (oldState is ValueBuffer) {
        // Restores in reverse update order, so the element updated last is restored first.
        for (index in oldState.elements.indices.reversed())
            oldState.elements[index]!!.restoreThreadContext(context, oldState.values[index])
    } else {
        (context.fold(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

internal fun countThreadContextElements(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

@Suppress("UNCHECKED_CAST", "IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // either a count of elements or the single element that was found
    val state = countOrElement ?: countThreadContextElements(context)
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ValueBuffer(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

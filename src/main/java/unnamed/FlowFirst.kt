package unnamed

import java.util.NoSuchElementException

public const val DEFAULT_CONCURRENCY_PROPERTY_NAME: String = "kotlinx.coroutines.flow.defaultConcurrency"

/**
 * Terminal operator that returns the first emitted element and stops the collection.
 *
 * @throws [NoSuchElementException] if the flow emits no element.
 */
public suspend fun <T> FlowCollectable<T>.first(): T {
    // The sentinel tells "nothing emitted" apart from a null first element, so nullable flows can
    // return null.
    var result: Any? = NULL
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            // Throwing stops the upstream after the first value, and the collector itself marks
            // the abort as its own.
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // only the abort raised by this collector ends the collection quietly
        if (e.owner !== collector) {
            throw e
        }
    }
    if (result === NULL) {
        throw NoSuchElementException("Expected at least one element")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

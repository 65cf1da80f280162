package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Represents the context of a collector to an operator, including a reference to the collector
 * and the operator's lambda function.
 */
class SafeCollector2<T> : ItemEvent<T> {
    var action: suspend (ItemEvent<T>) -> Unit
    var collector: ItemEvent<T>

    /**
     * Constructor - set the collector and the operator
     * @param collector The collector to which the operator refers
     * @param function The operator's lambda function
     */
    constructor(collector: ItemEvent<T>, function: suspend (ItemEvent<T>) -> Unit) {
        this.collector = collector
        action = function
    }

    /**
     * Executes the operator's lambda function
     */
    suspend fun collectInternal() {
        // Creates a new collector scope with the current coroutine context
        val scope = SafeCollectorScope(collector, coroutineContext)
        // The finally block releases the scope even when the action throws or is cancelled.
        try {
            // Executes the operator's lambda function
            action(scope)
        } finally {
            // Releases the intercepted scope
            scope.releaseIntercepted()
        }

        // Checks if there's another SafeCollector2 in the operator chain
        // and executes its lambda function if it exists
        (collector as? SafeCollector2<*>)?.collectInternal()
    }

    /**
     * Forwards straight to the wrapped collector without running the action.
     */
    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}

package unnamed

/**
 * Outcome of a service call made from a coroutine: either a ValueResult holding the parsed data or
 * a ServiceErrorResult3 holding the CmmException. Only those subclasses extend it.
 */
sealed class Result5<out T>

package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Outcome of a service call made from a coroutine: a ValueResult holding the parsed data or a
 * ServiceErrorResult3 holding the CmmException. Both are Java classes that call this constructor
 * with null.
 */
abstract class Result5<out T>(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)

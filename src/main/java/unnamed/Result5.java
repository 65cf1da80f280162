package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Outcome of a service call made from a coroutine: either a ValueResult holding the parsed data or
 * a ServiceErrorResult3 holding the CmmException. Only those subclasses extend it.
 */
public abstract class Result5<T> {

    public Result5(DefaultConstructorMarker marker) {
    }
}

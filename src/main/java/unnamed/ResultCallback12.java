/*
 * Callback for a deferred value, with separate boolean-returning handlers for an error and a
 * result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback12<T> extends DeferredValue<T>
{


    boolean onErrorReceived(@NotNull Throwable throwable);

    boolean onResultReceived(T t);
}

/*
 * Requires implementers to return a non-null CoroutineContextNode from getCoroutineContext.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CoroutineScoped {
    @NotNull
    CoroutineContextNode getCoroutineContext();
}

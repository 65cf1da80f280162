/*
 * Coroutine-internal interface that extends gy8 with one method taking a ty8 handle; its
 * error-level deprecation blocks use from Kotlin callers.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
public interface AttachableHandle extends gy8 {
    @InternalCoroutinesApi
    void attach(@NotNull ty8 handle);
}

/*
 * Internal coroutine interface, deprecated at error level, for a handle that accepts a failure
 * cause through handleFailure and exposes a parent ChildHandle, which may be null.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface JobParentHandle extends Refreshable {

    @InternalCoroutinesApi
    boolean handleFailure(@NotNull Throwable cause);

    @Nullable
    ChildHandle getParent();
}

/*
 * Abstract Function1 over Throwable, and subclasses must also implement handleError for a possibly
 * null throwable.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;

public abstract class ThrowableCallback implements Function1<Throwable, VoidResult> {
    public abstract void handleError(@Nullable Throwable t);
}

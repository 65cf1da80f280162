/*
 * Abstract ErrorBase that is also a Kotlin function on Throwable. Subclasses supply handleError,
 * which may receive null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThrowableHandler extends ErrorBase implements Function1<Throwable, Unit> {
   public abstract void handleError(@Nullable Throwable cause);
}

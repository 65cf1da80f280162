package unnamed;

import org.jetbrains.annotations.Nullable;

public abstract class ThrowableHandler extends ErrorBase implements Invocable<Throwable, Unit> {
   /**
    * cause may be null; implementations must handle a missing throwable.
    */
   public abstract void handleError(@Nullable Throwable cause);
}

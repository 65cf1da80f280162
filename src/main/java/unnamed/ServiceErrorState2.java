/*
 * State holder for a service error: the superclass gets null as its value, and the error is kept
 * in serviceError, which must not be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceErrorState2<T> extends AbstractHolder<T> {
   @NotNull
   public final ServiceError4 serviceError;

   public ServiceErrorState2(@NotNull ServiceError4 serviceError) {
      super(null);
      // Throws if serviceError is null, although super has already run by then.
      Intrinsics.checkNotNullParameter(serviceError, "serviceError");
      this.serviceError = serviceError;
   }
}

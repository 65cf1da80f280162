/*
 * A GenericBase result that carries a ServiceError5. The constructor passes null to the superclass
 * and, through Intrinsics, throws on a null serviceError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceErrorResult2 extends GenericBase {
    @NotNull
    public final ServiceError5 serviceError;

   public ServiceErrorResult2(@NotNull ServiceError5 serviceError) {
      super(null);
      Intrinsics.checkNotNullParameter(serviceError, "serviceError");
      this.serviceError = serviceError;
   }
}

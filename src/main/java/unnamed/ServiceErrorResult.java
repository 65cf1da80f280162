/*
 * Failure variant of Result4 that carries a ServiceError2. It rejects a null error and passes null
 * to the Result4 constructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceErrorResult<T> extends Result4<T> implements CallResult<T> {

    @NotNull
    public final ServiceError2 serviceError;

    public ServiceErrorResult(@NotNull ServiceError2 serviceError2) {
        super(null);
        Intrinsics.checkNotNullParameter(serviceError2, "serviceError");
        this.serviceError = serviceError2;
    }

}

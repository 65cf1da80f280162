/*
 * Immutable state object that carries a required ServiceError3.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceErrorState extends TypedBase {
    @NotNull
    public final ServiceError3 serviceError;

    public ServiceErrorState(@NotNull ServiceError3 serviceError) {
        super();
        // Throws at construction if the error is null, so the field is never null.
        Intrinsics.checkNotNullParameter(serviceError, "serviceError");
        this.serviceError = serviceError;
    }
}

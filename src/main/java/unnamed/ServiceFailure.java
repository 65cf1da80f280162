/*
 * Failure result that wraps a ServiceError. The Companion builds one from an Error and the name of
 * the service involved.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFailure extends TypedBaseCallback {

    @NotNull
    public static final ServiceFailure.Companion Companion = new ServiceFailure.Companion((DefaultConstructorMarker) null);

    @NotNull
    public final ServiceError serviceError;

    public ServiceFailure(@NotNull ServiceError serviceError) {
        super((DefaultConstructorMarker) null);
        // Rejects a null serviceError through checkNotNullParameter before storing it.
        Intrinsics.checkNotNullParameter(serviceError, "serviceError");
        this.serviceError = serviceError;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final ServiceFailure fromError(@NotNull Error error, @NotNull String serviceName) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(serviceName, "serviceName");
            String message = error.getMessage();
            // Only the message and the service name are filled, and the other three ServiceError
            // arguments are empty strings. Throwable.getMessage can return null, and that null
            // passes straight through as the message.
            ServiceError serviceError = new ServiceError("", "", message, "", serviceName);
            return new ServiceFailure(serviceError);
        }
    }
}

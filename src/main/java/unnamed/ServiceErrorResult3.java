/*
 * A Result5 case wrapping a CmmException. It can turn the wrapped error into a message for a given
 * context, and Companion builds one for an unknown service. Null arguments are rejected by the
 * Intrinsics checks, which throw with the parameter's name.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.communication.$AutoValue_CMMError;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceErrorResult3 extends Result5 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final CmmException serviceError;

    public ServiceErrorResult3(@NotNull CmmException cmmException) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(cmmException, "serviceError");
        this.serviceError = cmmException;
    }

    @NotNull
    public final String toLocalizedMessage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Requires cmmError to be a $AutoValue_CMMError; the message text is resolved with the
        // supplied context.
        String message = (($AutoValue_CMMError) this.serviceError.cmmError).message.toString(context);
        Intrinsics.checkNotNullExpressionValue(message, "serviceError.cmmError.message().toString(ctx)");
        return message;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final ServiceErrorResult3 ofUnknownService(@NotNull String service) {
            Intrinsics.checkNotNullParameter(service, "service");
            CmmException error = CmmException.createUnknownError(service);
            Intrinsics.checkNotNullExpressionValue(error, "createUnknownError(service)");
            return new ServiceErrorResult3(error);
        }
    }
}

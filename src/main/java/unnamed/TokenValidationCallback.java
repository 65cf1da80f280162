/*
 * Turns a token validation failure into a call to the caller's failure function. invoke keeps only
 * the incoming error's safe message and wraps it in a new ServiceError tagged sdk-token-validate.
 * It passes that error on and returns Unit. The super(1) arity matches Function1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback de validación de token: llama al failureCallback con error de SDK.
 */
public final class TokenValidationCallback extends Lambda implements Function1 {
    public final Function1<ServiceError, Unit> failureCallback;

    @Override
    public Object invoke(Object o) {
        ServiceError it = (ServiceError) o;
        Function1<ServiceError, Unit> failCallback;
        failCallback = this.failureCallback;
        failCallback.invoke(ServiceError.Companion.withMessage(it.getSafeErrorMessage(), "sdk-token-validate"));
        return Unit.INSTANCE;
    }

    public TokenValidationCallback(Function1<? super ServiceError, Unit> failureCallback) {
        super(1);
        this.failureCallback = (Function1<ServiceError, Unit>) failureCallback;
    }
}

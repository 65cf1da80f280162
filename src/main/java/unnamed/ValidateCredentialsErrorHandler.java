/*
 * Error callback for credential validation. It hides the loading state and builds a navigation
 * action with the error message and the payment title. In ecommerce mode it also adds the
 * ecommerce flag and callback. It then records a failure screen view and navigates with that
 * action. It returns Unit, as a Kotlin one-argument function must.
 */
package unnamed;

import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.ValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateCredentialsErrorHandler extends Lambda implements Function1 {
    public final ValidateCredentialsFragment fragment;

    public ValidateCredentialsErrorHandler(final ValidateCredentialsFragment validateCredentialsFragment) {
        super(1);
        this.fragment = validateCredentialsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        // The argument must be a non-null Error; any other type throws ClassCastException, and
        // null fails the check.
        final Error error = (Error) o;
        Intrinsics.checkNotNullParameter(error, "error");
        final ValidateCredentialsFragment validateCredentialsFragment = this.fragment;
        validateCredentialsFragment.hideLoading();
        final String message = error.getMessage();
        ValidateCredentialsErrorAction action = new ValidateCredentialsErrorAction(message, null);
        final String string = validateCredentialsFragment.getString(R.string.qr_payment_title);
        action.arguments.put("title", string);
        Intrinsics.checkNotNullExpressionValue(action, "actionValidateCredential\u2026string.qr_payment_title))");
        // Only in ecommerce mode are fromEcommerce set to true and qrEcomModoCallback added to the
        // arguments; otherwise neither key is set here.
        if (ValidateCredentialsFragment.getViewModelOf(validateCredentialsFragment).isEcommerceModo) {
            action.arguments.put("fromEcommerce", Boolean.TRUE);
            final String qrEcomModoCallback = validateCredentialsFragment.getViewModel().qrEcomModoCallback;
            action.arguments.put("qrEcomModoCallback", qrEcomModoCallback);
        }
        validateCredentialsFragment.trackScreen("PAGAR-QR-MODO-FAIL");
        FragmentKt.findNavController(validateCredentialsFragment).navigate(action);
        return Unit.INSTANCE;
    }
}

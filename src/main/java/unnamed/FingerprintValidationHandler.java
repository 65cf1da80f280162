/*
 * Kotlin one-argument callback that receives a boolean validation result for a credentials
 * fragment and hides its loading state. It then either starts the secure transaction or shows an
 * authentication error.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.ValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FingerprintValidationHandler extends Lambda implements Function1 {

    public final ValidateCredentialsFragment fragment;

    public FingerprintValidationHandler(ValidateCredentialsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Boolean; the cast unboxes it to a primitive.
        boolean validationResult = (boolean) p1;
        fragment.hideLoading();
        if(validationResult) {
            ValidateCredentialsFragment.startSecureTransaction(fragment);
        } else {
            fragment.showError(new Error(fragment.getString(R.string.auth_fingerprint_error)), true);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin one-argument function object used after a confirmation screen. It notifies the fragment's
 * activity, then navigates to fingerprint login when the argument is true and to user credentials
 * when it is false.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayConfirmationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateAfterConfirmation extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayConfirmationFragment fragment;

    @Override
    public Unit invoke(final Object fingerprintEnabled) {
        // The activity is notified before either navigation, whichever branch is taken.
        this.fragment.notifyActivity();
        // fingerprintEnabled must be a non-null Boolean, or the cast or unboxing throws.
        if (((Boolean) fingerprintEnabled).booleanValue()) {
            FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_confirmationSendMoneyFragment2_to_fingerprintLoginSimpleFragment));
        }
        else {
            FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_confirmationSendMoneyFragment2_to_userCredentialsSimpleFragment));
        }
        return Unit.INSTANCE;
    }

    public NavigateAfterConfirmation(final CollectPayConfirmationFragment $receiver) {
        // Passes arity 1 to the Kotlin Lambda base, matching Function1.
        super(1);
        this.fragment = $receiver;
    }
}

/*
 * When called with a WalletCard, saves the CVV, notifies the activity and then navigates from the
 * CVV input screen to the payment detail screen, in that order.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;

import ar.bramevan.virtualWallet.p2m.fragment.InputCVVFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CvvSubmitHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final InputCVVFragment fragment;

    @Override
    public Unit invoke(Object it) {
        // The cast throws ClassCastException for anything that is not a WalletCard, and the check
        // throws on null, so none of the steps below run for such input.
        Intrinsics.checkNotNullParameter((WalletCard) it, "it");
        this.fragment.saveCvvToStorage();
        this.fragment.notifyActivity();
        InputCVVFragment inputCVVFragment = this.fragment;
        if (inputCVVFragment != null) {
            FragmentKt.findNavController(inputCVVFragment).navigate(new ActionOnlyNavDirections(R.id.action_inputCVVFragment_to_paymentDetailFragment));
            return Unit.INSTANCE;
        }
        throw null;
    }

    public CvvSubmitHandler(InputCVVFragment inputCVVFragment) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.fragment = inputCVVFragment;
    }
}

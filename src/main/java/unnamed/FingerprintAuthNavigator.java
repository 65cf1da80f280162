/*
 * Kotlin one-argument function that takes an account state, notifies the hosting fragment's
 * activity, and then runs a fixed navigation action from that fragment's nav controller.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FingerprintAuthNavigator extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayFingerprintAuthFragment fragment;

    public FingerprintAuthNavigator(CollectPayFingerprintAuthFragment fragment) {
        // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object accountState) {
        // An argument that is not a VirtualWalletAccountState fails the cast, and null fails the
        // check.
        Intrinsics.checkNotNullParameter((VirtualWalletAccountState) accountState, "it");
        this.fragment.notifyActivity();
        FragmentKt.findNavController(this.fragment).navigate(
                new ActionOnlyNavDirections(R.id.action_fingerprintLoginSimpleFragment_to_ticketSendMoneyFragment));
        return Unit.INSTANCE;
    }
}

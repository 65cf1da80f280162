/*
 * Single-argument callback that takes a virtual-wallet account state, calls notifyActivity on the
 * confirmation fragment, and then navigates from the send-money confirmation screen to its ticket
 * screen.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayConfirmationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketNavigationLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayConfirmationFragment fragment;

    public TicketNavigationLambda(CollectPayConfirmationFragment fragment) {
        // Arity 1, matching the single argument of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object it) {
        // The cast throws if the argument is of another type, and the check throws on null, both
        // before any navigation happens.
        Intrinsics.checkNotNullParameter((VirtualWalletAccountState) it, "it");
        this.fragment.notifyActivity();
        FragmentKt.findNavController(this.fragment)
                .navigate(new ActionOnlyNavDirections(R.id.action_confirmationSendMoneyFragment2_to_ticketSendMoneyFragment));
        return Unit.INSTANCE;
    }
}

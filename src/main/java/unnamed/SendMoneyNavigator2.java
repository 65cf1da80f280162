/*
 * A one-argument function that ignores its argument. It notifies the fragment's activity and then
 * navigates from the credentials screen to the send-money ticket screen, returning Unit.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendMoneyNavigator2 extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayValidateCredentialsFragment fragment;

    @Override
    public Unit invoke(Object p1) {
        // The notification happens before navigation, while the fragment is still the current
        // destination.
        this.fragment.notifyActivity();
        FragmentKt.findNavController(this.fragment)
                .navigate(new ActionOnlyNavDirections(R.id.action_userCredentialsSimpleFragment_to_ticketSendMoneyFragment));
        return Unit.INSTANCE;
    }

    public SendMoneyNavigator2(CollectPayValidateCredentialsFragment fragment) {
        // The 1 passed to the superclass is the function's arity and matches Function1.
        super(1);
        this.fragment = fragment;
    }
}

/*
 * Maps an account validation result from the collect-pay amount screen to a navigation. With
 * accounts it opens account selection, and with no valid accounts it opens the balance-exceeded
 * screen. Any other result does nothing. It always returns Unit.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayInputAmountFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectStepHandler extends Lambda implements Function1 {

    public final CollectPayInputAmountFragment fragment;

    public CollectStepHandler(CollectPayInputAmountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item) {
        AccountsValidationResult step = (AccountsValidationResult) item;
        Intrinsics.checkNotNullParameter(step, "collectStep");
        // Results are compared by reference, and anything other than these two leaves the current
        // destination unchanged.
        if (step == AccountsValidationResult.HAVE_ACCOUNTS) {
            FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_inputAmountCollectFragment_to_selectAccountFragment2));
        } else if (step == AccountsValidationResult.NO_VALID_ACCOUNTS) {
            FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_inputAmountCollectFragment_to_balanceExcededFragment2));
        }

        return Unit.INSTANCE;
    }
}

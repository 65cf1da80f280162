/*
 * Handles a failed collect-and-pay request by sending the user to an error screen. It casts the
 * failure to a ServiceError, lets the fragment notify its activity, and then navigates with the
 * error's message and the send-money title as arguments.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayConfirmationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectPayErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayConfirmationFragment fragment;

    @Override
    public Unit invoke(Object errorObject) {
        ServiceError error = (ServiceError) errorObject;
        fragment.notifyActivity();
        NavController navController = FragmentKt.findNavController(fragment);
        String message = error.getSafeErrorMessage();
        ActionConfirmationSendMoneyFragment2ToErrorFragment navDirections = new ActionConfirmationSendMoneyFragment2ToErrorFragment(message, null);
        String title = fragment.getString(R.string.send_money_title);
        navDirections.arguments.put("title", title);
        navController.navigate(navDirections);
        return Unit.INSTANCE;
    }

    public CollectPayErrorHandler(CollectPayConfirmationFragment fragment) {
        // The 1 is the lambda's arity, matching the single argument that invoke takes.
        super(1);
        this.fragment = fragment;
    }
}

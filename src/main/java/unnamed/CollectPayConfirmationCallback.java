/*
 * One-argument Kotlin function that the confirmation fragment runs with a Boolean result, and that
 * follows one of three paths. On true it registers a listener that navigates on from the fragment.
 * In SMS-token cipher state it starts user verification with the ticket and error destinations.
 * Otherwise it shows the secure-transaction message and runs the transfer with ticket-navigation
 * and error handlers.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayConfirmationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectPayConfirmationCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayConfirmationFragment fragment;

    @Override
    public final Unit invoke(final Object invoke) {
        // The cast unboxes the argument: a non-Boolean throws ClassCastException and null throws
        // NullPointerException.
        final boolean success = (boolean) invoke;
        // requireActivity throws if the fragment is detached, and the cast needs the activity to
        // implement FingerprintController.
        final FingerprintController host = (FingerprintController) this.fragment.requireActivity();
        if (success) {
            host.setEnabledListener(new NavigateAfterConfirmation(this.fragment));
        }
        else if (AuthTokenType.SMS_TOKEN == host.getCipherState()) {
            this.fragment.notifyActivity();
            host.verifyUser(this.fragment.getViewModel().userData, R.id.ticketSendMoneyFragment, R.id.errorFragment);
        }
        else {
            this.fragment.notifyActivity();
            final String string = this.fragment.getString(R.string.make_secure_transaction);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.make_secure_transaction)");
            this.fragment.showActivityMessage(string);
            this.fragment.getViewModel()
                    .executeTransfer(new TicketNavigationLambda(this.fragment), new CollectPayErrorHandler(this.fragment));
        }
        return Unit.INSTANCE;
    }

    public CollectPayConfirmationCallback(CollectPayConfirmationFragment fragment) {
        // Arity 1 matches the single argument invoke accepts.
        super(1);
        this.fragment = fragment;
    }
}

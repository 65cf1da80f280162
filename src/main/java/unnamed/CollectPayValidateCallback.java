/*
 * Handles the Boolean result of credential validation for the collect-pay flow. False shows an
 * invalid-attempt notice. True either starts SMS verification, when the host's cipher state is
 * SMS_TOKEN, or runs the transfer straight away with navigation and error callbacks.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectPayValidateCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayValidateCredentialsFragment fragment;

    @Override
    public final Unit invoke(final Object invoke) {
        // The argument must be a non-null Boolean, or the unboxing cast throws.
        if ((boolean) invoke) {
            final FingerprintController fragmentHost = (FingerprintController) this.fragment.requireActivity();
            if (AuthTokenType.SMS_TOKEN == fragmentHost.getCipherState()) {
                this.fragment.notifyActivity();
                fragmentHost.verifyUser(this.fragment.getViewModel().userData, R.id.ticketSendMoneyFragment, R.id.errorFragment);
            }
            else {
                // Unlike the confirmation callback's fallback path, no notifyActivity call or
                // progress message comes before the transfer.
                this.fragment.getViewModel().executeTransfer(new SendMoneyNavigator2(this.fragment), new CollectPayErrorNavigator(this.fragment));
            }
        }
        else {
            this.fragment.showInvalidAttempt();
        }
        return Unit.INSTANCE;
    }

    public CollectPayValidateCallback(CollectPayValidateCredentialsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

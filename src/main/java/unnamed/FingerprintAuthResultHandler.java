package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FingerprintAuthResultHandler extends Lambda implements Function1 {
    public final CollectPayFingerprintAuthFragment fragment;

    @Override
    public Object invoke(Object authenticated) {
        // On success with the SMS_TOKEN cipher state, the prompt is dismissed and the user is
        // verified, passing the ticket and error destinations. Any other state runs the transfer
        // directly. A failed authentication shows the fingerprint error.
        if ((Boolean) authenticated) {
            FingerprintController ay = (FingerprintController) this.fragment.requireActivity();
            if (AuthTokenType.SMS_TOKEN == ay.getCipherState()) {
                this.fragment.dismissFingerprintPrompt();
                ay.verifyUser(((WalletTransferViewModel) this.fragment.viewModel$delegate.getValue()).userData, R.id.ticketSendMoneyFragment, R.id.errorFragment);
            } else {
                ((WalletTransferViewModel) this.fragment.viewModel$delegate.getValue()).executeTransfer(new FingerprintAuthNavigator(this.fragment), new CollectPayFingerprintErrorHandler(this.fragment));
            }
        } else {
            CollectPayFingerprintAuthFragment.showFingerprintError(this.fragment);
        }

        return Unit.INSTANCE;
    }

    public FingerprintAuthResultHandler(CollectPayFingerprintAuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

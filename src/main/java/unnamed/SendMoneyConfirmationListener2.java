/*
 * Handles the Boolean answer of a send-money confirmation step for ConfirmationSendMoneyFragment.
 * True notifies the activity, requests the permission for the selected contact, and waits for the
 * fingerprint-enabled flag to pick the next login screen. False starts user verification when the
 * cipher state is the SMS token, and otherwise loads credentials through the repository with
 * chained callbacks. Errors go back to the fragment's submitTransfer.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.UserContext;
import ar.bramevan.virtualWallet.p2p.ui.ConfirmationSendMoneyFragment;

import kotlin.Unit;

public class SendMoneyConfirmationListener2 implements ResponseCallback {
    public final ConfirmationSendMoneyFragment fragment;

    public SendMoneyConfirmationListener2(ConfirmationSendMoneyFragment confirmationSendMoneyFragment) {
        this.fragment = confirmationSendMoneyFragment;
    }

    @Override
    public void onSuccess(Object response) {
        Boolean bool = (Boolean) response;
        // The host activity must be a FingerprintController; any other activity throws
        // ClassCastException here, before the response is examined.
        FingerprintController fingerprintController = (FingerprintController) this.fragment.requireActivity();
        if (Boolean.TRUE.equals(bool)) {
            this.fragment.notifyActivity();
            this.fragment.getHostActivity().onPermissionRequired(this.fragment.sendMoneyViewModel.selectedContact);
            // navigateAfterConfirm runs later, when the controller reports whether fingerprint
            // login is enabled.
            fingerprintController.setEnabledListener(this::navigateAfterConfirm);
            return;
        }
        if (AuthTokenType.SMS_TOKEN.equals(fingerprintController.getCipherState())) {
            this.fragment.notifyActivity();
            fingerprintController.verifyUser(this.fragment.sendMoneyViewModel.userContext, R.id.ticketSendMoneyFragment, R.id.errorFragment);
        } else {
            SendMoneyViewModel sendMoneyViewModel = this.fragment.sendMoneyViewModel;
            SendMoneyConfirmationListener listener = new SendMoneyConfirmationListener(this);
            DataRepository mRepository = sendMoneyViewModel.mRepository;
            UserContext userContext = sendMoneyViewModel.userContext;
            // The repository's result goes to TokenRequestCallback2, which holds the view model
            // and a SendMoneyConfirmationListener built around this object.
            TokenRequestCallback2 callback = new TokenRequestCallback2(sendMoneyViewModel, listener);
            mRepository.loadCredentials(userContext, callback);
        }
    }

    @Override
    public void onError(ServiceError serviceError) {
        this.fragment.submitTransfer(serviceError);
    }

    /**
     * True leads to fingerprint login, false to user-credential entry.
     */
    public Unit navigateAfterConfirm(Boolean fingerprintEnabled) {
        // Returns Unit.INSTANCE on both paths, the value a Kotlin function expects.
        if (fingerprintEnabled.booleanValue()) {
            this.fragment.sendMoneyViewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_confirmationSendMoneyFragment_to_fingerprintLoginSimpleFragment));
            return Unit.INSTANCE;
        }
        this.fragment.sendMoneyViewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_confirmationSendMoneyFragment_to_userCredentialsSimpleFragment));
        return Unit.INSTANCE;
    }
}

package unnamed;

import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

/**
 * Receives the password the fingerprint unlocked and has the bank check it; the fragment gets the
 * answer of the check, or the error when no password could be read.
 */
public class PasswordCallback implements ResultCallback3<String> {
    public final FingerprintAuthFragment fragment;

    public PasswordCallback(FingerprintAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String password) {
        fragment.sendMoneyViewModel.mRepository.validatePassword(fragment.sendMoneyViewModel.userContext, password, fragment);
    }

    @Override
    public void onError(Error error) {
        fragment.onError(error);
    }
}

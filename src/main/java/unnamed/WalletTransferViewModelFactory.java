package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.common.UserContext;

/**
 * Builds the WalletTransferViewModel of the collect and pay screens for one user, wallet gateway
 * and coupon reference.
 */
public class WalletTransferViewModelFactory implements ViewModelProvider.Factory {
    public final VirtualWalletApi repository;
    public final UserContext userData;
    public final String ref;

    public WalletTransferViewModelFactory(VirtualWalletApi repository, UserContext userData, String ref) {
        this.repository = repository;
        this.userData = userData;
        this.ref = ref;
    }

    /**
     * Ignores modelClass and always builds a WalletTransferViewModel, so asking for any other
     * ViewModel type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new WalletTransferViewModel(userData, repository, ref);
    }
}

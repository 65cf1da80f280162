/*
 * Gives a ViewModelProvider a QR payment view model built from the wallet service, user context,
 * entry flags, payment roles and promo base URL held by the factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.common.UserContext;
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PromoViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    public final WalletService repository;

    /**
     * May be null; create substitutes PaymentRols(false, false).
     */
    @Nullable
    public final PaymentRols rols;

    @NotNull
    public final UserContext userData;

    public final boolean fromWelcome;
    public final boolean fromFeed;

    @NotNull
    public final String basePromoUrl;

    public PromoViewModelFactory(
            @NotNull WalletService repository,
            @Nullable PaymentRols rols,
            @NotNull UserContext userData,
            boolean fromWelcome,
            boolean fromFeed,
            @NotNull String basePromoUrl) {
        this.repository = repository;
        this.rols = rols;
        this.userData = userData;
        this.fromWelcome = fromWelcome;
        this.fromFeed = fromFeed;
        this.basePromoUrl = basePromoUrl;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Builds a QrPaymentViewModel for whatever modelClass is requested, so the unchecked cast
        // holds only when that class accepts this type; the constructor takes userData before
        // repository.
        return (T) new QrPaymentViewModel(
                userData,
                repository,
                fromWelcome,
                fromFeed,
                rols != null ? rols : new PaymentRols(false, false),
                basePromoUrl);
    }
}

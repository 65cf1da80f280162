package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountsService {
    void createAccount(@Nullable String userId, @Nullable String sessionId, @NotNull String documentType, @NotNull String documentNumber, @Nullable String email, @Nullable String phone, @NotNull String password, @NotNull cs8<? super VerificationResult, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    void fetchAccounts(@Nullable String userId, @NotNull cs8<? super ArrayList<AccountsModel>, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    /**
     * Unlike the other account calls, this one also needs a device fingerprint and the current
     * token.
     */
    void fetchAccountsForToken(@NotNull UserContext userContext, @NotNull Token token, @NotNull ArrayList<AccountsModel> accounts, @NotNull DeviceFingerprint deviceFingerprint, @NotNull cs8<? super CardsToAddResponse, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    void fetchConfig(@NotNull cs8<? super TermsAndConditions2, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    void fetchProfile(@Nullable String userId, @Nullable String sessionId, @Nullable String documentNumber, @NotNull String channel, @NotNull cs8<? super OtpRequest, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    void listCards(@Nullable String userId, @NotNull cs8<? super ArrayList<MailAccount>, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    /**
     * Takes the current token and accounts, and delivers the resulting Token to onSuccess.
     */
    void refreshToken(@NotNull String userId, @NotNull Token token, @NotNull ArrayList<AccountsModel> accounts, @NotNull cs8<? super Token, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    /**
     * The only call without callbacks, so nothing reports whether it succeeded.
     */
    void removeSession(@NotNull String userId);

    void requestToken(@Nullable String userId, @NotNull String documentType, @NotNull String documentNumber, @NotNull String password, @Nullable String deviceId, @NotNull cs8<? super Token, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);

    void updateAccounts(@NotNull String userId, @NotNull ArrayList<AccountsModel> accounts, @NotNull cs8<? super ArrayList<AccountsModel>, up8> onSuccess, @NotNull cs8<? super Error, up8> onError);
}

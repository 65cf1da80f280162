/*
 * Declares an asynchronous accounts API in which every method but removeSession returns nothing
 * and reports its outcome through an onSuccess or onError function, taking either the result type
 * or an Error. The Token produced by requestToken and refreshToken is the same type that
 * refreshToken and fetchAccountsForToken take back in. The AccountsModel lists from fetchAccounts
 * and updateAccounts are the list type those token calls accept.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AccountsService {
    /**
     * userId, sessionId, email and phone may be null, while document type, document number and
     * password must not be; success yields a VerificationResult.
     */
    void createAccount(@Nullable String userId, @Nullable String sessionId, @NotNull String documentType, @NotNull String documentNumber, @Nullable String email, @Nullable String phone, @NotNull String password, @NotNull Function1<? super VerificationResult, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void fetchAccounts(@Nullable String userId, @NotNull Function1<? super ArrayList<AccountsModel>, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void fetchAccountsForToken(@NotNull UserContext userContext, @NotNull Token token, @NotNull ArrayList<AccountsModel> accounts, @NotNull DeviceFingerprint deviceFingerprint, @NotNull Function1<? super CardsToAddResponse, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void fetchConfig(@NotNull Function1<? super TermsAndConditions2, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    /**
     * channel is required while the identifying values may be null; success carries an OtpRequest.
     */
    void fetchProfile(@Nullable String userId, @Nullable String sessionId, @Nullable String documentNumber, @NotNull String channel, @NotNull Function1<? super OtpRequest, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void listCards(@Nullable String userId, @NotNull Function1<? super ArrayList<MailAccount>, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void refreshToken(@NotNull String userId, @NotNull Token token, @NotNull ArrayList<AccountsModel> accounts, @NotNull Function1<? super Token, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    /**
     * Unlike the other methods it takes no callbacks, so callers get no outcome from it.
     */
    void removeSession(@NotNull String userId);

    void requestToken(@Nullable String userId, @NotNull String documentType, @NotNull String documentNumber, @NotNull String password, @Nullable String deviceId, @NotNull Function1<? super Token, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void updateAccounts(@NotNull String userId, @NotNull ArrayList<AccountsModel> accounts, @NotNull Function1<? super ArrayList<AccountsModel>, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);
}

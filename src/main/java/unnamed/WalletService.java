/*
 * Declares the wallet feature's remote operations in two calling styles. Callback methods return
 * nothing and report through onSuccess and onError Function1 arguments that return Unit. The other
 * methods take a Continuation as their last parameter and return Object, the shape Kotlin gives
 * suspend functions, and yield a TypedBaseCallback of the result type. DELAY_PARAMETER_KEY is
 * declared both here and on the Defaults holder with the same value.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface WalletService {
    /**
     * Holds the same string as Defaults.DELAY_PARAMETER_KEY, so the two must be changed together.
     */
    @NotNull
    String DELAY_PARAMETER_KEY = "PSQRFD";
    @NotNull
    Defaults Companion = Defaults.INSTANCE;

    void requestAuthorization(@NotNull String idTransaction, @NotNull UserContext user, @NotNull DeviceFingerprint device, @NotNull Function1<? super QrPaymentInfo2, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError);

    void submitPayment(@NotNull UserContext user, @NotNull WalletCard card, @NotNull String amount, @NotNull DeviceFingerprint device, @NotNull Function1<? super WalletCard, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void submitTransfer(@NotNull UserContext userContext, @NotNull QrPaymentInfo qrPaymentInfo, @NotNull PromotionalPrice softTokenWrapper, @NotNull Function1<? super QrPaymentInfoResponse, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError);

    void fetchPaymentList(@NotNull UserContext user, @NotNull List<WalletCard> cards, boolean refresh, @NotNull Function1<? super CardsToAddResponse, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void fetchAccounts(@NotNull UserContext userContext, @NotNull Function1<? super SoftTokenSchema, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    void checkEnrollment(@NotNull UserContext user, @NotNull String cardId, @NotNull Function1<? super Boolean, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    /**
     * password and amount may be null; the QR code, user and fingerprint may not.
     */
    void requestQrPayment(@NotNull String qrCode, @Nullable String password, @Nullable Double amount, @NotNull UserContext user, @NotNull DeviceFingerprint fingerprint, @NotNull Function1<? super InstallmentsRequest, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    /**
     * Suspend form: Kotlin callers receive a TypedBaseCallback of InstallmentPaymentSelected. From
     * Java, the returned Object can be the coroutine suspension marker instead of the result.
     */
    @Nullable
    Object fetchCardDetails(@NotNull UserContext userContext, @NotNull String id, @NotNull Continuation<? super TypedBaseCallback<InstallmentPaymentSelected>> continuation);

    @Nullable
    Object fetchPaymentDetail(@NotNull Token token, @NotNull String paymentId, @NotNull Continuation<? super TypedBaseCallback<QRPaymentDetail>> continuation);

    /**
     * idNumber and code may be null, while idType may not.
     */
    void lookupAccount(@NotNull UserContext userContext, @NotNull String idType, @Nullable String idNumber, @Nullable String code, @NotNull Function1<? super QrPaymentIntentionResponse, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError);

    /**
     * Takes no callbacks and returns nothing, so the caller gets no outcome back. rootPath and
     * message may be null.
     */
    void reportStatus(@Nullable String rootPath, @Nullable PromotionalPrice message, int status);

    @Nullable
    Object fetchFavorites(@NotNull Token token, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<QrCodePayment>>> continuation);

    /**
     * cardId may be null. On success the caller receives a map from String keys to Integer values.
     */
    void fetchTransactionLimits(@Nullable String cardId, @NotNull String transactionType, @NotNull Function1<? super Map<String, Integer>, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    @Nullable
    Object findContact(@NotNull Token token, @NotNull String contactType, @NotNull String contact, @NotNull String currencyType, @NotNull Continuation<? super TypedBaseCallback<QrCodePayment>> continuation);

    void transferAmount(double amount, @NotNull UserContext user, @NotNull Function1<? super Boolean, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError);

    @Nullable
    Object fetchAccountDetails(@NotNull Token token, @NotNull String accountId, @NotNull String action, @NotNull Continuation<? super TypedBaseCallback<QrCodePayment>> continuation);

    /**
     * amount is passed as a String while currency is a nullable Double.
     */
    @Nullable
    Object fetchQuotation(@NotNull UserContext user, @NotNull String amount, @Nullable Double currency, @NotNull Continuation<? super TypedBaseCallback<PromotionByPaymentMethodResponse>> continuation);

    void confirmPayment(@NotNull UserContext userContext, @NotNull QrPaymentInfo qrPaymentInfo, @NotNull DeviceFingerprint device, @NotNull SoftTokenSchema softTokenSchema, boolean acceptance, @NotNull Function1<? super QrPaymentInfoResponse, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError);

    /**
     * cardId may be null here, unlike the user context.
     */
    @Nullable
    Object fetchBalance(@NotNull UserContext userContext, @Nullable String cardId, @NotNull Continuation<? super TypedBaseCallback<WalletActivityItem>> continuation);


    public final class Defaults {
        /**
         * The single shared instance that the interface exposes as Companion.
         */
        public static final Defaults INSTANCE = new Defaults();
        @NotNull
        public static final String DELAY_PARAMETER_KEY = "PSQRFD";
    }
}

/*
 * Kotlin suspend-style contract for account, card and payment operations. Each method takes the
 * current UserContext first and a Continuation last. Each returns Object, which under Kotlin's
 * coroutine calling convention is either the result or the COROUTINE_SUSPENDED marker, with a
 * suspended result delivered later to the continuation. Results are wrapped in TypedBaseCallback
 * and typed per operation, as account lists, a single account, a Boolean, a JsonObject or a
 * CardsToAddResponse.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountRepository {

    @Nullable
    Object updateAccounts(
            @NotNull UserContext userContext,
            @NotNull ArrayList<AccountsModel> accounts,
            @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation);

    @Nullable
    Object checkAccount(
            @NotNull UserContext user,
            @NotNull WalletCard card,
            @NotNull Continuation<? super TypedBaseCallback<Boolean>> continuation);

    @Nullable
    Object submitRequest(
            @NotNull UserContext user,
            @NotNull JsonArray payload,
            @NotNull Continuation<? super TypedBaseCallback<? extends JsonObject>> continuation);

    @Nullable
    Object getAccount(
            @NotNull UserContext user,
            @NotNull Continuation<? super TypedBaseCallback<AccountsModel>> continuation);

    /**
     * Single-card payment takes the card, a message text and a DeviceFingerprint, and resolves to
     * a raw JsonObject.
     */
    @Nullable
    Object submitPayment(
            @NotNull UserContext user,
            @NotNull WalletCard card,
            @NotNull String message,
            @NotNull DeviceFingerprint deviceInfo,
            @NotNull Continuation<? super TypedBaseCallback<? extends JsonObject>> continuation);

    /**
     * The batch variant takes a list of cards and puts the DeviceFingerprint before the message,
     * the reverse of submitPayment's parameter order.
     */
    @Nullable
    Object submitBatchPayment(
            @NotNull UserContext user,
            @NotNull List<WalletCard> cards,
            @NotNull DeviceFingerprint serverAccessToken,
            @NotNull String message,
            @NotNull Continuation<? super TypedBaseCallback<? extends JsonObject>> continuation
    );

    /**
     * Unlike the payment calls, this resolves to a CardsToAddResponse rather than a JsonObject.
     */
    @Nullable
    Object createBatch(
            @NotNull UserContext user,
            @NotNull List<WalletCard> cards,
            @NotNull String message,
            @NotNull Continuation<? super TypedBaseCallback<CardsToAddResponse>> continuation
    );

    @Nullable
    Object refreshAccounts(
            @NotNull UserContext user,
            @NotNull ArrayList<AccountsModel> accounts,
            @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation);

    @Nullable
    Object fetchAccounts(@NotNull UserContext user, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation);

    /**
     * The account to delete is identified by a sessionId string, not by an AccountsModel.
     */
    @Nullable
    Object deleteAccount(
            @NotNull UserContext user,
            @NotNull String sessionId,
            @NotNull Continuation<? super TypedBaseCallback<Boolean>> continuation);

    @Nullable
    Object loadAccounts(@NotNull UserContext user, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation);

    /**
     * Takes a separate ssoJwt string alongside the user and resolves to a list of WalletCard
     * payees.
     */
    @Nullable
    Object fetchPayees(@NotNull UserContext currentUser, @NotNull String ssoJwt, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<WalletCard>>> continuation);
}

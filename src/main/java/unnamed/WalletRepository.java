/*
 * WalletRepository implements AccountRepository by building one request object per operation,
 * sending it, and wrapping the outcome as a DataResult on success or as a ServiceFailure built
 * from the CmmException's error info on failure. Most operations first derive a WalletToken from
 * the user context with buildWalletToken and send through
 * autoRefreshClientWrapper.executeWithRefresh, which receives that token alongside the request.
 * createBatch, refreshAccounts and fetchAccounts instead send a request session straight through
 * BSRequestManager.sendRequest and use no token. JSON that carries accounts or cards is turned
 * into models by the shared responseHandler, and in the onboarding flow some failures also trigger
 * WalletRepository2.sendAccountReset for the user. The continuation parameters are never read, and
 * only CmmException is caught, so any other exception reaches the caller.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.values.AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds no per-call state of its own: each method builds fresh request objects, so the only
 * members shared across calls are the parser, the caller and the flow constant below.
 */
public final class WalletRepository implements AccountRepository {

    /**
     * Shared parser for every response that is not returned raw: account lists, the favourite
     * account, wallet cards and the cards-to-add summary.
     */
    @NotNull
    public final WalletParser responseHandler = new WalletParser();
    /**
     * Every token-based operation sends through this one instance, always passing the WalletToken
     * built for that call together with the request.
     */
    @NotNull
    public final WalletServiceCaller autoRefreshClientWrapper = new WalletServiceCaller();
    /**
     * Compared with the flow argument through Intrinsics.areEqual, a null-tolerant exact equals,
     * so only a flow spelled exactly "Onboarding" triggers the account reset on failure.
     */
    @NotNull
    public final String ONBOARDING = "Onboarding";

    /**
     * Sends the user id, all three token fields and the given accounts in one UserWalletRequest,
     * then reads the same response twice: once as a WalletToken to persist and once as the account
     * list returned to the caller.
     */
    @Nullable
    @Override
    public Object updateAccounts(@NotNull UserContext userContext, @NotNull ArrayList<AccountsModel> accountModelArray, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation) {
        final WalletToken walletToken = this.buildWalletToken(userContext);

        // The cast requires the concrete $AutoValue_UserContext type; any other UserContext
        // implementation fails here with ClassCastException, and the same holds for each cast of
        // this kind below.
        final String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
        final String refreshToken = walletToken.getRefreshToken();
        final String accessToken = walletToken.getAccessToken();
        final String tokenType = walletToken.getTokenType();

        final UserWalletRequest userWalletSession = new UserWalletRequest(systemUserId, refreshToken, accessToken, tokenType, accountModelArray);

        TypedBaseCallback typedBaseCallback;
        try {
            final JsonObject rawResponse = this.autoRefreshClientWrapper.executeWithRefresh(walletToken, userWalletSession);
            // The token written to session preferences is the one parsed from the response, and
            // it is written only when the response parses as a WalletToken.
            final WalletToken responseToken = WalletToken.fromJson(rawResponse);
            if (responseToken != null) {
                // A new PreferencesSessionStore is created for each write from the application
                // context; it is skipped entirely when the response does not parse as a token.
                new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).setWalletToken(responseToken);
            }
            // Parsing happens after the token write, so a response whose token is stored can still
            // end up producing a failure if the account parsing throws a CmmException.
            final ArrayList<AccountsModel> response = this.responseHandler.parseAccounts(rawResponse);
            typedBaseCallback = new DataResult(response);
        } catch (final CmmException ime) {
            final ServiceError serviceError = ime.cmmError.toInfo();
            // Throws NullPointerException if toInfo returns null, so a ServiceFailure is never
            // built around a null error; the message string only labels the checked expression.
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            typedBaseCallback = new ServiceFailure(serviceError);
        }

        return typedBaseCallback;
    }

    /**
     * Sends a WalletCardUnlinkRequest with the access token and the card's UUID and ignores the
     * response body; success is always reported as true, and any failure comes back as a
     * ServiceFailure instead of false.
     */
    @Nullable
    @Override
    public Object checkAccount(@NotNull UserContext userContext, @NotNull WalletCard card, @NotNull Continuation<? super TypedBaseCallback<Boolean>> continuation) {
        final WalletToken walletToken = this.buildWalletToken(userContext);

        final String accessToken = walletToken.getAccessToken();
        final String cardUUID = card.cardUUID;

        final WalletCardUnlinkRequest walletCardUnlinkRequest = new WalletCardUnlinkRequest(accessToken, cardUUID);

        TypedBaseCallback result;
        try {
            this.autoRefreshClientWrapper.executeWithRefresh(walletToken, walletCardUnlinkRequest);
            result = new DataResult(true);
        } catch (CmmException e) {
            final ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            result = new ServiceFailure(serviceError);
        }

        return result;
    }

    /**
     * Builds an AccountUnlinkToVirtualWalletRequest from the given JSON array and the access
     * token, and returns the raw JSON response unparsed.
     */
    @Nullable
    @Override
    public Object submitRequest(@NotNull UserContext userContext, @NotNull JsonArray accountsToUnLink, @NotNull Continuation<? super TypedBaseCallback<? extends JsonObject>> continuation) {
        final WalletToken walletToken = this.buildWalletToken(userContext);

        final String accessToken = walletToken.getAccessToken();

        final AccountUnlinkToVirtualWalletRequest accountUnlinkToVirtualWalletRequest = new AccountUnlinkToVirtualWalletRequest(accountsToUnLink, accessToken);

        TypedBaseCallback result;
        try {
            final JsonObject response = this.autoRefreshClientWrapper.executeWithRefresh(walletToken, accountUnlinkToVirtualWalletRequest);
            result = new DataResult(response);
        } catch (CmmException e) {
            final ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            result = new ServiceFailure(serviceError);
        }

        return result;
    }

    /**
     * Requests the user's accounts with a DefaultAccountRequest and returns only the one picked by
     * findFavouriteAccount from that response.
     */
    @Nullable
    @Override
    public Object getAccount(@NotNull UserContext userContext, @NotNull Continuation<? super TypedBaseCallback<AccountsModel>> continuation) {
        final WalletToken walletToken = this.buildWalletToken(userContext);

        final String userId = (($AutoValue_UserContext) userContext).systemUserId;
        final String accessToken = walletToken.getAccessToken();

        // The token type is the literal "Bearer" here rather than walletToken.getTokenType(),
        // which updateAccounts and loadAccounts send instead.
        final DefaultAccountRequest defaultAccountRequest = new DefaultAccountRequest(userId, "Bearer", accessToken);

        TypedBaseCallback result;
        try {
            final JsonObject response = this.autoRefreshClientWrapper.executeWithRefresh(walletToken, defaultAccountRequest);
            final AccountsModel defaultAccount = this.responseHandler.findFavouriteAccount(response);
            result = new DataResult(defaultAccount);
        } catch (CmmException e) {
            final ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            result = new ServiceFailure(serviceError);
        }

        return result;
    }

    /**
     * Sends a single payee with the device fingerprint, access token and transactionLtpa in a
     * WalletCardTokenizationRequest2, returning the raw JSON response.
     */
    @Nullable
    @Override
    public Object submitPayment(@NotNull UserContext userContext, @NotNull WalletCard selectedPayee, @NotNull String transactionLtpa, @NotNull DeviceFingerprint deviceFingerprint, @NotNull Continuation<? super TypedBaseCallback<? extends JsonObject>> continuation) {
        final WalletToken walletToken = this.buildWalletToken(userContext);


        final String accessToken = walletToken.getAccessToken();

        final WalletCardTokenizationRequest2 accountAddToVirtualWalletRequest =
                new WalletCardTokenizationRequest2(selectedPayee, deviceFingerprint, accessToken, transactionLtpa);

        TypedBaseCallback result;
        try {
            JsonObject response = autoRefreshClientWrapper.executeWithRefresh(walletToken, accountAddToVirtualWalletRequest);
            result = new DataResult(response);
        } catch (CmmException e) {
            ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            result = new ServiceFailure(serviceError);
        }

        return result;
    }

    /**
     * Batch form of submitPayment: takes a list of payees and no transactionLtpa, and resets the
     * account when it fails during onboarding.
     */
    @Nullable
    @Override
    public Object submitBatchPayment(@NotNull UserContext userContext, @NotNull List<WalletCard> selectedPayee, @NotNull DeviceFingerprint deviceFingerprint, @NotNull String flow, @NotNull Continuation<? super TypedBaseCallback<? extends JsonObject>> continuation) {
        @NotNull WalletToken walletToken = this.buildWalletToken(userContext);


        final String accessToken = walletToken.getAccessToken();

        final WalletCardTokenizationRequest cardTokenizationRequest
                = new WalletCardTokenizationRequest(selectedPayee, deviceFingerprint, accessToken);

        TypedBaseCallback result;
        try {
            @NotNull JsonObject response = this.autoRefreshClientWrapper.executeWithRefresh(walletToken, cardTokenizationRequest);
            result = new DataResult(response);
        } catch (CmmException e) {

            // The reset request goes out before the ServiceFailure is built, so the caller
            // receives the failure only after the reset call has returned.
            if (Intrinsics.areEqual(flow, ONBOARDING)) {
                final String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
                WalletRepository2.sendAccountReset(systemUserId);
            }

            ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            result = new ServiceFailure(serviceError);
        }

        return result;
    }

    /**
     * Tokenless: the summary request is built from the whole user context, the chosen payees and a
     * false flag, and the parsed CardsToAddResponse may be null.
     */
    @Nullable
    @Override
    public Object createBatch(@NotNull UserContext userContext, @NotNull List<WalletCard> selectedPayees, @NotNull String flow, @NotNull Continuation<? super TypedBaseCallback<CardsToAddResponse>> continuation) {

        final CardsSummaryRequest cardsSummaryRequest = new CardsSummaryRequest(userContext, selectedPayees, false);

        TypedBaseCallback typedBaseCallback;
        try {
            // Sent through BSRequestManager rather than the wrapper, so there is no WalletToken
            // involved in this call.
            @Nullable JsonObject rawResponse = BSRequestManager.sendRequest(cardsSummaryRequest.getSession());
            @Nullable CardsToAddResponse result = responseHandler.parseCardsResponse(rawResponse);
            typedBaseCallback = new DataResult(result);

        } catch (CmmException e) {

            if (Intrinsics.areEqual(flow, ONBOARDING)) {
                final String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
                WalletRepository2.sendAccountReset(systemUserId);
            }

            ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            typedBaseCallback = new ServiceFailure(serviceError);
        }
        return typedBaseCallback;
    }

    /**
     * Tokenless account refresh: sends the user id and the given accounts as a
     * MassiveSelectAccountsRequest and parses the reply as an account list.
     */
    @Nullable
    @Override
    public Object refreshAccounts(@NotNull UserContext userContext, @NotNull ArrayList<AccountsModel> accountModelArray, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation) {

        final String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;

        final MassiveSelectAccountsRequest massiveSelectAccountsRequest = new MassiveSelectAccountsRequest(systemUserId, accountModelArray);

        TypedBaseCallback typedBaseCallback;
        try {
            final JsonObject rawResponse = BSRequestManager.sendRequest(massiveSelectAccountsRequest.getSession());
            final ArrayList<AccountsModel> response = this.responseHandler.parseAccounts(rawResponse);
            typedBaseCallback = new DataResult(response);
        } catch (final CmmException ime) {
            final ServiceError serviceError = ime.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            typedBaseCallback = new ServiceFailure(serviceError);
        }

        return typedBaseCallback;
    }

    /**
     * Tokenless lookup of the user's accounts, identified only by the system user id together with
     * two fixed literal arguments.
     */
    @Nullable
    @Override
    public Object fetchAccounts(@NotNull UserContext userContext, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation) {
        final String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
        final SelectCustomerRequest selectCustomerRequest = new SelectCustomerRequest(
                "ACCOUNT",
                systemUserId,
                "ROL@TransferenciasTerceros");

        TypedBaseCallback typedBaseCallback;
        try {
            final JsonObject rawResponse = BSRequestManager.sendRequest(selectCustomerRequest.getSession());
            final ArrayList<AccountsModel> response = this.responseHandler.parseAccounts(rawResponse);
            typedBaseCallback = new DataResult(response);
        } catch (final CmmException ime) {
            final ServiceError serviceError = ime.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            typedBaseCallback = new ServiceFailure(serviceError);
        }

        return typedBaseCallback;
    }

    /**
     * Sends an AccountFavouriteRequest with the access token and account id and ignores the
     * response body; success is reported as true, failures as ServiceFailure.
     */
    @Nullable
    @Override
    public Object deleteAccount(@NotNull UserContext userContext, @NotNull String accountId, @NotNull Continuation<? super TypedBaseCallback<Boolean>> continuation) {
        final WalletToken walletToken = this.buildWalletToken(userContext);

        final String accessToken = walletToken.getAccessToken();

        final AccountFavouriteRequest request = new AccountFavouriteRequest(accessToken, accountId);

        TypedBaseCallback result;
        try {
            this.autoRefreshClientWrapper.executeWithRefresh(walletToken, request);
            result = new DataResult(true);
        } catch (CmmException e) {
            final ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            result = new ServiceFailure(serviceError);
        }

        return result;
    }

    /**
     * Builds a WalletSession from token type, access token and user id, in that order, and parses
     * the reply as an account list.
     */
    @Nullable
    @Override
    public Object loadAccounts(@NotNull UserContext userContext, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<AccountsModel>>> continuation) {
        final WalletToken walletToken = this.buildWalletToken(userContext);
        final String tokenType = walletToken.getTokenType();
        final String accessToken = walletToken.getAccessToken();
        final String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;

        final WalletSession walletSession = new WalletSession(tokenType, accessToken, systemUserId);

        TypedBaseCallback typedBaseCallback;
        try {
            final JsonObject rawResponse = this.autoRefreshClientWrapper.executeWithRefresh(walletToken, walletSession);
            final ArrayList<AccountsModel> response = this.responseHandler.parseAccounts(rawResponse);
            typedBaseCallback = new DataResult(response);

        } catch (final CmmException ime) {
            final ServiceError serviceError = ime.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            typedBaseCallback = new ServiceFailure(serviceError);
        }

        return typedBaseCallback;
    }

    /**
     * Fetches the user's wallet cards, parsing each entry of the response's walletCards array into
     * a WalletCard.
     */
    @Nullable
    @Override
    public Object fetchPayees(@NotNull UserContext userContext, @NotNull String flow, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<WalletCard>>> continuation) {

        @NotNull WalletToken walletToken = this.buildWalletToken(userContext);

        final String accessToken = walletToken.getAccessToken();
        final SelectWalletCardRequest selectWalletCardRequest = new SelectWalletCardRequest(accessToken);

        TypedBaseCallback typedBaseCallback;
        try {

            @NotNull JsonObject rawResponse = this.autoRefreshClientWrapper.executeWithRefresh(walletToken, selectWalletCardRequest);

            // An empty walletCards array gives an empty list inside a DataResult, not a failure.
            @NotNull ArrayList<WalletCard> result = new ArrayList<>();
            // A JsonException while reading the array or any entry is printed and swallowed, so
            // the result keeps only the cards parsed before it; for example, five entries with a
            // bad third return a DataResult holding two cards.
            try {
                final JsonArray walletCards = rawResponse.getJsonArray("walletCards");
                for (int i = 0; i < walletCards.length(); i++) {
                    result.add(this.responseHandler.parseWalletCard((JsonObject) walletCards.get(i)));
                }
            } catch (JsonException jsonException) {
                jsonException.printStackTrace();
            }
            typedBaseCallback = new DataResult(result);

        } catch (CmmException e) {
            // During onboarding, reset the account unless the failure only means the wallet card was not found
            if (Intrinsics.areEqual(flow, ONBOARDING)) {
                // StringsKt.equals with false compares case-sensitively and tolerates null; a
                // match on either the error code or the source code alone is enough to skip the
                // reset.
                if (!StringsKt.equals(e.cmmError.toInfo().errorCode, "WALLETCARD_NOT_FOUND_UNLINK", false) && !StringsKt.equals(e.cmmError.toInfo().sourceCode, "card_not_found", false)) {
                    final String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
                    WalletRepository2.sendAccountReset(systemUserId);
                }
            }

            ServiceError serviceError = e.cmmError.toInfo();
            Intrinsics.checkNotNullExpressionValue(serviceError, "e.cmmError.toServiceError()");
            typedBaseCallback = new ServiceFailure(serviceError);
        }

        return typedBaseCallback;
    }

    /**
     * Copies the four fields of the context's Token into a new AutoValue_WalletToken; it is public
     * and called first by every token-based method, each call producing a separate token object.
     */
    public final WalletToken buildWalletToken(UserContext userContext) {
        final Token token = (($AutoValue_UserContext) userContext).token;
        final String refreshToken = token.refreshToken;
        final String accessToken = token.accessToken;
        final String dueDate = token.dueDate;
        final String tokenType = token.tokenType;

        final WalletToken result = new AutoValue_WalletToken(refreshToken, accessToken, dueDate, tokenType);
        // A constructor result is never null, so this check cannot fail here.
        Intrinsics.checkNotNullExpressionValue(result, "create(token.refreshToke\u2026dueDate, token.tokenType)");
        return result;
    }

}

package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The send-money repository: loads the customer's wallet accounts for a payment flow, asks
 * whether the customer has a soft token, checks the password and whether an amount needs
 * authentication. Replies come back through the callbacks; server errors are turned into
 * ServiceError or Error by the shared WalletParser.
 */
public final class DataRepository implements PaymentContracts {
    /** Functionality of the send-money flow (SendMoneyActivity.FUNCTIONALITY). */
    public static final String SEND_MONEY_FUNCTIONALITY = "FC-62-01";
    @NotNull
    public final WalletParser responseHandler;
    @NotNull
    public final Context ctx;

    /**
     * Holds the application context, so the repository keeps no reference to an activity.
     */
    public DataRepository() {
        this.responseHandler = new WalletParser();
        this.ctx = ApplicationContext.Companion.getAppContext();
    }

    /**
     * The accounts are those the wallet session of the user holds, whatever the payment type.
     */
    public void fetchAccounts(PaymentType paymentType, UserContext userContext, Token walletToken,
                              ResponseCallback<ArrayList<AccountsModel>> callback) {
        // userContext must be the $AutoValue_UserContext implementation, or this throws
        // ClassCastException.
        String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
        WalletSession session = new WalletSession(walletToken.tokenType, walletToken.accessToken, systemUserId);
        AppUtils.startAsyncLoad(ctx, AppUtils.buildWalletRequest(walletToken, session), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                callback.onSuccess(responseHandler.parseAccounts(response));
            }

            @Override
            public void onError(JsonObject error) {
                callback.onError(WalletParser.parseServiceError(error, session.getServiceName()));
            }
        });
    }

    /**
     * The send-money concepts: the reasonSents the configuration holds for the send-money
     * functionality (wf.reasonSents scoped to FC-62-01), in configuration order; without them in
     * the configuration, the whole catalogue of concepts (massiveSelectReasonSentByCatalog).
     */
    public void loadDescriptions(ResultCallback3<ArrayList<DescriptionValue>> callback) {
        ConfigManager3 configManager = ConfigManager3.getInstance();
        Object configured = configManager.getValue(configManager.getScopedKey("wf.reasonSents", SEND_MONEY_FUNCTIONALITY));
        if (configured instanceof JsonArray) {
            toConcepts((JsonArray) configured, callback);
            return;
        }
        new MassiveSelectReasonSentByCatalogRequest(new JsonArray()).send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                toConcepts(response.optJsonArray("reasonSents"), callback);
            }

            @Override
            public void onError(JsonObject error) {
                callback.onError(responseHandler.buildErrorFromResponse(error));
            }
        });
    }

    private static void toConcepts(JsonArray rules, ResultCallback3<ArrayList<DescriptionValue>> callback) {
        ArrayList<DescriptionValue> concepts = new ArrayList<>();
        try {
            for (int i = 0; i < rules.size(); i++) {
                JsonObject reasonSent = rules.getJsonObject(i).getJsonObject("reasonSent");
                concepts.add(new ProductDescriptor(reasonSent.optString("mnemonic", ""), reasonSent.optString("shortDesc", ""),
                        reasonSent.optString("longDesc", ""), reasonSent.optString("originalCodes", ""),
                        reasonSent.optString("internalValues", ""), reasonSent.optBoolean("termsAndConditionsRequired", false)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(new Error(e.getMessage()));
            return;
        }
        callback.onSuccess(concepts);
    }

    /**
     * The soft-token credentials that sign a transfer: a token is made from the customer's soft
     * token and kept for the send-money functionality, then the key alias, key value and schema
     * kept with it, with the weighting and method of the customer's matching authentication.
     * Without a soft token (or a complete set) a general error is reported.
     */
    public void loadCredentials(UserContext userContext, ResponseCallback<SoftTokenSchema> callback) {
        AuthenticationHelper.fetchToken(ctx, SEND_MONEY_FUNCTIONALITY, new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(Object response) {
                SecurityHeader header = BanelcoSessionHelper.buildSecurityHeader(SEND_MONEY_FUNCTIONALITY);
                SoftTokenSchema credentials;
                try {
                    credentials = SoftTokenSchema.create(header.keyAlias, header.keyValue, header.authenticationMethodSchema,
                            header.authenticationMethodWeighting, header.method);
                } catch (NullPointerException e) {
                    callback.onError(ServiceError.generalError());
                    return;
                }
                callback.onSuccess(credentials);
            }

            @Override
            public void onError(Object error) {
                callback.onError(ServiceError.generalError());
            }
        }, false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle());
    }

    /**
     * The account the transfer goes to, by its bukNumber, asked from the source account; the
     * reply's "account" comes back as an AccountsModel.
     */
    public void updateAccount(UserContext userContext, AccountsModel sourceAccount, String targetBukNumber,
                              ResponseCallback<AccountsModel> callback) {
        String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
        new TargetAccountRequest(systemUserId, sourceAccount, targetBukNumber).send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                JsonObject account = response.optJsonObject("account");
                if (account == null) {
                    callback.onError(ServiceError.generalError());
                    return;
                }
                callback.onSuccess(responseHandler.toAccountsModel(account));
            }

            @Override
            public void onError(JsonObject error) {
                callback.onError(WalletParser.parseServiceError(error, TargetAccountRequest.SERVICE_NAME));
            }
        });
    }

    /**
     * Sends the transfer to another person (processAccountTransferByVirtualWallet), signed with
     * the credentials. The reply's core reference number comes back as the SendMoneyResult. The
     * gateway always passes true for ownTransferFlow; the request is the same either way.
     */
    public void createTransfer(UserContext userContext, VirtualWalletAccountState transfer, SoftTokenSchema headerCredentials,
                               boolean ownTransferFlow, ResponseCallback<ValueTypeBase> callback) {
        // transfer must be a VirtualWalletTransfer and the credentials HeaderCredentials2, or
        // these casts throw.
        ProcessAccountTransferRequest request = new ProcessAccountTransferRequest(userContext, (VirtualWalletTransfer) transfer,
                (HeaderCredentials2) headerCredentials, SEND_MONEY_FUNCTIONALITY);
        request.send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                Object reference = JsonUtils.getValue("virtualWalletTransfer.coreReferenceNumber", response);
                callback.onSuccess(new AutoValue_SendMoneyResult(reference == null ? "" : reference.toString()));
            }

            @Override
            public void onError(JsonObject error) {
                callback.onError(WalletParser.parseServiceError(error, ProcessAccountTransferRequest.SERVICE_NAME));
            }
        });
    }

    /**
     * The message for a customer with no debit account to pay from; every payment type shows the
     * same one.
     */
    public String getErrorMessage(PaymentType paymentType) {
        return ctx.getString(R.string.message_no_debit_account_available);
    }

    public void fetchHasSoftToken(ResultCallback3<Boolean> callback) {
        AccountMovementsHelper.fetchHasSoftToken(callback);
    }

    /**
     * Checks the customer's password with the bank. A wrong password comes back as an error with
     * the server's message; a right one reports true.
     */
    public void validatePassword(UserContext userContext, String password, ResultCallback3<Boolean> callback) {
        String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
        ChannelElement channelElement = new ChannelElement();
        channelElement.setValue("channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());
        new VerifyCustomerPasswordRequest(channelElement, BanelcoSessionHelper.getCustomerEntity(), password,
                new ExecutingOperatorBody(systemUserId)).send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                callback.onSuccess(true);
            }

            @Override
            public void onError(JsonObject error) {
                callback.onError(responseHandler.buildErrorFromResponse(error));
            }
        });
    }

    /**
     * Asks whether sending this amount to a person needs the customer's authentication; the
     * answer is the generic.authenticationRequired flag of the reply.
     */
    public void validateAmount(UserContext userContext, double amount, ResponseCallback<Boolean> callback) {
        String systemUserId = (($AutoValue_UserContext) userContext).systemUserId;
        new VerifyWalletOperationRequest("PAY_TO_PERSON", systemUserId, amount).send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                callback.onSuccess("true".equals(String.valueOf(JsonUtils.getValue("generic.authenticationRequired", response))));
            }

            @Override
            public void onError(JsonObject error) {
                callback.onError(WalletParser.parseServiceError(error, VerifyWalletOperationRequest.SERVICE_NAME));
            }
        });
    }
}

/*
 * Implements WalletService over the bank's wallet and QR services. Most methods take the token and
 * systemUserId from a UserContext, which must be the $AutoValue_UserContext implementation. They
 * wrap the request, usually a QrServiceRequest, and read the reply through the shared
 * WalletParser, the shared gson or a direct flag read. The Continuation methods go through call
 * and the shared WalletServiceCaller, which gets a WalletToken copied from the Token on each call.
 * reportStatus, fetchTransactionLimits, fetchPaymentList and transferAmount run their request
 * object directly instead of through send.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The QR payments client of the wallet (WalletService). Callback methods send their request in the
 * background and answer through onSuccess or onError; the methods that take a Continuation run
 * their request on the calling coroutine, renewing the wallet token when needed, like
 * WalletRepository, and return a DataResult or a ServiceFailure.
 */
public final class VirtualWalletClient implements WalletService {

    /**
     * Service names of the calls built as QrServiceRequest; PAYMENT_INTENTION_SERVICE also labels
     * the errors of lookupAccount.
     */
    public static final String PAYMENT_TOKEN_SERVICE = "processQrCodePaymentTokenGeneration";
    public static final String CARD_ENROLLMENT_SERVICE = "verifyWalletCardEnrollmentByVirtualWallet";
    public static final String PAYMENT_DETAIL_SERVICE = "singleSelectQrCodePaymentDetailById";
    public static final String PAYMENT_INTENTION_SERVICE = "processQrCodePaymentIntention";
    public static final String STATUS_REPORT_SERVICE = "processQrCodePaymentStatusReport";
    public static final String TRANSACTION_LIMITS_SERVICE = "massiveSelectTransactionLimitsByVirtualWallet";
    public static final String REFUND_STATUS_SERVICE = "singleSelectQrCodePaymentRefundStatus";
    public static final String PAYMENT_ACTIVITY_SERVICE = "singleSelectQrCodePaymentActivity";
    /** Operation whose amount may need the customer's authentication (see transferAmount). */
    public static final String QR_PAYMENT_OPERATION = "PAY_QR";
    /** The wallet (MODO) functionality, sent as featureId of the payment confirmation. */
    public static final String QR_PAYMENT_FUNCTIONALITY = "ENVIA-PEDI-PAGA";

    /**
     * Used by send to start the background load.
     */
    @NotNull
    public final Context ctx;
    /**
     * Maps replies to wallet objects and errors. buildErrorFromResponse serves the Error
     * callbacks, while the ServiceError callbacks use the static parseServiceError with a service
     * name.
     */
    @NotNull
    public final WalletParser responseHandler = new WalletParser();
    /**
     * Shared by every call() request; each call hands it a freshly copied WalletToken.
     */
    @NotNull
    public final WalletServiceCaller autoRefreshClientWrapper = new WalletServiceCaller();
    /** A QR's ways to pay: an entry with an account number is an account, any other a wallet card. */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(PromotionalPrice.class,
            (com.google.gson.JsonDeserializer<PromotionalPrice>) (json, type, context) -> context.deserialize(json,
                    json.getAsJsonObject().has("accountNumber") ? ar.bramevan.virtualWallet.common.AccountsModel.class : WalletCard.class))
            .create();
    /**
     * Reads a payment detail without its PaymentAccount, which the bank's account classes read from
     * JSON themselves (Gson can't map them) and which no screen of the detail shows.
     */
    private static final Gson DETAIL_GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        // The declared type must be exactly PaymentAccount, so a field declared as a subtype or
        // supertype of it is still read.
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getDeclaredClass() == PaymentAccount.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            // No whole class is skipped; only fields are filtered.
            return false;
        }
    }).create();

    /**
     * Keeps the application context only, so the client holds no activity.
     */
    public VirtualWalletClient(@NotNull Context context) {
        // Fails at once on a null context, before getApplicationContext is reached.
        Intrinsics.checkNotNullParameter(context, "context");
        this.ctx = context.getApplicationContext();
    }

    @Override
    public void requestAuthorization(@NotNull String idTransaction, @NotNull UserContext user, @NotNull DeviceFingerprint device,
                                     @NotNull Function1<? super QrPaymentInfo2, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError) {
        // The cast ties this method to $AutoValue_UserContext; that one object supplies the token,
        // the access token and the systemUserId.
        $AutoValue_UserContext userContext = ($AutoValue_UserContext) user;
        WalletCardQrPaymentRequest request = new WalletCardQrPaymentRequest(idTransaction, userContext.token.accessToken, userContext.systemUserId, device);
        // The reply's qrCodePayment object is read into QrPaymentInfo2, so onSuccess gets null
        // when the reply lacks it; errors are labelled with WalletCardQrPaymentRequest's service
        // name.
        send(userContext.token, request, response -> onSuccess.invoke(read(response, "qrCodePayment", QrPaymentInfo2.class)),
                error -> onError.invoke(WalletParser.parseServiceError(error, WalletCardQrPaymentRequest.SERVICE_NAME)));
    }

    /**
     * Adds the card to the wallet with the security code typed (processWalletCardTokenization, as
     * WalletRepository.submitPayment sends it); the reply's walletCard carries the card's wallet identification.
     */
    @Override
    public void submitPayment(@NotNull UserContext user, @NotNull WalletCard card, @NotNull String cvv, @NotNull DeviceFingerprint device,
                              @NotNull Function1<? super WalletCard, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError) {
        // tokenOf is read for both the request body and send, so both carry the same access token.
        WalletCardTokenizationRequest2 request = new WalletCardTokenizationRequest2(card, device, tokenOf(user).accessToken, cvv);
        send(tokenOf(user), request, response -> onSuccess.invoke(responseHandler.parseWalletCard(response)),
                error -> onError.invoke(responseHandler.buildErrorFromResponse(error)));
    }

    @Override
    public void submitTransfer(@NotNull UserContext userContext, @NotNull QrPaymentInfo qrPaymentInfo, @NotNull PromotionalPrice softTokenWrapper,
                               @NotNull Function1<? super QrPaymentInfoResponse, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError) {
        // The channel mnemonic comes from BanelcoSessionHelper, and the amount sent is the
        // paymentAmount already held in qrPaymentInfo.
        ProcessQrPaymentInfoRequest request = new ProcessQrPaymentInfoRequest(BanelcoSessionHelper.getChannelMnemonic(),
                (($AutoValue_UserContext) userContext).systemUserId, qrPaymentInfo, softTokenWrapper, qrPaymentInfo.paymentAmount);
        send(tokenOf(userContext), request, response -> onSuccess.invoke(responseHandler.parseQrPaymentStatus(response)),
                error -> onError.invoke(WalletParser.parseServiceError(error, ProcessQrPaymentInfoRequest.SERVICE_NAME)));
    }

    @Override
    public void fetchPaymentList(@NotNull UserContext user, @NotNull List<WalletCard> cards, boolean refresh,
                                 @NotNull Function1<? super CardsToAddResponse, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError) {
        // Runs through the request's own execute rather than send, and passes the refresh flag
        // along to the request.
        new CardsSummaryRequest(user, cards, refresh).execute(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                onSuccess.invoke(responseHandler.parseCardsResponse(response));
            }

            @Override
            public void onError(JsonObject error) {
                onError.invoke(responseHandler.buildErrorFromResponse(error));
            }
        });
    }

    /**
     * The security header that signs the QR payment (keyAlias, keyValue, schema, weighting and
     * method of the reply's securityHeader).
     */
    @Override
    public void fetchAccounts(@NotNull UserContext userContext, @NotNull Function1<? super SoftTokenSchema, Unit> onSuccess,
                              @NotNull Function1<? super Error, Unit> onError) {
        send(tokenOf(userContext), new QrServiceRequest(PAYMENT_TOKEN_SERVICE, userContext), response -> {
            // A reply without securityHeader is treated as an error built from the reply itself;
            // each missing field inside the header defaults to an empty string.
            JsonObject header = response.optJsonObject("securityHeader");
            if (header == null) {
                onError.invoke(responseHandler.buildErrorFromResponse(response));
                return;
            }
            onSuccess.invoke(SoftTokenSchema.create(header.optString("keyAlias", ""), header.optString("keyValue", ""),
                    header.optString("authenticationMethodSchema", ""), header.optString("authenticationMethodWeighting", ""),
                    header.optString("method", "")));
        }, error -> onError.invoke(responseHandler.buildErrorFromResponse(error)));
    }

    @Override
    public void checkEnrollment(@NotNull UserContext user, @NotNull String cardId, @NotNull Function1<? super Boolean, Unit> onSuccess,
                                @NotNull Function1<? super Error, Unit> onError) {
        // The card goes as its cardUUID; the token and user id come from user through the
        // two-argument constructor.
        QrServiceRequest request = new QrServiceRequest(CARD_ENROLLMENT_SERVICE, user).put("walletCard.cardUUID", cardId);
        // String.valueOf makes a Boolean true and the text true read alike, so both give true; a
        // missing flag becomes the text null and gives false.
        send(tokenOf(user), request, response -> onSuccess.invoke("true".equals(String.valueOf(JsonUtils.getValue("generic.enrolled", response)))),
                error -> onError.invoke(responseHandler.buildErrorFromResponse(error)));
    }

    @Override
    public void requestQrPayment(@NotNull String qrCode, @Nullable String password, @Nullable Double amount, @NotNull UserContext user,
                                 @NotNull DeviceFingerprint fingerprint, @NotNull Function1<? super InstallmentsRequest, Unit> onSuccess,
                                 @NotNull Function1<? super Error, Unit> onError) {
        // The same token goes into the request body, as its access token, and to send.
        Token token = tokenOf(user);
        // The second value is the card the installments are asked for.
        QrCodePaymentInstallmentsRequest request = new QrCodePaymentInstallmentsRequest(qrCode, password, amount, token.accessToken, fingerprint);
        // The whole reply is read by the shared gson, so InstallmentsRequest's fields must match
        // the reply's top-level keys.
        send(token, request, response -> onSuccess.invoke(gson.fromJson(response.toString(), InstallmentsRequest.class)),
                error -> onError.invoke(responseHandler.buildErrorFromResponse(error)));
    }

    @Nullable
    @Override
    public Object fetchCardDetails(@NotNull UserContext userContext, @NotNull String id,
                                   @NotNull Continuation<? super TypedBaseCallback<InstallmentPaymentSelected>> continuation) {
        // Runs on the calling thread through call; parseQrCodePayment turns the reply into the
        // result.
        return call(tokenOf(userContext), new SingleSelectQrCodePaymentRequest(userContext, id), responseHandler::parseQrCodePayment);
    }

    @Nullable
    @Override
    public Object fetchPaymentDetail(@NotNull Token token, @NotNull String paymentId,
                                     @NotNull Continuation<? super TypedBaseCallback<QRPaymentDetail>> continuation) {
        // Built with the token but no user id, so neither systemUser.userId nor metadata is sent.
        QrServiceRequest request = new QrServiceRequest(PAYMENT_DETAIL_SERVICE, token, null).put("qrCodePayment.qrCodePaymentId", paymentId);
        return call(token, request, response -> {
            JsonObject detail = response.optJsonObject("qrCodePayment");
            // A reply without qrCodePayment yields a DataResult holding null, not a failure.
            return new DataResult<>(detail == null ? null : DETAIL_GSON.fromJson(detail.toString(), QRPaymentDetail.class));
        });
    }

    /**
     * Opens the payment intention of the QR with the chosen means of payment: the intention id and
     * whether the customer still has to pick something on the other side.
     */
    @Override
    public void lookupAccount(@NotNull UserContext userContext, @NotNull String idType, @Nullable String idNumber, @Nullable String code,
                              @NotNull Function1<? super QrPaymentIntentionResponse, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError) {
        // The QR's value travels as idType, and the means of payment as identification (idNumber)
        // and type (code); null values are put in the map as they are.
        QrServiceRequest request = new QrServiceRequest(PAYMENT_INTENTION_SERVICE, userContext)
                .put("qrCodePayment.value", idType)
                .put("paymentMethod.identification", idNumber)
                .put("paymentMethod.type", code);
        // The id is read as text, so a missing id becomes the string null; humanInteraction is
        // true only when the reply's value reads true.
        send(tokenOf(userContext), request, response -> onSuccess.invoke(new QrPaymentIntentionResponse(
                        String.valueOf(JsonUtils.getValue("qrCodePaymentIntention.id", response)),
                        "true".equals(String.valueOf(JsonUtils.getValue("qrCodePaymentIntention.humanInteraction", response))))),
                error -> onError.invoke(WalletParser.parseServiceError(error, PAYMENT_INTENTION_SERVICE)));
    }

    /**
     * Tells the bank how a payment ended: acquirer, means of payment and seconds it took. Nothing
     * comes back to the caller; a failed report is only logged.
     */
    @Override
    public void reportStatus(@Nullable String rootPath, @Nullable PromotionalPrice message, int status) {
        // No token and no user id are given, so the body has only these three values and there is
        // no metadata; status goes as text, for example 12 becomes "12".
        QrServiceRequest request = new QrServiceRequest(STATUS_REPORT_SERVICE, null, null)
                .put("qrCodePayment.acquirer", rootPath)
                .put("paymentMethod.description", message == null ? null : message.getDescription())
                .put("generic.elapsedSeconds", String.valueOf(status));
        // Runs through the request's own execute, not send, so no wallet request is built around
        // it.
        request.execute(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
            }

            @Override
            public void onError(JsonObject error) {
                Log.w("VirtualWalletClient", "status report failed: " + error);
            }
        });
    }

    @Nullable
    @Override
    public Object fetchFavorites(@NotNull Token token, @NotNull Continuation<? super TypedBaseCallback<? extends ArrayList<QrCodePayment>>> continuation) {
        // LastMovementsRequest takes the access token, and parseQrCodePaymentsList turns the reply
        // into the list result.
        return call(token, new LastMovementsRequest(token.accessToken), responseHandler::parseQrCodePaymentsList);
    }

    /**
     * The limits come as a "limits" object of integer values by key (ACQUIRER-METHOD keys and
     * PSQRFD, the delay of a pending payment).
     */
    @Override
    public void fetchTransactionLimits(@Nullable String cardId, @NotNull String transactionType,
                                       @NotNull Function1<? super Map<String, Integer>, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onError) {
        // cardId is the limit key and may be null; no token or user id goes with this request.
        QrServiceRequest request = new QrServiceRequest(TRANSACTION_LIMITS_SERVICE, null, null)
                .put("transactionLimit.key", cardId)
                .put("transactionLimit.transactionType.mnemonic", transactionType);
        request.execute(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                JsonObject limits = response.optJsonObject("limits");
                // A reply without limits gives an empty map rather than an error; LinkedHashMap
                // keeps the reply's key order, so for example {"PSQRFD": 30} maps PSQRFD to 30.
                Map<String, Integer> result = limits == null ? new LinkedHashMap<>()
                        : gson.fromJson(limits.toString(), new TypeToken<LinkedHashMap<String, Integer>>() { }.getType());
                onSuccess.invoke(result);
            }

            @Override
            public void onError(JsonObject error) {
                onError.invoke(responseHandler.buildErrorFromResponse(error));
            }
        });
    }

    @Nullable
    @Override
    public Object findContact(@NotNull Token token, @NotNull String contactType, @NotNull String contact, @NotNull String currencyType,
                              @NotNull Continuation<? super TypedBaseCallback<QrCodePayment>> continuation) {
        // The three arguments go, in order, under the payment bank reference, refund reference and
        // currency keys, whatever their parameter names; the token is sent with no user id.
        QrServiceRequest request = new QrServiceRequest(REFUND_STATUS_SERVICE, token, null)
                .put("qrCodePayment.paymentBankReferenceNumber", contactType)
                .put("qrCodePayment.refundReferenceNumber", contact)
                .put("qrCodePayment.currency.mnemonic", currencyType);
        return call(token, request, responseHandler::parseSingleQrCodePayment);
    }

    /**
     * Whether paying this amount by QR needs the customer's authentication (the bank's
     * generic.authenticationRequired flag).
     */
    @Override
    public void transferAmount(double amount, @NotNull UserContext user, @NotNull Function1<? super Boolean, Unit> onSuccess,
                               @NotNull Function1<? super Error, Unit> onError) {
        // Uses the request's own send, not this class's; the user's systemUserId and the amount
        // are checked for the PAY_QR operation.
        new VerifyWalletOperationRequest(QR_PAYMENT_OPERATION, (($AutoValue_UserContext) user).systemUserId, amount).send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                // As in checkEnrollment, only a value that reads true gives true.
                onSuccess.invoke("true".equals(String.valueOf(JsonUtils.getValue("generic.authenticationRequired", response))));
            }

            @Override
            public void onError(JsonObject error) {
                onError.invoke(responseHandler.buildErrorFromResponse(error));
            }
        });
    }

    @Nullable
    @Override
    public Object fetchAccountDetails(@NotNull Token token, @NotNull String accountId, @NotNull String action,
                                      @NotNull Continuation<? super TypedBaseCallback<QrCodePayment>> continuation) {
        // Reads the merchant's refund QR (action) for the payment of this bank reference number.
        return call(token, new ProcessQrCancellationRequest(token.accessToken, accountId, action), responseHandler::parseSingleQrCodePayment);
    }

    @Nullable
    @Override
    public Object fetchQuotation(@NotNull UserContext user, @NotNull String amount, @Nullable Double currency,
                                 @NotNull Continuation<? super TypedBaseCallback<PromotionByPaymentMethodResponse>> continuation) {
        // amount is the text argument and currency the Double, both passed on as received.
        MassiveSelectPromotionService request = new MassiveSelectPromotionService(user, amount, currency);
        // The whole reply maps onto PromotionByPaymentMethodResponse through the shared gson.
        return call(tokenOf(user), request, response -> new DataResult<>(gson.fromJson(response.toString(), PromotionByPaymentMethodResponse.class)));
    }

    /**
     * The welcome flag does not change the request: the same functionality signs both flows.
     */
    @Override
    public void confirmPayment(@NotNull UserContext userContext, @NotNull QrPaymentInfo qrPaymentInfo, @NotNull DeviceFingerprint device,
                               @NotNull SoftTokenSchema softTokenSchema, boolean acceptance,
                               @NotNull Function1<? super QrPaymentInfoResponse, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onError) {
        // acceptance is not passed on, and featureId is always QR_PAYMENT_FUNCTIONALITY.
        ProcessQrCodePaymentRequest request = new ProcessQrCodePaymentRequest(userContext, qrPaymentInfo, device, softTokenSchema, QR_PAYMENT_FUNCTIONALITY);
        // Success and errors are read as in submitTransfer, with errors labelled by
        // ProcessQrCodePaymentRequest's service name.
        send(tokenOf(userContext), request, response -> onSuccess.invoke(responseHandler.parseQrPaymentStatus(response)),
                error -> onError.invoke(WalletParser.parseServiceError(error, ProcessQrCodePaymentRequest.SERVICE_NAME)));
    }

    @Nullable
    @Override
    public Object fetchBalance(@NotNull UserContext userContext, @Nullable String cardId,
                               @NotNull Continuation<? super TypedBaseCallback<WalletActivityItem>> continuation) {
        // cardId is sent as qrCodePayment.bankReferenceNumber, and the token and user id come from
        // the user context.
        QrServiceRequest request = new QrServiceRequest(PAYMENT_ACTIVITY_SERVICE, userContext).put("qrCodePayment.bankReferenceNumber", cardId);
        // read gives null when the reply has no activity object, so the DataResult may hold null.
        return call(tokenOf(userContext), request, response -> new DataResult<>(read(response, "activity", WalletActivityItem.class)));
    }

    private static Token tokenOf(UserContext userContext) {
        // userContext must be the $AutoValue_UserContext implementation, or this cast throws.
        return (($AutoValue_UserContext) userContext).token;
    }

    /** The object under key, read with Gson; null when the reply has no such object. */
    private <T> T read(JsonObject response, String key, Class<T> type) {
        // The part is turned into text and parsed by the shared gson, so the PromotionalPrice
        // adapter applies inside it too.
        JsonObject part = response.optJsonObject(key);
        return part == null ? null : gson.fromJson(part.toString(), type);
    }

    /**
     * Lets lambdas stand in for the two outcomes of a reply; send takes one for success and one
     * for failure.
     */
    private interface Reply {
        void handle(JsonObject json);
    }

    /**
     * Turns a raw reply into the result that call returns.
     */
    private interface Parse {
        TypedBaseCallback parse(JsonObject json);
    }

    /** Sends in the background with the wallet token; the reply comes back on the main thread. */
    private void send(Token token, SessionHolder request, Reply onReply, Reply onFailure) {
        // The wallet request is built from the token and the request before the load starts.
        AppUtils.startAsyncLoad(ctx, AppUtils.buildWalletRequest(token, request), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
                onReply.handle(result);
            }

            @Override
            public void onError(JsonObject error) {
                onFailure.handle(error);
            }
        });
    }

    /** Runs the request on the calling thread, renewing the wallet token once if it expired. */
    private TypedBaseCallback call(Token token, SessionHolder request, Parse parse) {
        // Copies the token's four parts into a WalletToken, the type that WalletServiceCaller
        // takes.
        WalletToken walletToken = new AutoValue_WalletToken(token.refreshToken, token.accessToken, token.dueDate, token.tokenType);
        try {
            return parse.parse(autoRefreshClientWrapper.executeWithRefresh(walletToken, request));
        } catch (CmmException e) {
            // A CmmException becomes a ServiceFailure carrying the error's info instead of being
            // thrown; other exceptions pass through.
            return new ServiceFailure(e.cmmError.toInfo());
        }
    }

    /**
     * A wallet QR service call whose body is the wallet token, the customer's user id when there is
     * one, and the given values. Only accessToken can change after construction.
     */
    private static final class QrServiceRequest extends MessageBuilder implements SessionHolder {
        private final String serviceName;
        private final String tokenType;
        private String accessToken;
        private final String userId;
        /**
         * Insertion order is kept, so the body's keys follow the order of the put calls.
         */
        private final Map<String, Object> values = new LinkedHashMap<>();

        QrServiceRequest(String serviceName, UserContext userContext) {
            // Takes both the token and the user id from the user context.
            this(serviceName, tokenOf(userContext), (($AutoValue_UserContext) userContext).systemUserId);
        }

        QrServiceRequest(String serviceName, @Nullable Token token, @Nullable String userId) {
            this.serviceName = serviceName;
            // A null token leaves tokenType and accessToken null, and then the body carries no
            // walletToken.
            this.tokenType = token == null ? null : token.tokenType;
            this.accessToken = token == null ? null : token.accessToken;
            this.userId = userId;
        }

        QrServiceRequest put(String key, Object value) {
            // A repeated key keeps its first place in the order but takes the new value.
            values.put(key, value);
            return this;
        }

        QrServiceRequest putDevice(DeviceFingerprint device) {
            // Adds the ten device fields as separate dotted keys, in this order.
            return put("deviceFingerprint.hardwareId", device.hardwareId)
                    .put("deviceFingerprint.ip", device.ip)
                    .put("deviceFingerprint.userAgent", device.userAgent)
                    .put("deviceFingerprint.latitude", device.latitude)
                    .put("deviceFingerprint.longitude", device.longitude)
                    .put("deviceFingerprint.deviceModel", device.deviceModel)
                    .put("deviceFingerprint.deviceName", device.deviceName)
                    .put("deviceFingerprint.deviceOsName", device.deviceOsName)
                    .put("deviceFingerprint.deviceOsVersion", device.deviceOsVersion)
                    .put("deviceFingerprint.deviceOsId", device.deviceOsId);
        }

        @Override
        public void setSession(AuthToken authToken) {
            // A null token keeps the access token taken from the constructor.
            if (authToken != null) {
                // The cast means only an AccessToken may be passed here.
                this.accessToken = ((AccessToken) authToken).accessToken;
            }
        }

        @NonNull
        @Override
        public String getServiceName() {
            return serviceName;
        }

        @NonNull
        @Override
        public String getVersion() {
            return "1.0";
        }

        @Override
        public JsonBuilderBase getBody() {
            // Read when buildJson runs, so a token replaced by setSession is the one sent.
            return new JsonBuilderBase() {
                @Override
                public void buildJson() {
                    // tokenType is written only together with an access token, so a request
                    // without one sends neither.
                    if (accessToken != null) {
                        putValue("walletToken.tokenType", tokenType);
                        putValue("walletToken.accessToken", accessToken);
                    }
                    if (userId != null) {
                        putValue("systemUser.userId", userId);
                    }
                    // The stored values follow the token and user id, in put order.
                    for (Map.Entry<String, Object> value : values.entrySet()) {
                        putValue(value.getKey(), value.getValue());
                    }
                }
            };
        }

        @Override
        public JsonBuilderBase getSecurity() {
            return null;
        }

        @Override
        public JsonBuilderBase getMetadata() {
            // With a user id, the metadata names the executing operator; without one, no metadata
            // is sent.
            return userId == null ? null : new ExecutingOperatorBody(userId);
        }
    }
}

/*
 * Implements the wallet API by turning each call into a request and wrapping the caller's success
 * and failure lambdas in a small callback adapter. Most operations go through DataRepository.
 * Coupon payment and coupon lookup build a wallet request and start it with
 * AppUtils.startAsyncLoad, cancelTransfer runs a CancelTransferRequest, and fetchWallet suspends
 * on the IO dispatcher. The parser and context are created once per instance and shared by every
 * call. Results arrive through the lambdas, except for fetchWallet, which returns them.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class VirtualWalletGatewayImpl implements VirtualWalletApi {

    /**
     * Single repository behind account loading, password and amount checks, descriptions,
     * credentials, account updates, transfer creation and cancel handling.
     */
    public final DataRepository subRepositorySendMoney;
    /**
     * Read by TransferInitiateCallback and WalletCouponCallback to turn raw JSON replies into
     * typed results and errors.
     */
    public final WalletParser responseHandler;
    public final Context ctx;

    public VirtualWalletGatewayImpl() {
        this.responseHandler = new WalletParser();
        this.subRepositorySendMoney = new DataRepository();
        // The application context is read once here and reused for every async load.
        this.ctx = ApplicationContext.Companion.getContext();
    }

    // Inicia el flujo de envio de plata, devuelve un virtualWalletTransfer
    @Override
    public void sendTransfer(@NotNull UserContext userData,
                             @NotNull VirtualWalletAccountState virtualWalletTransfer,
                             @NotNull String refNumberCoupon,
                             @NotNull Function1<? super VirtualWalletAccountState, Unit> success,
                             @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(virtualWalletTransfer, "virtualWalletTransfer");
        Intrinsics.checkNotNullParameter(refNumberCoupon, "refNumberCoupon");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // The cast to the generated value class reads its token field directly; any other
        // UserContext implementation throws ClassCastException.
        $AutoValue_UserContext userContext = (($AutoValue_UserContext) userData);
        PayCouponRequest payRequest = new PayCouponRequest(userContext.token, refNumberCoupon, virtualWalletTransfer);
        // Both the payment payload and its wrapper carry the user's token; the wrapper is what
        // goes to startAsyncLoad.
        SealedValue walletRequest = AppUtils.buildWalletRequest(userContext.token, payRequest);

        // The reply is handled by TransferInitiateCallback, which needs this gateway to reach
        // responseHandler.
        AppUtils.startAsyncLoad(this.ctx, walletRequest, new TransferInitiateCallback(success, this, failure));
    }

    // Inicia la carga de las cuentas del cliente
    @Override
    public void loadAccounts(@NotNull UserContext userData,
                             @NotNull Token walletToken,
                             @NotNull Function1<? super ArrayList<AccountsModel>, Unit> success,
                             @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(walletToken, "walletToken");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Accounts are always fetched for the coupon payment type; the repository's list reply is
        // adapted by AccountsListCallback.
        this.subRepositorySendMoney.fetchAccounts(PaymentContracts.PaymentType.PAY_COUPON,
                userData,
                walletToken,
                new AccountsListCallback(success, failure));
    }

    // Valida la password del usuario
    @Override
    public void validateAlias(@NotNull UserContext userContext,
                              @NotNull String password,
                              @NotNull Function1<? super Boolean, Unit> success,
                              @NotNull Function1<? super Error, Unit> failure) {
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The raw password goes to the repository; the outcome comes back as a boolean, with
        // failures as Error rather than ServiceError.
        this.subRepositorySendMoney.validatePassword(userContext, password, new BooleanErrorCallback(success, failure));
    }

    // Consulta la actividad del wallet por referenceId
    @Nullable
    @Override
    public Object fetchWallet(@NotNull UserContext userContext,
                              @Nullable String referenceId,
                              @NotNull Continuation<? super TypedBaseCallback<WalletActivityItem>> completion) {
        // Suspends the caller while SelectWalletActivityTask runs on the IO dispatcher, and
        // returns its result or the coroutine suspension marker. A null referenceId is accepted
        // and only matches an activity whose reference id is null.
        return BuildersKt.withContext(Dispatchers.getIO(), new SelectWalletActivityTask(userContext, referenceId, null), completion);
    }

    // Valida el monto
    @Override
    public void validateAmount(@NotNull UserContext userContext,
                               double value,
                               @NotNull Function1<? super Boolean, Unit> success,
                               @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // The amount is passed on unchanged as a double; this class checks neither range nor sign.
        this.subRepositorySendMoney.validateAmount(userContext, value, new BooleanObserver(success, failure));
    }

    // Descarga los conceptos
    @Override
    public void loadContacts(@NotNull Function1<? super ArrayList<DescriptionValue>, Unit> success,
                             @NotNull Function1<? super Error, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // No user context is needed; the DescriptionValue list comes back through
        // ConceptSentsCallback.
        this.subRepositorySendMoney.loadDescriptions(new ConceptSentsCallback(success, failure));
    }

    // Consulta el cupon por numero de referencia
    @Override
    public void loadCoupon(@NotNull UserContext userData,
                           @NotNull String refNumber,
                           @NotNull Function1<? super WalletCoupon, Unit> success,
                           @NotNull Function1<? super Error, Unit> failure) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(refNumber, "refNumber");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        $AutoValue_UserContext userContext = (($AutoValue_UserContext) userData);
        Token token = userContext.token;
        // The coupon request carries the token type and access token as separate fields plus the
        // reference number, while the wrapper built next carries the whole token.
        WalletCouponRequest couponRequest = new WalletCouponRequest(token.tokenType, token.accessToken, refNumber);
        SealedValue walletRequest = AppUtils.buildWalletRequest(userContext.token, couponRequest);

        // WalletCouponCallback maps error replies through responseHandler and substitutes an empty
        // coupon when the reply lacks one.
        AppUtils.startAsyncLoad(this.ctx, walletRequest, new WalletCouponCallback(success, this, failure));
    }

    // Descarga las credenciales
    @Override
    public void loadConfig(@NotNull UserContext userContext,
                           @NotNull Function1<? super SoftTokenSchema, Unit> success,
                           @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // The SoftTokenSchema loaded here is the type that createTransfer needs as
        // headerCredentials.
        this.subRepositorySendMoney.loadCredentials(userContext, new CredentialsCallback(success, failure));
    }

    /**
     * Passes the source account and target number unchanged to the repository; the updated
     * AccountsModel comes back through AccountCallback.
     */
    @Override
    public void updateAccount(@NotNull UserContext userContext,
                              @NotNull AccountsModel sourceAccount,
                              @NotNull String targetBukNumber,
                              @NotNull Function1<? super AccountsModel, Unit> success,
                              @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(sourceAccount, "sourceAccount");
        Intrinsics.checkNotNullParameter(targetBukNumber, "targetBukNumber");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        this.subRepositorySendMoney.updateAccount(userContext, sourceAccount, targetBukNumber, new AccountCallback(success, failure));
    }

    // Cancela el envio de dinero
    @Override
    public void cancelTransfer(@NotNull VirtualWalletAccountState virtualWalletTransfer,
                               @NotNull Function1<? super Void, Unit> success,
                               @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(virtualWalletTransfer, "virtualWalletTransfer");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // CancelTransferCallback receives both the repository and this VoidCallback; on success,
        // the caller's lambda is invoked with null.
        VoidCallback callback = new VoidCallback(success, failure);
        new CancelTransferRequest(virtualWalletTransfer)
                .execute(new CancelTransferCallback(this.subRepositorySendMoney, callback));
    }

    // Crea la transferencia con las credenciales
    @Override
    public void createTransfer(@NotNull UserContext userContext,
                               @NotNull VirtualWalletAccountState virtualWalletTransfer,
                               @NotNull SoftTokenSchema headerCredentials,
                               @NotNull Function1<? super ValueTypeBase, Unit> success,
                               @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(virtualWalletTransfer, "virtualWalletTransfer");
        Intrinsics.checkNotNullParameter(headerCredentials, "headerCredentials");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // Credentials go to the repository together with the transfer, and the result arrives as a
        // ValueTypeBase through TransferResultCallback.
        this.subRepositorySendMoney.createTransfer(userContext,
                virtualWalletTransfer,
                headerCredentials,
                true,
                new TransferResultCallback(success, failure));
    }
}

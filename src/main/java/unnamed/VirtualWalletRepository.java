/*
 * Implements the wallet service by turning calls into asynchronous requests and adapting their
 * callbacks to Kotlin success and failure functions. requestPin builds a coupon-create request
 * from the user's token and sends it, parsing replies with WalletParser. fetchAccounts delegates
 * to DataRepository for collect-type accounts and passes its result or error through.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VirtualWalletRepository implements VirtualWalletService {
    @NotNull
    public final WalletParser responseHandler;
    @NotNull
    public final DataRepository subRepositorySendMoney;
    @NotNull
    public final Context ctx;

    public VirtualWalletRepository() {
        this.responseHandler  = new WalletParser();
        this.subRepositorySendMoney  = new DataRepository();
        // Uses the application context, so the repository holds no reference to an activity.
        this.ctx = ApplicationContext.Companion.getAppContext();
    }

    @Override
    public void requestPin(@NotNull UserContext userData, @NotNull VirtualWalletAccountState virtualWalletTransfer, @NotNull String description, @NotNull Function1<? super String, Unit> success, @NotNull Function1<? super Error, Unit> failure) {
        // The cast requires userData to be the AutoValue implementation. Any other UserContext
        // throws ClassCastException.
        $AutoValue_UserContext context = ($AutoValue_UserContext) userData;
        PayCouponCreateRequest requestObject = new PayCouponCreateRequest(context.token, virtualWalletTransfer, description);
        // The token goes both into the request body and into the wrapper built by
        // buildWalletRequest.
        SealedValue request = AppUtils
            .buildWalletRequest(context.token, requestObject);

        AppUtils.startAsyncLoad(ctx, request, new ReceiptCallback() {
            @Override
            public void onError(@NotNull JsonObject jsonObject) {
                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                // Errors are converted through buildErrorFromResponse before reaching failure, and
                // success receives the string from parseLinkCoupon.
                failure.invoke(responseHandler.buildErrorFromResponse(jsonObject));
            }

            @Override
            public void onReceiptReady(@NotNull JsonObject jsonObject) {
                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                success.invoke(responseHandler.parseLinkCoupon(jsonObject));
            }
        });
    }

    @Override
    public void fetchAccounts(@NotNull UserContext userData, @NotNull Token walletToken, @NotNull final Function1<? super ArrayList<AccountsModel>, Unit> success, @NotNull final Function1<? super ServiceError, Unit> failure) {
        // Accounts are always fetched with payment type COLLECT.
        PaymentContracts.PaymentType payType = PaymentContracts.PaymentType.COLLECT;
        this.subRepositorySendMoney.fetchAccounts(payType, userData, walletToken, new ResponseCallback() {
            @Override
            public void onError(@NotNull ServiceError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                failure.invoke(error);
            }

            @Override
            public void onSuccess(Object response) {
                // The response is cast unchecked to a list of accounts. A null response then fails
                // the null check with an exception instead of reaching success.
                ArrayList<AccountsModel> accountsList = (ArrayList<AccountsModel>) response;
                Intrinsics.checkNotNullParameter(response, "response");
                success.invoke(accountsList);
            }
        });
    }

}

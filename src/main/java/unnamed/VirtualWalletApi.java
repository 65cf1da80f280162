/*
 * Contract for the virtual wallet's backend operations. Every method except fetchWallet reports
 * through a pair of functions, one called with the result and one with an error. fetchWallet
 * instead takes a Kotlin continuation and returns an object. Nine of the eleven methods take a
 * user context; cancelTransfer and loadContacts do not.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface VirtualWalletApi {

    void loadConfig(@NotNull UserContext userContext, @NotNull Function1<? super SoftTokenSchema, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onFailure);

    void loadAccounts(@NotNull UserContext userContext, @NotNull Token token, @NotNull Function1<? super ArrayList<AccountsModel>, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onFailure);

    /**
     * Failures for alias validation, contacts and coupons arrive as Error, while the other
     * callback methods use ServiceError.
     */
    void validateAlias(@NotNull UserContext userContext, @NotNull String miAliass, @NotNull Function1<? super Boolean, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onFailure);

    void validateAmount(@NotNull UserContext userContext, double amount, @NotNull Function1<? super Boolean, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onFailure);

    /**
     * The schema argument has the type that loadConfig delivers on success.
     */
    void createTransfer(@NotNull UserContext userContext, @NotNull VirtualWalletAccountState accountState, @NotNull SoftTokenSchema softTokenSchema, @NotNull Function1<? super ValueTypeBase, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onFailure);

    void sendTransfer(@NotNull UserContext userContext, @NotNull VirtualWalletAccountState accountState, @NotNull  String alias, @NotNull Function1<? super VirtualWalletAccountState, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onFailure);

    /**
     * Takes no user context, and its Void success only signals completion.
     */
    void cancelTransfer(@NotNull VirtualWalletAccountState accountState, @NotNull Function1<? super Void, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onFailure);

    void updateAccount(@NotNull UserContext userContext, @NotNull AccountsModel account, @NotNull String linkedAlias, @NotNull Function1<? super AccountsModel, Unit> onSuccess, @NotNull Function1<? super ServiceError, Unit> onFailure);

    /**
     * Also takes no user context; contacts come back as a list of DescriptionValue items.
     */
    void loadContacts(@NotNull Function1<? super ArrayList<DescriptionValue>, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onFailure);

    /**
     * Suspending call whose continuation receives a TypedBaseCallback of wallet activity items.
     * The returned object may be null, and saldo may be null.
     */
    @Nullable
    Object fetchWallet(@NotNull UserContext ctx, @Nullable String saldo, @NotNull Continuation<? super TypedBaseCallback<WalletActivityItem>> continuation);

    /**
     * The coupon delivered on success is the type CouponSelectedHandler publishes when a coupon is
     * chosen.
     */
    void loadCoupon(@NotNull UserContext ctx, @NotNull String token, @NotNull Function1<? super WalletCoupon, Unit> onSuccess, @NotNull Function1<? super Error, Unit> onFailure);
}

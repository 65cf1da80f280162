/*
 * Holds the state behind an account-choice screen: the fetched accounts, the chosen account and a
 * transfer state that gathers an amount and an account for a coupon request. loadAccounts fetches
 * through the repository only while the cached list is empty. setAmount and selectAccount each
 * replace the transfer state with a rebuilt one. The request sent by selectAccount therefore
 * carries whatever amount setAmount stored last. Results go back to the caller through Kotlin
 * function callbacks.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountsViewModel extends ViewModel {

    /**
     * Set by selectAccount; null until an account has been chosen.
     */
    @Nullable
    public AccountsModel selectedAccount;

    @NotNull
    public final UserContext userData;

    @NotNull
    public final VirtualWalletService repository;

    /**
     * A non-empty list makes later loadAccounts calls skip the fetch; an empty fetched result
     * leaves it empty, so the next call fetches again.
     */
    @NotNull
    public ArrayList<AccountsModel> accounts;
    /**
     * Holds the link returned by the coupon request in selectAccount; empty string before that.
     */
    @NotNull
    public String messageToSend;
    /**
     * Passed unchanged to requestPin by selectAccount.
     */
    @NotNull
    public String description;
    public final boolean fromWelcome;
    /**
     * Replaced with a newly built value on every change rather than modified in place, so a
     * reference taken earlier does not see later updates.
     */
    public VirtualWalletAccountState virtualWalletTransfer;
    public boolean updateRequired;

    public AccountsViewModel(@NotNull UserContext userData, @NotNull VirtualWalletService repository, boolean fromWelcome) {
        super();
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.userData = userData;
        this.repository = repository;
        this.fromWelcome = fromWelcome;
        this.virtualWalletTransfer = VirtualWalletAccountState.createDefault();
        this.description = "";
        this.messageToSend = "";
        this.accounts = new ArrayList();
    }

    /**
     * Example: a first call that fetches 3 accounts reports true, and a second call reports true
     * again without a request; a fetch of 0 accounts reports false.
     */
    public final void loadAccounts(@NotNull Function1<? super Boolean, Unit> success, @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        if (this.accounts.isEmpty()) {
            // The token must be non-null; the check throws before any request is sent.
            Token token = (($AutoValue_UserContext) this.userData).token;
            Intrinsics.checkNotNullExpressionValue(token, "userData.token()");
            // Keeps the fetched accounts and reports whether there is any
            final class AccountsCallback extends Lambda implements Function1 {
                AccountsCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object fetchedAccounts) {
                    ArrayList list = (ArrayList) fetchedAccounts;
                    Intrinsics.checkNotNullParameter(list, "it");
                    AccountsViewModel.this.accounts = list;
                    success.invoke(list.size() > 0);
                    return Unit.INSTANCE;
                }
            }
            // Errors reach the caller's failure callback through FailureCallback, which throws on
            // a null error.
            this.repository.fetchAccounts(this.userData, token, new AccountsCallback(), new FailureCallback(failure));
        } else {
            // This branch is reached only with a non-empty list, so true matches what a fetch
            // would report.
            success.invoke(Boolean.TRUE);
        }
    }

    /**
     * Keeps the amount to ask for on the transfer state; the coupon request reads it from there.
     */
    public final void setAmount(@Nullable Double amount) {
        // The cast exposes the builder's amount field; the account already on the state is carried
        // over into the rebuilt value.
        VirtualWalletTransfer.Builder builder = (VirtualWalletTransfer.Builder) this.virtualWalletTransfer.toBuilder();
        builder.amount = amount;
        this.virtualWalletTransfer = builder.build();
    }

    /**
     * Takes the account the collect is paid into and asks for the pay coupon; the link it returns is
     * the message the success screen sends.
     */
    public final void selectAccount(@NotNull AccountsModel account, @NotNull Function0<Unit> success, @NotNull Function1<? super Error, Unit> failure) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.selectedAccount = account;
        // The account is stored before the request, so the state keeps it even when the request
        // fails.
        this.virtualWalletTransfer = this.virtualWalletTransfer.toBuilder().setAccountsModel(account).build();
        final class CouponCallback extends Lambda implements Function1 {
            CouponCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object couponLink) {
                // The link is stored before success runs, so the success handler can read
                // messageToSend.
                AccountsViewModel.this.messageToSend = (String) couponLink;
                success.invoke();
                return Unit.INSTANCE;
            }
        }
        // failure goes to the repository as is, while success is wrapped to take no argument.
        this.repository.requestPin(this.userData, this.virtualWalletTransfer, this.description, new CouponCallback(), failure);
    }
}

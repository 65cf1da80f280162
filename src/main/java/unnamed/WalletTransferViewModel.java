/*
 * Holds the state of a wallet coupon payment and drives its calls to the VirtualWalletApi
 * repository. The user context, repository and reference number come from the constructor. The
 * coupon, concepts and accounts are fetched on demand into LiveData or fields. The transfer state
 * is replaced through toBuilder when an account is chosen. executeTransfer loads the soft-token
 * config first, and only that callback creates the transfer. getWalletCoupon must run before
 * getFormattedCouponAmount, getCustomerName and confirmTransfer, which fail while walletCoupon is
 * null.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * ViewModel para la pantalla de transferencia.
 * Recibe por inyección todas las dependencias necesarias (UserContext, repository).
 */
public final class WalletTransferViewModel extends ViewModel {

    // ─── Constantes compartidas ───────────────────────────────────────────────

    public static final String CUPON_NO_AVALIABLE = "No se pudo recuperar código de cupón";

    public static final String BANELCO_VARIOUS = "Varios";

    @NotNull
    public static final ViewModelCompanion Companion = new ViewModelCompanion();

    /**
     * Coupon reference, used both to load the coupon and to send the transfer.
     */
    @NotNull
    public String refNumber;

    @NotNull
    public final UserContext userData;

    @NotNull
    public final VirtualWalletApi repository;

    /**
     * Null until loadAccounts succeeds; each later successful load replaces the whole list.
     */
    @Nullable
    public ArrayList<AccountsModel> accounts;

    /**
     * Starts from createDefault() and is replaced rather than changed in place. The transfer calls
     * read whichever instance is current when they run.
     */
    public VirtualWalletAccountState virtualWalletTransfer;

    @NotNull
    public ArrayList<AccountsModel> banelcoDebitAccountsValid;

    /**
     * The initializer runs on the first getConcepts() call; the default synchronized lazy mode
     * then returns that same LiveData to every caller.
     */
    @NotNull
    public final Lazy concepts$delegate = LazyKt.lazy(ConceptsFactory.INSTANCE);

    @Nullable
    public DescriptionValue conceptSentSel;

    @Nullable
    public AccountsModel selectedAccount;

    /**
     * Null until the first getWalletCoupon call; after that it is never reset, even if loading
     * fails.
     */
    @Nullable
    public MutableLiveData<WalletCoupon> walletCoupon;

    @NotNull
    public final MutableLiveData<FeedState> activityStep = new MutableLiveData((new FeedState.Empty()));

    /**
     * ConceptsFactory builds an untyped MutableLiveData, so the list element type rests only on
     * what loadConcepts posts.
     */
    public MutableLiveData<List<DescriptionValue>> getConcepts() {
        return (MutableLiveData) this.concepts$delegate.getValue();
    }

    public  WalletTransferViewModel(@NotNull UserContext userData, @NotNull VirtualWalletApi repository, @NotNull String ref) {
        super();
        this.userData = userData;
        this.repository = repository;

        this.refNumber = ref;
        this.virtualWalletTransfer = VirtualWalletAccountState.createDefault();
        this.banelcoDebitAccountsValid = new ArrayList();
    }

    /**
     * Throws if getWalletCoupon was never called. A coupon not yet posted, or one with a null
     * amount, formats as 0.0; for example, an unloaded coupon gives Utils.formatCurrency(0.0).
     */
    @NotNull
    public String getFormattedCouponAmount() {
        Intrinsics.checkNotNull(walletCoupon);
        WalletCoupon coupon = walletCoupon.getValue();
        Double amount = coupon != null ? coupon.amount : null;
        double value = amount != null ? amount : 0.0;
        return Utils.formatCurrency(value);
    }

    /**
     * Unlike the amount getter, a coupon not yet posted throws here. Only a missing customer or
     * name falls back to the literal Contacto.
     */
    @NotNull
    public String getCustomerName() {
        WalletCoupon coupon = walletCoupon != null ? walletCoupon.getValue() : null;
        Intrinsics.checkNotNull(coupon);
        CustomerRecord customer = coupon.customer;
        if (customer != null && customer.name != null) {
            return customer.name;
        }
        return "Contacto";
    }

    @NotNull
    public String getTransferTargetName() {
        // A state that is not a VirtualWalletTransfer, a targetData of another type, or a null
        // targetData throws inside the try. The exception is caught and the method falls to the
        // coupon customer's name.
        try {
            TargetData targetData = (TargetData) ((VirtualWalletTransfer) this.virtualWalletTransfer).targetData;
            // Null name parts are concatenated as the text null; for example, first name A and a
            // null last name gives "A null", which is returned.
            String fullName = targetData.firstName + " " + targetData.lastName;
            // The separator space makes this length check always pass; the real empty case, both
            // names empty, is the single space rejected by the next check.
            if (fullName.length() > 0) {
                if (!Intrinsics.areEqual(fullName, " ")) {
                    return fullName;
                }
            }
        } catch (Exception e) {
            // falls back to the coupon customer's name
        }

        return this.getCustomerName();
    }

    /**
     * A two-step payment. loadConfig fetches the soft-token setup and, on success, hands the
     * SoftTokenSchema to TransferExecutor, which calls createTransfer. If the config fails, only
     * the failure function runs and no transfer is sent.
     */
    public void executeTransfer(
            @NotNull final Function1<? super VirtualWalletAccountState, Unit> success,
            @NotNull final Function1<? super ServiceError, Unit> failure
    ) {

        // Built anew on each call, so every transfer reports to the success and failure functions
        // passed to that call.
        final class TransferExecutor extends Lambda implements Function1 {

            TransferExecutor() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                SoftTokenSchema it = (SoftTokenSchema) o;
                WalletTransferViewModel viewModel = WalletTransferViewModel.this;

                Function1<? super VirtualWalletAccountState, Unit> successCallback = success;
                Function1<? super ServiceError, Unit> failureCallback = failure;
                VirtualWalletApi repository = viewModel.repository;

                UserContext userData = viewModel.userData;
                // The state is read when the token arrives, not when executeTransfer was called,
                // so an account selected in between is included.
                VirtualWalletAccountState payment = viewModel.virtualWalletTransfer;
                SoftTokenSchema softToken = it;
                // Both wrappers receive the view model as well as the caller's function, so
                // repository results pass through them before reaching success or failure.
                TransferReferenceUpdater onSuccess = new TransferReferenceUpdater(
                        viewModel,
                        successCallback
                );

                TransferErrorHandler onFailure = new TransferErrorHandler(
                        viewModel,
                        failureCallback
                );
                repository.createTransfer(userData, payment, softToken, onSuccess, onFailure);
                return Unit.INSTANCE;
            }
        }

        TransferExecutor executor = new TransferExecutor();
        TokenValidationCallback tokenValidation = new TokenValidationCallback(failure);
        this.repository.loadConfig(userData, executor, tokenValidation);
    }

    /**
     * Checks the user's password with the wallet service; success gets whether it was accepted.
     */
    public void validatePassword(@NotNull String password, @NotNull Function1<? super Boolean, Unit> success, @NotNull Function1<? super Error, Unit> failure) {
        // A null password throws here, before anything reaches the repository.
        Intrinsics.checkNotNullParameter(password, "password");
        this.repository.validateAlias(this.userData, password, success, failure);
    }

    /**
     * Keeps the account the coupon is paid from, on the view model and on the transfer.
     */
    public void selectAccount(@NotNull AccountsModel account) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.selectedAccount = account;
        // toBuilder carries the rest of the state over, so only the account changes. Reassigning
        // the field is what lets later transfer calls send it.
        this.virtualWalletTransfer = this.virtualWalletTransfer.toBuilder().setAccountsModel(account).build();
    }

    /**
     * Creates the coupon payment from the selected account; TransferRequestHandler takes the
     * transfer data the service returns and updates the account before success runs.
     */
    public void createTransfer(@NotNull final Function1<? super VirtualWalletAccountState, Unit> success, @NotNull Function1<? super ServiceError, Unit> failure) {
        // The same failure function goes both to the repository and into TransferRequestHandler,
        // so whichever of them reports an error, the caller sees it through one function.
        this.repository.sendTransfer(this.userData, this.virtualWalletTransfer, this.refNumber, new TransferRequestHandler(this, success, failure), failure);
    }

    /**
     * Asks the wallet whether paying the coupon amount needs the user to authenticate; success
     * gets that answer.
     */
    public void confirmTransfer(@NotNull Function1<? super Boolean, Unit> success, @NotNull Function1<? super ServiceError, Unit> failure) {
        Intrinsics.checkNotNull(walletCoupon);
        WalletCoupon coupon = walletCoupon.getValue();
        Double amount = coupon != null ? coupon.amount : null;
        // Uses the same amount rule as getFormattedCouponAmount: a missing value or null amount is
        // validated as 0.0.
        this.repository.validateAmount(this.userData, amount != null ? amount : 0.0, success, failure);
    }

    /**
     * Looks up the wallet activity of the transfer just made; the result is posted to statusLiveData.
     */
    public void sendTransferStatus(@NotNull MutableLiveData<TypedBaseCallback<WalletActivityItem>> statusLiveData) {
        final TransferStatusCoroutine task = new TransferStatusCoroutine(this, statusLiveData);
        // Runs in viewModelScope, so clearing the view model cancels the lookup. The empty context
        // adds nothing to the scope's dispatcher, and DEFAULT start schedules the coroutine right
        // away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> task.invoke(continuation));
    }

    /**
     * The coupon being paid, loaded from the wallet service on the first call.
     */
    @NotNull
    public MutableLiveData<WalletCoupon> getWalletCoupon(@NotNull Function1<? super Error, Unit> failure) {
        // The LiveData is stored before the request, so calls made while loading get the same
        // object and start no second load. If the load fails, later calls neither retry nor
        // receive that failure.
        if (this.walletCoupon == null) {
            final MutableLiveData<WalletCoupon> coupon = new MutableLiveData<>();
            this.walletCoupon = coupon;
            final class CouponLoaded extends Lambda<Unit> implements Function1<WalletCoupon, Unit> {
                CouponLoaded() {
                    super(1);
                }

                @Override
                public Unit invoke(WalletCoupon value) {
                    // postValue accepts the callback from any thread; observers receive the coupon
                    // on the main thread.
                    coupon.postValue(value);
                    return Unit.INSTANCE;
                }
            }
            this.repository.loadCoupon(this.userData, this.refNumber, new CouponLoaded(), failure);
        }
        return this.walletCoupon;
    }

    /**
     * Fetches the transfer concepts into getConcepts(); a failure leaves the list empty.
     */
    public void loadConcepts() {
        final class ConceptsLoaded extends Lambda<Unit> implements Function1<Object, Unit> {
            ConceptsLoaded() {
                super(1);
            }

            @Override
            public Unit invoke(Object value) {
                // A List is posted as the concepts and anything else posts an empty list, so
                // observers get a value on both paths; the cast assumes the list holds
                // DescriptionValue items.
                getConcepts().postValue(value instanceof List ? (List<DescriptionValue>) value : new ArrayList<>());
                return Unit.INSTANCE;
            }
        }
        // The same handler class serves loadContacts' success and failure, which is why a failure
        // still posts an empty list.
        this.repository.loadContacts(new ConceptsLoaded(), new ConceptsLoaded());
    }

    /**
     * Fetches the user's accounts that can pay the coupon; success runs once they are kept here.
     */
    public void loadAccounts(@NotNull final Function0<Unit> success, @NotNull Function1<? super ServiceError, Unit> failure) {
        final class AccountsLoaded extends Lambda<Unit> implements Function1<ArrayList<AccountsModel>, Unit> {
            AccountsLoaded() {
                super(1);
            }

            @Override
            public Unit invoke(ArrayList<AccountsModel> list) {
                // accounts is set before success runs, so success can already read the new list.
                WalletTransferViewModel.this.accounts = list;
                success.invoke();
                return Unit.INSTANCE;
            }
        }
        this.repository.loadAccounts(this.userData, this.userData.token(), new AccountsLoaded(), failure);
    }

    /**
     * The private constructor limits creation to this file, which creates only Companion; the
     * class holds no members.
     */
    public static final class ViewModelCompanion {
        private ViewModelCompanion() {
        }

    }

}

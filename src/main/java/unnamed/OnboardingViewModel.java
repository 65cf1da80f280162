/*
 * Holds the onboarding flow's state and forwards most steps to the AccountsService repository:
 * joining the wallet with a phone and e-mail, fetching terms, confirming the phone code and
 * listing cards. Results come back through caller callbacks or are posted to the MutableLiveData
 * fields the screens observe. userData supplies the customer's identifiers to every request, and
 * validateOtp reads validUser, so validUser must hold a value before that step. A companion keeps
 * only the accounts that carry a BUK number.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingViewModel extends ViewModel {
    public static final String ONBOARDING = "Onboarding";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The constructor sets INIT; nothing in this class sets INIT_FROMBACK.
     */
    public enum OnboardingState {
        INIT_FROMBACK,
        INIT
    }

    @NotNull
    public UserContext userData;
    @NotNull
    public AccountsService repository;

    public boolean onboarded;

    /**
     * Null until something assigns it; getValidUser, and therefore validateOtp, throws while it is
     * null.
     */
    public VerificationResult validUser;

    public boolean macroFav;

    @NotNull
    public MutableLiveData<TermsAndConditions2> termsAndConditionsLiveData;
    @NotNull
    public MutableLiveData<ConsumableEvent<VerificationResult>> validateUserLiveData;


    @NotNull
    public MutableLiveData<ArrayList<String>> emailListLiveData;


    @NotNull
    public MutableLiveData<ConsumableEvent<Token>> validateOtpLiveData;
    @NotNull
    public final MutableLiveData<OnboardingState> onboardingState;

    public final boolean fromWelcome;

    public final boolean manageCards;
    @Nullable
    public AccountRepository repositoryManager;

    /**
     * The accounts sent by fetchAccounts; when null, an empty list is sent instead.
     */
    @Nullable
    public ArrayList<AccountsModel> accountsList;

    /**
     * Filled with the walletCards of the latest successful fetchAccounts response.
     */
    @Nullable
    public List<WalletCard> cardsNotInWallet;

    @Nullable
    public AccountsModel accountFavorite;

    public OnboardingViewModel(@NotNull UserContext userContext, @NotNull AccountsService repo, @Nullable AccountRepository repoManager, boolean fromWelcome) {
        // Both checks throw before any field is set, so a null context or repository never yields
        // a half-built model.
        Intrinsics.checkNotNullParameter(userContext, "userData");
        Intrinsics.checkNotNullParameter(repo, "repository");

        userData = userContext;
        repository = repo;
        repositoryManager = repoManager;
        this.fromWelcome = fromWelcome;

        termsAndConditionsLiveData = new MutableLiveData<>();
        validateUserLiveData = new MutableLiveData<>();
        emailListLiveData = new MutableLiveData<>();
        validateOtpLiveData = new MutableLiveData<>();
        onboardingState = new MutableLiveData<>();

        // Observers that attach later still receive INIT as the current value.
        onboardingState.setValue(OnboardingState.INIT);

        // A null repoManager means no card management, so manageCards is false.
        manageCards = repositoryManager != null;
    }

    @NotNull
    public final Token getToken() {
        // The cast throws ClassCastException for any other UserContext implementation; a null
        // token throws from the check below.
        Token token = (($AutoValue_UserContext)userData).token;
        Intrinsics.checkNotNullExpressionValue(token, "userData.token()");
        return token;
    }

    @NotNull
    public final VerificationResult getValidUser() {
        // Reading before assignment throws UninitializedPropertyAccessException naming validUser,
        // rather than returning null.
        VerificationResult validUser = this.validUser;
        if (validUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validUser");
            throw null;
        }
        return validUser;
    }

    /**
     * Sends the card with its CVV to the wallet (suspending: the continuation receives the
     * result); RepositoryFetchCoroutine keeps the CVV on success.
     */
    @Nullable
    public final Object saveCardCvv(@NotNull WalletCard card, @NotNull String cvv, @NotNull Context context, double latitude, double longitude, @NotNull Continuation<? super TypedBaseCallback<?>> continuation) {
        return new RepositoryFetchCoroutine(this, card, cvv, context, longitude, latitude).invokeSuspend(continuation);
    }

    /** The customer's e-mail addresses (means of shipping), for the phone and e-mail screen. */
    public final void validateUser(@NotNull Function1<? super ArrayList<MailAccount>, Unit> success, @NotNull Function1<? super Error, Unit> failure) {
        // Only the system user id is sent; the caller's success and failure callbacks are handed
        // to the repository unchanged.
        repository.listCards(userData.systemUserId(), success, failure);
    }

    /** Joins the wallet with this phone and e-mail; the reply's verification is posted to validateUserLiveData. */
    public final void updateUser(@NotNull String email, @NotNull String phone, boolean changeEmail, @NotNull Function1<? super Error, Unit> failure) {
        $AutoValue_UserContext user = ($AutoValue_UserContext) userData;
        // The flag is sent as the text "true" or "false"; the ID number, names and system user id
        // come from the stored user, and only the phone and e-mail come from the caller.
        repository.createAccount(user.systemUserId, user.idNumber, phone, email, user.lastName, user.firstName,
                String.valueOf(changeEmail), new ValidUserCallback(this, phone, email), failure);
    }

    /** The wallet's terms and conditions (their page), posted to termsAndConditionsLiveData. */
    public final void fetchTermsAndConditions(@NotNull Function1<? super Error, Unit> failure) {
        repository.fetchConfig(new TermsAndConditionsConsumer(this), failure);
    }

    /** Confirms the code sent to the phone; the wallet token it gives is posted to validateOtpLiveData. */
    public final void validateOtp(@NotNull String code, @NotNull Function1 failure) {
        // getValidUser() throws unless validUser is set, so a verification must be stored before
        // this runs.
        repository.requestToken(userData.idNumber(), userData.phoneNumber(), getValidUser().verificationId, code,
                userData.systemUserId(), new OtpValidationAction(this), failure);
    }

    /** The customer's cards that can join the wallet, sent with the accounts to link. */
    public final void fetchAccounts(@NotNull Context context, double latitude, double longitude,
                                    @NotNull Function1<? super CardsToAddResponse, Unit> success, @NotNull Function1<? super Error, Unit> failure) {
        // A null accountsList sends an empty list instead of failing.
        ArrayList<AccountsModel> accounts = accountsList != null ? accountsList : new ArrayList<>();
        repository.fetchAccountsForToken(userData, getToken(), accounts,
                AccountRequestFactory.Companion.collectDeviceInfo(context, latitude, longitude), response -> {
                    // The field is updated before the caller's success runs, so that callback
                    // already sees the new cardsNotInWallet.
                    cardsNotInWallet = response.walletCards;
                    return success.invoke(response);
                }, failure);
    }

    public final void setUserData(@NotNull UserContext userContext) {
        // Every later request, and getToken, use the new context.
        Intrinsics.checkNotNullParameter(userContext, "<set-?>");
        userData = userContext;
    }

    /**
     * Static form of {@link Companion#filterAccountsWithBuk}, as @JvmStatic makes it.
     */
    @NotNull
    public static ArrayList<AccountsModel> filterAccountsWithBuk(@NotNull ArrayList<AccountsModel> accountsWithBuk) {
        return Companion.filterAccountsWithBuk(accountsWithBuk);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /** Keeps only the accounts that have a non-empty BUK number. */
        @NotNull
        public final ArrayList<AccountsModel> filterAccountsWithBuk(@NotNull ArrayList<AccountsModel> accountsWithBuk) {
            Intrinsics.checkNotNullParameter(accountsWithBuk, "accountsWithBuk");
            // Builds a new list and leaves the input untouched; for example, accounts with
            // bukNumber "123", "" and null give a list holding only the first.
            ArrayList<AccountsModel> accountsNoBuk = new ArrayList<>();
            for (AccountsModel model : accountsWithBuk) {
                CharSequence bukNumber = model.bukNumber;
                boolean isEmpty = bukNumber == null || bukNumber.length() == 0;
                if (!isEmpty) {
                    accountsNoBuk.add(model);
                }
            }
            return accountsNoBuk;
        }

    }
}

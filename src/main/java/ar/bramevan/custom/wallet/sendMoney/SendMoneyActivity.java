/*
 * Runs the send-money flow for a wallet user inside a navigation host and reports each step of a
 * money transfer to analytics. onCreate reads the welcome, onboarding and user extras, creates the
 * SendMoneyViewModel through a factory (plus an OnboardingViewModel when a user context is
 * present), then either shows the welcome payment dialog or calls setupObservers directly. When
 * the dialog is shown, its onClose and onDontShowAgain callbacks call setupObservers instead.
 * setupObservers subscribes to the view model's navigation and ticket LiveData and starts the
 * graph either at an onboarding destination, followed by a delayed navigation, or at the default
 * start. The remaining callbacks turn transfer events into tracking events tagged with whether the
 * flow came from the welcome screen.
 */
package ar.bramevan.custom.wallet.sendMoney;

import ar.bramevan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.wallet.WalletAuthBasicActivity;
import ar.bramevan.custom.wallet.dashboard.ui.FeedDetailFragment;
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction;
import ar.bramevan.util.UIMessage;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

import com.google.gson.Gson;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import unnamed.ActionAccountOnboarding;
import unnamed.ServiceFailure;
import unnamed.AppSessionStore;
import unnamed.AccountType;
import unnamed.AnalyticsHelper;
import unnamed.AuthTokenType;
import unnamed.CmmException;
import unnamed.ContactInfo2;
import unnamed.DataRepository;
import unnamed.FlowNavigator;
import unnamed.MacroUtils;
import unnamed.MoneyTransferTracking;
import unnamed.OnboardingViewModel;
import unnamed.SendMoneyViewModel;
import unnamed.TagProvider;
import unnamed.TimeToConvertValue;
import unnamed.ViewModelFactory3;
import unnamed.WalletActivityItem;
import unnamed.WalletPaymentDialog;
import unnamed.WalletRepository;
import unnamed.WalletRepository2;
import unnamed.WelcomeViewModelFactory;

public class SendMoneyActivity extends WalletAuthBasicActivity implements WalletPaymentDialog.OnWalletPaymentDialogInteractionListener, FlowNavigator {

    /**
     * Returned by getFunctionality to identify this screen.
     */
    public static final String FUNCTIONALITY = "FC-62-01";
    /**
     * Intent extra keys written by createIntent and read back in onCreate.
     */
    public static final String ARG_USER = "userData";
    public static final String FROM_WELCOME = "fromWelcome";
    public static final String ONBOARDING_REQUIRED = "onboardingRequired";
    public static final String SHOW_WELCOME = "showWelcome";

    public SendMoneyViewModel sendMoneyViewModel;
    /**
     * Taken from the FROM_WELCOME extra; every tracking event uses it for the position tag.
     */
    public boolean fromWelcome;
    /**
     * Taken from the ONBOARDING_REQUIRED extra; setupObservers uses it to choose the graph's
     * starting destination.
     */
    public boolean onboardingReq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromWelcome = getIntent().getBooleanExtra(FROM_WELCOME, false);
        // The welcome dialog is shown only when both SHOW_WELCOME and FROM_WELCOME are true; an
        // absent extra counts as false.
        boolean checkForWelcome = getIntent().getBooleanExtra(SHOW_WELCOME, false) && fromWelcome;
        onboardingReq = getIntent().getBooleanExtra(ONBOARDING_REQUIRED, false);

        setBlockBackButtonOnHideShowUp(true);

        // May be null when the extra is missing; the SendMoneyViewModel is still built with it,
        // but the OnboardingViewModel is then skipped.
        final UserContext userContext = getIntent().getParcelableExtra(ARG_USER);

        DataRepository repository = new DataRepository();
        WelcomeViewModelFactory viewModelModelFactory = new WelcomeViewModelFactory(userContext, repository, fromWelcome);
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes and the factory is used only when no instance exists yet.
        sendMoneyViewModel = new ViewModelProvider(this, viewModelModelFactory).get(SendMoneyViewModel.class);

        if (userContext != null) {
            // Only registers the OnboardingViewModel in the activity-scoped store; the returned
            // instance is not kept here.
            new ViewModelProvider(this, new ViewModelFactory3(new WalletRepository2(new AppSessionStore.PreferencesSessionStore(this)), new WalletRepository(), userContext, false)).get(OnboardingViewModel.class);
        }

        setContentView(2131558550);

        // While the dialog is shown, setupObservers waits for its onClose or onDontShowAgain
        // callback, so the navigation graph is not set yet.
        if(checkForWelcome) {
            WalletPaymentDialog.newInstance(true, true, null, true)
                    .show(getSupportFragmentManager(), "modal_modo");
        }else {
            setupObservers();
        }
    }

    /**
     * Creates the two LiveData fields when the view model left them null, then observes them with
     * this activity as lifecycle owner, so updates are delivered only while the activity is at
     * least started.
     */
    public final void setupObservers() {

        if (sendMoneyViewModel.navDirectionsSendMoney == null) {
            sendMoneyViewModel.navDirectionsSendMoney = new MutableLiveData<>();
        }

        sendMoneyViewModel.navDirectionsSendMoney.observe(this, navigationObserver);

        if (sendMoneyViewModel.ticketNavigation == null) {
            sendMoneyViewModel.ticketNavigation = new MutableLiveData<>();
        }

        sendMoneyViewModel.ticketNavigation.observe(this, ticketObserver);

        // With onboarding required, the graph starts at an onboarding destination with a title
        // argument, and showMessage is posted 300 ms later on the main looper, after the graph has
        // been set.
        if (onboardingReq) {

            HashMap<String, Object> args = new HashMap<>();
            args.put("title", getString(R.string.send_money_title));

            setupNavGraphWithArguments(2131364631, 2131755024, 2131364309, args);
            new Handler(Looper.getMainLooper()).postDelayed(this::showMessage, 300);

        }else{
            setNavGraphWithStart(2131364631, 2131755024, 2131362644);
        }
    }

    /**
     * Hands the view model an ActionAccountOnboarding that carries the send-money title, for the
     * next navigation step.
     */
    public void showMessage() {
        sendMoneyViewModel.postSendMoneyNavigation(new ActionAccountOnboarding(getString(R.string.send_money_title), 2131363618, null));
    }

    @Override
    public void onValidate(@Nullable PendingWalletAction action) {

    }

    @Override
    public void verifyUser(@NotNull UserContext session, int vendorId, int accountIdx) {

    }

    @Override
    @NotNull
    public AuthTokenType getCipherState() {
        return AuthTokenType.TOKEN_PRISMA;
    }

    @Override
    public void onDontShowAgain() {
        // Stores the welcome flag under the view model user's systemUserId, then continues into
        // the flow as onClose does; the cast requires the user context to be the
        // $AutoValue_UserContext implementation and to be non-null.
        AppSessionStore.PreferencesSessionStore prefs = new AppSessionStore.PreferencesSessionStore(this);
        prefs.setWelcomeModoShown(false, (($AutoValue_UserContext) sendMoneyViewModel.userContext).systemUserId);
        setupObservers();
    }

    @Override
    public void onClose() {
        setupObservers();
    }

    /**
     * The Boolean parameters are boxed, so they are stored as Serializable extras; a null one
     * reads back as false through getBooleanExtra in onCreate.
     */
    public static Intent createIntent(Context ctx, UserContext userContext, Boolean onboardingRequired, Boolean fromWelcome, Boolean showWelcome) {
        Intent i = new Intent(ctx, SendMoneyActivity.class);
        i.putExtra(ARG_USER, userContext);
        i.putExtra(ONBOARDING_REQUIRED, onboardingRequired);
        i.putExtra(FROM_WELCOME, fromWelcome);
        i.putExtra(SHOW_WELCOME, showWelcome);
        return i;
    }

    /**
     * Passes each NavDirections emitted by the view model on to navigateTo.
     */
    public final Observer<NavDirections> navigationObserver = this::navigateTo;

    /**
     * Shows a ticket by replacing the content of the same container the navigation graph is set on
     * with a FeedDetailFragment for the item's feed data; the "ticket" back-stack entry lets back
     * return to the flow.
     */
    public final Observer<? super WalletActivityItem> ticketObserver = item -> {
        new Gson().toJson(item);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(2131364631, FeedDetailFragment.newInstance(item.getFeedData()));
        transaction.addToBackStack("ticket");
        transaction.commit();
    };

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public void onAmountSelectedSuccess(double amount, @NonNull ContactInfo2 contactInfo, @NonNull AccountType accountId, int executionTime) {
        // The amount is boxed because the amount tag takes a Double, the same type the error path
        // passes, where it may be null.
        Double boxedAmount = amount;
        AnalyticsHelper.Companion.logEvent(this, MoneyTransferTracking.MoneyTransferStep.SUCCESS,
                MoneyTransferTracking.Companion.toPositionTag(fromWelcome),
                MoneyTransferTracking.Companion.toAmountTag(boxedAmount),
                MoneyTransferTracking.Companion.toOriginTag(contactInfo),
                MoneyTransferTracking.Companion.toAccountTag(accountId),
                new TimeToConvertValue(executionTime));
    }

    @Override
    public void onAmountSelectedError(@Nullable Double amount, @NonNull ContactInfo2 contactInfo, @Nullable AccountType accountId, int executionTime, @NonNull ServiceFailure serviceError) {
        // Rebuilds the service failure as a CMMError so it can travel as a CmmException in the
        // error event. A missing severity falls back to "ERROR", and a missing source code or
        // service name falls back to an empty string. The severity text must match a
        // MacroUtils.Severity constant name, or valueOf throws IllegalArgumentException.
        $AutoValue_CMMError.GeneratedErrorBuilder builder = new $AutoValue_CMMError.GeneratedErrorBuilder();
        String severity = serviceError.serviceError.serverity;
        builder.setSeverity(MacroUtils.Severity.valueOf(severity == null ? "ERROR" : severity));
        builder.setCmmCode(serviceError.serviceError.errorCode);
        builder.setDetail(UIMessage.FromLiteral.empty);
        builder.setMessage(new UIMessage.FromLiteral(serviceError.serviceError.errorMessage));
        String sourceCode = serviceError.serviceError.sourceCode;
        builder.setSourceCode(sourceCode == null ? "" : sourceCode);
        String serviceName = serviceError.serviceError.serviceName;
        builder.setServiceName(serviceName != null ? serviceName : "");
        CMMError error = builder.build();
        CmmException exception = new CmmException(error);
        // The same five tags as the success event, in the same order; here amount and account may
        // be null.
        TagProvider[] tags = new TagProvider[5];
        tags[0] = MoneyTransferTracking.Companion.toPositionTag(fromWelcome);
        tags[1] = MoneyTransferTracking.Companion.toAmountTag(amount);
        tags[2] = MoneyTransferTracking.Companion.toOriginTag(contactInfo);
        tags[3] = MoneyTransferTracking.Companion.toAccountTag(accountId);
        tags[4] = new TimeToConvertValue(executionTime);
        // The service name is passed raw here, unlike in the builder, so it may be null.
        AnalyticsHelper.Companion.logErrorEvent(this, MoneyTransferTracking.MoneyTransferStep.ERROR, exception, serviceError.serviceError.serviceName, tags);
    }

    @Override
    public void onTransfer(@NonNull ContactInfo2 contactInfo) {
        // Confirmation, contact-selected and permission events carry the position and origin tags.
        AnalyticsHelper.Companion.logEvent(this, MoneyTransferTracking.MoneyTransferStep.CONFIRMATION,
                MoneyTransferTracking.Companion.toPositionTag(fromWelcome),
                MoneyTransferTracking.Companion.toOriginTag(contactInfo));
    }

    @Override
    public void onContactSelected(@NotNull ContactInfo2 contactInfo) {
        AnalyticsHelper.Companion.logEvent(this, MoneyTransferTracking.MoneyTransferStep.CONTACT_SELECTED,
                MoneyTransferTracking.Companion.toPositionTag(fromWelcome),
                MoneyTransferTracking.Companion.toOriginTag(contactInfo));
    }

    @Override
    public void onNewContact() {
        // New-contact, unavailable-contact and invite events carry only the position tag, since no
        // contact is involved.
        AnalyticsHelper.Companion.logEvent(this, MoneyTransferTracking.MoneyTransferStep.NEW_CONTACT,
                MoneyTransferTracking.Companion.toPositionTag(fromWelcome));
    }

    @Override
    public void onPermissionRequired(@NonNull ContactInfo2 contactInfo) {
        AnalyticsHelper.Companion.logEvent(this, MoneyTransferTracking.MoneyTransferStep.AUTH_REQUIRED,
                MoneyTransferTracking.Companion.toPositionTag(fromWelcome),
                MoneyTransferTracking.Companion.toOriginTag(contactInfo));
    }

    @Override
    public void onSelectUnavaliableContact() {
        AnalyticsHelper.Companion.logEvent(this, MoneyTransferTracking.MoneyTransferStep.UNAVALIABLE_CONTACT,
                MoneyTransferTracking.Companion.toPositionTag(fromWelcome));
    }

    @Override
    public void onInviteContact() {
        AnalyticsHelper.Companion.logEvent(this, MoneyTransferTracking.MoneyTransferStep.INVITE,
                MoneyTransferTracking.Companion.toPositionTag(fromWelcome));
    }
}

/*
 * Main screen shown after login: it builds a navigation drawer from the session's security items,
 * a toolbar notification badge and a single-page pager, then launches the other features from
 * menu, popup and callback events. Its central loop is the CarrouselViewModel held in the static
 * viewModel field: requests and callbacks push TransferStep values into actualStep, and
 * stepObserver turns each step into a progress-dialog change, a further view-model call or an
 * activity launch. Results of the activities it starts come back through onActivityResult, keyed
 * by request code, and often feed new steps into the view model. The static helpers read the same
 * viewModel field, so they depend on onCreate having assigned it first. A pending wallet action is
 * parked on the view model between openSoftTokenAdmin and the TOKEN_FROM_WALLET result.
 */
package ar.bramevan.custom.globalPosition;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.OnClearFromRecentService;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.accountDetail.AccountDetailActivity;
import ar.bramevan.custom.alertSettings.AlertSettingsActivity;
import ar.bramevan.custom.autodebit.view.AutodebitActivity;
import ar.bramevan.custom.changePassword.ChangePasswordActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.FixedTermItem;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardComplaintActivity;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardDetailActivity;
import ar.bramevan.custom.creditCard.digitalCreditCard.DigitalCreditCardActivity;
import ar.bramevan.custom.creditCard.tracing.CardTracingActivity;
import ar.bramevan.custom.echeck.ElectronicCheckTermsAndConditionsActivity;
import ar.bramevan.custom.extractionMandate.ExtractionMandateActivity;
import ar.bramevan.custom.feedback.data.CierreSesionProperties;
import ar.bramevan.custom.fixedTerm.detail.FixedTermDetailActivity;
import ar.bramevan.custom.globalPosition.model.AutoValue_LoanOffer;
import ar.bramevan.custom.globalPosition.model.AutoValue_RenewLoanOffer;
import ar.bramevan.custom.insurances.InsurancesActivity;
import ar.bramevan.custom.loan.loanDetail.LoanDetailActivity;
import ar.bramevan.custom.loan.payment.SelectLoanToPayActivity;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.newsCarroussel.NewsCarouselActivity;
import ar.bramevan.custom.notifications.NotificationsActivity;
import ar.bramevan.custom.oAuthDebit.OADebitActivity;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;
import ar.bramevan.custom.renewLoan.RenewLoanActivity;
import ar.bramevan.custom.renewLoan.data.RenewLoanContext;
import ar.bramevan.custom.saeta.SaetaActivity;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;
import ar.bramevan.custom.saludTraditum.SaludTraditumActivity;
import ar.bramevan.custom.saludTraditum.data.SaludTraditumContext;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.usefulPhones.UsefulPhonesActivity;
import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity;
import ar.bramevan.custom.wallet.dashboard.ModoDashboardActivity;
import ar.bramevan.custom.wallet.onboarding.OnboardingWalletActivity;
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction;
import ar.bramevan.custom.wallet.payments.PaymentsWalletActivity;
import ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity;
import ar.bramevan.custom.wallet.sesion.SesionModoActivity;
import ar.bramevan.security.biometric.BiometricDataActivity;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;
import ar.bramevan.util.MultiprocessPreferences;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols;

import com.qualevik.dmds.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.tabs.TabLayout;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.WalletCardStorage;
import unnamed.AccountHelper;
import unnamed.AccountMovementsHelper;
import unnamed.AccountsFragment;
import unnamed.AlertsSyncDecorator;
import unnamed.AnalyticsTracker;
import unnamed.ConfigManager3;
import unnamed.AppSection;
import unnamed.AppSessionStore;
import unnamed.AuthenticationHelper;
import unnamed.BiometricFaceCallback4;
import unnamed.BvEnabledCallback;
import unnamed.CardBrandResolver;
import unnamed.Role;
import unnamed.CardPauseTracker;
import unnamed.CardsFragment;
import unnamed.CarouselData;
import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.CmmErrorResult;
import unnamed.AppUtils2;
import unnamed.ContentStateFragment;
import unnamed.CounterUtils;
import unnamed.CreditCardPaymentHelper;
import unnamed.CustomerOpPermissionFormatter;
import unnamed.CustomerOperationsCallback;
import unnamed.CustomerRequests;
import unnamed.CustomerTransferCallback;
import unnamed.DateFormatter;
import unnamed.DebitAuthType;
import unnamed.DefaultCallbackFactory;
import unnamed.DenunciaLauncher;
import unnamed.BanelcoSessionHelper;
import unnamed.EnabledFlag;
import unnamed.FciFlows;
import unnamed.FixedDepositCallback;
import unnamed.FixedTermUtils;
import unnamed.GenericParamsBuilder;
import unnamed.GlobalPositionCallback;
import unnamed.GlobalPositionCallback2;
import unnamed.GlobalPositionCallbackAdapter;
import unnamed.GlobalPositionCallbackProxy;
import unnamed.GlobalPositionFragment;
import unnamed.GlobalPositionListener;
import unnamed.GlobalPositionListener2;
import unnamed.GlobalPositionListener3;
import unnamed.GlobalPositionNavigationCallback;
import unnamed.GlobalPositionPagerAdapter;
import unnamed.GlobalPositionViewModelFactory;
import unnamed.HomeSection;
import unnamed.InsertStatisticRequest;
import unnamed.InsuranceCustomerCallback;
import unnamed.AppUtils3;
import unnamed.InvestmentsFragment;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.JudicialDepositsCallback;
import unnamed.LimitTimeVerificationRequest;
import unnamed.LoadingStep;
import unnamed.LoanNavigation;
import unnamed.LoanOfferResponseCallback;
import unnamed.LoansFragment;
import unnamed.LogHelper;
import unnamed.MacroAwardsCallback;
import unnamed.MarketingCloudHelper;
import unnamed.MassiveSelectAlertByFilterRequest;
import unnamed.MassiveSelectEnumByNameService;
import unnamed.MassiveSelectInsuranceByCustomerRequest;
import unnamed.ModoListener;
import unnamed.ModoAdhesionDialogFragment;
import unnamed.MoneyTransferTracking;
import unnamed.NoOpGlobalPositionCallback;
import unnamed.NotificationsUpdateCallback;
import unnamed.OnlineStatusRouter;
import unnamed.OwnTransferCallback;
import unnamed.PhoneKeyGenerationCallback;
import unnamed.ModuleStatusRequest;
import unnamed.ProductType3;
import unnamed.ProgressDialogManager;
import unnamed.CarrouselViewModel;
import unnamed.QrStatus;
import unnamed.RenewLoanPrepared;
import unnamed.BSRequestManager;
import unnamed.ReceiptCallback;
import unnamed.ResultScreen;
import unnamed.RoleType;
import unnamed.SaetaPreparedAction;
import unnamed.SecurityMenuAdapter;
import unnamed.SegmentEvent;
import unnamed.MessageBuilder;
import unnamed.SettingsCallback2;
import unnamed.SettingsLauncher;
import unnamed.SignTermsAndConditionsRequest;
import unnamed.SingleSelectIndividualRequest;
import unnamed.SoftTokenStep;
import unnamed.SpokenTextUtils;
import unnamed.StatisticEntity;
import unnamed.StatisticsRepository;
import unnamed.StepResponseListener;
import unnamed.StringUtils2;
import unnamed.TitledFragment;
import unnamed.TokenVerified;
import unnamed.TotalPointsCallback;
import unnamed.TotalPointsRequest;
import unnamed.TrackingEvent;
import unnamed.TransferStep;
import unnamed.TransferUtils;
import unnamed.UserInDimo;
import unnamed.UserStatus;
import unnamed.VerifyVirtualCardRequest;
import unnamed.VirtualCardCallback;
import unnamed.VirtualCardJsonHandler;
import unnamed.WalletPaymentDialog;
import unnamed.WalletReminderDialog;
import unnamed.WalletCarouselFragment;
import unnamed.BiometricFaceManager;
import unnamed.MacroUtils;
import unnamed.WalletTokenRefreshCallback;
import unnamed.WalletUserStatusState;

/**
 * Acts as the listener for every fragment, dialog, drawer list and tab event on the screen, so
 * list, card, loan, fund and wallet interactions all end in this class's navigation methods rather
 * than in the fragments themselves.
 */
public class GlobalPositionActivity extends MacroAppCompatActivity implements AccountsFragment.OnAccountsFragmentInteractionListener,
        GlobalPositionFragment.ProductListener, ModoListener, LoansFragment.LoansFragmentListener, CardsFragment.CardsFragmentListener,
        InvestmentsFragment.OnInvestmentsInteractionListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener, WalletPaymentDialog.OnWalletPaymentDialogInteractionListener,
        TabLayout.OnTabSelectedListener, WalletReminderDialog.Listener, ModoAdhesionDialogFragment.AdhesionListener, WalletCarouselFragment.Listener {

    /**
     * Extra key under which the saved biometric face parameters travel to the activities started
     * from here.
     */
    public static final String BIOMETRIC_FACE = "biometricFace";
    /**
     * Request code for the dashboard activity started by openModoDashboard.
     */
    public static final int MENU_MODO = 145;
    /**
     * Extra key for the GlobalPositionSavedState, both when this activity is started
     * (createIntent) and when it forwards the state to other activities.
     */
    public static final String SAVED_STATE = "userSession";
    /**
     * Request code for the session activity; its result codes 1 and 2 toggle the view model's
     * session flag in onActivityResult.
     */
    public static final int SESSION_MODO = 144;
    /**
     * Used both as a request code for the soft-token admin screen and as a result code (120)
     * checked under several request codes in onActivityResult.
     */
    public static final int TOKEN_FROM_WALLET = 120;
    /**
     * Request code for wallet onboarding; the same value 121 is also checked as a result code
     * coming back from the news carousel (request 900).
     */
    public static final int WALLET_ONBOARDING = 121;

    /**
     * Static so the static helper methods can reach it; onCreate replaces it with the instance
     * from ViewModelProvider, and every helper that reads it assumes onCreate has already run.
     */
    public static CarrouselViewModel viewModel;
    /**
     * Badge container and text are only set in onCreateOptionsMenu; until then both are null and
     * updateNotificationBadge returns without doing anything.
     */
    public FrameLayout counterContainer;
    public TextView counterView;
    public ExpandableListView expandableListView;
    /**
     * Unread count shown in the badge; refreshed from CounterUtils whenever the notifications
     * activity (request 502) returns.
     */
    public int notificationCounter;
    /**
     * Assigned when the Cancelled step builds the pager; read by onTabSelected and by the
     * request-500 result to refresh pages.
     */
    public ViewPager viewPager;
    /**
     * Index of the drawer group last expanded, with -1 meaning none; used to keep at most one
     * group open outside touch exploration.
     */
    public int lastExpandedGroup = -1;

    /**
     * Registered in onCreate against this activity's lifecycle, so steps are delivered on the main
     * thread only while the activity is started. Each branch casts the step to a concrete class
     * such as CmmErrorResult or TokenVerified, so a step of a given TransferStep kind must also be
     * an instance of that class.
     */
    public final Observer<TransferStep> stepObserver = new Observer<TransferStep>() {

        @Override
        @RequiresApi(api = 23)
        public void onChanged(TransferStep step) {
            // A Form step only opens the shared progress dialog; a later step is expected to
            // dismiss it.
            if (step instanceof TransferStep.Form) {
                ProgressDialogManager.getInstance().showDialog(GlobalPositionActivity.this);
            } else if (step instanceof TransferStep.Loading) {
                // The dialog is dismissed before the error is shown so the error dialog is not
                // hidden behind the progress dialog.
                ProgressDialogManager.getInstance().dismissDialog();
                showCmmError(((CmmErrorResult) step).cmmError, false);
            } else if (step instanceof TransferStep.Review) {
                // Review first marks the view model as loading, then asks the authentication
                // helper for the user's status using the saved session's authentications, id
                // number and id type; StepResponseListener holds the model so it can push the next
                // step when the answer arrives.
                CarrouselViewModel model = viewModel;
                model.actualStep.setValue(new LoadingStep());
                UserSession userSession = model.savedState.userSession();
                AuthenticationHelper.checkAuthenticationStatus(userSession.authentications(), userSession.idNumber(),
                        userSession.idType(), new StepResponseListener(model));
            } else if (step instanceof TransferStep.Cancelled) {
                // Cancelled picks how the wallet token is obtained: with a saved token it
                // publishes UserInDimo(true, refresh token) at once through setValue, which
                // re-enters this observer synchronously before the pager code below runs; without
                // one it posts a LoadingStep, which is delivered later, and fetches the user
                // profile.
                ProgressDialogManager.getInstance().dismissDialog();
                CarrouselViewModel model = viewModel;
                WalletToken walletToken = model.savedState.walletToken();
                if (walletToken != null) {
                    model.actualStep.setValue(new UserInDimo(true, walletToken.refreshToken()));
                } else {
                    model.actualStep.postValue(new LoadingStep());
                    model.repository.fetchUserProfile(model.savedState.userSession(), new WalletTokenRefreshCallback(model));
                }

                // Single tab pager with the global position fragment
                ProgressDialogManager.getInstance().dismissDialog();
                // The pager is rebuilt here on each Cancelled step with a single
                // GlobalPositionFragment page and a new adapter. The tab layout is hidden but
                // still wired to the pager and to this activity, so onTabSelected fires and can
                // call showContent on the page.
                ViewPager pager = viewPager = (ViewPager) findViewById(2131364840);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                ArrayList<TitledFragment> fragments = new ArrayList<>();
                GlobalPositionFragment fragment = new GlobalPositionFragment();
                String title = getString(R.string.global_position_tab_1_title);
                fragments.add(new TitledFragment(fragment, title));
                viewPager.setOffscreenPageLimit(1);
                pager.setAdapter(new GlobalPositionPagerAdapter(supportFragmentManager, fragments));
                TabLayout tabLayout = (TabLayout) findViewById(2131365494);
                tabLayout.setVisibility(View.GONE);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.addOnTabSelectedListener(GlobalPositionActivity.this);
            } else if (step instanceof TransferStep.Idle) {
                // Idle sends the user back to the welcome screen through BSRequestManager.
                BSRequestManager.restartToWelcome(GlobalPositionActivity.this);
            } else if (step instanceof TransferStep.Retry) {
                // Retry carries a TokenVerified: with a soft token the wallet token is loaded for
                // the pending action, otherwise the soft-token admin screen is opened and the same
                // action is parked for its result.
                ProgressDialogManager.getInstance().dismissDialog();
                TokenVerified verified = (TokenVerified) step;
                if (verified.hasSoftToken) {
                    viewModel.loadWalletToken(verified.pendingAction);
                } else {
                    startSoftTokenFlow(GlobalPositionActivity.this, verified.pendingAction);
                }
            } else if (step instanceof TransferStep.Timeout) {
                // Timeout decides whether loan offers must be fetched. Both checks use the user id
                // formatted by CustomerOpPermissionFormatter.
                ProgressDialogManager.getInstance().dismissDialog();
                CarrouselViewModel model = viewModel;
                boolean userInDimo = ((UserInDimo) step).userInDimo;
                // When the user has opted out of both the loan and the renew-loan message, the
                // carousel data is published at once with empty offers (false, 0.0); opting out of
                // only one of them does not skip the fetch.
                if (model.persistentDataManager.isDoNotShowLoanMsg(CustomerOpPermissionFormatter.format(model.savedState.userSession().userId()))
                        && model.persistentDataManager.isDoNotShowRenewLoanMsg(CustomerOpPermissionFormatter.format(model.savedState.userSession().userId()))) {
                    AutoValue_LoanOffer loanOffer = new AutoValue_LoanOffer(false, 0.0);
                    AutoValue_RenewLoanOffer renewLoanOffer = new AutoValue_RenewLoanOffer(false, 0.0);
                    model.actualStep.setValue(new CarouselData(loanOffer, renewLoanOffer, userInDimo));
                } else if (!model.savedState.userSession().hasPermission("ROL@simulacionPrestamos")
                        && !model.savedState.userSession().hasPermission("ROL@RenovacionPrestamos")) {
                    AutoValue_LoanOffer loanOffer = new AutoValue_LoanOffer(false, 0.0);
                    AutoValue_RenewLoanOffer renewLoanOffer = new AutoValue_RenewLoanOffer(false, 0.0);
                    model.actualStep.setValue(new CarouselData(loanOffer, renewLoanOffer, userInDimo));
                } else {
                    // Only here are products requested; LoanOfferResponseCallback receives the
                    // wallet flag so it can build the carousel data itself.
                    model.repository.fetchBviProducts(new LoanOfferResponseCallback(model, userInDimo));
                }
            } else if (step instanceof TransferStep.Done) {
                // Done only proceeds when shouldShowCarousel allows it; the scam-alert enum lookup
                // runs first and its BvEnabledCallback receives both this activity and the Done
                // step.
                TransferStep.Done done = (TransferStep.Done) step;
                if (shouldShowCarousel(GlobalPositionActivity.this)) {
                    MessageBuilder request = new MassiveSelectEnumByNameService("MB", "ar", "ScamAlert", "es", "");
                    request.sendTo(null, new BvEnabledCallback(GlobalPositionActivity.this, done));
                }
            } else if (step instanceof TransferStep.Success) {
                // Success holds a SoftTokenStep: a validated token continues to wallet onboarding
                // with the pending action, otherwise the soft-token screen is opened with a new
                // ONBOARDING action.
                ProgressDialogManager.getInstance().dismissDialog();
                SoftTokenStep softTokenStep = (SoftTokenStep) step;
                if (softTokenStep.tokenValidated) {
                    startOnboarding(GlobalPositionActivity.this, softTokenStep.pendingAction);
                } else {
                    startSoftTokenFlow(GlobalPositionActivity.this, new PendingWalletAction(AppSection.ONBOARDING));
                }
            } else if (step instanceof TransferStep.Pending) {
                // Pending routes by the user's wallet status. Without a pending action the
                // soft-token flag alone picks the soft-token screen (no action) or the welcome
                // dialog.
                ProgressDialogManager.getInstance().dismissDialog();
                WalletUserStatusState userStatusState = (WalletUserStatusState) step;
                PendingWalletAction pendingWalletAction = userStatusState.pendingAction;
                if (pendingWalletAction == null) {
                    if (!((UserStatus) userStatusState.userStatus).hasSoftToken) {
                        startSoftTokenFlow(GlobalPositionActivity.this, null);
                    } else {
                        showWelcomeDialog(GlobalPositionActivity.this, null);
                    }
                } else {
                    UserStatus userStatus = (UserStatus) userStatusState.userStatus;
                    // With an action but no wallet token yet, a user who has a soft token gets the
                    // welcome dialog and one without it gets the soft-token screen, both carrying
                    // the action forward.
                    if (userStatus.walletToken == null) {
                        if (userStatus.hasSoftToken) {
                            showWelcomeDialog(GlobalPositionActivity.this, pendingWalletAction);
                        } else {
                            startSoftTokenFlow(GlobalPositionActivity.this, pendingWalletAction);
                        }
                    } else {
                        // With a wallet token the action's section ordinal picks the flow: 0 send
                        // money, 1 send money as a transfer, 2 payments, 3 collect, 13 the
                        // dashboard; any other ordinal does nothing. Example: ordinal 1 calls
                        // startSendMoney with transferFlow true.
                        int ordinal = pendingWalletAction.walletAction.ordinal();
                        if (ordinal == 0) {
                            startSendMoney(GlobalPositionActivity.this, userStatusState.userStatus,
                                    pendingWalletAction.onboardingAccountRequired, false);
                        } else if (ordinal == 1) {
                            startSendMoney(GlobalPositionActivity.this, userStatusState.userStatus,
                                    pendingWalletAction.onboardingAccountRequired, true);
                        } else if (ordinal == 2) {
                            startPaymentsFlow(GlobalPositionActivity.this, userStatusState.userStatus);
                        } else if (ordinal == 3) {
                            startCollectFlow(GlobalPositionActivity.this, userStatusState.userStatus,
                                    pendingWalletAction.onboardingAccountRequired);
                        } else if (ordinal == 13) {
                            openModoDashboardFromStatus(GlobalPositionActivity.this);
                        }
                    }
                }
            } else if (step instanceof TransferStep.Summary) {
                // Summary carries a SaetaPreparedAction whose action and context are passed
                // straight to openSaeta; no progress dialog is dismissed on this path.
                SaetaPreparedAction saeta = (SaetaPreparedAction) step;
                openSaeta(GlobalPositionActivity.this, saeta.action, saeta.contextRequired);
            } else if (step instanceof TransferStep.Confirm) {
                // Confirm carries the prepared renew-loan context, handed to RenewLoanActivity
                // after the dialog is closed.
                ProgressDialogManager.getInstance().dismissDialog();
                RenewLoanContext loanContext = ((RenewLoanPrepared) step).contextRequired;
                startRenewLoan(GlobalPositionActivity.this, loanContext);
            }
        }
    };

    /**
     * Passes the context under the extra "renewloan_context", which RenewLoanActivity must read
     * with the same key.
     */
    public static void startRenewLoan(GlobalPositionActivity activity, RenewLoanContext context) {
        Intent intent = new Intent(activity, RenewLoanActivity.class);
        intent.putExtra("renewloan_context", context);
        activity.startActivity(intent);
    }

    /**
     * Stores the individual data in the ConfigManager3 store through a TrackingEvent whose key
     * mapping sends "basicIndividualData" to "us.basicIndividualData"; any exception is printed
     * and swallowed, so callers never see a failure.
     */
    public static void trackIndividualData(JsonObject data) {
        try {
            String elementName = "basicIndividualData";
            String pathValue = "us.basicIndividualData";

            TrackingEvent fe = new TrackingEvent();
            fe.keysMapping.put(elementName, pathValue);
            ConfigManager3.getInstance().storeData(fe, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void signTermsAndConditions(GlobalPositionActivity activity, String terms) {
        GlobalPositionResponseHandlerHolder.send(activity, terms);
    }

    public static void openElectronicCheckTerms(GlobalPositionActivity activity) {
        Intent intent = new Intent(activity, ElectronicCheckTermsAndConditionsActivity.class);
        activity.startActivity(intent);
    }

    public static void openSelectLoanToPay(GlobalPositionActivity activity) {
        Intent intent = new Intent(activity, SelectLoanToPayActivity.class);
        activity.startActivity(intent);
    }

    public static void openChangePassword(GlobalPositionActivity activity, String customerId) {
        Intent intent = ChangePasswordActivity.newIntent(customerId, 4, activity);
        activity.startActivity(intent);
    }

    /**
     * The pending action may be null (the Pending step passes null); it is stored on the view
     * model and read back in the TOKEN_FROM_WALLET result.
     */
    public static void startSoftTokenFlow(GlobalPositionActivity activity, PendingWalletAction pendingAction) {
        activity.openSoftTokenAdmin(pendingAction);
    }

    /**
     * Shows the progress dialog before refreshing accounts for the closed-circuit judicial
     * payments role; JudicialDepositsCallback receives the message, the user data and a no-op
     * completion listener.
     */
    public static void openJudicialPayments(GlobalPositionActivity activity, String judicialPaymentsMessage) {
        UserData userData = viewModel.buildUserData();

        MacroAppCompatActivity.ResultCallback2 completeListener = result -> { };

        ProgressDialogManager.getInstance().showDialog(activity);

        String rolPJC = "ROL@PagosJudicialesCircuitoCerrado";

        BanelcoSessionHelper.refreshAccounts(rolPJC, new JudicialDepositsCallback(activity, judicialPaymentsMessage, userData, completeListener, false));
    }

    /**
     * Shows the carousel only when the session has a non-empty first name and the stored
     * "doNotShowCarousel" value is not the string "true". Example: name "Ana" with no stored value
     * gives true; after openNewsCarousel writes "true" it gives false; an empty name gives false
     * whatever is stored. Any exception is reported to Crashlytics and the result stays false.
     */
    public static boolean shouldShowCarousel(GlobalPositionActivity globalPositionActivity) {
        boolean shouldShow = false;

        try {
            Object property = JsonUtils.getValue("doNotShowCarousel", ConfigManager3.getInstance().context);

            String name = BanelcoSessionHelper.getFirstName();

            if (!name.isEmpty()) {
                shouldShow = true;

                if (property != null) {
                    shouldShow = !property.toString().equals("true");
                }
            }

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return shouldShow;
    }

    /**
     * Nothing is started once the activity is finishing. The step must be a CarouselData, since it
     * is cast for every extra; its result comes back under request code 900.
     */
    public static void openNewsCarousel(GlobalPositionActivity activity, TransferStep.Done step, boolean scamAlertServiceActive) {
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, NewsCarouselActivity.class);
            // The loan-offer flag is sent only to users with the loan-simulation permission, while
            // the loan amount below is sent to everyone.
            if (viewModel.savedState.userSession().hasPermission("ROL@simulacionPrestamos")) {
                intent.putExtra("loan", ((CarouselData) step).loanOffer.showOffer());
            }

            CarouselData carouselData = (CarouselData) step;
            Boolean hasModo = carouselData.hasModo;
            boolean showWallet;

            // The wallet slide needs three things: the role from string 2131955475, the per-user
            // preference "show_carrousel_modo"+userId (default true) still set, and either no
            // wallet yet or the role from string 2131955477. Example: a user with the first role
            // and a wallet but without the second role gets showWallet false.
            if (viewModel.hasUserRole(activity.getString(2131955475))) {
                AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(activity);
                String id = viewModel.savedState.userSession().userId();
                showWallet = MultiprocessPreferences.from(sessionStore.ctx).getBoolean("show_carrousel_modo" + id, true)
                        && (!hasModo || viewModel.hasUserRole(activity.getString(2131955477)));
            } else {
                showWallet = false;
            }

            if (showWallet) {
                intent.putExtra("wallet", true);
                intent.putExtra("hasModo", carouselData.hasModo);
            }

            // Renewal flag and amount are added only for users with the loan-renewal permission.
            if (viewModel.savedState.userSession().hasPermission("ROL@RenovacionPrestamos")) {
                intent.putExtra("renew_loan", carouselData.renewLoanOffer.showOffer());
                intent.putExtra("renew_loan_amount", carouselData.renewLoanOffer.amount());
            }

            intent.putExtra("loan_amount", carouselData.loanOffer.amount());
            intent.putExtra("scam_alert", scamAlertServiceActive);
            intent.putExtra("userData", viewModel.buildUserData());
            intent.putExtra(SAVED_STATE, viewModel.savedState);
            intent.putExtra(BIOMETRIC_FACE, viewModel.savedState.biometricFaceParameters());

            // The Crashlytics log and the "doNotShowCarousel" flag are written inside a try, so a
            // failure is only recorded and the carousel still opens; once the flag is written,
            // shouldShowCarousel stops returning true.
            try {
                String message = "Parametros para Modal. SCAM_ALERT = " + scamAlertServiceActive + " WALLET = "
                        + ((CarouselData) step).hasModo + " LOAN = " + ((CarouselData) step).loanOffer.showOffer();
                FirebaseCrashlytics.getInstance().log(message);
                JsonUtils.putValue("true", "doNotShowCarousel", ConfigManager3.getInstance().context);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

            activity.startActivityForResult(intent, 900);
        }
    }

    public static void startOnboarding(GlobalPositionActivity activity, PendingWalletAction pendingAction) {
        activity.openOnboardingWallet(pendingAction);
    }

    /**
     * Logs the adhesion-start event before showing the welcome WalletPaymentDialog under the tag
     * "welcomeDialog"; the dialog gets the pending action, which may be null.
     */
    public static void showWelcomeDialog(GlobalPositionActivity activity, PendingWalletAction pendingWalletAction) {
        StatisticsRepository.Companion.logEvent(activity, "Inicio_Adhesion_MODO");
        WalletPaymentDialog.newInstance(true, false, pendingWalletAction, false)
                .show(activity.getSupportFragmentManager(), "welcomeDialog");
    }

    public static void openModoDashboardFromStatus(GlobalPositionActivity activity) {
        activity.openModoDashboard();
    }

    /**
     * walletStatus must be a UserStatus, because openSendMoneyFlow casts it to read the wallet
     * token.
     */
    public static void startSendMoney(GlobalPositionActivity activity, EnabledFlag walletStatus, boolean onboardingEnded, boolean transferFlow) {
        activity.openSendMoneyFlow(walletStatus, onboardingEnded, transferFlow);
    }

    public static void startCollectFlow(GlobalPositionActivity activity, EnabledFlag status, Boolean hasSignedAccount) {
        activity.startCollectAsk(status, hasSignedAccount);
    }

    /**
     * Intended way to start this activity: the saved state placed under SAVED_STATE is what the
     * view model factory and the forwarded intents rely on.
     */
    public static Intent createIntent(Context context, GlobalPositionSavedState state) {
        Intent intent = new Intent(context, GlobalPositionActivity.class);
        intent.putExtra(SAVED_STATE, state);
        return intent;
    }

    /**
     * Forwards a click on the toolbar action view to onOptionsItemSelected, bracketed by click
     * tracking; the finally block records the exit even if handling throws.
     */
    public static void handleActionViewClick(GlobalPositionActivity activity, MenuItem item, View view) {
        ClickTracker.onClick(view);
        try {
            activity.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.onExit(ClickTracker2.EventType.Clicked);
        }
    }

    public static void startPaymentsFlow(GlobalPositionActivity activity, EnabledFlag status) {
        activity.openPaymentsWallet(status);
    }

    /**
     * Reads the stored "QR_INFO" value through loadValue and passes it with both trailing flags
     * false to SaetaActivity.newIntent.
     */
    public static void openSaeta(GlobalPositionActivity activity, QrStatus action, SaetaContextRequired contextRequired) {
        Intent intent = SaetaActivity.newIntent(activity, action, contextRequired,
                WalletCardStorage.loadValue(activity, "QR_INFO"), false, false);
        activity.startActivity(intent);
    }

    @Override
    public void onFundItemClicked(Fund fund, View view) {
        FciFlows.showFundMenu(this, fund, view);
    }

    /**
     * Only a checked reminder writes the carousel-shown preference for the user; an unchecked one
     * leaves it as it was.
     */
    @Override
    public void onModoReminderChecked(boolean reminder) {
        if (reminder) {
            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
            sessionStore.setCarrouselModoShown(viewModel.savedState.userSession().userId());
        }
    }

    /**
     * Central dispatcher for the drawer entries, reached from onChildClick and onGroupClick,
     * comparing the item id against a chain of view ids. Many branches only show the progress
     * dialog and start a request, leaving the rest to their callbacks. After any branch, including
     * an unmatched id, the drawer is closed and true is returned.
     */
    public boolean handleMenuItem(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Refreshes accounts for the own-accounts transfer role; OwnTransferCallback gets a no-op
        // completion listener and false as its flag.
        if (itemId == 2131365783) {
            MacroAppCompatActivity.ResultCallback2 completeListener = result -> { };

            ProgressDialogManager.getInstance().showDialog(this);

            BanelcoSessionHelper.refreshAccounts("ROL@TransferenciasMisCuentas", new OwnTransferCallback(this, completeListener, false));
        } else if (itemId == 2131365782) {
            openTransferToThirdParty();
        } else if (itemId == 2131364338) {
            ProgressDialogManager.getInstance().showDialog(this);

            // Refreshes loan-family operations for the consolidated-position role;
            // GlobalPositionListener receives the results.
            GlobalPositionListener listener = new GlobalPositionListener(this);
            String userId = BanelcoSessionHelper.getUserId();

            BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.LOAN, userId, "ROL@PosicionConsolidada", listener);
        } else if (itemId == 2131363606) {
            // Fixed-term rates are loaded only when the session holds the security item named by
            // string 2131955467; otherwise the error message from string 2131954681 is shown
            // without a request.
            if (BanelcoSessionHelper.hasSecurityItem(getString(2131955467))) {
                ProgressDialogManager.getInstance().showDialog(this);
                FixedTermUtils.loadFixedTermRates(new GlobalPositionCallbackAdapter(this));
            } else {
                showErrorMessage(getString(2131954681), false);
            }
        } else if (itemId == 2131363601) {
            String systemUserId = viewModel.buildUserData().systemUserId();
            String rol = "ROL@ConstitucionPlazoFijo";

            // Fixed-deposit creation first asks the server whether the current time is inside the
            // window sent as initialHour 09:00:00 to finishHour 18:00:00; FixedDepositCallback
            // receives the system user id to continue.
            if (BanelcoSessionHelper.hasSecurityItem(rol)) {
                ProgressDialogManager.getInstance().showDialog(this);

                GenericParamsBuilder param = new GenericParamsBuilder();
                param.setStringParam("initialHour", "09:00:00");
                param.setStringParam("finishHour", "18:00:00");

                MessageBuilder request = new LimitTimeVerificationRequest(param);

                String svAlias = "node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI";

                FixedDepositCallback listener = new FixedDepositCallback(this, systemUserId);

                BSRequestManager.sendRequestAsync(request.buildMessage(svAlias), listener);
            } else {
                showErrorMessage(getString(2131954681), false);
            }
        } else if (itemId == 2131363498) {
            Intent i = new Intent(this, ExtractionMandateActivity.class);
            i.putExtra("tabSelected", 0);
            startActivity(i);
        } else if (itemId == 2131364581) {
            loadMovements(result -> { });
        } else if (itemId == 2131363166) {
            // A statistic with fixed values is inserted through a default callback and the phones
            // screen is started right away, without waiting for that response.
            Intent i = new Intent(this, UsefulPhonesActivity.class);

            String logStart = "node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI";
            ReceiptCallback responseCallback = DefaultCallbackFactory.create();
            StatisticEntity statisticResponse = new StatisticEntity();
            statisticResponse.currency = StringUtils2.createCurrency("80");
            statisticResponse.error = "N";
            statisticResponse.lrtn = "17265";
            statisticResponse.product = StringUtils2.createProduct("18");
            statisticResponse.statusExecution = "EJ";
            statisticResponse.transactionValue = "0";
            MessageBuilder svRequest = new InsertStatisticRequest(null, statisticResponse);
            BSRequestManager.sendRequestAsync(svRequest.buildMessage(logStart), responseCallback);

            startActivity(i);
        } else if (itemId == 2131362257) {
            Intent i = new Intent(this, AlertSettingsActivity.class);
            startActivity(i);
        } else if (itemId == 2131364661) {
            // Each of these three loan entries logs its own named event before starting its flow.
            StatisticsRepository.Companion.logEvent(this, "Inicio_Solicitud_Prestamo");
            UserData data = viewModel.buildUserData();
            AnalyticsTracker.startLoanRequest(this, data, action -> { });
        } else if (itemId == 2131365141) {
            StatisticsRepository.Companion.logEvent(this, "Inicio_Solicitud_Renovacion_Prestamo");
            viewModel.loadRenewLoan(this);
        } else if (itemId == 2131362243) {
            StatisticsRepository.Companion.logEvent(this, "Inicio_Adelanto_Sueldo");
            UserData data = viewModel.buildUserData();
            LoanNavigation.checkAdvanceSalaryNotFound(this, data, 0, success -> { });
        } else if (itemId == 2131365088) {
            openRechargePayments();
        } else if (itemId == 2131364072) {
            openInsurances();
        } else if (itemId == 2131365307) {
            openSaetaPayments();
        } else if (itemId == 2131362875) {
            ProgressDialogManager.getInstance().showDialog(this);
            CustomerRequests.fetchIndividualData(BanelcoSessionHelper.getSystemUserId(), new GlobalPositionCallback2(this));
        } else if (itemId == 2131364930) {
            // Module-status query for the user with both account mnemonics listed and
            // SAVING_ACCOUNT as the product; any exception while building or sending it is passed
            // to the callback's onError with an empty JsonObject, so the failure still goes
            // through the callback.
            ProgressDialogManager.getInstance().showDialog(this);
            PhoneKeyGenerationCallback callback = new PhoneKeyGenerationCallback(this);

            try {
                String userId = BanelcoSessionHelper.getUserId();
                JsonArray productTypes = new JsonArray();

                JsonObject currentAccount = new JsonObject();
                JsonUtils.putValue("CURRENT_ACCOUNT", "product.mnemonic", currentAccount);

                JsonObject savingAccount = new JsonObject();
                JsonUtils.putValue("SAVING_ACCOUNT", "product.mnemonic", savingAccount);

                productTypes.put(currentAccount);
                productTypes.put(savingAccount);

                String productType = "SAVING_ACCOUNT"; //Debe ser un mnemonico de producto

                String logStart = "node57z@net.technisys.RF.19.00@PR.58@DB-MB-BI";
                MessageBuilder svRequest = new ModuleStatusRequest(userId, productType, productTypes, "S", "18766");
                OnlineStatusRouter listener = new OnlineStatusRouter(callback);

                BSRequestManager.sendRequestAsync(svRequest.buildMessage(logStart), listener);
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onError(new JsonObject());
            }
        } else if (itemId == 2131365260) {
            // Opens the soft-token admin without a wallet token under request 299, whose results
            // are handled separately from the TOKEN_FROM_WALLET request used by
            // openSoftTokenAdmin.
            Boolean hasWalletToken = Boolean.FALSE;
            Intent intent = SoftTokenAdminActivity.createIntent(this, viewModel.buildUserData(), hasWalletToken);
            startActivityForResult(intent, 299);
        } else if (itemId == 2131364348) {
            // Sets the session-close type to "0" on the stored feedback properties, when there are
            // any, before logging out; skipLogoutFeedback does the same for the back-press path.
            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);

            CierreSesionProperties feedbackProperties = sessionStore.getFeedbackProperties();

            if (feedbackProperties != null) {
                feedbackProperties.setTipoCierre("0");
                sessionStore.setFeedbackProperties(feedbackProperties);
            }

            logout();
        } else if (itemId == 2131363360) {
            MacroAppCompatActivity.ResultCallback2 completeListener = result -> { };

            ProgressDialogManager.getInstance().showDialog(this);
            boolean pfProduct = false;

            // Refreshes accounts for the same own-accounts role as the first branch, but through
            // CustomerTransferCallback with pfProduct false.
            BanelcoSessionHelper.refreshAccounts("ROL@TransferenciasMisCuentas", new CustomerTransferCallback(this, pfProduct, completeListener));
        } else if (itemId == 2131362248) {
            // Both helpers are called with a null item, leaving the choice of account or card to
            // their own flows.
            AccountHelper.checkAccountBooks(this, null, false, result -> { });
        } else if (itemId == 2131362793) {
            CreditCardPaymentHelper.payCreditCard(null, this, false, result -> { });
        } else if (itemId == 2131364357) {
            // The points request goes out with the system user id; TotalPointsCallback wraps
            // MacroAwardsCallback, which receives the activity and a no-op completion listener.
            MacroAppCompatActivity.ResultCallback2 completeListener = result -> { };

            ProgressDialogManager.getInstance().showDialog(this);

            MacroAwardsCallback callback = new MacroAwardsCallback(this, completeListener);

            String svAlias = "node57z@net.technisys.RF.17.00@PR.58@DB-MB-BI";
            MessageBuilder svRequest = new TotalPointsRequest(BanelcoSessionHelper.getSystemUserId());
            TotalPointsCallback responseCallback = new TotalPointsCallback(callback);
            BSRequestManager.sendRequestAsync(svRequest.buildMessage(svAlias), responseCallback);
        } else if (itemId == 2131365204) {
            // The context is built from the current user session and passed under "salud_context".
            SaludTraditumContext contextRequired = new SaludTraditumContext(viewModel.savedState.userSession());
            Intent intent = new Intent(this, SaludTraditumActivity.class);
            intent.putExtra("salud_context", contextRequired);
            startActivity(intent);
        } else if (itemId == 2131363397) {
            // The individual-data request is answered through GlobalPositionCallbackProxy, which
            // receives this activity and the GlobalPositionCallback.
            GlobalPositionCallback listener = new GlobalPositionCallback(this);
            MessageBuilder svRequest = new SingleSelectIndividualRequest();
            GlobalPositionCallbackProxy proxy = new GlobalPositionCallbackProxy(this, listener);
            String svAlias = "node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI";
            BSRequestManager.sendRequestAsync(svRequest.buildMessage(svAlias), proxy);
        } else if (itemId == 2131362470) {
            // Below API 23 this entry does nothing except close the drawer; otherwise the user
            // data, biometric parameters and saved state are forwarded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BiometricFaceParameters biometricFaceParameters = viewModel.savedState.biometricFaceParameters();
                Intent intent = new Intent(this, BiometricDataActivity.class);
                intent.putExtra("userData", viewModel.buildUserData());
                intent.putExtra(BIOMETRIC_FACE, biometricFaceParameters);
                intent.putExtra(SAVED_STATE, viewModel.savedState);
                startActivity(intent);
            }
        } else if (itemId == 2131364467) {
            String url = getString(R.string.url_privacy);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } else if (itemId == 2131362947) {
            // The dialog is shown first; without a mobile soft token it is dismissed straight away
            // and the settings screen opens directly, with no debit-card request.
            ProgressDialogManager.getInstance().showDialog(this);
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                MacroUtils.requestDebitCardProduct(null, new SettingsCallback2(this, false));
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
                SettingsLauncher.open(this);
            }
        } else if (itemId == 2131363542) {
            FciFlows.openOwnFunds(this);
        } else if (itemId == 2131363538) {
            FciFlows.openHoldings(this, 0, result -> { });
        } else if (itemId == 2131364659) {
            ProgressDialogManager.getInstance().showDialog(this);
            AppUtils3.fetchCustomerInfo(this, new InsuranceCustomerCallback(this));
        } else if (itemId == 2131364580) {
            openInsurances();
        } else if (itemId == 2131365193) {
            // Both QR entries request authentication with the same role list and differ only in
            // the QrStatus passed, CHARGE or MY_QR.
            viewModel.requestSaetaAuthentication(QrStatus.CHARGE, buildSaetaRoles());
        } else if (itemId == 2131365194) {
            viewModel.requestSaetaAuthentication(QrStatus.MY_QR, buildSaetaRoles());
        } else if (itemId == 2131364513) {
            // The session screen gets the customer id and whether a session is already active; its
            // answer arrives under SESSION_MODO.
            Intent intent = new Intent(this, SesionModoActivity.class);
            UserSession userSession = viewModel.savedState.userSession();

            Bundle data = new Bundle();
            data.putString("CUSTOMER_ID_KEY", BanelcoSessionHelper.getCustomerId());
            data.putBoolean("HAS_SESION_MODO_ACTIVE", userSession.hasSessionMODOActive());
            intent.putExtras(data);

            startActivityForResult(intent, SESSION_MODO);
        } else if (itemId == 2131364512) {
            viewModel.loadWalletToken(new PendingWalletAction(AppSection.DASHBOARD));
        } else if (itemId == 2131362406) {
            // The user data and the session's security items travel nested in a Bundle under the
            // single extra "extraData".
            Intent i = new Intent(this, AutodebitActivity.class);
            Bundle data = new Bundle();
            data.putParcelable("userData", viewModel.buildUserData());
            data.putParcelableArrayList("userRoles", viewModel.savedState.userSession().securityItems());
            i.putExtra("extraData", data);
            startActivity(i);
        } else if (itemId == 2131362786) {
            Intent i = new Intent(this, CardTracingActivity.class);
            Bundle args = new Bundle();
            args.putParcelable("user_data", viewModel.buildUserData());
            i.putExtras(args);
            startActivity(i);
        } else if (itemId == 2131363292) {
            // Looks up the "MessageForJudicialDebit" enum text; GlobalPositionListener2 receives
            // the answer.
            ProgressDialogManager.getInstance().showDialog(this);
            String aliasType = "IN";
            String aliasId = "MessageForJudicialDebit";
            String aliasLanguage = "es";
            String aliasValue = "";
            new MassiveSelectEnumByNameService(aliasType, "ar", aliasId, aliasLanguage, aliasValue).sendTo(null, new GlobalPositionListener2(this));
        } else if (itemId == 2131364751) {
            openOADebit(ResultScreen.Origin.MAIN_MENU);
        } else if (itemId == 2131362467) {
            new CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(this, Uri.parse(getString(2131952207)));
        } else if (itemId == 2131364341) {
            // Toggles log recording: the first tap sets LogHelper.isActive and logs a start
            // marker, the next tap logs an end marker, stops recording and writes what was
            // gathered to a file that is then shared.
            if (LogHelper.isActive) {
                Toast.makeText(this, "Salvando logs en archivo...", Toast.LENGTH_LONG).show();
                LogHelper.log("FIN GRABADO LOGS", null, null);
                LogHelper.isActive = false;
                // Dump the recorded logs to a cache file and share it
                synchronized (LogHelper.INSTANCE) {
                    try {
                        // The name is "log" plus the time formatted as -ddMMyyHHmmss plus ".json",
                        // written in the app cache directory; a file with the same name is deleted
                        // and recreated so the append-mode writer starts from an empty file.
                        String timestamp = DateFormatter.createFormat("-ddMMyyHHmmss").format(Long.valueOf(System.currentTimeMillis()));
                        File file = new File(getCacheDir(), "log" + timestamp + ".json");
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
                            // toString(4) writes the JSON array indented by four spaces per level.
                            writer.print(LogHelper.logMessages.toString(4));
                        }
                        // The buffer is cleared only after a successful write; if writing throws,
                        // the messages are kept and recording stays off.
                        LogHelper.logMessages = new JsonArray();
                        // FileProvider.getUriForFile throws unless the authority matches a
                        // declared provider whose paths cover the cache file; the content URI lets
                        // the share target read the file without file-system access.
                        Uri uri = FileProvider.getUriForFile(this, "ar.bramevan.fileprovider", file);
                        LogHelper.shareLogFile(this, uri);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this, "Iniciando registro de logs...", Toast.LENGTH_LONG).show();
                LogHelper.log("INICIO GRABADO LOGS", null, null);
                LogHelper.isActive = true;
            }
        }

        // Cerramos el drawer
        ((DrawerLayout) findViewById(2131363381)).closeDrawer(GravityCompat.START);

        // Devolvemos true porque ya manejamos el evento
        return true;
    }

    /**
     * Marks the stored feedback properties with session-close type "0" before logout; it writes
     * nothing when no properties are stored.
     */
    public final void skipLogoutFeedback() {
        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
        CierreSesionProperties feedbackProperties = sessionStore.getFeedbackProperties();
        if (feedbackProperties != null) {
            feedbackProperties.setTipoCierre("0");
            sessionStore.setFeedbackProperties(feedbackProperties);
        }
    }

    /**
     * Returns early until onCreateOptionsMenu has found the badge views, then updates them on the
     * UI thread so callbacks on other threads can call it. Example: a count of 0 makes the
     * container INVISIBLE, keeping its space; a count of 7 shows "7".
     */
    public void updateNotificationBadge() {
        if (counterContainer == null || counterView == null) {
            return;
        }

        runOnUiThread(() -> {
            if (notificationCounter == 0) {
                counterContainer.setVisibility(View.INVISIBLE);
            } else {
                counterContainer.setVisibility(View.VISIBLE);
                counterView.setText(String.valueOf(notificationCounter));
            }
        });
    }

    /**
     * Section ordinals 0, 1 and 2 each log a tracking event and request authentication with the
     * matching pending action (QR payment, collect, send money); other ordinals are ignored.
     */
    @Override
    public void onHomeSectionClick(@NotNull HomeSection section) {
        int ordinal = section.ordinal();
        if (ordinal == 0) {
            MoneyTransferTracking.Companion.trackEvent(this, MoneyTransferTracking.OperationTag.PAGA, MoneyTransferTracking.ScreenPosition.GLOBAL_POSITION);
            viewModel.verifyAuthentication(new PendingWalletAction(AppSection.QR_PAYMENT));
        } else if (ordinal == 1) {
            MoneyTransferTracking.Companion.trackEvent(this, MoneyTransferTracking.OperationTag.PEDI, MoneyTransferTracking.ScreenPosition.GLOBAL_POSITION);
            viewModel.verifyAuthentication(new PendingWalletAction(AppSection.COLLECT));
        } else if (ordinal == 2) {
            MoneyTransferTracking.Companion.trackEvent(this, MoneyTransferTracking.OperationTag.ENVIA, MoneyTransferTracking.ScreenPosition.GLOBAL_POSITION);
            viewModel.verifyAuthentication(new PendingWalletAction(AppSection.SEND_MONEY));
        }
    }

    /**
     * Opens fund tab 2 for the fund only when the session holds the security item from string
     * 2131955458; otherwise the action is silently ignored.
     */
    @Override
    public void onFundAction(Fund fund) {
        if (BanelcoSessionHelper.hasSecurityItem(getString(2131955458))) {
            FciFlows.openFciTab(this, 2, fund, result1 -> { });
        }
    }

    @Override
    public void onValidate(PendingWalletAction action) {
        viewModel.verifySoftToken(action);
    }

    /**
     * User data is attached only when QR payment is enabled for the account. The account item is
     * wrapped in a Bundle stored under the same key "accountItem", so the detail screen must read
     * a Bundle first.
     */
    public final void openAccountDetail(AccountItem accountItem, int tabSelected) {
        UserData userData = AccountMovementsHelper.isQrPaymentEnabled(accountItem, this) ? viewModel.buildUserData() : null;
        Intent intent = new Intent(GlobalPositionActivity.this, AccountDetailActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("accountItem", accountItem);
        intent.putExtra("accountItem", data);
        intent.putExtra("tabSelected", tabSelected);

        if (userData != null) {
            intent.putExtra("userData", userData);
        }

        startActivity(intent);
    }

    /**
     * Without a mobile soft token only the soft-token-required message is shown. Otherwise the
     * complaint tracking starts with the card's brand before CreditCardComplaintActivity opens,
     * with arg_from 3.
     */
    public final void openCardComplaint(CardItem cardItem) {
        if (!BanelcoSessionHelper.isSoftTokenMobile()) {
            showSoftTokenRequired(false);
        } else {
            UserData userData = viewModel.buildUserData();
            Intent intent = new Intent(GlobalPositionActivity.this, CreditCardComplaintActivity.class);
            intent.putExtra("userData", userData);
            intent.putExtra("creditCardItem", cardItem);
            intent.putExtra("arg_from", 3);

            DenunciaLauncher.startDenuncia(
                    this,
                    DenunciaLauncher.DenunciaSource.MENU_CONSOLIDADA,
                    CardBrandResolver.fromCardItem(cardItem)
            );

            startActivity(intent);
        }
    }

    public final void openCreditCardDetail(CardItem cardItem, int tabSelected) {
        // Tab 5 is the pause entry, so it is tracked before opening: a card with hasStatus true
        // and status "DISABLED" is tracked as QUITADO_PAUSA, any other as PAUSADO_TARJETA. Because
        // && binds tighter than ?:, hasStatus false short-circuits the status check.
        if (tabSelected == 5) {

            CardPauseTracker.PauseAction evento = cardItem.hasStatus && cardItem.status
                    .equals("DISABLED") ? CardPauseTracker.PauseAction.QUITADO_PAUSA :
                    CardPauseTracker.PauseAction.PAUSADO_TARJETA;

            CardBrandResolver.CardBrand cardBrand = CardBrandResolver.fromCardItem(cardItem);
            CardPauseTracker.PauseSource source = CardPauseTracker.PauseSource.MENU;

            CardPauseTracker.Companion.trackPaused(
                    this,
                    evento,
                    cardBrand,
                    source
            );

        }

        // User data is only attached for cards that BanelcoSessionHelper reports as eligible; the
        // card item is wrapped in a Bundle under "creditCardItem".
        UserData userData = BanelcoSessionHelper.isCardEligible(cardItem, this) ? viewModel.buildUserData() : null;
        Intent intent = new Intent(GlobalPositionActivity.this, CreditCardDetailActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("creditCardItem", cardItem);
        intent.putExtra("creditCardItem", data);
        intent.putExtra("tabSelected", tabSelected);

        if (userData != null) {
            intent.putExtra("userData", userData);
        }

        startActivity(intent);
    }

    /**
     * Without a mobile soft token only the alert from string 2131954582 is shown.
     */
    public final void openDigitalCreditCard(CardItem cardItem) {
        if (!BanelcoSessionHelper.isSoftTokenMobile()) {
            showAlertMessage(getString(2131954582));
        } else {
            UserData userData = viewModel.buildUserData();
            Intent intent = new Intent(GlobalPositionActivity.this, DigitalCreditCardActivity.class);
            intent.putExtra("userData", userData);
            intent.putExtra("creditCardItem", cardItem);

            startActivity(intent);
        }
    }

    @Override
    public void onLoanClicked(LoanItem item, View anchorView) {
        // The popup's two entries open loan detail on tab 0 or tab 1.
        PopupMenu popupMenu = new PopupMenu(GlobalPositionActivity.this, anchorView);
        popupMenu.inflate(2131623961);
        popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
            int itemId = menuItem.getItemId();
            if (itemId == 2131364324) {
                openLoanDetail(item, 0);
            } else if (itemId == 2131364329) {
                openLoanDetail(item, 1);
            }

            return false;
        });

        popupMenu.show();
    }

    public final void openFixedTermDetail(FixedTermItem fixedTermItem) {
        Intent intent = new Intent(GlobalPositionActivity.this, FixedTermDetailActivity.class);
        Bundle data = new Bundle();
        data.putParcelable("fixedTermItem", fixedTermItem);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * The progress dialog is dismissed on both outcomes; on success the parsed insurances and
     * saved state go into InsurancesActivity, on failure the API error is shown.
     */
    public final void openInsurances() {
        ProgressDialogManager.getInstance().showDialog(this);
        ReceiptCallback responseCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();

                GlobalPositionActivity.this.showApiError(error, false);
            }

            @Override
            public void onReceiptReady(JsonObject r) {
                ProgressDialogManager.getInstance().dismissDialog();

                Intent intent = InsurancesActivity.createIntent(AppUtils3.parseInsurances(r), viewModel.savedState,
                        GlobalPositionActivity.this);
                GlobalPositionActivity.this.startActivity(intent);
            }
        };

        String svAlias = "node2z@net.technisys.RF.78.01@PR.58@DB-MB-BI";
        BSRequestManager.sendRequestAsync(new MassiveSelectInsuranceByCustomerRequest().buildMessage(svAlias), responseCallback);
    }

    /**
     * Like the other detail screens, the loan item is wrapped in a Bundle stored under its own
     * key, with the tab index beside it.
     */
    public final void openLoanDetail(LoanItem loanItem, int tabSelected) {
        Intent intent = new Intent(GlobalPositionActivity.this, LoanDetailActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("loanItem", loanItem);
        intent.putExtra("loanItem", data);
        intent.putExtra("tabSelected", tabSelected);

        startActivity(intent);
    }

    /**
     * A user for whom isWeightedTwo is true for string 2131955491 and who has no soft token is
     * only told a soft token is required. A null origin, as passed after a soft-token result,
     * leaves out "arg_from_menu". The result comes back under 333.
     */
    public final void openOADebit(ResultScreen.Origin profileStep) {
        UserSession userSession = viewModel.savedState.userSession();

        if (userSession.isWeightedTwo(getString(2131955491)) && !userSession.hasSoftToken()) {
            showSoftTokenRequired(false);
        } else {
            Intent intent = new Intent(this, OADebitActivity.class);
            Bundle data = new Bundle();

            if (profileStep != null) {
                data.putInt("arg_from_menu", profileStep.ordinal());
            }

            data.putParcelable("arg_user_session", userSession);
            intent.putExtras(data);
            startActivityForResult(intent, 333);
        }
    }

    public final void payCreditCard(CardItem cardItem) {
        CreditCardPaymentHelper.payCreditCard(cardItem, this, false, result -> { });
    }

    /**
     * The MODO adhesion dialog was closed; "don't show again" marks the carousel as shown for this
     * user, like a checked reminder.
     */
    @Override
    public void onDialogClosed(boolean dontShowAgain) {
        onModoReminderChecked(dontShowAgain);
    }

    /**
     * Delegating marks the carousel as shown for the user and opens the dashboard; declining
     * starts authentication for wallet onboarding instead.
     */
    @Override
    public void onAdhesionResult(boolean delegate) {
        if (delegate) {
            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
            sessionStore.setCarrouselModoShown(viewModel.savedState.userSession().userId());
            openModoDashboard();
        } else {
            viewModel.verifyAuthentication(new PendingWalletAction(AppSection.ONBOARDING));
        }
    }

    @Override
    public void onFixedTermItemClicked(FixedTermItem item, View anchorView) {
        PopupMenu popupMenu = new PopupMenu(this, anchorView);
        popupMenu.inflate(2131623958);
        // Only the detail entry of the fixed-term popup is handled; other entries do nothing.
        popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
            if (menuItem.getItemId() == 2131363602) {
                openFixedTermDetail(item);
            }
            return false;
        });
        popupMenu.show();
    }

    /**
     * The Saeta context is built from the current roles before the dialog opens, and
     * GlobalPositionNavigationCallback receives it to continue once the payment-services data for
     * the RF.16.00 alias has loaded.
     */
    public final void openSaetaPayments() {
        ArrayList<Role> rolesSaeta = buildSaetaRoles();
        UserSession userSession = viewModel.savedState.userSession();
        SaetaContextRequired context = viewModel.buildSaetaContext(userSession, rolesSaeta);
        MacroAppCompatActivity.ResultCallback2 completeListener = result -> { };

        ProgressDialogManager.getInstance().showDialog(this);

        String svAlias = "node2z@net.technisys.RF.16.00@PR.58@DB-MB-BI";
        BanelcoSessionHelper.loadBanelcoData(svAlias, "ROL@PagoServicios", this, new GlobalPositionNavigationCallback(this, context, completeListener, false));
    }

    /**
     * Same context as openSaetaPayments but with the RF.16.20 alias; the anonymous callback keeps
     * the context and dismisses the dialog on both outcomes before opening the recharge screen
     * with fromMenu true.
     */
    public final void openRechargePayments() {
        ProgressDialogManager.getInstance().showDialog(GlobalPositionActivity.this);
        ArrayList<Role> rolesSaeta = buildSaetaRoles();
        UserSession userSession = viewModel.savedState.userSession();
        SaetaContextRequired context = viewModel.buildSaetaContext(userSession, rolesSaeta);

        ReceiptCallback listener = new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                GlobalPositionActivity.this.showApiError(error, false);
            }

            @Override
            public void onReceiptReady(JsonObject responseMsg) {
                ProgressDialogManager.getInstance().dismissDialog();
                Intent intent = new Intent(GlobalPositionActivity.this, RechargePrePayServicesActivity.class);
                Bundle data = new Bundle();
                boolean fromMainMenu = true;

                data.putBoolean("fromMenu", fromMainMenu);
                data.putParcelable("saetaContext", context);
                intent.putExtra("extraData", data);
                GlobalPositionActivity.this.startActivity(intent);
            }
        };

        BanelcoSessionHelper.loadBanelcoData("node2z@net.technisys.RF.16.20@PR.58@DB-MB-BI", "ROL@PagoServicios", this, listener);
    }

    public final void openTransferToThirdParty() {
        TransferUtils.startTransferFlow(GlobalPositionActivity.this, null, false, result -> { });
    }

    @Override
    public void onAccountSelected(AccountItem item) {
        openAccountDetail(item, 0);
    }

    @Override
    public void onFixedTermAction(FixedTermItem item) {
        openFixedTermDetail(item);
    }

    /**
     * Each role is checked on its own, always in the order QR, RECARGA, MODIFICACION, ELIMINACION,
     * so the list can be empty. Example: a user holding only the roles from strings 2131955502 and
     * 2131955503 gets [QR, ELIMINACION].
     */
    public ArrayList<Role> buildSaetaRoles() {
        ArrayList<Role> roles = new ArrayList<>();
        if (viewModel.hasUserRole(getString(2131955502))) {
            roles.add(Role.QR);
        }
        if (viewModel.hasUserRole(getString(2131955500))) {
            roles.add(Role.RECARGA);
        }
        if (viewModel.hasUserRole(getString(2131955501))) {
            roles.add(Role.MODIFICACION);
        }
        if (viewModel.hasUserRole(getString(2131955503))) {
            roles.add(Role.ELIMINACION);
        }
        return roles;
    }

    /**
     * The pending action is stored on the view model before launch because onActivityResult reads
     * it for TOKEN_FROM_WALLET and then clears it.
     */
    public final void openSoftTokenAdmin(PendingWalletAction pendingWalletAction) {
        Boolean isMobileWallet = Boolean.TRUE;
        Intent intent = SoftTokenAdminActivity.createIntent(GlobalPositionActivity.this, viewModel.buildUserData(), isMobileWallet);
        viewModel.pendingWalletAction = pendingWalletAction;
        startActivityForResult(intent, TOKEN_FROM_WALLET);
    }

    @Override
    public void onLoanSelected(LoanItem item) {
        openLoanDetail(item, 0);
    }

    /**
     * Ordinals 0 to 3 pick third-party transfer, recharge, Saeta payments and debit authorisation;
     * other ordinals are ignored.
     */
    @Override
    public void onProductSelected(ProductType3 action) {
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            openTransferToThirdParty();
        } else if (ordinal == 1) {
            openRechargePayments();
        } else if (ordinal == 2) {
            openSaetaPayments();
        } else if (ordinal == 3) {
            openOADebit(ResultScreen.Origin.GLOBAL_POSITION);
        }
    }

    /**
     * Forwards the saved state to the dashboard; its result returns under MENU_MODO, which
     * onActivityResult does not handle.
     */
    public final void openModoDashboard() {
        GlobalPositionSavedState savedState = viewModel.savedState;
        Intent intent = new Intent(this, ModoDashboardActivity.class);
        intent.putExtra(SAVED_STATE, savedState);
        startActivityForResult(intent, MENU_MODO);
    }

    @Override
    public void onCardDetailsClicked(CardItem item, View anchorView) {
        PopupMenu popupMenu = new PopupMenu(GlobalPositionActivity.this, anchorView);

        // Company cards use a different popup menu, and both menus are then pruned by the same
        // rules.
        if (item.isCompanyCard()) {
            popupMenu.inflate(2131623945);
        } else {
            popupMenu.inflate(2131623947);
        }

        // The pay entry is only hidden, not removed, when the security item from string 2131955448
        // is missing, and only if that menu contains it.
        if (!BanelcoSessionHelper.hasSecurityItem(getString(2131955448))) {
            MenuItem payCardItem = popupMenu.getMenu().findItem(2131362774);

            if (payCardItem != null) {
                payCardItem.setVisible(false);
            }
        }

        if (!BanelcoSessionHelper.isCardEligible(item, this)) {
            popupMenu.getMenu().removeItem(2131362773);
        }

        // MASTER cards never get the complaint or digital-card entries; other cards need the role
        // from strings 2131955499 and 2131955513 respectively. Example: a non-MASTER card whose
        // user holds only the first role keeps complaint and loses digital card.
        if (item.brand.equals("MASTER") || !viewModel.hasUserRole(getString(2131955499))) {
            popupMenu.getMenu().removeItem(2131362748);
        }

        if (item.brand.equals("MASTER") || !viewModel.hasUserRole(getString(2131955513))) {
            popupMenu.getMenu().removeItem(2131362753);
        }

        popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
            int itemId = menuItem.getItemId();
            if (itemId == 2131362753) {
                openDigitalCreditCard(item);
            } else if (itemId == 2131362751) {
                openCreditCardDetail(item, 0);
            } else if (itemId == 2131362762) {
                openCreditCardDetail(item, 1);
            } else if (itemId == 2131362775) {
                openCreditCardDetail(item, 2);
            } else if (itemId == 2131362737) {
                openCreditCardDetail(item, 3);
            } else if (itemId == 2131362774) {
                // Paying from this popup also records the invoice origin as "consolidate".
                payCreditCard(item);
                CreditCardPaymentHelper.openInvoice("consolidate");
            } else if (itemId == 2131362781) {
                openCreditCardDetail(item, 4);
            } else if (itemId == 2131362773) {
                openCreditCardDetail(item, 5);
            } else if (itemId == 2131362748) {
                openCardComplaint(item);
            }

            return false;
        });

        popupMenu.show();
    }

    /**
     * The notifications statistic is sent with the stored "state" value before the screen opens;
     * whatever result comes back under 502, the unread count is reloaded.
     */
    public final void openNotifications() {
        NotificationsActivity.sendNotificationsStatistic((String) JsonUtils.getValue("state", ConfigManager3.getInstance().context),
                new NotificationsUpdateCallback(this));
        Intent intent = new Intent(this, NotificationsActivity.class);
        intent.putExtra("userData", viewModel.buildUserData());
        startActivityForResult(intent, 502);
    }

    /**
     * Opens the progress dialog before starting the registration for the given operation; the
     * flow's own callback is a no-op here.
     */
    @Override
    public void onErrorMessage(String operation) {
        ProgressDialogManager.getInstance().showDialog(this);
        FciFlows.openFciRegistration(operation, this, result -> { });
    }

    /**
     * The status must be a UserStatus; with no wallet token nothing happens. The token is copied
     * into a wallet Token with its expiry formatted as a service date. hasSignedAccount is
     * unboxed, so it must be non-null.
     */
    public final void startCollectAsk(EnabledFlag status, Boolean hasSignedAccount) {
        WalletToken token = ((UserStatus) status).walletToken;
        if (token != null) {
            Token walletToken = new Token(token.accessToken(), token.refreshToken(), token.expiresIn(), token.tokenType(),
                    DateFormatter.formatServiceDate(token.getExpiryDate()));
            UserSession userSession = viewModel.savedState.userSession();
            UserContext userContext = userSession.toUserContext(walletToken);
            boolean signedAccount = hasSignedAccount;
            boolean welcomeShown = new AppSessionStore.PreferencesSessionStore(this).isWelcomeModoShown(userSession.userId());
            Intent intent = CollectAskActivity.Companion.createIntent(this, userContext, signedAccount, welcomeShown, false);
            startActivity(intent);
        }
    }

    /**
     * Same token conversion as startCollectAsk; the payment roles carry no FTPS offer and the
     * permission named by string 2131955494.
     */
    public final void openPaymentsWallet(EnabledFlag status) {
        WalletToken token = ((UserStatus) status).walletToken;
        if (token != null) {
            Token walletToken = new Token(token.accessToken(), token.refreshToken(), token.expiresIn(), token.tokenType(),
                    DateFormatter.formatServiceDate(token.getExpiryDate()));
            UserSession userSession = viewModel.savedState.userSession();
            UserContext userContext = userSession.toUserContext(walletToken);
            boolean welcomeShown = new AppSessionStore.PreferencesSessionStore(this).isWelcomeModoShown(userSession.userId());
            boolean hasFTPSOffer = false;
            PaymentRols paymentRols = new PaymentRols(hasFTPSOffer, userSession.hasPermission(getString(2131955494)));
            Intent intent = PaymentsWalletActivity.Companion.createIntent(this, userContext, welcomeShown, false, paymentRols);
            startActivity(intent);
        }
    }

    /**
     * The welcome-shown flag is passed only while onboarding has not ended. Only an ended
     * onboarding in a transfer flow is started for result (553), so a 434 result can continue to a
     * third-party transfer. Example: ended true and transfer false uses plain startActivity.
     */
    public final void openSendMoneyFlow(EnabledFlag walletStatus, boolean onboardingEnded, boolean transferFlow) {
        WalletToken token = ((UserStatus) walletStatus).walletToken;
        if (token != null) {
            Token walletToken = new Token(token.accessToken(), token.refreshToken(), token.expiresIn(), token.tokenType(),
                    DateFormatter.formatServiceDate(token.getExpiryDate()));
            UserSession userSession = viewModel.savedState.userSession();
            Intent intent = SendMoneyActivity.createIntent(this, userSession.toUserContext(walletToken), onboardingEnded, Boolean.FALSE,
                    !onboardingEnded && new AppSessionStore.PreferencesSessionStore(this).isWelcomeModoShown(userSession.userId()));

            if (onboardingEnded && transferFlow) {
                startActivityForResult(intent, 553);
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCardSelected(CardItem item) {
        openCreditCardDetail(item, 0);
    }

    @Override
    public void onModoDashboardRequested() {
        viewModel.loadWalletToken(new PendingWalletAction(AppSection.DASHBOARD));
    }

    /**
     * pendingWalletAction must be non-null. Payment roles are built only for the QR_PAYMENT
     * section, from the promo-payment wallet role, and are null otherwise.
     */
    public final void openOnboardingWallet(PendingWalletAction pendingWalletAction) {
        UserSession userSession = viewModel.savedState.userSession();
        boolean hasFTPSOffer = false;
        PaymentRols paymentRols = pendingWalletAction.walletAction == AppSection.QR_PAYMENT
                ? new PaymentRols(hasFTPSOffer, viewModel.hasModoRole(RoleType.ROL_PROMO_PAGO)) : null;

        UserContext userContext = userSession.toUserContext();
        Intent intent = OnboardingWalletActivity.Companion.newIntent(this, userContext, pendingWalletAction, false, paymentRols);
        startActivityForResult(intent, WALLET_ONBOARDING);
    }

    /**
     * Results are routed by request code; codes not listed, such as MENU_MODO, are ignored after
     * the superclass call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TOKEN_FROM_WALLET:
                // For the wallet soft-token request, result 300 or 120 marks the soft token as
                // present. Result 300 resumes the parked action, onboarding directly when its
                // section is ONBOARDING; 120 loads the token for the dashboard; any other result,
                // such as a cancel, marks it absent. The parked action is cleared in every case.
                if (resultCode == 300 || resultCode == TOKEN_FROM_WALLET) {
                    viewModel.setHasSoftToken(true);
                }

                if (resultCode == 300) {
                    PendingWalletAction pendingWalletAction = viewModel.pendingWalletAction;
                    if (pendingWalletAction != null && pendingWalletAction.walletAction == AppSection.ONBOARDING) {
                        openOnboardingWallet(pendingWalletAction);
                    } else {
                        viewModel.loadWalletToken(pendingWalletAction);
                    }
                } else if (resultCode == TOKEN_FROM_WALLET) {
                    viewModel.loadWalletToken(new PendingWalletAction(AppSection.DASHBOARD));
                } else {
                    viewModel.setHasSoftToken(false);
                }

                viewModel.pendingWalletAction = null;
                break;
            case WALLET_ONBOARDING:
                // Onboarding may have stored a new wallet token, so it is read back and pushed
                // into the view model, and an enabled UserStatus with that token and no favourite
                // account is built for the flows below.
                WalletToken walletToken = new AppSessionStore.PreferencesSessionStore(this).getWalletToken();
                viewModel.updateWalletToken(walletToken);
                UserStatus.Builder userStatusBuilder = new UserStatus.Builder();
                userStatusBuilder.setEnabled(true);
                userStatusBuilder.favouriteAccount = null;
                userStatusBuilder.walletToken = walletToken;
                EnabledFlag userStatus = userStatusBuilder.build();
                // 334 opens the dashboard; 337 reads the "walletAction" extra, so data must be
                // present, and its ordinals 0 to 3 pick send money, send money as transfer,
                // payments or collect, all as first use after onboarding.
                if (resultCode == 334) {
                    openModoDashboard();
                } else if (resultCode == 337) {
                    PendingWalletAction pendingWalletAction = data.getParcelableExtra("walletAction");
                    int ordinal = pendingWalletAction.walletAction.ordinal();
                    if (ordinal == 0) {
                        openSendMoneyFlow(userStatus, false, false);
                    } else if (ordinal == 1) {
                        openSendMoneyFlow(userStatus, false, true);
                    } else if (ordinal == 2) {
                        openPaymentsWallet(userStatus);
                    } else if (ordinal == 3) {
                        startCollectAsk(userStatus, Boolean.FALSE);
                    }
                }
                break;
            case SESSION_MODO:
                // Result 1 marks the session inactive and 2 active; other results leave the flag
                // unchanged.
                if (resultCode == 1) {
                    viewModel.setSessionModoActive(false);
                } else if (resultCode == 2) {
                    viewModel.setSessionModoActive(true);
                }
                break;
            case 299:
                // 303 marks the soft token present and reads "arg_flow_to_redirect" as a
                // DebitAuthType index, defaulting to index 0; only OAUTH_DEBIT reopens debit
                // authorisation. 300 and 120 mark the token present, 120 also loading the token
                // for MANAGER; 301 and 302 mark it absent; other results change nothing.
                if (resultCode == 303) {
                    viewModel.setHasSoftToken(true);
                    if (DebitAuthType.values()[data.getIntExtra("arg_flow_to_redirect", 0)] == DebitAuthType.OAUTH_DEBIT) {
                        openOADebit(null);
                    }
                } else if (resultCode == 300 || resultCode == TOKEN_FROM_WALLET) {
                    viewModel.setHasSoftToken(true);
                    if (resultCode == TOKEN_FROM_WALLET) {
                        viewModel.loadWalletToken(new PendingWalletAction(AppSection.MANAGER));
                    }
                } else if (resultCode == 302 || resultCode == 301) {
                    viewModel.setHasSoftToken(false);
                }
                break;
            case 333:
                // Only result 124 from debit authorisation reloads movements.
                if (resultCode == 124) {
                    loadMovements(result -> { });
                }
                break;
            case 500:
                // Only on RESULT_OK is the adapter asked to refresh its pages.
                if (resultCode == Activity.RESULT_OK) {
                    PagerAdapter adapter = (GlobalPositionPagerAdapter) viewPager.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 502:
                notificationCounter = CounterUtils.getUnreadCount();
                updateNotificationBadge();
                break;
            case 509:
                // Result 244 reloads the wallet token for a send-money transfer.
                if (resultCode == 244) {
                    viewModel.loadWalletToken(new PendingWalletAction(AppSection.SEND_MONEY_TRANSFER));
                }
                break;
            case 553:
                // Result 434 from a send-money flow started for result continues to a third-party
                // transfer.
                if (resultCode == 434) {
                    openTransferToThirdParty();
                }
                break;
            case 900:
                // Carousel results: 121 continues to the dashboard, verifying the soft token if
                // the session has one or opening the soft-token screen otherwise; 120 loads the
                // token for the dashboard; 130 starts loan renewal.
                if (resultCode == WALLET_ONBOARDING) {
                    if (viewModel.savedState.userSession().hasSoftToken()) {
                        viewModel.verifySoftToken(new PendingWalletAction(AppSection.DASHBOARD));
                    } else {
                        openSoftTokenAdmin(new PendingWalletAction(AppSection.DASHBOARD));
                    }
                } else if (resultCode == TOKEN_FROM_WALLET) {
                    viewModel.loadWalletToken(new PendingWalletAction(AppSection.DASHBOARD));
                } else if (resultCode == 130) {
                    viewModel.loadRenewLoan(this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(2131363381);

        // An open drawer is closed first; otherwise a non-cancelable dialog asks for confirmation,
        // and continuing skips the logout feedback before logging out.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Dialog dialog = new AlertDialog.Builder(this).setView(2131558759)
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_continue, (d, i) -> {
                        d.dismiss();
                        skipLogoutFeedback();
                        logout();
                    })
                    .setNegativeButton(R.string.btn_cancel, (d, i) -> d.dismiss())
                    .create();

            // The accessibility announcement is sent when the dialog actually appears, so screen
            // readers hear it with the dialog.
            dialog.setOnShowListener((dialogInterface) -> {
                SpokenTextUtils.sendAccessibilityAnnouncement(getString(2131953107), GlobalPositionActivity.class, GlobalPositionActivity.this);
            });

            dialog.show();

        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child is cast to a MenuItem, which assumes SecurityMenuAdapter stores menu items as
        // children.
        SecurityMenuAdapter adapter = (SecurityMenuAdapter) parent.getExpandableListAdapter();
        MenuItem menuItem = (MenuItem) adapter.getChild(groupPosition, childPosition);
        handleMenuItem(menuItem);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance asks to finish and remove the task, but the rest of onCreate still
        // runs for it.
        if (savedInstanceState != null) {
            finishAndRemoveTask();
        }

        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        setContentView(2131558490);

        // The view model is created through the factory, stored in the static field and observed
        // before any step is set below.
        ViewModelProvider.Factory factory = new GlobalPositionViewModelFactory(this);
        GlobalPositionActivity.viewModel = new ViewModelProvider(this, factory).get(CarrouselViewModel.class);
        GlobalPositionActivity.viewModel.actualStep.observe(this, this.stepObserver);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        ImageView imageView = (ImageView) findViewById(2131364345);
        imageView.setVisibility(View.VISIBLE);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        NavigationView navigationView = (NavigationView) findViewById(2131364636);
        DrawerLayout drawer = (DrawerLayout) findViewById(2131363381);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, 2131954579, 2131954578) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Passing -1 collapses the last expanded group and resets the tracker. Example:
                // lastExpandedGroup 3 collapses group 3 and becomes -1. No collapse listener is
                // set on the list, so this is the only caller here.
                GlobalPositionActivity.this.onGroupCollapse(-1);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // The drawer menu is rebuilt when the stored "us.macroPremia.reload" value is
                // "true", and the flag is then set to "false" so the rebuild happens once; lookup
                // or write errors are ignored.
                boolean reloadMenu = false;

                try {
                    reloadMenu = "true".equals(JsonUtils.getValue("us.macroPremia.reload", ConfigManager3.getInstance().context));
                } catch (Exception ex) {
                }

                if (reloadMenu) {
                    GlobalPositionActivity.this.expandableListView.setAdapter(new SecurityMenuAdapter(GlobalPositionActivity.this,
                            2131623969, viewModel.savedState.userSession().securityItems()));

                    try {
                        JsonUtils.putValue("false", "us.macroPremia.reload", ConfigManager3.getInstance().context);
                    } catch (Exception ex) {
                    }
                }
            }

        };

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        expandableListView = (ExpandableListView) findViewById(2131364645);
        SecurityMenuAdapter adapter = new SecurityMenuAdapter(this, 2131623969, viewModel.savedState.userSession().securityItems());
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnGroupExpandListener(this);

        View headerLayout = navigationView.getHeaderView(0);
        if (headerLayout != null) {
            // The header shows the title-cased last name followed by a space and the current date
            // from the session helper.
            String userName = AppUtils2.toTitleCase(BanelcoSessionHelper.getLastName()) + " " + BanelcoSessionHelper.getCurrentDate();

            TextView textViewOptionOne = (TextView) headerLayout.findViewById(2131366006);
            textViewOptionOne.setText(userName);
            TextView textViewOptionTwo = (TextView) headerLayout.findViewById(2131364175);

            // The access channel stays empty if its lookup throws, so the label still shows the
            // date.
            String accessDate = BanelcoSessionHelper.getLastAccessDate();
            String accessChannel = "";

            try {
                String property = "us.lastAccessChannel.shortDesc";
                accessChannel = (String) JsonUtils.getValue(property, ConfigManager3.getInstance().context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            textViewOptionTwo.setText(getString(R.string.last_access_date, accessDate, accessChannel));
        }

        CarrouselViewModel viewModel = GlobalPositionActivity.viewModel;
        // The first step shown is LoadingStep, before the product count request whose callback
        // advances the view model.
        viewModel.actualStep.setValue(new LoadingStep());
        viewModel.repository.fetchQuantityProducts(new CustomerOperationsCallback(viewModel));

        // The virtual card is verified only when wallet credentials exist, the decrypted "QR_INFO"
        // is non-empty and the user holds the QR role; the device's android_id is sent along with
        // the user id.
        String deviceId = Settings.Secure.getString(this.getContentResolver(), "android_id");
        String userId = GlobalPositionActivity.viewModel.savedState.userSession().userId();
        boolean hasRoleQr = GlobalPositionActivity.viewModel.hasUserRole(this.getString(2131955502));

        if (GlobalPositionActivity.viewModel.persistentDataManager.getWalletCredentials() != null) {
            String qrInfo = WalletCardStorage.Companion.loadEncryptedValue(this, "QR_INFO");
            if ((qrInfo != null && qrInfo.length() > 0) && hasRoleQr) {
                VirtualCardJsonHandler onVirtualCard = new VirtualCardJsonHandler(this);

                BSRequestManager.sendRequestAsync(new VerifyVirtualCardRequest(userId, deviceId).build(), new VirtualCardCallback(deviceId, onVirtualCard));
            }
        }

        // Biometric face data is decrypted only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricFaceManager.decryptBiometricFace(this, new BiometricFaceCallback4(this));
        }

        GlobalPositionListener3 alertsListener = new GlobalPositionListener3(this, new NoOpGlobalPositionCallback(this));

        JsonArray globalAlertList;

        try {
            String property = "us.alerts";
            globalAlertList = (JsonArray) JsonUtils.getValue(property, ConfigManager3.getInstance().context);
        } catch (Exception ex) {
            ex.printStackTrace();
            globalAlertList = null;
        }

        // Alerts are fetched from the server only when "us.alerts" is missing or its lookup
        // failed; when cached, the listener is called directly with an empty JsonObject.
        if (globalAlertList == null) {
            String dynamicAuthenticationAlias = BanelcoSessionHelper.getDynamicAuthenticationAlias();
            String userId2 = CustomerOpPermissionFormatter.format(BanelcoSessionHelper.getUserId());
            SegmentEvent segmentEvent = new SegmentEvent(BanelcoSessionHelper.getSegmentName());
            MessageBuilder serviceRequest = new MassiveSelectAlertByFilterRequest(dynamicAuthenticationAlias, userId2, CounterUtils.getAlertsChannel(), "MOBILE", segmentEvent);
            AlertsSyncDecorator alertsCsListener = new AlertsSyncDecorator(alertsListener);
            String svAlias = "node2z@net.technisys.RF.08.04@PR.58@DB-MB-BI";
            BSRequestManager.sendRequestAsync(serviceRequest.buildMessage(svAlias), alertsCsListener);
        } else {
            alertsListener.onReceiptReady(new JsonObject());
        }

        // Marks the user as logged in and registers the session's MIS entity with the statistics
        // service.
        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
        sessionStore.setUserLogged(true);

        //Send info to MIS system
        String cobisId = GlobalPositionActivity.viewModel.savedState.userSession().entityMIS();
        StatisticsRepository.Companion.registerCustomer(cobisId);

        //Send info to SFMC
        String cobisIdSFMC = GlobalPositionActivity.viewModel.savedState.userSession().entityMIS();

        // The Marketing Cloud profile is set from inside requestSdk's callback, so it waits until
        // the SDK instance is available.
        SFMCSdk.Companion.requestSdk(sdk -> MarketingCloudHelper.Companion.setCobisProfile(cobisIdSFMC, sdk));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623939, menu);

        // The notification item uses a custom action view, so its clicks are forwarded by hand;
        // the badge views are captured here and refreshed at once.
        MenuItem item = menu.findItem(2131364730);
        View view = item.getActionView();

        counterContainer = (FrameLayout) view.findViewById(2131363137);
        counterView = (TextView) view.findViewById(2131364724);

        view.setOnClickListener(v -> handleActionViewClick(this, item, v));

        updateNotificationBadge();
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        SecurityMenuAdapter adapter = (SecurityMenuAdapter) parent.getExpandableListAdapter();
        int childCount = adapter.getChildrenCount(groupPosition);

        // A group with no children behaves as a plain entry and returning true stops the list from
        // expanding it; groups with children return false so the list expands them.
        if (childCount == 0) {
            MenuItem menuItem = (MenuItem) adapter.getGroup(groupPosition);
            handleMenuItem(menuItem);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // When the list itself collapses another group, the previously expanded one is collapsed
        // too and the tracker moves to the given position.
        if (lastExpandedGroup != -1 && lastExpandedGroup != groupPosition)
            expandableListView.collapseGroup(lastExpandedGroup);

        lastExpandedGroup = groupPosition;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // With touch exploration active, other groups are left open and only the position is
        // recorded. Otherwise the previous group is collapsed. Example: lastExpandedGroup 2 and
        // group 5 expanding collapses 2 and records 5.
        if (SpokenTextUtils.isTouchExplorationActive(this)) {
            lastExpandedGroup = groupPosition;
            return;
        }

        if (lastExpandedGroup != -1 && lastExpandedGroup != groupPosition) {
            expandableListView.collapseGroup(lastExpandedGroup);
        }

        lastExpandedGroup = groupPosition;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelected(item);
        try {
            // The notifications item opens its screen and is still passed to the superclass; the
            // finally block records the tracking exit.
            if (item.getItemId() == 2131364730) {
                openNotifications();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.onExit(ClickTracker2.EventType.OptionsItemSelected);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The adapter is null until the pager is built; the selected page is told to show its
        // content only if it is a ContentStateFragment.
        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) viewPager.getAdapter();

        if (adapter == null) return;

        Fragment page = adapter.getItem(tab.getPosition());

        if (page instanceof ContentStateFragment) {
            ((ContentStateFragment) page).showContent();
        }
    }

    @Override
    public GlobalPositionSavedState getGlobalSavedState() {
        return viewModel.savedState;
    }

    @Override
    public void onAccountOptionsClicked(AccountItem item, View anchorView) {
        PopupMenu popupMenu = new PopupMenu(GlobalPositionActivity.this, anchorView);
        popupMenu.inflate(2131623936);

        // Accessibility descriptions are set before pruning; the QR entry is removed when QR
        // payment is not enabled for the account, and the remaining ids map to detail tabs 0 to 4.
        MenuItemCompat.setContentDescription(popupMenu.getMenu().findItem(2131361887), getString(2131954247));
        MenuItemCompat.setContentDescription(popupMenu.getMenu().findItem(2131361875), getString(2131954243));
        MenuItemCompat.setContentDescription(popupMenu.getMenu().findItem(2131361890), getString(2131954249));

        if (!AccountMovementsHelper.isQrPaymentEnabled(item, GlobalPositionActivity.this)) {
            popupMenu.getMenu().removeItem(2131361890);
        }

        popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
            int itemId = menuItem.getItemId();
            if (itemId == 2131361884) {
                openAccountDetail(item, 0);
            } else if (itemId == 2131361887) {
                openAccountDetail(item, 1);
            } else if (itemId == 2131361880) {
                openAccountDetail(item, 2);
            } else if (itemId == 2131361875) {
                openAccountDetail(item, 3);
            } else if (itemId == 2131361890) {
                openAccountDetail(item, 4);
            }

            return false;
        });

        popupMenu.show();
    }

    @Override
    public void onDontShowAgain() {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public void onClose() {
    }

    @Override
    public String getFunctionality() {
        // Functionality code reported by this screen to the superclass.
        return "RF-01-01";
    }
}

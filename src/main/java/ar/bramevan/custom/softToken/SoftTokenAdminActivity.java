/*
 * Runs soft-token management. On start it shows the unlink step, the inactive menu, or resumes a
 * passed SoftTokenManagementState. showNextStep routes by the customer's verified contacts:
 * unverified email goes to DatosEmailFragment, unverified phone to SMSChallengeFragment, and with
 * both verified activateInternalToken runs, whose success shows an OK screen. The RNP identity
 * check runs as a separate activity under RNP_CODE, and the state it returns re-enters
 * showNextStep in onActivityResult. Hosted fragments call back through the implemented listener
 * interfaces, each terminal button sets a result code and finishes, and public fields carry state
 * between steps.
 */
package ar.bramevan.custom.softToken;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionSavedStateData;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionParameters;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionSavedStateData;
import ar.bramevan.custom.adhesion.AutoValue_AdhesionParameters;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;
import ar.bramevan.custom.challenge.sms.$AutoValue_SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.$AutoValue_SmsCompleteParameters;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment;
import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.SmsCompleteParameters;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.challenge.toc_rnp.RNPActivity;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import com.qualevik.dmds.R;

import java.util.HashMap;
import java.util.Objects;

import unnamed.AnalyticsTracker;
import unnamed.AppSessionStore;
import unnamed.AuthenticationHelper;
import unnamed.BanelcoSessionHelper;
import unnamed.DelegatingCallback11;
import unnamed.ClickTracker;
import unnamed.NavigationParameters;
import unnamed.ContactMethod;
import unnamed.DynatraceInstrumentation;
import unnamed.EnableSuiteManager;
import unnamed.GeneralErrorFragment3;
import unnamed.GeneralOkFragment3;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.SecurityInfo;
import unnamed.SmsType;
import unnamed.SoftTokenCallback;
import unnamed.SoftTokenErrorFragment;
import unnamed.SoftTokenInactiveFragment;
import unnamed.SoftTokenStatusCallback;
import unnamed.SoftTokenUnlinkOkFragment;
import unnamed.SoftTokenUnlinkStep1Fragment;

/**
 * Implements the listener interface of every fragment it places in R.id.fragmentContainer, so
 * those fragments report their buttons and completions straight to this activity.
 */
@SuppressLint("ParcelCreator")
public class SoftTokenAdminActivity extends MacroAppCompatActivity implements SoftTokenUnlinkStep1Fragment.OnSoftTokenUnlinkStep1FragmentInteractionListener, SoftTokenUnlinkOkFragment.OnSoftTokenUnlinkOkListener, SoftTokenInactiveFragment.OnSoftTokenInactiveFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener, GeneralOkFragment3.OnGeneralOkFragmentInteractionListener, SoftTokenErrorFragment.OnSoftTokenErrorFragmentInteractionListener, OnCompleteValidateEmailListener, OnInsertCompleteValidateSmsListener {

    /**
     * Codes handed to setResult so the caller can tell how the flow ended; TOKEN_OK, TOKEN_NO_OK,
     * TOKEN_UNLINK_OK, TOKEN_WITH_REDIRECTION and GOTO_DASHBOARD are each set by one or more
     * listener callbacks below.
     */
    public static final int TOKEN_ACTIVITY = 299;
    /**
     * Set by onBtn1Clicked when there is no redirect flow, and by onActivityResult when the RNP
     * activity returns result code 20221.
     */
    public static final int TOKEN_OK = 300;
    /**
     * Set when the user accepts an error (onRetry) or presses the soft-token error fragment's
     * button (onButtonClicked).
     */
    public static final int TOKEN_NO_OK = 301;
    public static final int TOKEN_UNLINK_OK = 302;
    /**
     * Sent with an Intent carrying the ARG_FLOW_TO_REDIRECT extra, so the caller knows which flow
     * to open next.
     */
    public static final int TOKEN_WITH_REDIRECTION = 303;
    public static final int GOTO_DASHBOARD = 120;

    public static final String FROM_WALLET = "FROM_WALLET";
    public static final String MESSAGE_SOFTTOKEN_LINK = "linkOfMessage";
    public static final String MESSAGE_SOFTTOKEN_1 = "firstPartOfMessage";
    public static final String MESSAGE_SOFTTOKEN_2 = "lastPartOfMessage";

    /**
     * Extra key read in onCreate; createIntentForState fills it, createIntent leaves it absent.
     */
    public static final String SOFT_TOKEN_MANAGEMENT = "softTokenManagementState";
    /**
     * Extra key from which onActivityResult reads the updated state when the RNP activity returns.
     */
    public static final String SOFT_TOKEN_MANAGEMENT_STATE_FROM_RNP = "softTokenManagementStateFromRNP";

    public static final String USER_DATA = "userData";
    public static final String ARG_FLOW_TO_REDIRECT = "arg_flow_to_redirect";

    /**
     * Request code for the RNP activity; only this code gets result handling in onActivityResult.
     */
    public static final int RNP_CODE = 2022;
    /**
     * Suite parameter name requested from EnableSuiteManager when the security check answers DENY.
     */
    public static final String GET_PARAM_MESSAGE_SOFTTOKEN = "sucursalMessageDetailTypeSoftToken";
    public static final String CHANNEL = "node19z@net.technisys.RF.09.02@PR.58@DB-MB-BI";
    public static final String UNLINK_FUNCTIONALITY = "09.02";



    /**
     * Set in onValidateComplete; when non-null, startAdhesionChallenge uses it in place of the
     * default adhesion parameters it builds.
     */
    public DatosEmailCompleteParameters emailCompleteParameters;
    /**
     * Set in onValidateSmsResult; showSmsSuccessMessage reads its isFromOtpModo flag to pick the
     * two-button success screen.
     */
    public SmsCompleteParameters smsCompleteParameters;


    /**
     * Null when started through createIntent until the RNP activity returns a state; showNextStep,
     * onValidateComplete and startAdhesionChallenge dereference it, so they need it set.
     */
    public SoftTokenManagementState mSoftTokenManagementState;
    /**
     * Rebuilt with different flag combinations in onCreate, showNextStep's email branch and
     * startAdhesionChallenge, so its value depends on which step ran last.
     */
    public RespondentUser mRespondentUser;
    public UserData userData;
    /**
     * Boxed; onCreate and onKeyDown null-check it, while getSoftTokenType and
     * showSmsSuccessMessage unbox it, so it must be set before those run.
     */
    public Boolean fromWallet;
    /**
     * -1 (the default when the extra is missing) means no redirect; any value above -1 is sent
     * back with TOKEN_WITH_REDIRECTION.
     */
    public Integer flowToRedirect;
    //ultima respuesta del servicio singleSelectCustomerStatusContacts

    public SingleSelectCustomerStatusContactsRes resultFromService;

    /**
     * Entry without a management state; onCreate then shows the unlink step or the menu and reads
     * userData and fromWallet from these extras.
     */
    public static Intent createIntent(Context ctx, UserData userData, Boolean fromWallet) {
        final Intent intent = new Intent(ctx, SoftTokenAdminActivity.class);
        intent.putExtra(FROM_WALLET, fromWallet);
        intent.putExtra(USER_DATA, userData);
        return intent;
    }
    /**
     * Entry that resumes a flow; userData and fromWallet come from the state, so no USER_DATA or
     * FROM_WALLET extra is put.
     */
    public static Intent createIntentForState(SoftTokenManagementState softTokenManagementState, MacroAppCompatActivity ctx) {
        final Intent intent = new Intent(ctx, SoftTokenAdminActivity.class);
        intent.putExtra(SOFT_TOKEN_MANAGEMENT, softTokenManagementState);
        return intent;
    }

    /**
     * Dismisses any progress dialog and calls popBackStack2 before replacing; the menu is not
     * added to the back stack, so it stays the base screen of the container.
     */
    private void showMenuFragment() {
        ProgressDialogManager.getInstance().dismissDialog();
        popBackStack2();
        Fragment menuFragment = new SoftTokenInactiveFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, menuFragment);
        fragmentTransaction.commit();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; the callback ignores the grant map, so validateAndProceed runs
     * whether or not location was granted.
     */
    public final ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> validateAndProceed());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_token_admin);
        // Defers showNextStep until after mRespondentUser is built below, since later steps read
        // it.
        Boolean needUpdate = false;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.soft_token_admin_title));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mSoftTokenManagementState = getIntent().getParcelableExtra(SOFT_TOKEN_MANAGEMENT);
        // getIntExtra returns -1 when the extra is absent, matching the "no redirect" value tested
        // in onBtn1Clicked and showSmsSuccessMessage.
        flowToRedirect =  getIntent().getIntExtra(ARG_FLOW_TO_REDIRECT, -1);

        // No state: a fresh entry. If BanelcoSessionHelper reports a soft token on this device,
        // the unlink step is shown; otherwise the inactive menu is.
        if(mSoftTokenManagementState == null){

            if(BanelcoSessionHelper.isSoftTokenMobile()){

                Fragment unlinkTokenStep1 = new SoftTokenUnlinkStep1Fragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, unlinkTokenStep1);
                fragmentTransaction.commit();
            }else{
                showMenuFragment();
            }

            userData = getIntent().getParcelableExtra(USER_DATA);
            fromWallet = getIntent().getBooleanExtra(FROM_WALLET, false);

        }else {

            // With a state, user data and the wallet flag come from it rather than from extras.
            this.userData = mSoftTokenManagementState.getUserData();
            fromWallet =  mSoftTokenManagementState.getFromWallet();

            if(fromWallet != null && fromWallet){
                blockBackButton = false;
            }

            // isBack true shows the menu; false resumes the flow through showNextStep once the
            // respondent user exists.
            if(!mSoftTokenManagementState.isBack()){
                needUpdate = true;
            }else{
                showMenuFragment();
            }

        }

        // Built on both paths once userData is known; the email and SMS steps rebuild it with
        // other flags.
        mRespondentUser = RespondentUser.fromUserData(userData, "UFL", "", false, true);


        if(needUpdate){
            showNextStep();
        }


    }

    @Override
    public void onUnlinkConfirmed() {
        // Ends the activity after a confirmed unlink so the caller receives TOKEN_UNLINK_OK.
        setResult(TOKEN_UNLINK_OK);
        finish();
    }

    @Override
    public void onModoButtonClicked() {
        setResult(GOTO_DASHBOARD);
        finish();
    }

    /**
     * With flowToRedirect 3, returns TOKEN_WITH_REDIRECTION and an extra holding 3; with -1,
     * returns plain TOKEN_OK.
     */
    @Override
    public void onBtn1Clicked() {
        if(flowToRedirect > -1){
            Intent data = new Intent();
            data.putExtra(ARG_FLOW_TO_REDIRECT, flowToRedirect);
            setResult(TOKEN_WITH_REDIRECTION, data);
            finish();
        }else {
            setResult(TOKEN_OK);
            finish();
        }
    }

    @Override
    public void onRetry() {    setResult(TOKEN_NO_OK);
        finish();
    }

    /**
     * Shows progress and checks the customer status by the respondent's userId;
     * SoftTokenStatusCallback receives this activity to carry on with the result.
     */
    @Override
    public void onSoftTokenInactive() {
        ProgressDialogManager.getInstance().showDialog(this);
        AuthenticationHelper.checkCustomerStatus((($AutoValue_RespondentUser) mRespondentUser).userId, new SoftTokenStatusCallback(this));
    }


    /**
     * Email and phone verified leads to activateInternalToken, a verified email with an unverified
     * phone to the SMS challenge, an unverified email to the email challenge. After the email
     * challenge, onValidateComplete repeats the phone check.
     */
    public final void showNextStep(){

        ProgressDialogManager.getInstance().dismissDialog();

        if(mSoftTokenManagementState.getCustomerStatusContact().hasVerifiedEmail()){
            if (mSoftTokenManagementState.getCustomerStatusContact().hasVerifiedPhone()) {

                activateInternalToken();

            } else {

                startAdhesionChallenge();

            }
        }else{
            // Rebuilds the respondent user from the state's user data with the flag pair true,
            // false for the email step.
            mRespondentUser = RespondentUser.fromUserData(mSoftTokenManagementState.getUserData(), "UFL", "", true, false);

            DatosEmailNavigator datosEmailNavigator = new AutoValue_SoftTokenDatosEmailNavigator(this);
            // Stores the back flag as true in the preferences session store before the email
            // challenge is shown.
            new AppSessionStore.PreferencesSessionStore(SoftTokenAdminActivity.this).setBack(true);

            $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder datosEmailBuilder = new $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder();
            datosEmailBuilder.setRespondentUser(mRespondentUser);
            // Passes the SmsType ordinal: wallet when fromWallet is true, consolidada otherwise.
            datosEmailBuilder.setSmTypeInt(getSoftTokenType().ordinal());
            datosEmailBuilder.wasForATM = false;
            datosEmailBuilder.title = getString(R.string.soft_token_admin_title);
            datosEmailBuilder.softfManagementState = mSoftTokenManagementState;
            datosEmailBuilder.showIdResumen = false;
            Fragment datosEmailFragment = DatosEmailFragment.newInstance(datosEmailBuilder.build(), datosEmailNavigator);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, datosEmailFragment);
            // Added to the back stack under "DatosEmail", so back from the email step returns to
            // the fragment it replaced.
            fragmentTransaction.addToBackStack("DatosEmail");
            fragmentTransaction.commit();

        }

    }

    /**
     * Shows progress, then asks AuthenticationHelper to associate the default device with "SMSTD"
     * and "INTERNAL_TOKEN_ACTIVATION". Success dismisses progress and shows the success screen,
     * while an error goes to showServiceError, which dismisses it too.
     */
    public final void activateInternalToken() {

        ProgressDialogManager.getInstance().showDialog(this);

        AuthenticationHelper.associateDefaultDevice("SMSTD", this, "INTERNAL_TOKEN_ACTIVATION", new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject secInfo) {
                ProgressDialogManager.getInstance().dismissDialog();


                showSmsSuccessMessage(SoftTokenAdminActivity.this);


            }

            @Override
            public void onError(JsonObject error) {
                showServiceError(SoftTokenAdminActivity.this, error);
            }

        });
    }


    /**
     * Static so the anonymous callbacks can call it with the activity. Message and severity come
     * from the error JSON, and the activity itself is passed as the fragment's listener.
     */
    public static void showServiceError(SoftTokenAdminActivity ctx, JsonObject error) {

        ProgressDialogManager.getInstance().dismissDialog();

        ctx.showFragment(
                ctx.getErrorMessage(error),
                ctx.getString(R.string.common_accept),
                MacroUtils.getErrorSeverity(error),
                R.id.fragmentContainer,
                ctx);
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return UNLINK_FUNCTIONALITY;
    }



    /**
     * Back key: from the wallet it runs onBackPressed and returns false; otherwise it returns
     * true, consuming the key so back does nothing. Other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dev = false;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(fromWallet != null && fromWallet){
                onBackPressed();
            }else{
                dev = true;
            }
        }
        return dev;
    }

    /**
     * Home: if the top fragment is the inactive menu the activity finishes with RESULT_CANCELED;
     * otherwise with an empty back stack it runs the default back action.
     * super.onOptionsItemSelected still runs afterwards, and the finally block balances the
     * instrumentation enter with ClickTracker.exit even if something throws.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.enterOptionsItemSelected(item);
        boolean dev = false;
        try {

            if (item.getItemId() == android.R.id.home) {
                FragmentManager manager = getSupportFragmentManager();

                Fragment f = null;
                // index is -1 with no fragments attached, and the guard leaves f null in that
                // case.
                int index = getSupportFragmentManager().getFragments().size() - 1;
                if (index >= 0)
                    f = getSupportFragmentManager().getFragments().get(index);

                if (f != null && f instanceof SoftTokenInactiveFragment) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else if (manager.getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                }
            }
            dev = super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.CallbackType.OptionsItemSelected);
        }
        return dev;
    }

    /**
     * Asks for confirmation in a non-cancelable dialog; only the accept button calls reloadState,
     * cancel just closes it. The isFinishing check keeps the dialog off an activity that is
     * closing.
     */
    @Override
    public void onUnlinkConfirmed2() {
        final LayoutInflater factory = LayoutInflater.from(this);
        final View bodyView = factory.inflate(R.layout.change_password_message_dialog, null);
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setView(bodyView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_accept, (dialog, whichButton) -> {
                        reloadState();
                        dialog.dismiss();
                    }).setNegativeButton(R.string.common_cancel, (dialog, whichButton) -> dialog.dismiss()).show();
        }
    }

    /**
     * Success screen after unlinking; the description and button text go in as "param1" and
     * "param2". commitAllowingStateLoss is used because this runs from a service callback, where
     * commit would throw if state had already been saved.
     */
    public static void showInfoFragment(SoftTokenAdminActivity activity) {

        activity.popBackStack2();
        activity.hideBackButton();
        String description = activity.getString(R.string.soft_admin_token_unlink_success_description);
        String button = activity.getString(R.string.common_ok);

        Fragment softTokenUnlinkFragment = new SoftTokenUnlinkOkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", description);
        bundle.putString("param2", button);
        softTokenUnlinkFragment.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, softTokenUnlinkFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Static so callbacks can call it with the activity. Hides back, pops the back stack and
     * retitles the toolbar before replacing the container with the OK fragment.
     */
    public static void showSmsSuccessMessage(SoftTokenAdminActivity ctx){

        ctx.hideBackButton();
        ctx.popBackStack2();
        ctx.setToolbarTitleRes(R.string.admin_token_title);


        // fromWallet true or flowToRedirect 5 gives the "go to wallet" text; fromWallet false with
        // flowToRedirect -1 gives the plain OK text.
        String bntText = ctx.getString(ctx.fromWallet || ctx.flowToRedirect > -1 ? R.string.common_goto_wallet : R.string.common_ok);
        String btnModoText = ctx.getString(R.string.go_to_modo);

        final Fragment fragment;
        // When the SMS step completed with isFromOtpModo, the fragment gets a second button text
        // and fromWallet as the string "true" or "false"; otherwise only the description and one
        // button.
        if(ctx.smsCompleteParameters != null && (($AutoValue_SmsCompleteParameters) ctx.smsCompleteParameters).isFromOtpModo){
            HashMap<String, String> args = new HashMap<>();
            args.put("okMsgDescription", ctx.getString(R.string.admin_token_success_desc));
            args.put("bntText", bntText);
            args.put("bntTextModo", btnModoText);
            args.put("fromWallet", ctx.fromWallet+"");
            fragment = GeneralOkFragment3.newInstance(args);
        }else{
            HashMap<String, String> args = new HashMap<>();
            args.put("okMsgDescription", ctx.getString(R.string.admin_token_success_desc_2));
            args.put("bntText", bntText);
            fragment = GeneralOkFragment3.newInstance(args);
        }


        FragmentManager fragmentManager = ctx.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * For RNP_CODE with RESULT_OK, the state from data replaces the current one when data is
     * present. The menu is shown if isBack is set, or showNextStep otherwise, and both dismiss the
     * progress dialog shown first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case RNP_CODE:
                if (resultCode == RESULT_OK) {

                    ProgressDialogManager.getInstance().showDialog(this);

                    if(data != null){
                        mSoftTokenManagementState = data.getParcelableExtra(SOFT_TOKEN_MANAGEMENT_STATE_FROM_RNP);
                    }

                    if(mSoftTokenManagementState != null){
                        this.userData = mSoftTokenManagementState.getUserData();
                        fromWallet = mSoftTokenManagementState.getFromWallet();

                        if(mSoftTokenManagementState.isBack()){
                            showMenuFragment();
                        }else{
                            showNextStep();
                        }
                    }



                }else if(resultCode == 20221) {

                    // For result code 20221 the activity ends with TOKEN_OK without running
                    // further steps; any other RNP result code does nothing.
                    setResult(TOKEN_OK);
                    finish();

                }
                break;
            default:

                // Any other request code only dismisses a progress dialog left showing.
                ProgressDialogManager.getInstance().dismissDialog();
                break;
        }
    }



    /**
     * Requests authentication for the session's identification type and number. Success shows the
     * unlink-success screen, while an error shows the retry screen; both dismiss progress first.
     */
    public void reloadState() {
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback callback = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();
                showInfoFragment(SoftTokenAdminActivity.this);
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showStatusFragment(SoftTokenAdminActivity.this);

            }

        };

        AuthenticationHelper.requestAuthentication(BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), this, new DelegatingCallback11(callback));
    }

    /**
     * Unlike showInfoFragment it does not pop the back stack, so earlier back-stack entries remain
     * under the error screen.
     */
    public static void showStatusFragment(SoftTokenAdminActivity activity) {

        activity.hideBackButton();

        String description = activity.getString(R.string.soft_admin_token_unlink_error_description);
        String button = activity.getString(R.string.common_retry_button);

        Fragment softTokenUnlinkFragment = new SoftTokenErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", description);
        bundle.putString("param2", button);
        softTokenUnlinkFragment.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, softTokenUnlinkFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final SmsType getSoftTokenType() {
        // Unboxes fromWallet: true maps to SmsType.wallet, false to SmsType.consolidada.
        return fromWallet ? SmsType.wallet : SmsType.consolidada;
    }

    /**
     * Builds a fresh state with isBack false and ContactMethod.RNP from the current fields, and
     * hands it to RNPActivity through the navigator. onActivityResult picks the returned state up
     * under RNP_CODE.
     */
    public void startRnpFlow() {
        AutoValue_SoftTokenRNPNavigator navigator = new AutoValue_SoftTokenRNPNavigator(SoftTokenManagementState.builder()
                .setFromWallet(fromWallet)
                .setUserData(userData)
                .setSoftTokenTypeValidatios(ContactMethod.RNP)
                .setCustomerStatusContact((SingleSelectCustomerStatusContactsRes.Success) resultFromService)
                .setIsBack(false)
                .setSmType(getSoftTokenType())
                .build()
        );
        Intent intent = RNPActivity.createIntent(this, navigator,
                new $AutoValue_RNPParameters.Builder()
                        .setRespondentUser(mRespondentUser)
                        .setSmType(getSoftTokenType())
                        .setTitle(getString(R.string.soft_token_admin_title))
                        .setRetries(true)
                        .build());
        startActivityForResult(intent, RNP_CODE);
    }

    /**
     * Launches the request for both location permissions; the launcher's callback then continues
     * with validateAndProceed.
     */
    public void requestLocationPermissions(Object LocationRequestCallback) {
        requestPermissionLauncher.launch(permissions);
    }

    /**
     * Runs the suite security check for the system user and the respondent's id number and type.
     * Any action code other than "DENY" starts the RNP flow, and so does a service error. On DENY
     * it requests the GET_PARAM_MESSAGE_SOFTTOKEN suite parameter, handled by SoftTokenCallback.
     */
    public final void validateAndProceed() {
        ProgressDialogManager.getInstance().showDialog(this);
        EnableSuiteManager.enableSuite(
                BanelcoSessionHelper.getSystemUserId(),
                (($AutoValue_RespondentUser) mRespondentUser).idNumber, (($AutoValue_RespondentUser) mRespondentUser).idType,
                getString(R.string.concatenate_api_key),
                new ReceiptCallback() {

                    @Override
                    public void onReceiptReady(JsonObject secInfo) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        // requireNonNull throws if the security info has no triggered rule action
                        // code, instead of treating a missing code as not DENY.
                        if (!Objects.requireNonNull(SecurityInfo.fromJson(secInfo).triggeredRuleActionCode).equals("DENY")) {
                            startRnpFlow();
                        } else {
                            ProgressDialogManager.getInstance().showDialog(SoftTokenAdminActivity.this);
                            EnableSuiteManager.Companion.requestSuiteParameter(GET_PARAM_MESSAGE_SOFTTOKEN,
                                    new SoftTokenCallback(SoftTokenAdminActivity.this)
                            );
                        }
                    }
                    @Override
                    public void onError(JsonObject error) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        startRnpFlow();
                    }
                });

    }


    /**
     * Called when the email challenge completes; the stored parameters later replace
     * startAdhesionChallenge's defaults. The same phone check as in showNextStep then picks
     * activation or the SMS step.
     */
    @Override
    public void onValidateComplete(NavigationParameters completeParameters) {
        this.emailCompleteParameters = (DatosEmailCompleteParameters) completeParameters;

        if (mSoftTokenManagementState.getCustomerStatusContact().hasVerifiedPhone()) {

            activateInternalToken();

        } else {

            startAdhesionChallenge();

        }
    }

    /**
     * Builds default adhesion parameters with the mail of the current respondent user, so the mail
     * is read before mRespondentUser is rebuilt below with the flag pair false, false.
     */
    public void startAdhesionChallenge() {
        $AutoValue_AdhesionForm.Builder formBuilder = ($AutoValue_AdhesionForm.Builder) AdhesionForm.createDefault().toBuilder();
        formBuilder.setFromOtpTradicional(false);
        formBuilder.mail = (($AutoValue_RespondentUser) mRespondentUser).email;
        formBuilder.setAdherirResumen(false);
        formBuilder.setWasForATM(false);
        formBuilder.setFromOtpModo(false);
        $AutoValue_AdhesionParameters adhesionParameters = new AutoValue_AdhesionParameters(formBuilder.build(), mRespondentUser);

        $AutoValue_DatosEmailCompleteParameters.DatosEmailCompleteParametersBuilder completeBuilder = new $AutoValue_DatosEmailCompleteParameters.DatosEmailCompleteParametersBuilder();
        completeBuilder.setEmail((($AutoValue_AdhesionForm) adhesionParameters.adhesionForm).mail);
        completeBuilder.setShowIdResumen(false);
        completeBuilder.adhesionParameters = adhesionParameters;
        DatosEmailCompleteParameters challengeCompleteParameters = completeBuilder.build();

        // If the email step ran, its parameters win. Otherwise the defaults built above are used,
        // and their adhesion form goes into the saved state.
        if (emailCompleteParameters != null) {
            challengeCompleteParameters = emailCompleteParameters;
        }


        //cambiamos el mRespondentUser
        mRespondentUser = RespondentUser.fromUserData(mSoftTokenManagementState.getUserData(), "UFL", "", false, false);

        final SoftTokenSmsChallengeNavigator smsChallengeNavigator = new AutoValue_SoftTokenSmsChallengeNavigator(SoftTokenAdminActivity.this);

        $AutoValue_AdhesionSavedStateData.Builder savedStateBuilder = new $AutoValue_AdhesionSavedStateData.Builder();
        savedStateBuilder.setEnabled(false);
        savedStateBuilder.setRespondentUser(mRespondentUser);
        // The adhesion form comes from whichever completion parameters were chosen above, so after
        // an email challenge it is that step's form.
        savedStateBuilder.adhesionForm = (($AutoValue_AdhesionParameters) (($AutoValue_DatosEmailCompleteParameters) challengeCompleteParameters).adhesionParameters).adhesionForm;
        AdhesionSavedStateData adhesionSavedStateData = savedStateBuilder.build();

        $AutoValue_SMSChallengeParameters.Builder smsBuilder = new $AutoValue_SMSChallengeParameters.Builder();
        smsBuilder.setRespondentUser(mRespondentUser);
        smsBuilder.smType = getSoftTokenType();
        smsBuilder.setTitle(getString(R.string.soft_token_admin_title));
        smsBuilder.softfManagementState = mSoftTokenManagementState;
        smsBuilder.adhesionSavedState = adhesionSavedStateData;
        Fragment smsChallengeFragment = SMSChallengeFragment.newInstance(smsBuilder.build(), smsChallengeNavigator);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, smsChallengeFragment);
        // Added to the back stack under "SMSChallenge", so back from the SMS step returns to the
        // previous fragment.
        fragmentTransaction.addToBackStack("SMSChallenge");
        fragmentTransaction.commit();
    }

    @Override
    public void onValidateSmsResult(NavigationParameters completeParameters) {

        // Stored before activation because showSmsSuccessMessage reads it once activation
        // succeeds.
        this.smsCompleteParameters = (SmsCompleteParameters) completeParameters;

        //tenemos que activar el token
        activateInternalToken();


    }


    @Override
    public void onButtonClicked() {
        // Closes the flow from the soft-token error fragment with TOKEN_NO_OK.
        setResult(TOKEN_NO_OK);
        finish();
    }
}

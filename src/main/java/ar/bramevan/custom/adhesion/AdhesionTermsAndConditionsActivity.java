/*
 * Hosts the self-service adhesion flow in one container and holds the state that every callback in
 * the package shares. onCreate reads the self-management state, respondent user and form from the
 * intent extras and fetches adhesion data. The avatar, data confirmation and user-and-password
 * steps then follow through listener methods; each shows the progress dialog and starts a fetch
 * whose callback shows the next fragment. The static helpers are the entry points callbacks use to
 * show steps, errors and the final fragment, and to start the token and business banking
 * submissions. Back navigation depends on clearTop, the back stack depth and the form's OTP flags.
 */
package ar.bramevan.custom.adhesion;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.sms.$AutoValue_SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment;
import ar.bramevan.custom.feedback.data.AdhesionProperties;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.selfManagement.result.$AutoValue_VerifyCustomerRes_Success;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.AdhesionFragment;
import unnamed.AdhesionTermsCallback;
import unnamed.AvatarNumber;
import unnamed.AvatarSelectionFragment;
import unnamed.BusinessBankingCheckCallback;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.ConfigManager3;
import unnamed.CustomerRequests;
import unnamed.DynatraceInstrumentation;
import unnamed.GenerateUserAndPassFragment;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.SmsType;
import unnamed.TermsCallback;
import unnamed.WalletParser;

public class AdhesionTermsAndConditionsActivity extends MacroAppCompatActivity implements
        AvatarSelectionFragment.AvatarSelectionListener,
        GenerateUserAndPassFragment.GenerateUserAndPassListener,
        AdhesionFragment.AdhesionListener {

    /**
     * Filled from the intent extras; callbacks cast it to the generated value class to read the
     * selected ID, the verification and challenge results and the summaries.
     */
    public SelfManagementState mSelfManagementState;
    /**
     * Replaced with a rebuilt copy whenever a step changes it, as in avatar selection and back
     * navigation; callbacks read whatever instance is current when they run.
     */
    public AdhesionForm mAdhesionForm;

    /**
     * Back stack entry names: showAvatarStep adds step 4 and showDataConfirmationStep adds step 5.
     */
    public static final String ADHESION_STEP_4_FRAGMENT = "adhesionStep4Fragment";
    public static final String ADHESION_STEP_5_FRAGMENT = "adhesionStep5Fragment";
    public static final String ADHESION_STEP_2_FRAGMENT = "adhesionStep2Fragment";

    /**
     * Storage key parts; each is combined with FUNCTIONALITY through ConfigManager3.buildKey
     * before JsonUtils.storeValue saves a value under it.
     */
    public static final String AVATAR_SEL_KEY = "wf.avatarsSel.avatar.avatarNumberSel";
    public static final String AUTHENTICATION_TYPE_ID = "wf.authenticationTypeId";
    public static final String FUNCTIONALITY = "50-03";
    public static final String ALIAS_KEY = "wf.newAuthentication.dynamicAuthenticacion.alias";
    public static final String AUTHENTICATION_ANSWER = "wf.newAuthentication.dynamicAuthenticacion.authenticationAnswer";
    /**
     * Product mnemonics that ConsolidatedPositionCallback puts into the operation types of its
     * customer-operation request.
     */
    public static final String SAVING_ACCOUNT = "SAVING_ACCOUNT";
    public static final String CURRENT_ACCOUNT = "CURRENT_ACCOUNT";
    /**
     * Same string that getScreenTitle returns, and that return value is where the adhesion
     * requests are sent.
     */
    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.50.03@PR.58@DB-MB-BI";

    public Toolbar mToolbar;
    /**
     * Parser slot that AccountsCallback overwrites with a new WalletParser before it parses
     * account permissions.
     */
    public WalletParser responseHandler;
    /**
     * Feedback properties passed to the final AdhesionFragment and to the failure fragment;
     * SystemUserCallback writes its transaction on error, so it must be non-null by then.
     */
    public AdhesionProperties adhesionPropertiesForFeedback;

    /**
     * Replaced with a rebuilt copy by AccountsCallback when it records the systemUser userId.
     */
    public RespondentUser mRespondentUser;

    /**
     * Once true, back navigation always logs out; showErrorMessage and showOtpModoFragment set it,
     * and nothing in this class resets it.
     */
    public boolean clearTop;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_toolbar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSelfManagementState = extras.getParcelable("selfManagementState");
            mRespondentUser = extras.getParcelable("respondentUser");
            mAdhesionForm = extras.getParcelable("adhesionForm");
        }

        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.adhesion_title));
        setSupportActionBar(mToolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The progress dialog shown before each fetch is dismissed by the helper or callback that
        // handles the result; here AdhesionTermsCallback receives it.
        ProgressDialogManager.getInstance().showDialog(this);
        CustomerRequests.fetchAdhesionData(
                mRespondentUser,
                this,
                new AdhesionTermsCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onMenuItemSelected(item);
        // The try/finally records the click event even when the superclass call throws, and the
        // home item goes through onBackPressed so the up arrow follows the same back rules.
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    @Override
    public void showInfoDialog() {
        new AlertDialog.Builder(this)
                .setView(R.layout.alert_dialog_meet_the_code)
                .setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onUserAndPassGenerated(AdhesionForm adhesionForm) {

        // Begins the second half of the flow: the AdhesionFormCallback created here carries the
        // submitted form through the whole callback chain.
        ProgressDialogManager.getInstance().showDialog(this);
        CustomerRequests.fetchAdhesionData(mRespondentUser, this, new AdhesionFormCallback(this, adhesionForm));
    }


    @Override
    public void onAvatarSelected(String avatarSelected, RespondentUser respondentUser, SelfManagementState selfManagementState) {

        ConfigManager3 configManager = ConfigManager3.getInstance();
        // The avatar is stored, then set on a rebuilt mAdhesionForm; showDataConfirmationStep
        // later passes that updated form in the user-and-password fragment's arguments.
        JsonUtils.storeValue(avatarSelected, configManager.buildKey(AVATAR_SEL_KEY, FUNCTIONALITY), configManager.context);
        $AutoValue_AdhesionForm.Builder formBuilder = ($AutoValue_AdhesionForm.Builder) mAdhesionForm.toBuilder();
        formBuilder.avatarSelected = avatarSelected;
        mAdhesionForm = formBuilder.build();
        ProgressDialogManager.getInstance().showDialog(this);
        // Uses the respondentUser and state that the fragment provides, not the activity's fields;
        // VerifyCustomerCallback keeps that state for the birth date step.
        CustomerRequests.fetchAdhesionData(respondentUser, this, new VerifyCustomerCallback(this, selfManagementState));
    }

    @Override
    public void onAdhesionOk() {
        // Both listener exits end the session through logout instead of returning to an earlier
        // step.
        logout();
    }

    @Override
    public void onGoBack() {
        logout();
    }

    @Override
    public void onBackPressed() {
        // clearTop takes priority over the back stack, so after an error screen or the final
        // adhesion fragment back always logs out.
        if (clearTop) {
            logout();
        } else {
            // With one entry left, a pop would empty the container, so the form's flags pick the
            // destination; with more entries the normal pop shows the previous step.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // isFromOtpModo is checked first, so a form with both OTP flags set logs out.
                if ((($AutoValue_AdhesionForm) mAdhesionForm).isFromOtpModo) {
                  logout();
                } else if ((($AutoValue_AdhesionForm) mAdhesionForm).isFromOtpTradicional) {
                    // Leaving the first step of a traditional OTP adhesion goes back to the SMS challenge
                    AdhesionForm.Builder otpModoBuilder = mAdhesionForm.toBuilder();
                    // isFromOtpModo is cleared on the stored form so later checks take the
                    // traditional path; adherirResumen is cleared only on the copy handed to the
                    // SMS challenge.
                    otpModoBuilder.setFromOtpModo(false);
                    mAdhesionForm = otpModoBuilder.build();
                    AdhesionForm.Builder formBuilder = mAdhesionForm.toBuilder();
                    formBuilder.setAdherirResumen(false);
                    AdhesionForm form = formBuilder.build();
                    AdhesionParameters parameters = new AutoValue_AdhesionParameters(form, mRespondentUser);
                    $AutoValue_DatosEmailCompleteParameters.DatosEmailCompleteParametersBuilder paramsBuilder = new $AutoValue_DatosEmailCompleteParameters.DatosEmailCompleteParametersBuilder();
                    paramsBuilder.adhesionParameters = parameters;
                    paramsBuilder.setEmail((($AutoValue_AdhesionForm) mAdhesionForm).mail);
                    paramsBuilder.setShowIdResumen(false);
                    DatosEmailCompleteParameters params = paramsBuilder.build();
                    AutoValue_AdhesionSmsChallengeNavigator navigator = new AutoValue_AdhesionSmsChallengeNavigator(mRespondentUser,mSelfManagementState);
                    // The respondent user and form placed in the saved state are read back out of
                    // these parameters, so the challenge receives the copy with adherirResumen
                    // false.
                    $AutoValue_AdhesionParameters adhesionParameters =
                            ($AutoValue_AdhesionParameters) (($AutoValue_DatosEmailCompleteParameters) params).adhesionParameters;
                    $AutoValue_AdhesionSavedStateData.Builder savedStateBuilder = new $AutoValue_AdhesionSavedStateData.Builder();
                    savedStateBuilder.setEnabled(false);
                    savedStateBuilder.setRespondentUser(adhesionParameters.respondentUser);
                    savedStateBuilder.adhesionForm = adhesionParameters.adhesionForm;
                    AdhesionSavedStateData adhesionSavedStateData = savedStateBuilder.build();

                    $AutoValue_SMSChallengeParameters.Builder smsBuilder = new $AutoValue_SMSChallengeParameters.Builder();
                    smsBuilder.setRespondentUser(adhesionParameters.respondentUser);
                    smsBuilder.smType = SmsType.adhesion;
                    smsBuilder.setTitle(getString(R.string.adhesion_title));
                    smsBuilder.adhesionSavedState = adhesionSavedStateData;
                    SMSChallengeFragment smsChallengeFragment = SMSChallengeFragment.newInstance(smsBuilder.build(), navigator);
                    // The challenge replaces the container without adding a back stack entry.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rl_container, smsChallengeFragment);
                    transaction.commit();
                } else {
                    // A plain adhesion with one entry left closes the activity without logging
                    // out.
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    public static void showErrorMessage(AdhesionTermsAndConditionsActivity activity, String errorMessage, MacroUtils.Severity severity) {
        // Setting clearTop first means back from the error screen logs out; the error is shown in
        // the container with a retry label.
        activity.clearTop = true;
        activity.showFragment(errorMessage, activity.getString(R.string.adhesion_retry), severity, R.id.rl_container, activity);
    }

    public static void startTokenAuthentication(AdhesionTermsAndConditionsActivity activity, RespondentUser respondentUser, Boolean fromOtpModo) {
        // SystemUserCallback, PhoneCallback, ConsolidatedPositionCallback, AccountsCallback and
        // RetryCallback all fall back to this method, so a failed wallet link still reaches token
        // authentication with the given isFromOtpModo flag.
        CustomerRequests.submitCustomerData(respondentUser, "AUTOGESTION_TOKEN", "true", activity, new TermsCallback(activity, respondentUser, fromOtpModo));
    }

    public static void startBusinessBankingCheck(AdhesionTermsAndConditionsActivity activity, RespondentUser respondentUser, Boolean fromOtpModo) {
        // Same submission pattern with a different key and value; BusinessBankingCheckCallback
        // handles the result.
        CustomerRequests.submitCustomerData(respondentUser, "AUTOGESTION_BANCA_EMPRESAS", "false", activity, new BusinessBankingCheckCallback(activity, fromOtpModo));
    }

    public static void showDataConfirmationStep(AdhesionTermsAndConditionsActivity activity, SelfManagementState state, String formattedDate) {
        // Called by BirthDateCallback with the looked-up birth date; the DNI is the selected ID
        // number and the names come from the verification result in the state.
        ProgressDialogManager.getInstance().dismissDialog();
        $AutoValue_SelfManagementState selfManagementState = ($AutoValue_SelfManagementState) state;
        String dni = selfManagementState.idNumberSel;
        $AutoValue_VerifyCustomerRes_Success verifyCustomerRes = ($AutoValue_VerifyCustomerRes_Success) selfManagementState.verifyCustomerRes;
        String firstName = verifyCustomerRes.customerFirstName;
        String lastName = verifyCustomerRes.customerLastName;
        String validateFullName = verifyCustomerRes.validateFullName;
        // A missing validateFullName is passed as an empty string, so the bundle never holds null
        // for that key.
        if (validateFullName == null) {
            validateFullName = "";
        }

        AdhesionForm form = activity.mAdhesionForm;
        Fragment generateUserAndPassFragment = new GenerateUserAndPassFragment();
        Bundle bundle = CommonHelpers.createBundle("dni", dni,
                "sBirthDateFormat",formattedDate);
        bundle.putString("firstName", firstName);
        bundle.putString("lastName", lastName);
        bundle.putString("validateFullName", validateFullName);
        bundle.putParcelable("adhesionForm", form);

        generateUserAndPassFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_container, generateUserAndPassFragment);
        // Added under step 5, so back from this step pops to the previous step while more than one
        // entry remains.
        transaction.addToBackStack(ADHESION_STEP_5_FRAGMENT);
        transaction.commit();
        activity.mToolbar.setTitle(activity.getString(R.string.adhesion_title));
    }

    public static void showOtpModoFragment(AdhesionTermsAndConditionsActivity activity, Boolean fromOtpModo) {
        // Final step: clearTop is set and the back button hidden, so onAdhesionOk, onGoBack and
        // back all log out; the fragment replaces the container without a back stack entry.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.popBackStack2();
        activity.clearTop = true;
        activity.hideBackButton();
        AdhesionProperties prop2 = activity.adhesionPropertiesForFeedback;
        Fragment adhesionFragment = new AdhesionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromOtpModo", fromOtpModo);
        bundle.putParcelable("qualtrics_properties", prop2);
        adhesionFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_container, adhesionFragment);
        transaction.commit();
    }

    public static void showAvatarStep(AdhesionTermsAndConditionsActivity activity, final JsonArray data) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The avatar list from the response becomes string numbers for the selection fragment,
        // which also gets the activity's state and user and is added under step 4.
        ArrayList<String> avatarNumbers = AvatarNumber.parseAvatarNumbers(data);
        SelfManagementState state = activity.mSelfManagementState;
        RespondentUser respondentUser = activity.mRespondentUser;
        Fragment avatarSelectionFragment = new AvatarSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("avatarItems", avatarNumbers);
        bundle.putParcelable("selfManagementState", state);
        bundle.putParcelable("respondentUser", respondentUser);
        avatarSelectionFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_container, avatarSelectionFragment);
        transaction.addToBackStack(ADHESION_STEP_4_FRAGMENT);
        transaction.commit();
    }

    public static void showResponseError(AdhesionTermsAndConditionsActivity activity, final JsonObject errorResponse) {
        // Dismisses the progress dialog, then shows a status dialog with the message and severity
        // taken from the error response.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showStatusDialogGoWelcome(activity.getErrorMessage(errorResponse), MacroUtils.getErrorSeverity(errorResponse), true);
    }

    @Override
    public String getScreenTitle() {
        // Returns the same value as REGISTRATION_CHANNEL; requests sent with sendTo use it as
        // their target.
        return "node2z@net.technisys.RF.50.03@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }
}

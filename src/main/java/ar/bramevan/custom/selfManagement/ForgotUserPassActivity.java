/*
 * Runs the recovery of a forgotten user or password as one activity that swaps fragments into
 * R.id.content. onCreate reads the identification and self-management state from the extraData
 * bundle and shows the start fragment. From there, routeByKeyType, onTextSubmitted and the
 * fragment listener methods send server requests whose callbacks pick the next screen. Public
 * fields such as mSmType, accessType, flowType, fidoIdentification, mRetryService and
 * propertiesForFeedback carry state between those steps, and the package's chained callbacks also
 * read and write them. The face-liveness branch reports through onError, onSelected and
 * onCancelled, which retry, fall back to switchToUserPassFlow or derive to the mail-token path;
 * many paths end in verifyRespondentAccess, whose success callback is the only place
 * propertiesForFeedback is assigned.
 */
package ar.bramevan.custom.selfManagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.KeyType;
import ar.bramevan.communication.services.common.entities.ResidenceCode;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.adhesion.results.$AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success;
import ar.bramevan.custom.adhesion.results.SingleSelectBasicIndividualDataAndCuitRes;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment;
import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;
import ar.bramevan.custom.challenge.fidosdkliveness.attempts.FidoForgotPassAttempts;
import ar.bramevan.custom.changePassword.AutoValue_ChangePasswordEmailNavigator;
import ar.bramevan.custom.changePassword.values.$AutoValue_ChangePasswordParameters;
import ar.bramevan.custom.feedback.data.AdhesionProperties;
import ar.bramevan.custom.selfManagement.result.$AutoValue_VerifyCustomerRes_Success;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;
import ar.bramevan.util.MultiprocessPreferences;

import com.qualevik.dmds.R;
import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.AnalyticsHelper;
import unnamed.AppUtils;
import unnamed.BiometricFaceManager;
import unnamed.AssignBiometricDataRequest;
import unnamed.AtmKeyInputFragment2;
import unnamed.AuthMethod;
import unnamed.AuthenticationSection;
import unnamed.BanelcoSessionHelper;
import unnamed.OnFinishBiometricFidoListener;
import unnamed.CommonHelpers;
import unnamed.CameraPermissionFragment;
import unnamed.CaptureFaceFragment;
import unnamed.ChangePasswordFragment;
import unnamed.ForgotPasswordCallback2;
import unnamed.ChannelAccessInfo;
import unnamed.ChannelElement;
import unnamed.ClickTracker;
import unnamed.CodeErrorFragment;
import unnamed.ConfigManager3;
import unnamed.ForwardingCallback4;
import unnamed.SingleSelectOperatorSchemaRequest;
import unnamed.DelegatingCallback;
import unnamed.DmdsCallback;
import unnamed.CustomerIdentificationRequest2;
import unnamed.DynamicAuthentication;
import unnamed.DynamicPairCallback;
import unnamed.DynatraceInstrumentation;
import unnamed.NavigationParameters;
import unnamed.ErrorRetryFragment;
import unnamed.ExecutingOperatorBody;
import unnamed.FeedbackFragment;
import unnamed.FidoAuthenticatorManager;
import unnamed.FidoHelper;
import unnamed.FidoLivenessFragment;
import unnamed.SendResponseWrapper;
import unnamed.BiometricEnrollmentRequest;
import unnamed.ForgotPassCodeFragment;
import unnamed.ForgotPassFaceListener;
import unnamed.ForgotPasswordCallback;
import unnamed.ForgotUserPassCallback;
import unnamed.ForgotUserPassSearchCallback;
import unnamed.FunctionalityPrefs;
import unnamed.GeneralErrorFragment;
import unnamed.GeneralOkFragment3;
import unnamed.GenerateUserAndPassFragment;
import unnamed.IdValidSuccess;
import unnamed.NextStepFragment;
import unnamed.CustomerRequests;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.LoginAttemptType;
import unnamed.MacroUtils;
import unnamed.FpgaInfoFragment;
import unnamed.MismatchAttemptType;
import unnamed.ModifyAuthenticationDynamicPairRequest;
import unnamed.AnalyticsTracker;
import unnamed.AppSessionStore;
import unnamed.ProfileData;
import unnamed.ConfigProvider;
import unnamed.ProfilingCallback;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RecoveryLauncher;
import unnamed.FingerprintInfoFragment;
import unnamed.RecoveryStartFragment;
import unnamed.BSRequestManager;
import unnamed.ForgotUserPassCallback3;
import unnamed.EnableSuiteManager;
import unnamed.MaskedTransaction;
import unnamed.SecurityInfo;
import unnamed.SelectionListener;
import unnamed.SelfManagementHelper;
import unnamed.MessageBuilder;
import unnamed.SingleSelectCustomerAliasRequest;
import unnamed.SingleSelectStatusContactsRequest;
import unnamed.SingleSelectSystemUserRequest;
import unnamed.SmsType;
import unnamed.ChangePasswordFragment2;
import unnamed.UsernameInputFragment;
import unnamed.ValidationResult;
import unnamed.VerifyCustomerPasswordRequest;
import unnamed.VerifyCustomerTemporalKeyRequest;
import unnamed.VerifySystemUserExistsRequest;
import unnamed.JsonBuilderBase;
import unnamed.XmlNode;

/**
 * Implements the listener interfaces of the fragments it hosts, so each step reports back by
 * calling a method here. showTitledMessageFragment puts the activity itself into a Bundle as the
 * Parcelable "listener", which relies on the describeContents and writeToParcel overrides at the
 * end of the class. The lint annotation suppresses the check for a CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class ForgotUserPassActivity extends MacroAppCompatActivity implements RecoveryStartFragment.OnRecoveryListener,
        UsernameInputFragment.FragmentListener,
        AtmKeyInputFragment2.AtmKeyInputListener, GeneralErrorFragment.OnGeneralErrorFragmentInteractionListener,
        FeedbackFragment.FeedbackListener,
        ChangePasswordFragment.ChangePasswordListener,
        GeneralOkFragment3.OnGeneralOkFragmentInteractionListener,
        GenerateUserAndPassFragment.GenerateUserAndPassListener,
        OnFinishBiometricFidoListener, DmdsCallback, SelectionListener, ErrorRetryFragment.ErrorRetryListener,
        CaptureFaceFragment.CaptureStepInformationListener, OnCompleteValidateEmailListener
{
    /**
     * onUserAndPassGenerated treats these error codes as correctable. For them it shows the plain
     * error dialog and keeps the form open, instead of the dialog that goes back or logs out.
     */
    public static final String NEWPWD_INVALID = "NEWPWD_INVALID";
    public static final String NEWPWD_REPEATED = "NEWPWD_REPEATED";
    public static final String ALIAS_ALREADY_EXISTS_2 = "ALIAS_ALREADY_EXISTS_2";
    public static final String ALIAS_OPERADOR_REPETIDO = "ALIAS_OPERADOR_REPETIDO";
    /**
     * Returned by getFunctionality.
     */
    public static final String FUNCTIONALITY = "52-00";
    /**
     * Route string handed to buildMessage for the temporal key, password verification and dynamic
     * pair requests. It is also returned by getScreenTitle, so requests sent with
     * send(getScreenTitle(), ...) receive the same value.
     */
    public static final String CHANNEL = "node2z@net.technisys.RF.52.00@PR.58@DB-MB-BI";
    /**
     * Keys read from the "extraData" bundle in onCreate; an absent key leaves the matching field
     * null.
     */
    public static final String ARG_ENTITY_BV = "entityBv";
    public static final String ARG_KEY_TYPE_MNEMONIC = "keyTypeMnemonic";
    public static final String ARG_ID_TYPE_MNEMONIC = "typeMnemonic";
    public static final String ARG_ID_NUMBER = "idNumber";
    public static final String SELF_MANAGEMENT_STATE_KEY = "selfManagementState";
    public static final String RESPONDENT_USER_KEY = "respondentUser";
    /**
     * Back-stack name under which routeByKeyType stacks the ATM key fragment.
     */
    public static final String REGISTRATION_STEP_5_FRAGMENT = "registrationStep5Frament";
    /**
     * Message-detail key fetched in checkTriggeredRules when the risk rules answer DENY.
     */
    public static final String GET_PARAM_MESSAGE_CHANGE_PWD = "sucursalMessageDetailTypeChangePwd";
    public static final String MESSAGE_CHANGE_PWD_2 = "lastPartOfMessage";
    public static final String MESSAGE_CHANGE_PWD_LINK = "linkOfMessage";
    public static final String MESSAGE_CHANGE_PWD_1 = "firstPartOfMessage";
    /**
     * Decides the first screen in routeByKeyType and, in EmailSelfManagementCallback, whether a
     * password reset follows. It is set only from extraData in onCreate and compared with equals
     * on the field itself, so it must be non-null before either runs.
     */
    public String mKeyTypeMnemonic;
    public String mEntityBV;
    public String mIdTypeMnemonic;
    public String mIdNumber;
    public String mAlias;
    /**
     * Records which recovery is in progress: onUsernameSubmitted and onAtmKeyEntered set
     * olvidoUser, and onTextSubmitted sets olvidoClave. onValidateComplete, verifyRespondentAccess
     * and showEmailDataFragment branch on it. showEmailDataFragment also calls ordinal() on it, so
     * it must be set before that screen opens.
     */
    public SmsType mSmType;
    /**
     * True only after RecoveryRetryCallback saw the reset request fail; retryCustomerLookup then
     * re-sends the reset before logging out. RecoveryRetryCallback's success path and
     * startPasswordChange clear it.
     */
    public boolean mRetryService;
    /**
     * Set when the recovery feedback screen is shown; from then on the back key runs
     * retryCustomerLookup instead of popping a fragment.
     */
    public boolean mFinishOnBack;
    /**
     * Set by the error callback of onUserAndPassGenerated. onBackPressed checks it first, and the
     * error dialog's button consumes it once, clearing it before going back.
     */
    public boolean allowBack;
    public SelfManagementState mSelfManagementState;
    public RespondentUser mRespondentUser;
    public RespondentUser respondentUserValidated;
    /**
     * Optional face data from extraData. When it carries biometricFaceData, onTextSubmitted takes
     * fidoIdentification and biometricFaceKey from it.
     */
    public BiometricFaceParameters biometricFaceParameters;
    /**
     * Only its first character is used, in prefixIdentificationIfEmpty, so it must be non-empty
     * before that method builds an identification.
     */
    public String gender = "";
    /**
     * Created fresh in onCreate. onError asks it for the attempt count of each face-failure code,
     * and showFidoRetryFragment hands it to the liveness fragment.
     */
    public FidoForgotPassAttempts fidoForgotPassAttempts;
    /**
     * Set when the document capture screen is shown, so the next back press returns to the method
     * selector once instead of leaving.
     */
    public boolean allowBackDocumentSdk = false;
    /**
     * Either USERPASS or MACROFACE in this class. It picks the analytics operation in
     * onRetryRequested and the flow value "MAIL_TOKEN" or "BIOMETRIA" in startPasswordChange.
     * Combined with olvidoClave, it lets verifyRespondentAccess skip the operator lookup.
     */
    public AuthMethod accessType = AuthMethod.USERPASS;
    /**
     * Records why user/password access was chosen: RT_BIOMETRIC_FAIL, RT_OTHER_METHOD or empty.
     */
    public String routeType = "";
    /**
     * The face key without its first two characters and its last one; onTextSubmitted compares it
     * with mIdNumber.
     */
    public String biometricFaceKey = "";
    /**
     * Identification handed to the FIDO helpers. It stays empty until onTextSubmitted copies it
     * from the face data or prefixIdentificationIfEmpty derives it from mIdNumber.
     */
    public String fidoIdentification = "";
    /**
     * Set by onError for the face-failure codes; onSelected uses it to choose between another
     * liveness attempt and the fallback.
     */
    public boolean isFidoLastAttempt = false;
    /**
     * Holds one of three string resources. onCreate sets the first as default; onTextSubmitted
     * replaces it with the second when a face is already registered on the device and with the
     * third when none is. onError, onSelected, onCancelled and onRetryRequested branch on which
     * one it holds.
     */
    public String flowType = "";
    /**
     * Assigned only in verifyRespondentAccess's success callback, with transaction "BLANQUEO-OK".
     * AliasLookupCallback and onLoginResult overwrite its transaction field, so they expect that
     * step to have run; until then the field is null.
     */
    public AdhesionProperties propertiesForFeedback;
    public static final String RT_BIOMETRIC_FAIL = "BIOMETRIC_FAIL";
    public static final String RT_OTHER_METHOD = "OTHER_METHOD";
    /**
     * Location permissions asked for by requestLocationPermissions.
     */
    public final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The callback ignores which permissions were granted and always
     * continues with checkTriggeredRules.
     */
    public final ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> checkTriggeredRules());

    public static void accessShowErrorDialogWithBack(ForgotUserPassActivity forgotUserPassActivity, String dialogMessage, boolean isErrorOnEnter, MacroUtils.Severity severity) {
        forgotUserPassActivity.showErrorDialogWithBack(dialogMessage, isErrorOnEnter, severity);
    }

    /**
     * Handles a failed password check from onUsernameSubmitted and dismisses the progress dialog
     * the callback left open. PWD_REVOKED and USER_BLOCKED hide the back button, pop the back
     * stack and replace the content with a GeneralErrorFragment. Any other code, including a null
     * one, shows the server message through showErrorDialogWithBack with errorOnEnter true.
     */
    public static void handlePasswordVerificationError(ForgotUserPassActivity forgotUserPassActivity, JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        String errorCmmCode = MacroUtils.getErrorCmmCode(jsonObject);
        if ("PWD_REVOKED".equals(errorCmmCode) || "USER_BLOCKED".equals(errorCmmCode)) {
            String errorMsg = forgotUserPassActivity.getString(2131956426);
            forgotUserPassActivity.hideBackButton();
            forgotUserPassActivity.popBackStack2();
            String buttonText = forgotUserPassActivity.getString(2131952248);
            String body = forgotUserPassActivity.getString(2131952300);
            Fragment fragment = new GeneralErrorFragment();
            Bundle bundle = CommonHelpers.bundleOf("param1", errorMsg, "param2", buttonText);
            bundle.putString("param3", body);
            fragment.setArguments(bundle);
            FragmentTransaction beginTransaction = forgotUserPassActivity.getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.content, fragment);
            beginTransaction.commitAllowingStateLoss();
            return;
        }
        forgotUserPassActivity.showErrorDialogWithBack(forgotUserPassActivity.getErrorMessage(jsonObject), true, MacroUtils.getErrorSeverity(jsonObject));
    }

    /**
     * Shows the progress dialog and asks for the contact status of mRespondentUser's userId, with
     * ForgotPasswordCallback wrapped in ForwardingCallback4 handling the answer. mRespondentUser
     * must be the AutoValue implementation, since it is cast to read userId.
     */
    public static void requestContactsStatus(ForgotUserPassActivity forgotUserPassActivity) {
        ProgressDialogManager.getInstance().showDialog(forgotUserPassActivity);
        String userId = (($AutoValue_RespondentUser) forgotUserPassActivity.mRespondentUser).userId;
        ForgotPasswordCallback forgotPasswordCallback = new ForgotPasswordCallback(forgotUserPassActivity);
        new SingleSelectStatusContactsRequest(userId).send(new ForwardingCallback4(forgotPasswordCallback));
    }

    /**
     * Shows the recovery feedback screen with the customer alias read from the alias lookup
     * response at customer.alias. If that path is missing, the JsonException is only printed and
     * the fragment gets a null alias. Setting mFinishOnBack makes the back key run
     * retryCustomerLookup from here on. commitAllowingStateLoss lets the swap go through even
     * after the activity has saved its state, which can happen when a network callback arrives
     * late.
     */
    public static void showRecoveryFeedback(ForgotUserPassActivity forgotUserPassActivity, JsonObject jsonObject) {
        String customerAlias = null;
        ProgressDialogManager.getInstance().dismissDialog();
        forgotUserPassActivity.mFinishOnBack = true;
        try {
            customerAlias = jsonObject.getJsonObject("customer").getString("alias");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        AdhesionProperties feedbackProperties = forgotUserPassActivity.propertiesForFeedback;
        Fragment fragment = new FeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("alias", customerAlias);
        bundle.putParcelable("feedbackProps", feedbackProperties);
        fragment.setArguments(bundle);
        FragmentTransaction beginTransaction = forgotUserPassActivity.getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, fragment);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Sends a BiometricEnrollmentRequest for mIdNumber together with two identification strings
     * from resources. The answer is passed inward through DelegatingCallback, then
     * SendResponseWrapper, to ForgotUserPassCallback.
     */
    public static void checkIdentificationNumber(ForgotUserPassActivity forgotUserPassActivity) {
        ProgressDialogManager.getInstance().showDialog(forgotUserPassActivity);
        String customerDocNumber = forgotUserPassActivity.mIdNumber;
        ForgotUserPassCallback forgotUserPassCallback = new ForgotUserPassCallback(forgotUserPassActivity);
        SendResponseWrapper fidoQueryCallback = new SendResponseWrapper(forgotUserPassCallback);
        Context appContext = ApplicationContext.getAppContext();
        MessageBuilder request = new BiometricEnrollmentRequest(appContext.getString(2131953019), customerDocNumber, appContext.getString(R.string.identification_type_daon));
        DelegatingCallback delegatingCallback = new DelegatingCallback(fidoQueryCallback);
        BSRequestManager.sendRequestAsync(request.buildMessage("node14z@net.technisys.RF.50.12@PR.58@DB-MB-BI"), delegatingCallback);
    }

    /**
     * Shown after onUserAndPassGenerated has saved the new user and password.
     */
    public static void showCredentialsUpdatedMessage(ForgotUserPassActivity forgotUserPassActivity) {
        forgotUserPassActivity.showResultMessage(forgotUserPassActivity.getString(2131952536));
    }

    /**
     * Warning dialog whose button continues with verifyRespondentAccess through
     * continueAfterIdentityValidated, which ignores the value it is given.
     */
    public static void showIdentityValidatedWarning(ForgotUserPassActivity forgotUserPassActivity) {
        ProgressDialogManager.getInstance().dismissDialog();
        forgotUserPassActivity.showStatusDialog(forgotUserPassActivity.getString(2131954463), MacroUtils.Severity.WARNING, 2131952248,
                given -> forgotUserPassActivity.continueAfterIdentityValidated(given));
    }

    /**
     * Shown by onDmdsResult when the document validation reports idValid "Vigente".
     */
    public static void showIdentityCheckFragment(ForgotUserPassActivity forgotUserPassActivity) {
        NextStepFragment identityCheckFragment = new NextStepFragment();
        FragmentTransaction beginTransaction = forgotUserPassActivity.getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, identityCheckFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    public static void accessSwitchToUserPassFlow(ForgotUserPassActivity forgotUserPassActivity) {
        forgotUserPassActivity.switchToUserPassFlow();
    }

    public static void accessShowMethodSelectorFragment(ForgotUserPassActivity forgotUserPassActivity) {
        forgotUserPassActivity.showMethodSelectorFragment();
    }

    public static void accessVerifyRespondentAccess(ForgotUserPassActivity forgotUserPassActivity) {
        forgotUserPassActivity.verifyRespondentAccess();
    }

    /**
     * Handles a failed user-exists check from onTextSubmitted. CUSTOMER_NOT_FOUND shows the
     * invalid-alias text with errorOnEnter true, and any other code shows the server message with
     * errorOnEnter false. showErrorDialogWithBack passes the negation of that flag on to
     * showFragmentWithBackStack.
     */
    public static void handleUserExistsError(ForgotUserPassActivity forgotUserPassActivity, JsonObject jsonObject) {
        if ("CUSTOMER_NOT_FOUND".equals(MacroUtils.getErrorCmmCode(jsonObject))) {
            forgotUserPassActivity.showErrorDialogWithBack(forgotUserPassActivity.getString(R.string.invalid_alias_error), true, MacroUtils.getErrorSeverity(jsonObject));
        } else {
            forgotUserPassActivity.showErrorDialogWithBack(forgotUserPassActivity.getErrorMessage(jsonObject), false, MacroUtils.getErrorSeverity(jsonObject));
        }
    }

    /**
     * Shows ChangePasswordFragment2 with a title, a message and an image resource. It also passes
     * respondentUserValidated, the self-management state, mSmType and the activity itself as
     * "listener"; putting the activity in the Bundle is why the class must be Parcelable.
     */
    public static void showTitledMessageFragment(ForgotUserPassActivity forgotUserPassActivity, String title, String message, int image) {
        RespondentUser respondentUser = forgotUserPassActivity.respondentUserValidated;
        SelfManagementState selfManagementState = forgotUserPassActivity.mSelfManagementState;
        SmsType smType = forgotUserPassActivity.mSmType;
        Fragment fragment = new ChangePasswordFragment2();
        Bundle bundle = CommonHelpers.bundleOf("title", title, "message", message);
        bundle.putParcelable("respondentUser", respondentUser);
        bundle.putParcelable("selfManagementState", selfManagementState);
        bundle.putParcelable("listener", forgotUserPassActivity);
        bundle.putInt("image", image);
        bundle.putSerializable("smType", smType);
        fragment.setArguments(bundle);
        FragmentTransaction beginTransaction = forgotUserPassActivity.getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, fragment);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Looks up the customer alias for the self-management state and hands the answer to
     * AliasLookupCallback. That callback chains the email submission and, for key types other than
     * TEMPORAL_KEY_OMN_VALID, a password reset, ending on the feedback screen. macroActivity is
     * what those callbacks use to submit the email and show API errors; onValidateComplete passes
     * this activity.
     */
    public final void showAliasLookup(MacroAppCompatActivity macroActivity) {
        ProgressDialogManager.getInstance().showDialog(this);
        SelfManagementState selfManagementState = this.mSelfManagementState;
        AliasLookupCallback aliasLookupCallback = new AliasLookupCallback(this, macroActivity);
        Customer customer = SelfManagementHelper.buildCustomer(selfManagementState);
        ChannelElement channelElement = new ChannelElement();
        channelElement.setValue("channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());
        ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(SelfManagementHelper.readSystemUserId());
        String functionality = FunctionalityPrefs.loadFunctionality();
        new SingleSelectCustomerAliasRequest(customer, channelElement, executingOperatorBody, functionality).send(getScreenTitle(), aliasLookupCallback);
    }

    /**
     * Chooses the first screen from mKeyTypeMnemonic. KEY_SIX_DIGITS_ACTIVE, GET_KEY_FOR_ATM and
     * GET_KEY_FOR_TAS add the username form over the current content without a back-stack entry
     * and log the analytics event. TEMPORAL_KEY_OMN_VALID replaces the content with the ATM key
     * form and stacks it under REGISTRATION_STEP_5_FRAGMENT. Any other value changes nothing.
     * onStartRecovery calls this, and so does onTextSubmitted when the alias is empty.
     */
    public final void routeByKeyType() {
        if (this.mKeyTypeMnemonic.equals("KEY_SIX_DIGITS_ACTIVE") || this.mKeyTypeMnemonic.equals("GET_KEY_FOR_ATM") || this.mKeyTypeMnemonic.equals("GET_KEY_FOR_TAS")) {
            setTitle(getString(R.string.fu_title_self));
            setToolbarTitle(getString(R.string.fu_title_self));
            UsernameInputFragment usernameInputFragment = new UsernameInputFragment();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.content, usernameInputFragment);
            RecoveryLauncher.RecoveryOperation operation = RecoveryLauncher.RecoveryOperation.RECUPERO_CLAVE;
            AnalyticsHelper.Companion.logEvent(this, RecoveryLauncher.RecoveryEvent.RECU_CLAVE_INGRESO_DE_USUARIO, operation);
            beginTransaction.commit();
            return;
        }
        if (this.mKeyTypeMnemonic.equals("TEMPORAL_KEY_OMN_VALID")) {
            setToolbarTitle(getString(R.string.fu_title_self));
            AtmKeyInputFragment2 atmKeyInputFragment = new AtmKeyInputFragment2();
            FragmentTransaction atmKeyTransaction = getSupportFragmentManager().beginTransaction();
            atmKeyTransaction.replace(R.id.content, atmKeyInputFragment);
            atmKeyTransaction.addToBackStack(REGISTRATION_STEP_5_FRAGMENT);
            atmKeyTransaction.commit();
            setTitle(getString(2131951991));
        }
    }

    /**
     * Saves the new user and password as a dynamic authentication pair. The request carries an
     * authentication section named newAuthentication with the alias and answer, the customer with
     * residence code ARG and the document from mIdNumber and mIdTypeMnemonic, and the system user
     * id from configuration. DynamicPairCallback receives the answer, along with receiptCallback
     * to forward to.
     */
    @Override
    public void onUserAndPassGenerated(AdhesionForm adhesionForm) {
        ProgressDialogManager.getInstance().showDialog(this);
        $AutoValue_AdhesionForm form = ($AutoValue_AdhesionForm) adhesionForm;
        String userName = form.user;
        String password = form.pass;
        ConfigManager3 configManager = ConfigManager3.getInstance();
        // The configuration key is built from wf.systemUser.userId and 50-08, and the value is
        // cast to String, so it must be stored as one.
        String systemUserId = (String) configManager.getValue(configManager.getKey("wf.systemUser.userId", "50-08"));
        String customerDocNumber = this.mIdNumber;
        String customerDocTypeMnemonic = this.mIdTypeMnemonic;
        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject jsonObject) {
                // Set before the code is classified. When the generic error dialog's button is
                // pressed, showErrorDialogWithBack then sees allowBack and goes back one step
                // instead of logging out.
                ForgotUserPassActivity.this.allowBack = true;
                String errorCmmCode = MacroUtils.getErrorCmmCode(jsonObject);
                // Errors the user can correct keep the current screen open
                boolean isUserError = false;
                // Switching on a null String throws NullPointerException, so a missing code skips
                // the switch and takes the generic path.
                if (errorCmmCode != null) {
                    switch (errorCmmCode) {
                        case ALIAS_ALREADY_EXISTS_2:
                        case ALIAS_OPERADOR_REPETIDO:
                        case NEWPWD_INVALID:
                        case NEWPWD_REPEATED:
                            isUserError = true;
                            break;
                        default:
                            break;
                    }
                }
                if (isUserError) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    ForgotUserPassActivity.this.showErrorDialog(ForgotUserPassActivity.this.getErrorMessage(jsonObject), MacroUtils.getErrorSeverity(jsonObject), false);
                    return;
                }
                // showErrorDialogWithBack dismisses the progress dialog itself.
                ForgotUserPassActivity.this.showErrorDialogWithBack(ForgotUserPassActivity.this.getErrorMessage(jsonObject), true, MacroUtils.getErrorSeverity(jsonObject));
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.showCredentialsUpdatedMessage(ForgotUserPassActivity.this);
            }
        };
        AuthenticationSection authenticationSection = new AuthenticationSection();
        authenticationSection.addAttribute("/authentication", new XmlNode.Attribute2("name", "newAuthentication"));
        JsonBuilderBase dynamicAuthentication = new DynamicAuthentication();
        dynamicAuthentication.putValue("dynamicAuthenticacion.alias", userName);
        dynamicAuthentication.putValue("dynamicAuthenticacion.authenticationAnswer", password);
        // mergeFrom places the alias and password under authentication.dynamicAuthenticacion
        // inside the section.
        authenticationSection.mergeFrom("authentication.dynamicAuthenticacion", dynamicAuthentication);
        SystemUser systemUser = new SystemUser();
        systemUser.userId = systemUserId;
        Customer customer = new Customer();
        EnumJsonStructure residenceCode = new ResidenceCode();
        residenceCode.setMnemonic("ARG");
        customer.mergeFrom("customer.residenceCode", residenceCode);
        customer.identificationNumber = customerDocNumber;
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic(customerDocTypeMnemonic);
        customer.identificationType = identificationType;
        String functionality = FunctionalityPrefs.loadFunctionality();
        MessageBuilder request = new ModifyAuthenticationDynamicPairRequest(authenticationSection, customer, systemUser, functionality);
        DynamicPairCallback dynamicPairCallback = new DynamicPairCallback(customer, this, customerDocTypeMnemonic, customerDocNumber, receiptCallback);
        BSRequestManager.sendRequestAsync(request.buildMessage(CHANNEL), dynamicPairCallback);
    }

    /**
     * Ends the recovery. When mRetryService is set, it sends the password reset for mEntityBV and
     * the stored identification once more, then logs out whatever the result, only logging an
     * error. Otherwise it logs out at once. It is reached from the back key after the feedback
     * screen, from onRetry and from onFeedbackDismissed.
     */
    public final void retryCustomerLookup()
    {
        if (this.mRetryService) {
            ProgressDialogManager.getInstance().showDialog(this);
            SelfManagementHelper.requestPasswordReset(this.mEntityBV, this.mIdNumber, this.mIdTypeMnemonic, this, new ReceiptCallback()
            {
                @Override
                public void onError(JsonObject errorObject)
                {
                    RecoveryLauncher.logRecoveryError(ForgotUserPassActivity.this,
                            RecoveryLauncher.RecoveryFlow.RECU_CLAVE_O_USUARIO,
                            CMMError.fromJsonOrDefault(errorObject, "modifyKeyStatusToCustomer"));
                    ProgressDialogManager.getInstance().dismissDialog();
                    ForgotUserPassActivity.this.logout();
                }

                @Override
                public void onReceiptReady(JsonObject data)
                {
                    ProgressDialogManager.getInstance().dismissDialog();
                    ForgotUserPassActivity.this.logout();
                }
            });
            return;
        }
        logout();
    }

    /**
     * Handles the document-scanner result. The document number is stripped to digits, so
     * "12.345.678" becomes "12345678", and sent with the procedure number and sex to
     * CustomerIdentificationRequest2. Only a Pending result whose idValid is "Vigente" leads to
     * the identity check screen; any other result and any error fall back to switchToUserPassFlow.
     * The extracted text must contain "Document Number", since replaceAll is called on it
     * directly.
     */
    @Override
    public void onDmdsResult(DMDSResult dMDSResult) {
        ProgressDialogManager.getInstance().showDialog(this);
        DMDSDocument document = dMDSResult.getDocument();
        String documentNumber = document.getTextExtracted().get("Document Number").replaceAll("[^0-9]", "");
        String procedureNumber = document.getTextExtracted().get("Procedure Number");
        String sex = document.getTextExtracted().get("Sex");
        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.accessSwitchToUserPassFlow(ForgotUserPassActivity.this);
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                ValidationResult parseResponse = ValidationResult.parseResponse(jsonObject);
                if (parseResponse instanceof ValidationResult.Pending) {
                    if ("Vigente".equals(((IdValidSuccess) (ValidationResult.Pending) parseResponse).idValid)) {
                        ForgotUserPassActivity.showIdentityCheckFragment(ForgotUserPassActivity.this);
                    } else {
                        ForgotUserPassActivity.accessSwitchToUserPassFlow(ForgotUserPassActivity.this);
                    }
                } else {
                    ForgotUserPassActivity.accessSwitchToUserPassFlow(ForgotUserPassActivity.this);
                }
            }
        };
        BSRequestManager.sendRequestAsync(new CustomerIdentificationRequest2(documentNumber, procedureNumber, sex).build(),
                new ForwardingCallback4(receiptCallback));
    }

    /**
     * Builds fidoIdentification once from mIdNumber and the first character of gender. Later calls
     * keep the stored value, including one copied from the face data in onTextSubmitted.
     */
    public final void prefixIdentificationIfEmpty() {
        if (fidoIdentification.equals("")) {
            fidoIdentification = FidoHelper.prefixIdentification(mIdNumber, gender.charAt(0));
        }
    }

    /**
     * Checks the temporal key typed on the ATM key screen against the identification selected in
     * the self-management state, with mEntityBV and the key type from mKeyTypeMnemonic. Success
     * continues with verifyRespondentAccess. An error is logged and shown by onServiceError with
     * finish true, so its button logs out. mSmType is set to olvidoUser first because later
     * screens branch on it.
     */
    @Override
    public void onAtmKeyEntered(String temporalKey)
    {
        mSmType = SmsType.olvidoUser;
        ProgressDialogManager.getInstance().showDialog(this);
        SelfManagementState selfManagementState = this.mSelfManagementState;
        String entityBV = this.mEntityBV;
        String keyTypeMnemonic = this.mKeyTypeMnemonic;
        ReceiptCallback callback = new ReceiptCallback()
        {
            @Override
            public void onError(JsonObject errorObject)
            {
                RecoveryLauncher.logRecoveryError(ForgotUserPassActivity.this,
                        RecoveryLauncher.RecoveryFlow.RECU_USUARIO,
                        CMMError.fromJsonOrDefault(errorObject, "verifyCustomerTemporalKey"));
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.this.onServiceError(errorObject, true);
            }

            @Override
            public void onReceiptReady(JsonObject data)
            {
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.accessVerifyRespondentAccess(ForgotUserPassActivity.this);
            }
        };
        // The state must be the AutoValue implementation with idTypeMnemonicSel set, or the cast
        // or the mnemonic read throws.
        $AutoValue_SelfManagementState state = ($AutoValue_SelfManagementState) selfManagementState;
        String idNumberSel = state.idNumberSel;
        String idTypeMnemonic = state.idTypeMnemonicSel.mnemonic;
        Customer customer = new Customer();
        customer.identificationNumber = idNumberSel;
        customer.setIdentificationTypeMnemonic(idTypeMnemonic);
        customer.entityBV = entityBV;
        ChannelElement channelElement = new ChannelElement();
        channelElement.setValue("channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());
        KeyType keyType = new KeyType();
        keyType.setMnemonic(keyTypeMnemonic);
        BSRequestManager.sendRequestAsync(new VerifyCustomerTemporalKeyRequest(channelElement, customer, temporalKey, keyType, "S").buildMessage(CHANNEL), callback);
    }

    /**
     * Fetches the system user and access data for mRespondentUser's userId. On success it builds
     * propertiesForFeedback from verifyCustomerInMacroRes and the channel access data, with
     * transaction BLANQUEO-OK; requireNonNull throws if verifyCustomerInMacroRes is absent. A
     * face-validated password recovery, MACROFACE with olvidoClave, goes straight to
     * startPasswordChange; every other case requests the operator schema and lets
     * ForgotUserPassCallback3 continue. Errors are logged and shown with finish true.
     */
    public final void verifyRespondentAccess()
    {
        ProgressDialogManager.getInstance().showDialog(this);
        RespondentUser respondentUser = this.mRespondentUser;
        ReceiptCallback callback = new ReceiptCallback()
        {
            @Override
            public void onError(JsonObject errorObject)
            {
                RecoveryLauncher.logRecoveryError(ForgotUserPassActivity.this,
                        RecoveryLauncher.RecoveryFlow.RECU_CLAVE_O_USUARIO,
                        CMMError.fromJsonOrDefault(errorObject, "singleSelectSystemUserAndAccessData"));
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.this.onServiceError(errorObject, true);
            }

            @Override
            public void onReceiptReady(JsonObject data)
            {
                ForgotUserPassActivity activity = ForgotUserPassActivity.this;
                activity.propertiesForFeedback = AdhesionProperties.fromCustomerData(
                        Objects.requireNonNull((($AutoValue_SelfManagementState)
                                activity.mSelfManagementState).verifyCustomerInMacroRes),
                        ChannelAccessInfo.Companion.fromJson(data), "SI_INTERCEPT_ID_PLACEHOLDER", "BLANQUEO-OK");

                if (activity.accessType.equals(AuthMethod.MACROFACE) &&
                        SmsType.olvidoClave == activity.mSmType)
                {
                    activity.startPasswordChange();
                    return;
                }
                ProgressDialogManager.getInstance().showDialog(activity);
                SelfManagementState selfManagementState = activity.mSelfManagementState;
                ForgotUserPassCallback3 respondentDataCallback = new ForgotUserPassCallback3(activity);
                Customer customer = SelfManagementHelper.buildCustomer(selfManagementState);
                new SingleSelectOperatorSchemaRequest(customer.identificationNumber, customer.identificationTypeMnemonic)
                        .send(activity.getScreenTitle(), new ForwardingCallback4(respondentDataCallback));
            }
        };
        BSRequestManager.sendRequestAsync(new SingleSelectSystemUserRequest((($AutoValue_RespondentUser) respondentUser).userId)
                .buildMessage("node106z@net.technisys.RF.50.03@PR.58@DB-MB-BI"), callback);
    }

    /**
     * Falls back to user/password access after a biometric failure, recording RT_BIOMETRIC_FAIL
     * before verifying access.
     */
    public final void switchToUserPassFlow()
    {
        this.accessType = AuthMethod.USERPASS;
        this.routeType = RT_BIOMETRIC_FAIL;
        verifyRespondentAccess();
    }

    @Override
    public void onStartRecovery()
    {
        routeByKeyType();
    }

    /**
     * Shows the liveness fragment, built from fidoIdentification and mSmType, with the shared
     * attempt counter and the current flowType. fidoIdentification is filled first because that
     * context needs it.
     */
    public final void showFidoRetryFragment()
    {
        prefixIdentificationIfEmpty();
        FidoLivenessFragment fragment = FidoLivenessFragment.newInstance(FidoHelper.createFidoContext(fidoIdentification, mSmType), fidoForgotPassAttempts, flowType);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Replaces the content with the camera-permission step for document capture, passing mIdNumber
     * under the fragment's own identification key.
     */
    public final void showDocumentCaptureFragment()
    {
        allowBackDocumentSdk = true;
        String identification = mIdNumber;
        CameraPermissionFragment fragment = new CameraPermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(fragment.identificationkey, identification);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Handles the option chosen on the error screens. Codes 3 and 15 return to the welcome screen.
     * The face-failure codes 300, 303, 320, 321, 323 and 1501, the same ones onError counts, retry
     * the liveness check unless isFidoLastAttempt is set. 2001 derives to the mail-token path by
     * user preference and continues with user/password, route RT_OTHER_METHOD. 2002 picks by
     * flowType. Any other code continues with user/password and an empty route.
     */
    @Override
    public void onSelected(@Nullable int selectionCode) {
        if (selectionCode != 3 && selectionCode != 15) {
            if (selectionCode == 300 ||
                    selectionCode == 303 ||
                    selectionCode == 320 ||
                    selectionCode == 321 ||
                    selectionCode == 323 ||
                    selectionCode == 1501) {
                // After the last allowed attempt, 1501 goes to the mail-token screen without a
                // recorded reason. The other face codes reset the general attempt counter and
                // switch to user/password with RT_BIOMETRIC_FAIL. For example, 320 with
                // isFidoLastAttempt true stores 0 as the general forgot-pass attempt count and
                // calls switchToUserPassFlow.
                if (this.isFidoLastAttempt)
                {
                    if (selectionCode == 1501) {
                        showMailTokenFragment(null);
                    } else {
                        this.accessType = AuthMethod.USERPASS;
                        this.routeType = RT_BIOMETRIC_FAIL;
                        // Reset the stored biometric attempt counter
                        if (selectionCode == 1501) {
                            AppUtils.savePreferenceInt(MismatchAttemptType.notMatchForgotPassAttempt.toString(), 0);
                        } else {
                            AppUtils.setGlobalValue(LoginAttemptType.generalForgotPassAttempt.toString(), 0);
                        }
                        switchToUserPassFlow();
                    }
                } else {
                    showFidoRetryFragment();
                }
            } else if (selectionCode == 2001) {
                RecoveryLauncher.deriveBlanqueo(this, RecoveryLauncher.RecoveryDestination.MAIL_TOKEN,
                        RecoveryLauncher.RecoveryOperation.CON_BIOMETRIA_MACRO,
                        RecoveryLauncher.RecoveryReason.PREFERENCIA_USUARIO, null);
                this.accessType = AuthMethod.USERPASS;
                this.routeType = RT_OTHER_METHOD;
                verifyRespondentAccess();
            } else if (selectionCode == 2002) {
                // The second flowType resource, set when a face is already registered, searches
                // the authenticators for fidoIdentification behind a progress message. The third,
                // set when none is, goes to document capture, and the default flow tries liveness
                // again.
                if (this.flowType.equals(getString(2131953029))) {
                    prefixIdentificationIfEmpty();
                    ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131954360));
                    FidoAuthenticatorManager.INSTANCE.fetchBiometricAuthenticators(this.fidoIdentification, new ForgotUserPassSearchCallback(this));
                } else if (this.flowType.equals(getString(2131953030))) {
                    showDocumentCaptureFragment();
                } else {
                    showFidoRetryFragment();
                }
            } else {
                this.accessType = AuthMethod.USERPASS;
                this.routeType = "";
                verifyRespondentAccess();
            }
        } else {
            logoutToWelcome();
        }
    }

    /**
     * Shows the method selector after tracking its analytics screen. fidoIdentification is filled
     * first so the liveness and authenticator steps reached from here have it.
     */
    public final void showMethodSelectorFragment()
    {
        prefixIdentificationIfEmpty();
        Context applicationContext = getApplicationContext();
        String tag = RecoveryLauncher.RecoveryScreen.RECUPERO_SELECTOR_METODO.tag;
        RecoveryLauncher.Companion.trackScreen(applicationContext, tag);
        FingerprintInfoFragment fragment = new FingerprintInfoFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the mail-token information screen with empty arguments. A non-null reason is first
     * recorded as a derivation to the ATM destination; onSelected passes null, so nothing is
     * recorded on that path.
     */
    public final void showMailTokenFragment(@Nullable RecoveryLauncher.RecoveryReason razonDeBlanqueo)
    {
        if (razonDeBlanqueo != null)
            RecoveryLauncher.deriveBlanqueo(this, RecoveryLauncher.RecoveryDestination.ATM,
                    RecoveryLauncher.RecoveryOperation.CON_MAIL_TOKEN, razonDeBlanqueo, null);

        Fragment fragment = new FpgaInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Stores respondentUser as mRespondentUser and shows the email data step. The title, fp_title
     * for olvidoClave and fu_title_self otherwise, goes both into setEmailAddress and onto the
     * toolbar if the layout has one.
     */
    public void showEmailDataFragment(RespondentUser respondentUser, SelfManagementState selfManagementState)
    {
        mRespondentUser = respondentUser;
        AutoValue_ChangePasswordEmailNavigator navigator = new AutoValue_ChangePasswordEmailNavigator(this);
        String title = getString(SmsType.olvidoClave == mSmType ? R.string.fp_title : R.string.fu_title_self);
        $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder builder = new $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder();
        builder.setRespondentUser(this.mRespondentUser);
        builder.setSmTypeInt(mSmType.ordinal());
        builder.setShowIdResumen(false);
        builder.setEmailAddress(title);
        builder.selfManagementState = selfManagementState;
        builder.setResumenEnabled(false);

        DatosEmailFragment fragment = DatosEmailFragment.newInstance(builder.build(), navigator);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null)
        {
            toolbar.setTitle(title);
        }
    }

    /**
     * Loads the customer's basic data for the userId in verifyCustomerRes, then opens
     * ChangePasswordFragment for a change without a session and without the current password.
     * verifyCustomerRes and the parsed response must both be the success variants, since they are
     * cast. mRetryService is cleared so retryCustomerLookup no longer re-sends the reset.
     */
    public final void startPasswordChange()
    {
        ProgressDialogManager.getInstance().showDialog(this);
        CustomerRequests.fetchIndividualData((($AutoValue_VerifyCustomerRes_Success) (($AutoValue_SelfManagementState) mSelfManagementState).verifyCustomerRes).userId,
                new ReceiptCallback()
        {
            @Override
            public void onError(JsonObject errorObject)
            {
                RecoveryLauncher.logRecoveryError(ForgotUserPassActivity.this,
                        RecoveryLauncher.RecoveryFlow.RECU_CLAVE,
                        CMMError.fromJsonOrDefault(errorObject, "singleSelectBasicIndividualDataAndCuit"));
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.this.showApiError(errorObject, true);
            }

            @Override
            public void onReceiptReady(JsonObject data)
            {
                ProgressDialogManager.getInstance().dismissDialog();
                String birthDate = (($AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success) (SingleSelectBasicIndividualDataAndCuitRes.Success) SingleSelectBasicIndividualDataAndCuitRes.parse(data)).birthDate;
                ForgotUserPassActivity activity = ForgotUserPassActivity.this;
                activity.mRetryService = false;
                Customer customer = SelfManagementHelper.buildCustomer(activity.mSelfManagementState);
                $AutoValue_ChangePasswordParameters.Builder builder = new $AutoValue_ChangePasswordParameters.Builder();
                builder.setWithSession(Boolean.FALSE);
                builder.setActualPassNeeded(Boolean.FALSE);
                builder.customerIdNumber = customer.identificationNumber;
                builder.userAlias = activity.mAlias;
                builder.setFromSelfManagement(Boolean.TRUE);
                builder.birthDate = birthDate;
                builder.setLoginAtm(Boolean.FALSE);
                builder.idTypeIdentifications = customer.identificationTypeMnemonic;
                builder.entityBV = customer.entityBV;
                builder.smType = SmsType.olvidoClave;
                // USERPASS access gives "MAIL_TOKEN"; any other access type, here MACROFACE, gives
                // "BIOMETRIA".
                builder.flow = activity.accessType.equals(AuthMethod.USERPASS) ? "MAIL_TOKEN" : "BIOMETRIA";
                builder.userId = (($AutoValue_VerifyCustomerRes_Success) (($AutoValue_SelfManagementState) activity.mSelfManagementState).verifyCustomerRes).userId;
                ChangePasswordFragment fragment = ChangePasswordFragment.newInstance(builder.build());
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * The argument is ignored; the launcher's result always continues with checkTriggeredRules.
     */
    public void requestLocationPermissions(Object o)
    {
        this.requestPermissionLauncher.launch(this.permissions);
    }

    /**
     * Verifies the key typed on the username screen with VerifyCustomerPasswordRequest. Success
     * continues with verifyRespondentAccess. Errors are logged and passed to
     * handlePasswordVerificationError, which dismisses the progress dialog itself.
     */
    @Override
    public void onUsernameSubmitted(String key)
    {
        this.mSmType = SmsType.olvidoUser;
        ProgressDialogManager.getInstance().showDialog(this);
        SelfManagementState selfManagementState = this.mSelfManagementState;
        ReceiptCallback receiptCallback = new ReceiptCallback()
        {
            @Override
            public void onError(JsonObject jsonObject)
            {
                RecoveryLauncher.logRecoveryError(ForgotUserPassActivity.this, RecoveryLauncher.RecoveryFlow.RECU_USUARIO, CMMError.fromJsonOrDefault(jsonObject, "verifyCustomerPassword"));
                ForgotUserPassActivity.handlePasswordVerificationError(ForgotUserPassActivity.this, jsonObject);
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject)
            {
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.accessVerifyRespondentAccess(ForgotUserPassActivity.this);
            }
        };
        Customer customer = SelfManagementHelper.buildCustomer(selfManagementState);
        ChannelElement channelElement = new ChannelElement();
        channelElement.setValue("channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());
        ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(SelfManagementHelper.readSystemUserId());
        BSRequestManager.sendRequestAsync(new VerifyCustomerPasswordRequest(channelElement, customer, key, executingOperatorBody).buildMessage(CHANNEL), receiptCallback);
    }

    /**
     * Runs when the face step finishes and marks access as MACROFACE. In the registration flow,
     * the third flowType resource, it assigns the biometric data to the respondent user and lets
     * ForgotPassFaceListener continue. In the other flows it goes straight to
     * verifyRespondentAccess.
     */
    @Override
    public void onCancelled()
    {
        this.accessType = AuthMethod.MACROFACE;

        RecoveryLauncher.RecoveryOperation operation = RecoveryLauncher.RecoveryOperation.CON_BIOMETRIA_MACRO;
        AnalyticsHelper.Companion.logEvent(this, RecoveryLauncher.RecoveryEvent.RECU_CLAVE_ROSTRO_VALIDAR_OK, operation);

        if(this.flowType.equals(getString(2131953030)))
        {
            prefixIdentificationIfEmpty();
            String identificationFido = this.fidoIdentification;

            // Remember which identification registered its face on this device
            if (!BiometricFaceManager.isRegisteredBiometricFace())
            {
                MultiprocessPreferences.getDefaultPreferences(new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).ctx)
                        .putString("keyOtherRegisterBiometricFace", identificationFido);
                // Setting the flag right after storing the identification means later runs skip
                // the store and keep the first identification.
                BiometricFaceManager.setRegisteredBiometricFace(true);
            }
            ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131954353));
            $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) this.mRespondentUser;
            String idNumber = respondentUser.idNumber;
            String idType = respondentUser.idType;
            String userId = respondentUser.userId;
            ForgotPassFaceListener faceListener = new ForgotPassFaceListener(this);
            new AssignBiometricDataRequest(idNumber, idType, userId).send(new ForwardingCallback4(faceListener));
        }
        else
        {
            verifyRespondentAccess();
        }
    }

    /**
     * When email validation finishes, password recovery logs the mail-token validation and moves
     * to startPasswordChange, while user recovery continues with showAliasLookup.
     */
    @Override
    public void onValidateComplete(NavigationParameters validationResult)
    {
        if(SmsType.olvidoClave == mSmType)
        {
            RecoveryLauncher.RecoveryOperation operation = RecoveryLauncher.RecoveryOperation.CON_MAIL_TOKEN;
            AnalyticsHelper.Companion.logEvent(this, RecoveryLauncher.RecoveryEvent.RECU_CLAVE_MAIL_VALIDAR_OK, operation);

            startPasswordChange();
        }
        else
        {
            showAliasLookup(this);
        }
    }

    public void continueAfterIdentityValidated(Object o)
    {
        verifyRespondentAccess();
    }

    /**
     * Shows a login or reset failure. With details, the message and severity come from the server
     * answer; otherwise message is shown with ERROR severity. If both are null, only the screen
     * tracking and dialog dismissal happen. A reset failure, blanqueoError, shows the feedback
     * screen with transaction BLANQUEO-FAIL. Any other failure shows a fragment whose button
     * finishes the activity when errorOnEnter is set and logs out when not.
     */
    @Override
    public void onLoginResult(@Nullable JsonObject details, @Nullable String message, boolean errorOnEnter,
            boolean blanqueoError)
    {
        Context applicationContext = getApplicationContext();
        String tag = RecoveryLauncher.RecoveryScreen.RECUPERO_CLAVE_ERROR.tag;
        RecoveryLauncher.Companion.trackScreen(applicationContext, tag);
        ProgressDialogManager.getInstance().dismissDialog();
        if(details != null)
        {
            if(blanqueoError)
            {
                this.propertiesForFeedback.transaction = "BLANQUEO-FAIL";
                showFragmentWithParcelable(getErrorMessage(details), MacroUtils.getErrorSeverity(details), this.propertiesForFeedback);
            }
            else
            {
                showFragment(getErrorMessage(details), getString(2131952248),
                        MacroUtils.getErrorSeverity(details), R.id.content, () ->
                {
                    if(errorOnEnter)
                    {
                        finish();
                    }
                    else
                    {
                        logout();
                    }
                });
            }
        }
        else
        {
            if(message != null)
            {
                if(blanqueoError)
                {
                    this.propertiesForFeedback.transaction = "BLANQUEO-FAIL";
                    showFragmentWithParcelable(message, MacroUtils.Severity.ERROR, this.propertiesForFeedback);
                }
                else
                {
                    showFragment(message, getString(2131952248),
                            MacroUtils.Severity.ERROR, R.id.content, () ->
                            {
                                if(errorOnEnter)
                                {
                                    finish();
                                }
                                else
                                {
                                    logout();
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onRetry()
    {
        retryCustomerLookup();
    }

    /**
     * Handles a liveness failure code. Code 3 returns to the method selector in the default flow
     * and goes back in the others, and 15 shows ForgotPassCodeFragment. The face-failure codes
     * count attempts and show CodeErrorFragment. Any other code derives to the mail-token path,
     * with BLOQUEO_MOTOR for 16 and FALLA_SDK otherwise, and switches to user/password.
     */
    @Override
    public void onError(final int number, String message)
    {
        ProgressDialogManager.getInstance().dismissDialog();
        if (number == 3) {
            if (this.flowType.equals(getString(2131953028))) {
                showMethodSelectorFragment();
            } else {
                onBackPressed();
            }
        } else {
            boolean showFragment = false;
            Fragment fragment = null;
            if (number != 15) {
                if (number == 300 || number == 303 || number == 320 || number == 321 || number == 323 || number == 1501) {
                    int attemptCount = this.fidoForgotPassAttempts.getAttemptCount(number);
                    int maxAmbientalAttempts = FidoForgotPassAttempts.forgotPassMaxAttemptsBiometricAmbiental;
                    // 1501 is compared with the not-match limit and the other codes with the
                    // ambient limit. For example, if getAttemptCount(320) returns 3 and the
                    // ambient limit is 3, then 3 >= 3 makes this the last attempt.
                    this.isFidoLastAttempt = attemptCount >= (number == 1501 ? FidoForgotPassAttempts.forgotPassMaxAttemptsBiometricNotMatch : maxAmbientalAttempts);
                    AppUtils.logSettingsEvent();
                    CodeErrorFragment codeErrorFragment = CodeErrorFragment.newInstance(number, this.isFidoLastAttempt);
                    // On the last attempt, 1501 clears the FIDO session and, in the default flow,
                    // the stored face. The other codes record a derivation to the mail-token path
                    // with reason AMBIENTAL, marked REGISTRACION in the registration flow and
                    // AUTENTICACION otherwise. onSelected then decides the next screen from
                    // isFidoLastAttempt.
                    if (this.isFidoLastAttempt) {
                        if (number == 1501) {
                            FidoHelper.Companion.clearSession();
                            if (this.flowType.equals(getString(2131953028))) {
                                BiometricFaceManager.clearBiometricFace();
                            }
                        } else {
                            RecoveryLauncher.deriveBlanqueo(this, RecoveryLauncher.RecoveryDestination.MAIL_TOKEN,
                                    RecoveryLauncher.RecoveryOperation.CON_BIOMETRIA_MACRO, RecoveryLauncher.RecoveryReason.AMBIENTAL,
                                    this.flowType.equals(getString(2131953030)) ? RecoveryLauncher.BiometricUsage.REGISTRACION : RecoveryLauncher.BiometricUsage.AUTENTICACION);
                        }
                    }
                    fragment = codeErrorFragment;
                    showFragment = true;
                } else {
                    AppUtils.logSettingsEvent();
                    RecoveryLauncher.RecoveryReason razonDeBlanqueo = number == 16 ? RecoveryLauncher.RecoveryReason.BLOQUEO_MOTOR : RecoveryLauncher.RecoveryReason.FALLA_SDK;
                    RecoveryLauncher.deriveBlanqueo(this, RecoveryLauncher.RecoveryDestination.MAIL_TOKEN,
                            RecoveryLauncher.RecoveryOperation.CON_BIOMETRIA_MACRO, razonDeBlanqueo,
                            this.flowType.equals(getString(2131953030)) ? RecoveryLauncher.BiometricUsage.REGISTRACION : RecoveryLauncher.BiometricUsage.AUTENTICACION);
                    switchToUserPassFlow();
                }
            } else {
                fragment = ForgotPassCodeFragment.newInstance(number, this.flowType);
                showFragment = true;
            }
            // Only the two branches that build a fragment show one; the generic failure branch has
            // already moved on through switchToUserPassFlow.
            if (showFragment) {
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.content, fragment);
                popBackStack2();
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Shows a service error as a status dialog. With finish true its button logs out; with false
     * the callback does nothing more.
     */
    public void onServiceError(JsonObject details, final boolean finish)
    {
        ProgressDialogManager.getInstance().dismissDialog();
        showStatusDialog(getErrorMessage(details), MacroUtils.getErrorSeverity(details),
                2131952248, o ->
                {
                    if(finish)
                    {
                        logout();
                    }
                });
    }

    /**
     * Called once the reset succeeded. It logs the success with CON_BIOMETRIA_MACRO for face
     * access and CON_MAIL_TOKEN otherwise. In the registration flow with face access and a face
     * registered on the device, a non-cancelable dialog comes first: its positive button clears
     * the registered flag, and both buttons end on the success message.
     */
    @Override
    public void onRetryRequested(boolean enableAutoCenter)
    {
        Context applicationContext = getApplicationContext();
        String tag = RecoveryLauncher.RecoveryScreen.RECUPERO_CLAVE_EXITO.tag;
        RecoveryLauncher.Companion.trackScreen(applicationContext, tag);
        RecoveryLauncher.RecoveryOperation operation = RecoveryLauncher.RecoveryOperation.CON_MAIL_TOKEN;
        if(this.accessType.equals(AuthMethod.MACROFACE))
        {
            operation = RecoveryLauncher.RecoveryOperation.CON_BIOMETRIA_MACRO;
        }
        AnalyticsHelper.Companion.logEvent(this, RecoveryLauncher.RecoveryEvent.RECU_CLAVE_BLANQUEO_EXITOSO,
                operation);

        if(this.flowType.equals(getString(2131953030))
                && this.accessType.equals(AuthMethod.MACROFACE) && BiometricFaceManager.isRegisteredBiometricFace()) {
            ProgressDialogManager.getInstance().dismissDialog();
            View customTitleView = LayoutInflater.from(this).inflate(2131558595, null);
            TextView titleTextView = (TextView) customTitleView.findViewById(R.id.title);
            TextView messageTextView = (TextView) customTitleView.findViewById(R.id.subtitle);
            titleTextView.setText(2131952216);
            messageTextView.setText(2131952212);
            new AlertDialog.Builder(this).setView(customTitleView).setCancelable(false).setPositiveButton(2131956495, (dialog, which) -> {
                dialog.dismiss();
                BiometricFaceManager.setRegisteredBiometricFace(false);
                showSuccessMessage();
            }).setNegativeButton(2131954677, (dialog, which) -> {
                dialog.dismiss();
                showSuccessMessage();
            }).show();
        } else {
            showSuccessMessage();
        }

    }

    /**
     * Shows an error fragment whose button either goes back or logs out. allowBack is cleared
     * before onBackPressed runs, so that call skips its first branch and takes a later one, such
     * as resetting the toolbar to fu_title and popping. The back-stack flag passed to
     * showFragmentWithBackStack is the negation of errorOnEnter.
     */
    public final void showErrorDialogWithBack(String message, final boolean errorOnEnter, MacroUtils.Severity severity)
    {
        ProgressDialogManager.getInstance().dismissDialog();
        showFragmentWithBackStack(message, getString(2131952248), severity, !errorOnEnter,
                R.id.content, () ->
                {
                    if(allowBack)
                    {
                        allowBack = false;
                        onBackPressed();
                    }
                    else
                    {
                        logout();
                    }
                });
    }

    public final void showSuccessMessage()
    {
        String message = getString(2131952530);
        showResultMessage(message);
    }

    /**
     * Starts password recovery for the alias typed on the username form; a null or empty alias
     * restarts routing by key type instead. The user-exists check for the alias and the selected
     * identification goes through ProfilingCallback. On success, a configuration value decides
     * whether biometric recovery is offered.
     */
    @Override
    public void onTextSubmitted(String alias)
    {
        if(alias != null && !alias.isEmpty())
        {
            this.mSmType = SmsType.olvidoClave;
            ProgressDialogManager.getInstance().showDialog(this);
            this.mAlias = alias;
            SelfManagementState selfManagementState = this.mSelfManagementState;
            ReceiptCallback receiptCallback = new ReceiptCallback()
            {
                @Override
                public void onError(JsonObject errorObject)
                {
                    RecoveryLauncher.logRecoveryError(ForgotUserPassActivity.this,
                            RecoveryLauncher.RecoveryFlow.RECU_CLAVE,
                            CMMError.fromJsonOrDefault(errorObject, "verifySystemUserExistsByIdsInProfiling"));
                    ProgressDialogManager.getInstance().dismissDialog();
                    ForgotUserPassActivity.handleUserExistsError(ForgotUserPassActivity.this, errorObject);
                }

                @Override
                public void onReceiptReady(JsonObject data)
                {
                    // The value is fetched by a string-resource key. Its answer arrives in
                    // onProfileLoaded, which also dismisses the progress dialog.
                    ConfigProvider.INSTANCE.fetchValue(ForgotUserPassActivity.this.getString(2131955327), this::onProfileLoaded);
                }

                // With biometrics enabled: if no face is registered or the registered key matches
                // mIdNumber, and an encoded face exists, a matching key opens the method selector
                // and any other case verifies access directly. Otherwise flowType becomes the
                // second resource when a face is registered and the third when not, and the
                // enrollment query runs. With biometrics disabled, access is verified directly.
                public void onProfileLoaded(Object response)
                {
                    ProfileData profileData = (ProfileData) response;
                    BiometricFaceParameters faceParameters = ForgotUserPassActivity.this.biometricFaceParameters;
                    if(faceParameters != null &&
                            (($AutoValue_BiometricFaceParameters) faceParameters).biometricFaceData != null)
                    {
                        String keyBiometricFace = (($AutoValue_BiometricFaceParameters) faceParameters).biometricFaceData.keyBiometricFace;
                        ForgotUserPassActivity.this.fidoIdentification = keyBiometricFace;
                        // Drops the first two characters and the last one, so "XY12345678Z"
                        // becomes "12345678" and can be compared with mIdNumber. The key must be
                        // at least three characters long.
                        ForgotUserPassActivity.this.biometricFaceKey = keyBiometricFace.substring(2, keyBiometricFace.length() - 1);
                    }
                    ProgressDialogManager.getInstance().dismissDialog();
                    if(profileData.asBoolean())
                    {
                        // For example, a registered face whose key reduces to "12345678", with
                        // mIdNumber "12345678" and an encoded face stored, opens the method
                        // selector. The same face with mIdNumber "87654321" falls through, sets
                        // flowType to the second resource and runs checkIdentificationNumber.
                        if((!BiometricFaceManager.isRegisteredBiometricFace() || biometricFaceKey.equals(mIdNumber)) &&
                                BiometricFaceManager.getEncodedBiometricFace() != null)
                        {
                            if(biometricFaceKey.equals(mIdNumber))
                            {
                                ForgotUserPassActivity.this.showMethodSelectorFragment();
                                return;
                            }
                            ForgotUserPassActivity.accessVerifyRespondentAccess(ForgotUserPassActivity.this);
                            return;
                        }
                        if(BiometricFaceManager.isRegisteredBiometricFace())
                        {
                            flowType = getString(2131953029);
                        }
                        else
                        {
                            flowType = getString(2131953030);
                        }
                        ForgotUserPassActivity.checkIdentificationNumber(ForgotUserPassActivity.this);
                    }
                    else
                    {
                        ForgotUserPassActivity.accessVerifyRespondentAccess(ForgotUserPassActivity.this);
                    }
                }
            };
            ConfigManager3 configManager = ConfigManager3.getInstance();
            // The state must be the AutoValue implementation with idTypeMnemonicSel set, or the
            // cast or the mnemonic read throws.
            $AutoValue_SelfManagementState state = ($AutoValue_SelfManagementState) selfManagementState;
            String idNumberSel = state.idNumberSel;
            String idTypeMnemonic = state.idTypeMnemonicSel.mnemonic;
            Customer customer = new Customer();
            customer.alias = alias;
            customer.identificationNumber = idNumberSel;
            customer.setIdentificationTypeMnemonic(idTypeMnemonic);
            SystemUser systemUser = new SystemUser();
            systemUser.customer = customer;
            new VerifySystemUserExistsRequest(systemUser).send(getScreenTitle(), new ProfilingCallback(configManager, alias, receiptCallback));
            return;
        }
        routeByKeyType();
    }

    /**
     * Shows the final OK screen with the message, a button label and propertiesForFeedback, after
     * hiding the back button and popping the back stack. btnTextModo and fromWallet are never put
     * into the map, so HashMap.get returns null for both.
     */
    public final void showResultMessage(String message)
    {
        String btnText = getString(2131952299);
        hideBackButton();
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("okMsgDescription", message);
        attributes.put("bntText", btnText);

        AdhesionProperties properties = this.propertiesForFeedback;
        Fragment fragment = new GeneralOkFragment3();
        Bundle bundle = new Bundle();
        bundle.putString("okMsgDescription", attributes.get("okMsgDescription"));
        bundle.putString("btn1Text", attributes.get("bntText"));
        bundle.putString("btnTextModo", attributes.get("bntTextModo"));
        bundle.putString("fromWallet", attributes.get("fromWallet"));
        bundle.putParcelable("feedbackProps", properties);
        fragment.setArguments(bundle);

        popBackStack2();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A user error opens an information dialog whose button only dismisses it; any other click
     * logs out.
     */
    @Override
    public void onButtonClicked(final boolean userError)
    {
        if(userError)
        {
            new AlertDialog.Builder(this).setView(2131559279).setPositiveButton(R.string.how_to_get_rg_button, (dialog, which) ->
            {
                dialog.dismiss();
            }).show();
        }
        else
        {
            logout();
        }
    }

    /**
     * Runs the risk check for mRespondentUser with an empty transaction context before the email
     * step. DENY fetches the change-password message detail and hands it to
     * ForgotPasswordCallback2. Any other action code, and any error, continue with
     * showEmailDataFragment. The action code must be present, since requireNonNull throws
     * otherwise.
     */
    public final void checkTriggeredRules()
    {
        ProgressDialogManager.getInstance().showDialog(this);
        MaskedTransaction riskContext = MaskedTransaction.create("", "", null, null, "");
        String screenName = getString(2131955450);
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) this.mRespondentUser;
        String userId = respondentUser.userId;
        String userIdNumber = respondentUser.idNumber;
        String userIdType = respondentUser.idType;

        ReceiptCallback receiptCallback = new ReceiptCallback()
        {
            @Override
            public void onError(JsonObject errorObject)
            {
                ProgressDialogManager.getInstance().dismissDialog();
                ForgotUserPassActivity.this.showEmailDataFragment(ForgotUserPassActivity.this.respondentUserValidated, ForgotUserPassActivity.this.mSelfManagementState);
            }

            @Override
            public void onReceiptReady(JsonObject data)
            {
                ProgressDialogManager.getInstance().dismissDialog();
                if(Objects.requireNonNull(SecurityInfo.fromJson(data).triggeredRuleActionCode)
                        .equals("DENY"))
                {
                    ProgressDialogManager.getInstance().showDialog(ForgotUserPassActivity.this);
                    AnalyticsTracker.fetchMessageDetail(GET_PARAM_MESSAGE_CHANGE_PWD, new ForgotPasswordCallback2(ForgotUserPassActivity.this));
                }
                else
                {
                    ForgotUserPassActivity.this.showEmailDataFragment(ForgotUserPassActivity.this.respondentUserValidated, ForgotUserPassActivity.this.mSelfManagementState);
                }
            }
        };

        EnableSuiteManager.Companion.enableSuiteWithHeader(userId, riskContext, null, userIdNumber, userIdType, screenName, receiptCallback);
    }

    /**
     * Checks in order. allowBack pops normally. After the feedback screen, retryCustomerLookup
     * ends the recovery. After document capture, the method selector returns once. Otherwise the
     * toolbar title is reset and the normal back runs.
     */
    @Override
    public void onBackPressed()
    {
        if(allowBack)
        {
            super.onBackPressed();
        }
        else if(mFinishOnBack)
        {
            retryCustomerLookup();
        }
        else if(allowBackDocumentSdk){
            allowBackDocumentSdk = false;
            setToolbarTitle(getString(R.string.fu_title));
            showMethodSelectorFragment();
        }
        else
        {
            setToolbarTitle(getString(R.string.fu_title));
            super.onBackPressed();
        }
    }

    @Override
    public void showMessage(String message)
    {
        // The ATM key step hands its hint over as the screen title, as in SelfManagementActivity.
        setToolbarTitle(message);
    }

    /**
     * Asks for confirmation before abandoning the recovery; the callback given to showDialog logs
     * out.
     */
    @Override
    public void onCancel()
    {
        showDialog(getString(R.string.forget_user_and_pass_disclaimer), R.string.btn_cancel, R.string.btn_continue,
                o -> logout());
    }

    /**
     * Shows an information layout with a button that only dismisses it.
     */
    @Override
    public void onInfoRequested()
    {
        new AlertDialog.Builder(this).setView(2131558577)
                .setPositiveButton(2131952271, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Any FIDO failure, whatever its code or message, falls back to user/password access.
     */
    @Override
    public void onFailure(int errorCode, @NonNull String errorMessage) {
        switchToUserPassFlow();
    }

    /**
     * Reads the recovery inputs from the extraData bundle; without that bundle every input field
     * stays null. A new attempt counter and the default flowType are set on each creation, before
     * the start fragment is added. onStartRecovery then routes by key type.
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2131558486);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is used without a null check, so the layout must contain R.id.toolbar.
        toolbar.setTitle(getString(R.string.fu_title));
        this.setSupportActionBar(toolbar);
        if(getSupportActionBar() != null)
        {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extraDataBundle = getIntent().getBundleExtra("extraData");
        if(extraDataBundle != null)
        {
            this.mKeyTypeMnemonic = extraDataBundle.getString(ARG_KEY_TYPE_MNEMONIC);
            this.mEntityBV = extraDataBundle.getString(ARG_ENTITY_BV);
            this.mIdTypeMnemonic = extraDataBundle.getString(ARG_ID_TYPE_MNEMONIC);
            this.mIdNumber = extraDataBundle.getString(ARG_ID_NUMBER);
            this.mSelfManagementState = (SelfManagementState) extraDataBundle.getParcelable(SELF_MANAGEMENT_STATE_KEY);
            this.mRespondentUser = (RespondentUser) extraDataBundle.getParcelable(RESPONDENT_USER_KEY);
            this.biometricFaceParameters = (BiometricFaceParameters) extraDataBundle.getParcelable(getString(R.string.key_biometric_face_parameters));
        }
        this.fidoForgotPassAttempts = new FidoForgotPassAttempts();
        this.flowType = getString(2131953028);
        RecoveryStartFragment recoveryStartFragment = new RecoveryStartFragment();
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content, recoveryStartFragment);
        fragmentTransaction.commit();
    }

    /**
     * The home button also runs onBackPressed before the superclass handles the item.
     * ClickTracker.onCallbackExit is called on both the normal path and the exception path, and
     * the Throwable is rethrown unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        DynatraceInstrumentation.onOptionsItemSelected(menuItem);
        try
        {
            if(menuItem.getItemId() == android.R.id.home)
            {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(menuItem);
            ClickTracker.onCallbackExit(ClickTracker.CallbackType.OptionsItemSelected);
            return handled;
        }
        catch(Throwable throwable)
        {
            ClickTracker.onCallbackExit(ClickTracker.CallbackType.OptionsItemSelected);
            throw throwable;
        }
    }

    @Override
    public void onGoBack()
    {
        // "Go back" on the user and password form behaves like the back key.
        onBackPressed();
    }

    @Override
    public void onStepCompleted()
    {
        // The face-capture introduction is done; the capture itself runs in the liveness step.
        showFidoRetryFragment();
    }

    /**
     * Another face attempt reuses the same liveness setup, attempt counter and flowType.
     */
    @Override
    public void onRetryFace()
    {
        showFidoRetryFragment();
    }

    /**
     * The OK screen's button ends the session.
     */
    @Override
    public void onBtn1Clicked()
    {
        logout();
    }

    @Override
    public void onCodeEntered(String code)
    {

    }

    @Override
    public void onModoButtonClicked()
    {

    }

    /**
     * Closing the feedback screen ends the recovery the same way as the back key after it.
     */
    @Override
    public void onFeedbackDismissed()
    {
        retryCustomerLookup();
    }

    /**
     * Returns CHANNEL, so send(getScreenTitle(), ...) calls use the same route string as
     * buildMessage(CHANNEL).
     */
    @Override
    public String getScreenTitle()
    {
        return CHANNEL;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String getFunctionality()
    {
        return FUNCTIONALITY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }
}

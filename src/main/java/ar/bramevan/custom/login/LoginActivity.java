/*
 * Runs the login screen. It takes a user alias, or reuses stored fingerprint or face data, and
 * authenticates the user. It then leads the user through contact checks, terms, avatar and
 * password steps, and ends by opening the global position screen or one of the wallet screens.
 * Progress is kept in mutable fields, mainly mLoginManagementState, mLoginParameters,
 * mRespondentUser, mTypeLogin and mWalletAction. Each step rebuilds them through their builders,
 * and later steps read them, so a step must not run before the steps that fill in the fields it
 * reads. Asynchronous results arrive either through anonymous ReceiptCallback objects or as
 * LoginStep values posted to loginViewModel.loginStep, which handleLoginStep dispatches. Every
 * fragment placed with replace() goes into the same container id, and the static methods take the
 * activity as their first argument and mostly forward to an instance method.
 */
package ar.bramevan.custom.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Avatar;
import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.QuestionAnswer;
import ar.bramevan.communication.services.common.entities.ResidenceCode;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.$AutoValue_SUAuthentication;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionParameters;
import ar.bramevan.custom.adhesion.results.$AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success;
import ar.bramevan.custom.adhesion.results.SingleSelectBasicIndividualDataAndCuitRes;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetSummariesRes_Success;
import ar.bramevan.custom.challenge.fidosdkliveness.attempts.FidoForgotPassAttempts;
import ar.bramevan.custom.challenge.fidosdkliveness.attempts.FidoLoginAttempts;
import ar.bramevan.custom.challenge.sms.$AutoValue_SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.$AutoValue_SmsCompleteParameters;
import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment;
import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.SmsCompleteParameters;
import ar.bramevan.custom.challenge.sms.results.$AutoValue_SingleSelectCustomerStatusContactsRes_Success;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPActivity;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.custom.changePassword.values.$AutoValue_ChangePasswordParameters;
import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.globalPosition.model.ProductsQuantity;
import ar.bramevan.custom.login.result.$AutoValue_TermsAndConditions;
import ar.bramevan.custom.login.result.$AutoValue_VerifyCustomerIndividualDataRequiredRes;
import ar.bramevan.custom.login.result.ESummary;
import ar.bramevan.custom.login.result.TermsAndConditions;
import ar.bramevan.custom.login.result.VerifyCustomerIndividualDataRequiredRes;
import ar.bramevan.custom.login.values.$AutoValue_LoginManagementState;
import ar.bramevan.custom.login.values.$AutoValue_LoginParameters;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;
import ar.bramevan.custom.saeta.SaetaActivity;
import ar.bramevan.custom.saeta.data.$AutoValue_SaetaContextRequired;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.selfManagement.result.GetIdTypesRes;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity;
import ar.bramevan.custom.wallet.collect.pay.CollectPayActivity;
import ar.bramevan.custom.wallet.onboarding.OnboardingWalletActivity;
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction;
import ar.bramevan.custom.wallet.payments.PaymentsWalletActivity;
import ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity;
import ar.bramevan.custom.wallet.welcome.WalletCredentials;
import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;
import ar.bramevan.util.MultiprocessPreferences;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols;
import ar.bramevan.virtualWallet.p2p.data.$AutoValue_Authentication;
import ar.bramevan.virtualWallet.p2p.data.Authentication;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import com.qualevik.dmds.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

import unnamed.InDimoLoginState;
import unnamed.PreferencesForwarder;
import unnamed.ErrorAwareCallback;
import unnamed.PasswordLoginCallback;
import unnamed.FidoHelper;
import unnamed.ForwardingListener;
import unnamed.ForwardingCallback3;
import unnamed.MacroUtils;
import unnamed.ESummaryCentralRequest;
import unnamed.LoginBlockedKeyCallback;
import unnamed.AuthenticationCallback;
import unnamed.UserDataMessage;
import unnamed.LoginCredentials;
import unnamed.AuthenticationHelper;
import unnamed.AppUtils;
import unnamed.LoginResponseCallback;
import unnamed.LoginController;
import unnamed.ValueResultBase;
import unnamed.ConfigManager3;
import unnamed.ElectronicsContact;
import unnamed.DateUtils;
import unnamed.LoginCallback;
import unnamed.WalletPaymentDialog;
import unnamed.ReceiptCallback;
import unnamed.QrStatus;
import unnamed.ConfigProvider;
import unnamed.LoginCallback8;
import unnamed.LoginResultCallback;
import unnamed.ChangePasswordFragment;
import unnamed.LoginSoftTokenCallback;
import unnamed.LoginStepCallback;
import unnamed.JsonUtils;
import unnamed.QuestionsFragment2;
import unnamed.LoginResultCallback2;
import unnamed.PinFingerprintFragment;
import unnamed.EmailMasker;
import unnamed.CustomerRequests;
import unnamed.LoginSuccessCallback;
import unnamed.SecurityHeaderClient;
import unnamed.SummariesRequestHandler;
import unnamed.BiometricLoginCallback;
import unnamed.UserCredentialsFragment;
import unnamed.AuthMethod;
import unnamed.NavigationParameters;
import unnamed.SelfManagementHelper;
import unnamed.LoginCallback4;
import unnamed.UserNameFragment;
import unnamed.AppSessionStore;
import unnamed.WalletCardStorage;
import unnamed.LoginSuccessCallback2;
import unnamed.AppSection;
import unnamed.SingleSelectStatusContactsRequest;
import unnamed.BiometricAuthHelper;
import unnamed.ProgressDialogManager;
import unnamed.LoginCallback5;
import unnamed.MapType;
import unnamed.MessageBuilder;
import unnamed.ProcessCustomerFromMixedAdhesionService;
import unnamed.LoginRepository;
import unnamed.LoginType;
import unnamed.ForgotPassCodeFragment;
import unnamed.AuthCredentials;
import unnamed.OnFinishBiometricFidoListener;
import unnamed.VerifyCustomerDataRequest;
import unnamed.ContactType2;
import unnamed.CodeErrorFragment;
import unnamed.RequestSender;
import unnamed.RescueActionListener;
import unnamed.SmsType;
import unnamed.AccountsInDimo;
import unnamed.LoginCallback6;
import unnamed.BsServiceClient;
import unnamed.ProcessSystemUserSecurityRequest;
import unnamed.CmmErrorResult2;
import unnamed.AvatarFragment;
import unnamed.GenericErrorFragment;
import unnamed.BSRequestManager;
import unnamed.JsonArray;
import unnamed.FidoSession;
import unnamed.FingerprintFragment;
import unnamed.SoftTokenStatusState;
import unnamed.LoginStep;
import unnamed.SelectionListener;
import unnamed.WrappedException2;
import unnamed.CompleteAdhesionRequest;
import unnamed.BiometricConfig;
import unnamed.EmptyCallback;
import unnamed.SoftTokenState;
import unnamed.TermsAndConditionsFragment;
import unnamed.JsonObject;
import unnamed.FidoAuthenticatorManager;
import unnamed.KeystoreCrypto;
import unnamed.LoadingState;
import unnamed.DelegatingListener8;
import unnamed.FidoLivenessFragment;
import unnamed.BiometricFaceManager;
import unnamed.SoftTokenValidatedState;
import unnamed.CmmErrorCheckCallback;
import unnamed.SessionManager2;
import unnamed.BiometricFaceUtils;
import unnamed.LoginHelper;
import unnamed.BanelcoSessionHelper;
import unnamed.PasswordExpirationRequest;
import unnamed.DynatraceInstrumentation;
import unnamed.AvatarNumber;
import unnamed.AlertInfo;
import unnamed.GeneralOkFragment3;
import unnamed.ClickTracker;

/**
 * Implements the listener interfaces of the fragments and dialogs it hosts. Those screens report
 * the user's choice by calling back into this activity (for example onCredentialsSubmitted,
 * onTermsAccepted or onAvatarSelected), and each of these callbacks moves the flow to its next
 * step.
 */
public class LoginActivity extends MacroAppCompatActivity implements
        UserNameFragment.Listener, UserCredentialsFragment.OnUserCredentialsFragmentInteractionListener, ChangePasswordFragment.ChangePasswordListener,
        GeneralOkFragment3.OnGeneralOkFragmentInteractionListener, PinFingerprintFragment.OnFingerprintChoiceListener, OnCompleteValidateEmailListener,
        OnInsertCompleteValidateSmsListener, TermsAndConditionsFragment.OnTermsListener, WalletPaymentDialog.OnWalletPaymentDialogInteractionListener,
        AvatarFragment.OnSelectAvatarListener, OnFinishBiometricFidoListener, SelectionListener {
    /**
     * Optional Parcelable extra read in onCreate. When it is present, login starts by executing a
     * UserDataMessage for the current wallet action instead of calling startBiometricLogin.
     * handleLoginStep later removes it from the intent before it restarts biometric login.
     */
    public static final String ARG_WALLET_CREDENTIALS = "walletCredentials";
    /**
     * Read in onCreate with a default of true; see mRequestUser for what it controls.
     */
    public static final String ARG_REQUEST_USER = "requestUser";
    public static final String ARG_OTHER_USER_LOGIN = "otherUserLogin";
    public static final String ARG_SEND_MONEY_BTN_PRESSED = "payBtnPressed";
    /**
     * The extra holds an int ordinal of WelcomeActivity.WalletButton, not a boolean. onCreate
     * indexes values() with it, so a value outside the enum's range throws
     * ArrayIndexOutOfBoundsException, and a missing extra selects ordinal 0.
     */
    public static final String ARG_PS_BTN_PRESSED = "ordinalBtnPressed";
    /**
     * createLoginIntent writes this key and the next four. onCreate reads the three Parcelable
     * ones only when ARG_CONTINUE_RNP or ARG_IS_BACK is true.
     */
    public static final String ARG_RESPONDENT_USER = "respondentUser";
    public static final String ARG_LOGIN_PARAMETERS = "loginParameters";
    public static final String ARG_LOGIN_MANAGEMENT_STATE = "loginManagementState";
    public static final String ARG_CONTINUE_RNP = "continueSimpleRnp";
    public static final String ARG_IS_BACK = "isBack";
    /**
     * Compared with LoginHelper.getAvatarNumber() in startLoginFlow. A match sends a normal login
     * to loadVerificationData, or to the self-management error when the wallet button started the
     * login.
     */
    public static final String AVATAR_NUMBER_APPSIMPLE = "99";
    /**
     * Request code for SoftTokenAdminActivity, started by startSoftTokenAdmin. In
     * onActivityResult, result code 300 restarts the view-model login and any other result logs
     * out.
     */
    public static final int TOKEN_FROM_WALLET = 120;
    /**
     * Result code set by handleLoginStep, just before finish(), when the user is already in the
     * wallet and the wallet action's ordinal is 5.
     */
    public static final int ALREADY_IN_MODO = 790;
    /**
     * Result code handed back to the caller through setResult when the credentials are rejected or
     * the error response carries no code.
     */
    public static final int LOGIN_ERROR = 785;
    /**
     * Parameter name that onSelfManagementConfirmed sets to "false", only after its
     * AUTOGESTION_TOKEN update has succeeded.
     */
    public static final String AUTOGESTION_BANCA_EMPRESAS = "AUTOGESTION_BANCA_EMPRESAS";
    /**
     * Request code for SimpleDataRequirementActivity. RESULT_OK continues with
     * continueAfterSummaries and RESULT_CANCELED logs out; any other result code is ignored.
     */
    public static final int COMPLETE_EXTRA_DATA = 122;
    /**
     * String form of true. It is compared with config values read as strings, stored as the
     * signed-terms flag and sent as a parameter value.
     */
    public static final String TRUE = "true";
    /**
     * Set from the ordinal extra in onCreate and again from onWelcomeAction. Its ordinals 1 to 6
     * choose mWalletAction when mSendMoneyBtnPressed is true.
     */
    public WelcomeActivity.WalletButton mPSBtnPressed;
    //biometric face
    public BiometricFaceParameters mBiometricFaceParameters;
    /**
     * When true, showRequestUserScreen shows the UserNameFragment first, and showLoginFragment
     * puts the credentials screen on the back stack. When false, the alias step is skipped.
     */
    public boolean mRequestUser;
    public boolean mIsUserOrpass;
    /**
     * Set when another user is logging in. It hides the onboarding button, skips the stored
     * fingerprint and face paths in startBiometricLogin, suppresses the automatic key clearing on
     * blocked or invalid-password errors, and sends checkFingerprintSetup straight to
     * verifySoftToken.
     */
    public boolean mOtherUserLoginPressed;
    /**
     * True when a wallet button started the login. It selects the wallet-specific error texts,
     * forces a logout of any previous backend session in startBiometricLogin, enables the wallet
     * key checks in isWalletAccessAllowed and routes verifySoftToken to the soft-token check.
     */
    public boolean mSendMoneyBtnPressed;
    /**
     * Whether the current login should create a fingerprint. It is passed to
     * authenticateWithFingerprint as shouldCreateFingerprint, and onThirdAction of the fingerprint
     * dialogs sets it to true.
     */
    public boolean mWithFingerprint = false;
    /**
     * Set only when stored biometric data exists and the device has fingerprint hardware with
     * enrolled fingerprints. startBiometricLogin reads it again when the face path does not apply.
     */
    public boolean hasEnrolledFingerprints = false;
    /**
     * ATM, NORMAL or DEFAULT. It decides between the password-change rescue path and the contact
     * and terms path in continueLoginFlow, checkPhoneChallenge and continueAfterSummaries.
     */
    public LoginType mTypeLogin;
    /**
     * Stays null unless mSendMoneyBtnPressed is true and the wallet button ordinal is between 1
     * and 6. showLoginError and handleLoginStep read its ordinal, so these paths need it set.
     */
    public AppSection mWalletAction;
    /**
     * Built in applyContactStatus and rebuilt by every challenge result. Its typeClient (SIMPLE or
     * MIXTO) chooses between the two onboarding paths.
     */
    public LoginParameters mLoginParameters;
    /**
     * Holds userData, customerStatusContact and verifyCustomerIndividualDataRequiredRes. Each of
     * these is filled by a different step and read by later ones through casts to the generated
     * class.
     */
    public LoginManagementState mLoginManagementState;
    /**
     * Rebuilt from user data before each challenge, and updated with the phone or email that the
     * challenge confirmed.
     */
    public RespondentUser mRespondentUser;
    // Biometric Validation
    public int mFalseTrial;
    // Auth Access Type
    public AuthMethod accessType = AuthMethod.USERPASS;
    /**
     * Authentication scheme sent with the password login and with the security header in
     * authenticateWithFingerprint. It stays null unless onCancelled copies it from
     * mBiometricFaceParameters.
     */
    public SUAuthentication suAuthentication = null;
    /**
     * Computed in onError(int, String) from fidoLoginAttempts for the biometric result codes.
     * onSelected reads it to choose between logging out and restarting liveness.
     */
    public boolean isFidoLastAttempt = false;
    /**
     * Set by showLogoutMessage and by the PIN screen path. Once set, the toolbar home button logs
     * out instead of navigating back.
     */
    public boolean logoutOnBackPressed;
    /**
     * Obtained from ViewModelProvider in onCreate, so it survives configuration changes. It
     * carries userData, the loginStep LiveData and the login repository used by the wallet paths.
     */
    public LoginController loginViewModel;
    /**
     * Read by lambdaMade and onError2 to choose between starting self-management and logging out.
     * startBiometricLogin sets it to true, the error dialogs set it to false, and
     * showErrorForSelfManagement sets it from its argument.
     */
    public boolean goToSelfManagement;
    /**
     * Created in onCreate after the static maximum-attempt limits have been copied from the
     * biometric config, so it sees the configured limits.
     */
    public FidoLoginAttempts fidoLoginAttempts;
    /**
     * Kept in a field so the same observer instance is registered in onCreate, with the activity
     * as lifecycle owner.
     */
    public final Observer<LoginStep> loginStepObserver = this::handleLoginStep;

    /**
     * createFromParcel ignores the parcel's contents and writeToParcel writes nothing, so a parcel
     * round trip yields a new LoginActivity with default field values.
     */
    public static final Parcelable.Creator<LoginActivity> CREATOR = new Parcelable.Creator() {
        @Override
        public LoginActivity createFromParcel(Parcel source) {
            return new LoginActivity(source);
        }

        @Override
        public LoginActivity[] newArray(int size) {
            return new LoginActivity[size];
        }
    };

    public LoginActivity(Parcel in) {
    }

    /**
     * The no-argument constructor is the one Android uses when it creates the activity from an
     * Intent.
     */
    public LoginActivity() {
    }

    /**
     * Stores the fingerprint choice and the new state before starting the login flow, because
     * startLoginFlow and the later steps read those fields rather than parameters.
     */
    public static void applyLoginState(final LoginActivity activity, boolean withFingerprint,
                                       final LoginManagementState loginManagementState) {
        activity.mWithFingerprint = withFingerprint;
        activity.mLoginManagementState = loginManagementState;
        activity.startLoginFlow(withFingerprint);
    }

    /**
     * Builds the intent that onCreate reads back when continueRnp or isBack is true. Either flag
     * restores the three parcelables and skips the normal biometric start.
     */
    public static Intent createLoginIntent(LoginManagementState loginManagementState,
                                           LoginParameters loginParameters,
                                           RespondentUser respondentUser,
                                           boolean continueRnp,
                                           boolean isBack,
                                           MacroAppCompatActivity activityContext) {

        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_CONTINUE_RNP, continueRnp);
        bundle.putParcelable(ARG_LOGIN_PARAMETERS,
                loginParameters);
        bundle.putParcelable(ARG_LOGIN_MANAGEMENT_STATE,
                loginManagementState);
        bundle.putParcelable(ARG_RESPONDENT_USER,
                respondentUser);
        bundle.putBoolean(ARG_IS_BACK, isBack);
        Intent startLogin = new Intent(activityContext, LoginActivity.class);
        startLogin.putExtras(bundle);
        return startLogin;
    }

    public static void openLoginType(LoginActivity activity,
                                     LoginType loginType) {
        activity.loadVerificationData(loginType);
    }

    public static void handleLoginType(LoginActivity activity,
                                       LoginType loginType) {
        activity.startLoginWithType(loginType);
    }

    /**
     * Captures mSendMoneyBtnPressed at call time. It then fetches customer data for the alias
     * decrypted from the fingerprint store and hands the credentials to PasswordLoginCallback.
     */
    public static void loginWithFingerprintData(LoginActivity activity,
                                                LoginCredentials credentials) {
        ProgressDialogManager.getInstance()
                .showDialog(activity);
        final boolean payBtnPressed = activity.mSendMoneyBtnPressed;
        LoginSuccessCallback callback = new LoginSuccessCallback(
                activity);
        LoginHelper.fetchCustomerData(credentials.userAlias,
                activity,
                new PasswordLoginCallback(credentials, payBtnPressed, callback));
    }

    /**
     * Clearing goToSelfManagement makes the dialog's action, lambdaMade, log out rather than open
     * self-management.
     */
    public static void showErrorDialog(LoginActivity activity, JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.goToSelfManagement = false;
        activity.showFragment(activity.getErrorMessage(error),
                activity.getString(2131952248),
                MacroUtils.getErrorSeverity(error),
                2131363123,
                () -> activity.lambdaMade());
    }

    /**
     * The wallet step ends in verifySoftToken, which calls fun back right away after it starts its
     * checks.
     */
    public static void completeWalletStep(LoginActivity activity,
                                          MacroAppCompatActivity.ResultCallback2 fun) {

        activity.verifySoftToken(
                fun);
    }

    /**
     * Reads the "alternativeAuthentication" array from the customer data. When the array is
     * missing, suAuthentications becomes null and the face flag becomes false.
     * mBiometricFaceParameters must be non-null here because it is rebuilt through toBuilder().
     */
    public void updateBiometricAuthentication(
            JsonObject userData) {
        JsonArray alternativeAuthentication =
                (JsonArray) JsonUtils.getValue(
                        "alternativeAuthentication",
                        userData);
        SUAuthentication suAuthentications = null;
        boolean isSchemaBiometricFace = false;
        if (alternativeAuthentication != null) {
            suAuthentications =
                    BiometricFaceUtils.findBiometricFaceAuth(
                            SUAuthentication.parseList(
                                    alternativeAuthentication));
            isSchemaBiometricFace = BiometricFaceUtils.isBiometricFaceAuth(suAuthentications);
        }
        BiometricFaceParameters
                .Builder
                builder = mBiometricFaceParameters.toBuilder();
        builder.setIsSchemaBiometricface(isSchemaBiometricFace);
        // The builder is cast to the generated class so the suAuthentications field can be
        // assigned directly.
        $AutoValue_BiometricFaceParameters.Builder faceBuilder = ($AutoValue_BiometricFaceParameters.Builder) builder;
        faceBuilder.suAuthentications = suAuthentications;
        mBiometricFaceParameters = faceBuilder.build();
    }

    public static void showGenericError(LoginActivity activity) {
        activity.showLoginError();
    }

    /**
     * Dismisses the progress dialog and builds the change-password parameters from the session
     * helper's identity values, with the session and self-management flags both false. The
     * fragment is pushed on the back stack as "ChangePassword", so back returns to the previous
     * screen.
     */
    public static void showChangePasswordFragment(
            final LoginActivity activity,
            final boolean isNeeded,
            final boolean isAtm,
            String birthdate) {
        ProgressDialogManager
                .getInstance()
                .dismissDialog();
        $AutoValue_ChangePasswordParameters.Builder builder = new $AutoValue_ChangePasswordParameters.Builder();
        builder.setActualPassNeeded(isNeeded);
        builder.setWithSession(Boolean.FALSE);
        builder.customerIdNumber = BanelcoSessionHelper.getIdentificationNumber();
        builder.userAlias = LoginHelper.getCustomerAlias();
        builder.setFromSelfManagement(Boolean.FALSE);
        builder.birthDate = birthdate;
        builder.setLoginAtm(isAtm);
        builder.idTypeIdentifications = BanelcoSessionHelper.getIdentificationTypeMnemonic();
        builder.entityBV = BanelcoSessionHelper.getEntityBv();
        builder.userId = BanelcoSessionHelper.getSystemUserId();
        ChangePasswordFragment fragment = ChangePasswordFragment.newInstance(builder.build());
        FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
        t.replace(2131363123, fragment);
        t.addToBackStack("ChangePassword");
        t.commit();
    }

    /**
     * Stores the response's identificationTypes array under the key "wf.identificationTypes" in
     * the config manager's context, where later self-management screens can find it.
     */
    public static void storeIdentificationTypes(LoginActivity activity, JsonObject response) {
        ConfigManager3 tag = ConfigManager3.getInstance();
        JsonArray identificationTypes = response.getJsonArray("identificationTypes");
        JsonUtils.storeJson(identificationTypes,
                "wf." + "identificationTypes",
                tag.context);
    }

    /**
     * Clears the stored fingerprint data while a progress dialog is showing. LoginResultCallback2
     * receives the message to report once the clearing finishes.
     */
    public static void showFingerprintRetry(LoginActivity activity, String message) {
        ProgressDialogManager.getInstance().showDialog(activity);
        BiometricAuthHelper.clearStoredData(activity, false,
                new LoginResultCallback2(activity, message));
    }

    public static void logoutWithMessage(LoginActivity activity,
                                         boolean goWelcome) {
        activity.showLogoutMessage(goWelcome);
    }

    public static void resumeLogin(final LoginActivity activity,
                                   final boolean withChallenge) {
        activity.resumeAfterCheck(withChallenge);
    }

    /**
     * Records the contact status in the state, then builds fresh LoginParameters. These start with
     * no summaries, no RNP validation, no phone or email update and the DEFAULT validation type. A
     * null typeLogin throws NullPointerException only after mTypeLogin and mLoginManagementState
     * have already been assigned.
     */
    public static void applyContactStatus(LoginActivity activity, LoginType typeLogin,
                                          SingleSelectCustomerStatusContactsRes.Success customerStatusContact,
                                          LoginManagementState state, MapType typeClient) {
        $AutoValue_LoginManagementState.Builder stateBuilder =
                ($AutoValue_LoginManagementState.Builder) state.toBuilder();
        stateBuilder.customerStatusContact = customerStatusContact;
        LoginManagementState newState = stateBuilder.build();
        activity.mTypeLogin = typeLogin;
        activity.mLoginManagementState = newState;
        $AutoValue_LoginParameters.Builder parametersBuilder = new $AutoValue_LoginParameters.Builder();
        if (typeLogin == null) {
            throw new NullPointerException("Null typeLogin");
        }
        parametersBuilder.typeLogin = typeLogin;
        parametersBuilder.adherirResumen = Boolean.FALSE;
        parametersBuilder.setValidationsRnp(false);
        parametersBuilder.updatePhoneNumber = parametersBuilder.updateEmailAddress = Boolean.FALSE;
        ContactType2 typeValidations = ContactType2.DEFAULT;
        if (typeValidations == null) {
            throw new NullPointerException("Null typeValidations");
        }
        parametersBuilder.typeValidations = typeValidations;
        parametersBuilder.typeClient = typeClient;
        $AutoValue_LoginManagementState currentState = ($AutoValue_LoginManagementState) activity.mLoginManagementState;
        // Only verified contacts are copied. An unverified email or phone becomes "", which later
        // requests send as the contact value.
        parametersBuilder.email = currentState.customerStatusContact.hasVerifiedEmail()
                ? (($AutoValue_SingleSelectCustomerStatusContactsRes_Success) currentState.customerStatusContact).customerEmail
                : "";
        parametersBuilder.phone = currentState.customerStatusContact.hasVerifiedPhone()
                ? (($AutoValue_SingleSelectCustomerStatusContactsRes_Success) currentState.customerStatusContact).customerPhoneNumber
                : "";
        parametersBuilder.showIdResumen = Boolean.FALSE;
        activity.mLoginParameters = parametersBuilder.build();
        // SIMPLE clients go to SimpleDataRequirementActivity under COMPLETE_EXTRA_DATA. MIXTO
        // clients first request the e-summary data with LoginCallback8. Any other typeClient stops
        // here.
        if (MapType.SIMPLE == typeClient) {
            ProgressDialogManager.getInstance().dismissDialog();
            activity.startActivityForResult(new Intent(activity, SimpleDataRequirementActivity.class),
                    COMPLETE_EXTRA_DATA);
        } else if (MapType.MIXTO == typeClient) {
            Customer customer = LoginHelper.toCustomer(
                    (($AutoValue_LoginManagementState) activity.mLoginManagementState).userData);
            LoginCallback8 callback = new LoginCallback8(activity);
            ConfigManager3 configManager = ConfigManager3.getInstance();
            new ESummaryCentralRequest(customer).execute(new SummariesRequestHandler(configManager, activity, callback));
        }
    }

    public static void finishToGlobalPosition(LoginActivity activity) {
        activity.openGlobalPosition();
    }

    public static void showLoginScreen(LoginActivity activity) {
        activity.showRequestUserScreen();
    }

    public static boolean canProceedLogin(LoginActivity activity) {
        return activity.isWalletAccessAllowed();
    }

    /**
     * The finally block ends the click tracking whether the view intent starts or not. A device
     * with no app for the link gets a toast instead of a crash.
     */
    public static void openHyperLink(final LoginActivity activity, final AlertInfo alertInfo,
                                     View messageLink) {
        DynatraceInstrumentation.onClickStart(messageLink);
        try {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alertInfo.hyperLink)));
            } catch (
                    ActivityNotFoundException e) {
                Toast.makeText(activity, "No application can handle this request."
                                + " Please install a webbrowser",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();

            }
        } finally {
            ClickTracker.onUserActionEnd(ClickTracker.Action.Clicked);
        }
    }

    /**
     * Counts failed fingerprint reads since the last reset to 0. For example, the first and second
     * failures only raise the count, the third clears the stored fingerprint data, and a fourth
     * failure makes the count 4 and does nothing.
     */
    public static void handleFailedAttempt(final LoginActivity activity) {
        activity.mFalseTrial++;
        if (activity.mFalseTrial == 3) {
            ProgressDialogManager.getInstance().showDialog(activity);
            BiometricAuthHelper.clearStoredData(activity,
                    false,
                    new LoginResponseCallback(activity));
        }
    }

    /**
     * The error code taken from the response decides the outcome. An empty code marks LOGIN_ERROR
     * and shows the API error. The six blocked or expired codes either clear the stored
     * fingerprint or show showLoginError. An invalid user or password either clears the
     * fingerprint with a dialog or shows the invalid-credentials message. Any other code shows the
     * API error.
     */
    public static void handleLoginResponse(final LoginActivity activity, JsonObject response,
                                           boolean withInvalidPassChallenge) {
        final String errorCode = MacroUtils.getErrorCmmCode(response);
        if (!TextUtils.isEmpty(errorCode)) {
            if ("AUTHENTICATION_CHECK_ERROR_1".equals(errorCode)) {
                activity.goToSelfManagement = false;
                // The activity itself is passed as the dialog listener here, unlike
                // showErrorDialog, which passes a lambda.
                activity.showFragment(activity.getString(2131954501),
                        activity.getString(2131952248),
                        MacroUtils.Severity.ERROR,
                        2131363123,
                        activity);
            } else if ("TEMPORAL_KEY_BLOCKED".equals(
                    errorCode) ||
                    "PWD_VENCIDO_BLOQUEADO".equals(
                            errorCode) ||
                    "TEMPORAL_KEY_ACTIVE_EXPIRED".equals(
                            errorCode) ||
                    "USER_BLOCKED".equals(
                            errorCode) ||
                    "PASSWORD_BLOCKED".equals(
                            errorCode) ||
                    "PWD_REVOKED".equals(
                            errorCode)) {
                // The fingerprint data is cleared only when the caller asks for the
                // invalid-password challenge and the device runs API 23 or higher. performLogin
                // passes false, so when it calls, these codes always end in showLoginError.
                if (withInvalidPassChallenge &&
                        Build.VERSION.SDK_INT >=
                                Build.VERSION_CODES.M) {
                    if (!activity.mOtherUserLoginPressed) {
                        ProgressDialogManager
                                .getInstance()
                                .showDialog(activity);
                        BiometricAuthHelper.clearStoredData(activity,
                                false,
                                new LoginBlockedKeyCallback(activity));
                    }
                } else {
                    activity.showLoginError();
                }
            } else if ("USER_OR_PASSWORD_NOT_VALID"
                    .equals(errorCode)) {
                if (withInvalidPassChallenge &&
                        Build.VERSION.SDK_INT >=
                                Build.VERSION_CODES.M) {
                    if (!activity.mOtherUserLoginPressed) {
                        // The LOGIN_ERROR result is set before the dialog, so the caller gets it
                        // even if the user leaves while the stored data is being cleared.
                        activity.setResult(LOGIN_ERROR);
                        View dialogLayout =
                                LayoutInflater.from(activity)
                                        .inflate(
                                                2131558768,
                                                null);

                        new AlertDialog.Builder(activity)
                                .setView(
                                        dialogLayout)
                                .setPositiveButton(
                                        2131952248,
                                        (dialog,
                                         which) -> dialog.dismiss())
                                .show();
                        ProgressDialogManager
                                .getInstance()
                                .showDialog(activity);
                        BiometricAuthHelper.clearStoredData(activity,
                                false,
                                new LoginResponseCallback(activity));
                    } else {
                        // For another user's login, the stored data is kept and the user is sent
                        // back to the alias or credentials screen.
                        activity.showRequestUserScreen();
                    }
                } else {
                    activity.setResult(LOGIN_ERROR);
                    activity.showErrorMessage(activity.getString(R.string.invalid_user_id_or_pass_error),
                            true);
                }
            } else if ("USER_BIOMETRIC_NOT_AUTHENTICATED"
                    .equals(errorCode)) {
                // Fingerprint login is enabled again before the dialog that sends the user back to
                // the welcome screen.
                FidoHelper.enableFingerprint();
                activity.showStatusDialogGoWelcome(activity.getErrorMessage(response),
                        MacroUtils.getErrorSeverity(response),
                        true);
            } else {
                activity.showApiError(response,
                        true);
            }

        } else {
            activity.setResult(LOGIN_ERROR);
            activity.showApiError(response,
                    true);
        }
    }

    @Override
    public void onUserNameEntered(String userId) {
        hideSoftInputKeyboard(getCurrentFocus());
        ProgressDialogManager.getInstance().showDialog(this);
        LoginHelper.fetchCustomerData(userId, this, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject wrapper) {
                ProgressDialogManager.getInstance().dismissDialog();
                if (ConfigProvider.INSTANCE
                        .getConfigValue(getString(2131955326))
                        .isEnabled() &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    updateBiometricAuthentication(
                            wrapper);
                }
                // canProceedLogin shows its own error when it returns false, so nothing more is
                // done here.
                if (canProceedLogin(LoginActivity.this)) {
                    showLoginFragment();
                }
            }

            @Override
            public void onError(JsonObject wrapper) {
                ProgressDialogManager.getInstance().dismissDialog();
                LoginActivity.this.showApiError(wrapper, false);
            }
        });
    }

    /**
     * Uses commitAllowingStateLoss because it is also reached from asynchronous callbacks. The
     * transaction therefore goes through even after state has been saved, but it is not part of
     * the saved state.
     */
    public final void showRequestUserScreen() {
        ProgressDialogManager.getInstance().dismissDialog();
        if (mRequestUser) {
            boolean showOnboardingBtn = !mOtherUserLoginPressed;

            UserNameFragment fragment = new UserNameFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("showOnboardingBtn", showOnboardingBtn);
            bundle.putBoolean("showPayBtn", false);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(2131363123, fragment);
            transaction.commitAllowingStateLoss();
        } else showLoginFragment();
    }

    /**
     * The arguments include whether an ATM key is active, so the credentials fragment can ask for
     * it. When the wallet key checks fail, no fragment is shown, because isWalletAccessAllowed has
     * already shown its error.
     */
    public final void showLoginFragment() {
        if (isWalletAccessAllowed()) {
            String avatarNumber = LoginHelper.getAvatarNumber();
            boolean atmRequired =
                    LoginHelper.isKeyActive();

            boolean fromWalletBtn = mSendMoneyBtnPressed;

            boolean otherUserLoginPressed = mOtherUserLoginPressed;

            UserCredentialsFragment fragment = new UserCredentialsFragment();
            Bundle bundle = new Bundle();

            bundle.putString("avatarNumber", avatarNumber);
            bundle.putBoolean("atmRequired", atmRequired);
            bundle.putBoolean("otherUserLoginPressed", otherUserLoginPressed);
            bundle.putBoolean("fromWalletBtn", fromWalletBtn);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(2131363123, fragment);
            // Added to the back stack only when the alias screen came first, so back returns to
            // it. Without an alias step there is nothing to go back to.
            if (mRequestUser) {
                transaction.addToBackStack("userCredentials");
            }

            transaction.commit();
        }
    }

    /**
     * Shows the OK screen with one of two texts, chosen by goWelcome. logoutOnBackPressed and the
     * hidden back button keep the user from going back into the finished login. The back stack is
     * popped before the replacement is committed.
     */
    public final void showLogoutMessage(boolean goWelcome) {
        ProgressDialogManager
                .getInstance()
                .dismissDialog();
        String okMessage =
                getString(goWelcome ? 2131952530 : 2131952531);
        String bntText = getString(2131952299);
        logoutOnBackPressed = true;
        hideBackButton();
        HashMap<String,
                String> modalParams = new HashMap<>();
        modalParams.put("okMsgDescription",
                okMessage);
        modalParams.put("bntText",
                bntText);
        Fragment fragment = GeneralOkFragment3.newInstance(modalParams);
        popBackStack2();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(2131363123, fragment);
        t.commit();
    }

    /**
     * Picks the error text from the wallet action's ordinal when a wallet button started the
     * login. For example, ordinals 0, 4 and 5 share text 2131955624, ordinals 9, 2 and 3 each have
     * their own text, and ordinal 1 (or any other) gets the generic invalid-state text.
     */
    public final void showLoginError() {
        String errorMsj;
        if (mSendMoneyBtnPressed) {
            // The message depends on the wallet action that started the login
            int ordinal = mWalletAction.ordinal();
            if (ordinal == 0) {
                errorMsj = getString(2131955624);
            } else if (ordinal == 9) {
                errorMsj = getString(2131955527);
            } else if (ordinal == 2) {
                errorMsj = getString(2131955170);
            } else if (ordinal == 3) {
                errorMsj = getString(2131951985);
            } else if (ordinal != 4 && ordinal != 5) {
                errorMsj = getString(R.string.invalid_pass_state_error);
            } else {
                errorMsj = getString(2131955624);
            }
        } else {
            errorMsj = getString(R.string.invalid_pass_state_error);
        }
        showFragment(errorMsj,
                getString(2131952248),
                MacroUtils.Severity.ERROR,
                2131363123,
                this);
    }

    /**
     * Dismisses the progress dialog first because the caller may still be showing it. The flag
     * decides whether the error's action opens self-management or logs out.
     */
    public final void showErrorForSelfManagement(boolean goToSelfManagement) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.goToSelfManagement = goToSelfManagement;
        showLoginError();
    }

    /**
     * Sends the password, or an empty password plus schemaId for face login, with the current
     * suAuthentication. On success a new state is built from "loginData" and the view model is
     * reset. Then, when isMacroDevice is true and the device runs API 23 or higher with enrolled
     * fingerprints, the fingerprint dialog is offered before applyLoginState.
     */
    public void performLogin(String password,
                             boolean isMacroDevice,
                             String schemaId) {
        hideSoftInputKeyboard(getCurrentFocus());
        ProgressDialogManager.getInstance().showDialog(this);
        LoginHelper.loginWithAuthentication(password,
                mSendMoneyBtnPressed,
                suAuthentication,
                schemaId,
                new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject wrapper) {

                        JsonObject loginData = wrapper.getJsonObject("loginData");
                        UserData userData = UserData.fromJson(loginData, true);

                        $AutoValue_LoginManagementState.Builder stateBuilder =
                                new $AutoValue_LoginManagementState.Builder();
                        stateBuilder.userData = userData;
                        LoginManagementState newLoginManagementState = stateBuilder.build();
                        // The view model's login state is cleared before its userData is replaced,
                        // so nothing from an earlier attempt remains.
                        loginViewModel.clearLoginState();
                        loginViewModel.userData =
                                UserData.fromJson(loginData, true);
                        if (isMacroDevice) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                FingerprintManagerCompat
                                        fingerprintManager =
                                        FingerprintManagerCompat.from(getApplicationContext());
                                // Without fingerprint hardware the flow goes on silently. With
                                // hardware but no enrolled fingerprints it shows a message first.
                                // Either way the login continues without fingerprint.
                                if (!fingerprintManager
                                        .isHardwareDetected()) {
                                    applyLoginState(
                                            LoginActivity.this, false, newLoginManagementState);
                                } else if (!fingerprintManager
                                        .hasEnrolledFingerprints()) {
                                    showErrorMessage(
                                            getString(R.string.biometrics_not_enrolled_error),
                                            false);
                                    applyLoginState(
                                            LoginActivity.this, false, newLoginManagementState);
                                } else {
                                    // The failure counter is reset before each dialog, so
                                    // handleFailedAttempt's limit of 3 counts only this dialog's
                                    // failures.
                                    mFalseTrial = 0;
                                    BiometricAuthHelper.showFingerprintDialog(
                                            LoginActivity.this,
                                            password,
                                            new RescueActionListener() {
                                                @Override
                                                public void onFirstAction() {
                                                    // This action continues the login without storing a
                                                    // fingerprint.
                                                    applyLoginState(
                                                            LoginActivity.this, false,
                                                            newLoginManagementState);
                                                }

                                                @Override
                                                @RequiresApi(api = Build.VERSION_CODES.M)
                                                public void onSecondAction() {
                                                    handleFailedAttempt(LoginActivity.this);
                                                }

                                                // Logs the event and continues with withFingerprint
                                                // true, so authenticateWithFingerprint later takes
                                                // its fingerprint-creation branch.
                                                @Override
                                                public void onThirdAction() {
                                                    AppUtils.logBooleanEventOne(true);
                                                    applyLoginState(
                                                            LoginActivity.this, true,
                                                            newLoginManagementState);
                                                }

                                                @Override
                                                public void onFourthAction() {
                                                    showErrorMessage(
                                                            getString(R.string.biometrics_not_enrolled_error),
                                                            false);
                                                }

                                            });
                                }
                            } else {
                                applyLoginState(
                                        LoginActivity.this, false, newLoginManagementState);
                            }
                        } else {
                            applyLoginState(
                                    LoginActivity.this, false, newLoginManagementState);
                        }
                    }

                    @Override
                    public void onError(JsonObject wrapper) {
                        // Analytics depend on the ordinal of accessType. Ordinal 0 logs the
                        // user-error event with a fixed "US" value and the wallet status text,
                        // ordinal 2 logs the settings event, and other ordinals log nothing. The
                        // response is then handled with withInvalidPassChallenge set to false.
                        int ordinal = accessType.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                AppUtils.logSettingsEvent();
                            }
                        } else {
                            boolean manageSecurity =
                                    mOtherUserLoginPressed;
                            Context context = ApplicationContext.getAppContext();

                            Bundle params = new Bundle();
                            params.putString(
                                    context.getString(2131955898),
                                    "US"
                            );
                            params.putString(
                                    context.getString(2131953101),
                                    AppUtils.getWalletStatusText()
                            );

                            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                            String eventName = context.getString(R.string.ingresos_usuario_err);
                            instance.logEvent(eventName, params);
                        }

                        ProgressDialogManager.getInstance().dismissDialog();
                        handleLoginResponse(LoginActivity.this,
                                wrapper,
                                false);
                    }
                });
    }

    /**
     * Builds a warning dialog from the AlertInfo fields. The link row is hidden when messageLink
     * is null. The dialog cannot be cancelled, so the positive button is its only exit.
     */
    public void showAlertDialog(AlertInfo alertInfo) {
        View container =
                View.inflate(alertInfo.context, 2131558683, null);
        TextView title = (CustomFontTextView) container.findViewById(2131363462);
        TextView messageLink = (CustomFontTextView) container.findViewById(2131363816);
        ImageView image = (ImageView) container.findViewById(2131363468);
        image.setImageDrawable(
                ContextCompat
                        .getDrawable(alertInfo.context,
                                MacroAppCompatActivity.getIconForLevel("WARNING")));
        title.setText(alertInfo.message);

        String link = alertInfo.messageLink;
        if (link != null) {
            messageLink.setText(link);
            messageLink.setMovementMethod(LinkMovementMethod.getInstance());
            messageLink.setPaintFlags(messageLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // A tap on the link goes through openHyperLink, which opens alertInfo.hyperLink in an
            // external app.
            messageLink.setOnClickListener(view -> openHyperLink(this, alertInfo, view));
        } else messageLink.setVisibility(View.GONE);

        new AlertDialog.Builder(alertInfo.context)
                .setTitle(alertInfo.tittle)
                .setView(container)
                .setCancelable(false)
                .setPositiveButton(alertInfo.positiveBtn,
                        (dialog, which) -> {
                            // The positive button returns to WelcomeActivity with CLEAR_TOP and
                            // finishes this activity.
                            dialog.dismiss();
                            Intent intent = new Intent(this, WelcomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(intent);
                            finish();
                        }).show();
    }

    @Override
    public void onTermsDeclined() {
        logout();
    }

    @Override
    public void onTermsAccepted() {
        LoginParameters loginParameters = mLoginParameters;
        if (MapType.SIMPLE == (($AutoValue_LoginParameters) loginParameters).typeClient) {
            ArrayList<String> collectionAvatar =
                    (($AutoValue_VerifyCustomerIndividualDataRequiredRes) (($AutoValue_LoginManagementState) mLoginManagementState)
                            .verifyCustomerIndividualDataRequiredRes).collectionAvatar;
            AvatarFragment fragment = new AvatarFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("avatarItems", collectionAvatar);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(2131363123, fragment);
            transaction.addToBackStack("selectAvatar");
            transaction.commit();
        } else if (MapType.MIXTO == (($AutoValue_LoginParameters) loginParameters).typeClient) {
            continueLoginFlow();
        }
    }

    /**
     * Shows the text of the first entry in collectionTyC, so that list must hold at least one
     * entry or get(0) throws. The fragment goes on the back stack under "LoginTermsAndConditions".
     */
    public final void showTermsAndConditions() {
        ProgressDialogManager.getInstance().dismissDialog();
        final String tyc =
                (($AutoValue_TermsAndConditions) (($AutoValue_VerifyCustomerIndividualDataRequiredRes) (($AutoValue_LoginManagementState) mLoginManagementState)
                        .verifyCustomerIndividualDataRequiredRes).collectionTyC.get(0)).termsAndConditionsText;
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tyc", tyc);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131363123, fragment);
        transaction.addToBackStack("LoginTermsAndConditions");
        transaction.commit();
    }

    /**
     * Asks whether the customer must complete data, passing whether the user has a secret
     * question. It parses the reply into e-summaries, terms, avatars and security questions, saves
     * them in a new state and then requests the contact status. Parsing always uses SIMPLE as the
     * client type.
     */
    public final void loadVerificationData(final LoginType loginType) {
        LoginManagementState loginManagementState = mLoginManagementState;
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject wrapper) {
                VerifyCustomerIndividualDataRequiredRes verifyCustomerIndividualDataRequiredRes;
                if (wrapper != null) {
                    try {
                        JsonObject generic = wrapper.getJsonObject("generic");
                        // Only the exact value 1 counts as having security questions; 0 or any
                        // other number means none.
                        boolean hasSecurityQuestions = 1 == generic.getInt("hasSecurityQuestions");

                        JsonArray eSummaryArray = wrapper.getJsonArray("eSummary");
                        ArrayList<ESummary> collectionESummary = new ArrayList<>();
                        // A parse error inside one array ends that loop but keeps the entries
                        // parsed before it, so a bad third entry leaves two summaries.
                        if (eSummaryArray != null) {
                            try {
                                for (int j = 0; j < eSummaryArray.length(); j++) {
                                    ESummary eSummary =
                                            ESummary.fromJson(
                                                    eSummaryArray.getJsonObject(j));
                                    collectionESummary.add(eSummary);
                                }
                            } catch (
                                    WrappedException2 e) {
                                e.printStackTrace();
                            }
                        }

                        JsonArray termsAndConditionsArray =
                                wrapper.optJsonArray("termsAndConditionsList");
                        ArrayList<TermsAndConditions>
                                collectionTyC =
                                new ArrayList<>();
                        try {
                            for (int j = 0; termsAndConditionsArray != null && j < termsAndConditionsArray.length(); j++) {
                                TermsAndConditions termsAndConditions =
                                        TermsAndConditions.fromJson(
                                                termsAndConditionsArray.getJsonObject(j));
                                collectionTyC.add(termsAndConditions);
                            }
                        } catch (
                                WrappedException2 e) {
                            e.printStackTrace();
                        }
                        JsonArray avatarNumbersArray = wrapper.optJsonArray("avatars");
                        ArrayList<String> collectionAvatar =
                                AvatarNumber.parseAvatarNumbers(avatarNumbersArray);
                        // -1 marks a response without the count; emptyVerification uses the same
                        // default.
                        int numberToBeAnswered = generic.optInt("numberToBeAnswered", -1);

                        JsonArray questionsAndAnswersArray =
                                wrapper.getJsonArray("questionAnswers");
                        ArrayList<QuestionAnswer>
                                questions =
                                new ArrayList<>();
                        if (questionsAndAnswersArray != null) {
                            for (int j = 0; j < questionsAndAnswersArray.length(); j++) {
                                // Each array element wraps its data in a "questionAnswer" object,
                                // which is unwrapped before parsing.
                                QuestionAnswer questionAnswers =
                                        new QuestionAnswer(
                                                questionsAndAnswersArray.getObjectAt(j)
                                                        .getJsonObject(
                                                                "questionAnswer"));
                                questions.add(questionAnswers);
                            }
                        }
                        $AutoValue_VerifyCustomerIndividualDataRequiredRes.Builder builder =
                                new $AutoValue_VerifyCustomerIndividualDataRequiredRes.Builder();
                        builder.hasSecurityQuestions = hasSecurityQuestions;
                        builder.collectionESummary = collectionESummary;
                        builder.collectionTyC = collectionTyC;
                        builder.collectionAvatar = collectionAvatar;
                        builder.numberToBeAnswered = numberToBeAnswered;
                        builder.questions = questions;
                        verifyCustomerIndividualDataRequiredRes = builder.build();
                    } catch (
                            WrappedException2 e) {
                        // A parse failure outside the inner loops, or a null wrapper below, still
                        // moves the flow on, with no security questions and -1 questions to
                        // answer.
                        verifyCustomerIndividualDataRequiredRes = emptyVerification();
                    }
                } else {
                    verifyCustomerIndividualDataRequiredRes = emptyVerification();
                }
                $AutoValue_LoginManagementState.Builder stateBuilder =
                        ($AutoValue_LoginManagementState.Builder) LoginActivity.this.mLoginManagementState.toBuilder();
                stateBuilder.verifyCustomerIndividualDataRequiredRes = verifyCustomerIndividualDataRequiredRes;
                LoginManagementState newState = stateBuilder.build();
                // The contact status request always starts the SIMPLE path from here; MIXTO is
                // chosen only where applyContactStatus is called with it.
                MapType typeClient = MapType.SIMPLE;
                LoginActivity.this.mRespondentUser = RespondentUser.fromUserData(
                        (($AutoValue_LoginManagementState) newState).userData,
                        "UFL", "", false, true);
                // The contact status is looked up by the respondent user's userId, which is why
                // mRespondentUser is rebuilt first.
                String userId = (($AutoValue_RespondentUser) LoginActivity.this.mRespondentUser).userId;
                LoginCallback contactsCallback = new LoginCallback(LoginActivity.this, loginType, newState, typeClient);
                new SingleSelectStatusContactsRequest(userId).execute(new ForwardingListener(contactsCallback));
            }

            private VerifyCustomerIndividualDataRequiredRes emptyVerification() {
                $AutoValue_VerifyCustomerIndividualDataRequiredRes.Builder builder =
                        new $AutoValue_VerifyCustomerIndividualDataRequiredRes.Builder();
                builder.hasSecurityQuestions = Boolean.FALSE;
                builder.numberToBeAnswered = -1;
                return builder.build();
            }

            @Override
            public void onError(JsonObject wrapper) {
                showErrorDialog(LoginActivity.this, wrapper);
            }
        };

        $AutoValue_LoginManagementState state = ($AutoValue_LoginManagementState) loginManagementState;
        Customer customer = LoginHelper.toCustomer(state.userData);
        // hasSecretQuestion must be non-null; only the exact string "true" counts, so "TRUE" or
        // "1" mean false.
        boolean hasSecretQuestion =
                (($AutoValue_UserData) state.userData).hasSecretQuestion.equals("true") ? Boolean.TRUE
                        : Boolean.FALSE;

        MessageBuilder messageBuilder = new VerifyCustomerDataRequest(hasSecretQuestion, customer);
        ForwardingCallback3 wrapper = new ForwardingCallback3(callback);
        // The message is built with the same name string that getScreenTitle returns.
        BSRequestManager.sendRequestAsync(
                messageBuilder.buildMessage("node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI"),
                wrapper);
    }

    public final void startLoginWithType(LoginType loginType) {
        // An ATM login goes to the password change with the ATM flag set. Every other type goes to
        // the security request in authenticateWithFingerprint, with a callback that does nothing.
        if (LoginType.ATM == loginType) {
            loadBasicIndividualData(false, true);
        } else {
            authenticateWithFingerprint(mWithFingerprint, result -> {
            });
        }
    }

    @Override
    public void onError(int result, String reference) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (result == 3) {
            logout();
        } else {
            Fragment fragment;

            switch (result) {
                case 15:
                    fragment = ForgotPassCodeFragment.newInstance(result, getString(2131953028));
                    break;
                case 300:
                case 303:
                case 323:
                case 1501:
                case 320:
                case 321:
                    // fidoLoginAttempts counts this result toward its limits, which onCreate
                    // copied from the biometric config. The flag also drives onSelected later.
                    isFidoLastAttempt =
                            fidoLoginAttempts.isMaxAttemptsReached(result);

                    AppUtils.logSettingsEvent();
                    CodeErrorFragment errorFragment = CodeErrorFragment.newInstance(result, isFidoLastAttempt);
                    // Only result 1501 on the last attempt re-enables fingerprint login and
                    // removes the stored face data; the other five codes on the last attempt keep
                    // them.
                    if (isFidoLastAttempt && result == 1501) {
                        FidoHelper.enableFingerprint();
                        BiometricFaceManager.clearBiometricFace();
                    }
                    fragment = errorFragment;
                    break;
                default:
                    AppUtils.logSettingsEvent();
                    fragment = GenericErrorFragment.newInstance(result);
                    break;
            }

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(2131363123, fragment);
            popBackStack2();
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * ATM logins always take the password-change path. Otherwise SIMPLE clients send the adhesion
     * update and MIXTO clients register through the mixed service. Any other typeClient does
     * nothing.
     */
    public final void continueLoginFlow() {
        boolean rescueFlow =
                LoginType.ATM == mTypeLogin;
        if (rescueFlow) {
            loadBasicIndividualData(false, rescueFlow);
        } else if (MapType.SIMPLE == (($AutoValue_LoginParameters) mLoginParameters).typeClient) {
            sendCustomerUpdate();
        } else if (MapType.MIXTO == (($AutoValue_LoginParameters) mLoginParameters).typeClient) {
            loadCustomerRegistration();
        }
    }

    /**
     * Builds a Customer from the stored user data and the contacts and avatar collected by the
     * challenges, then sends the adhesion request. Success shows the logout message without going
     * to the welcome screen.
     */
    public final void sendCustomerUpdate() {
        final LoginParameters loginParameters = mLoginParameters;
        final LoginManagementState loginManagementState = mLoginManagementState;
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject wrapper) {
                logoutWithMessage(LoginActivity.this, false);
            }

            @Override
            public void onError(JsonObject wrapper) {
                showErrorDialog(LoginActivity.this, wrapper);
            }
        };

        try {
            $AutoValue_LoginManagementState state = ($AutoValue_LoginManagementState) loginManagementState;
            $AutoValue_UserData userData = ($AutoValue_UserData) state.userData;
            $AutoValue_LoginParameters parameters = ($AutoValue_LoginParameters) loginParameters;
            Customer customer = new Customer();

            customer.putValue("customer.customerId",
                    userData.customerId);

            IdentificationType identificationType = new IdentificationType();
            identificationType.setMnemonic(userData.idTypeMnemonic);
            customer.identificationType = identificationType;
            customer.identificationNumber = userData.idNumber;
            customer.entityBV = userData.entityBV;
            customer.putValue("customer.entityMIS",
                    userData.entityMIS);
            customer.mergeFrom("customer.electronicsContact",
                    customer.electronicsContact = new ElectronicsContact(parameters.email));

            ContactPhone contactPhone = new ContactPhone();
            contactPhone.phoneNumber = parameters.phone;
            customer.contactPhone = contactPhone;
            customer.mergeFrom("customer.contactPhone",
                    contactPhone);

            customer.avatar = new Avatar(parameters.selectAvatar);

            // Terms are sent as signed, together with the version of the first terms entry that
            // was shown.
            customer.signedTermsAndConditions = TRUE;
            customer.termsAndConditionsVersion =
                    (($AutoValue_TermsAndConditions) (($AutoValue_VerifyCustomerIndividualDataRequiredRes) state
                            .verifyCustomerIndividualDataRequiredRes).collectionTyC.get(0)).termsAndConditionsVersion;

            JsonArray accountSummaries = new JsonArray();
            JsonArray creditCardSummaries = new JsonArray();
            // Summaries are sent only when the user opted in during the email challenge. For
            // example, an opt-in with accounts but no credit cards sends the account list and an
            // empty credit card array.
            if (parameters.adherirResumen) {
                $AutoValue_GetSummariesRes_Success summariesRes =
                        ($AutoValue_GetSummariesRes_Success) parameters.summariesRes;
                accountSummaries = new JsonArray(summariesRes.accountSummaries);
                if (!summariesRes.creditCardSummaries.isEmpty()) {
                    creditCardSummaries = new JsonArray(summariesRes.creditCardSummaries);
                }
            }
            String systemUserId = userData.systemUserId;
            Boolean updateEmailAddress = parameters.updateEmailAddress;
            Boolean updatePhoneNumber = parameters.updatePhoneNumber;

            // CmmErrorCheckCallback wraps the callback, so an error code inside a successful reply
            // can still end in onError.
            CmmErrorCheckCallback checkCallback = new CmmErrorCheckCallback(callback);

            MessageBuilder
                    messageBuilder =
                    new CompleteAdhesionRequest(customer, systemUserId, accountSummaries,
                            creditCardSummaries, updateEmailAddress, updatePhoneNumber);
            DelegatingListener8 localCallback = new DelegatingListener8(checkCallback);
            BSRequestManager
                    .sendRequestAsync(
                            messageBuilder.buildMessage("node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI"),
                            localCallback);
        } catch (Exception e) {
            callback.onError(new JsonObject());
        }
    }

    /**
     * Copies the wallet token fields into a Token. The expiry date is turned into the service date
     * format through DateUtils.
     */
    public final UserContext createWalletUserContext(UserData userData, WalletToken token) {
        $AutoValue_WalletToken walletToken = ($AutoValue_WalletToken) token;
        return buildUserContext(userData, new Token(walletToken.accessToken, walletToken.refreshToken,
                walletToken.expiresIn,
                walletToken.tokenType, DateUtils.formatServiceDate(token.getExpiryDate())));
    }

    /**
     * A null userData gives an empty context that carries only the token. Otherwise the identity
     * fields are copied, and each SUAuthentication becomes an Authentication. Any null scheme
     * field, or a null institutionId, throws NullPointerException.
     */
    public final UserContext buildUserContext(UserData userData, Token token) {
        if (userData == null) {
            UserContext.Builder
                    builder =
                    UserContext.empty().toBuilder();
            builder.setToken(token);
            return builder.build();
        }
        ArrayList<SUAuthentication> authentications = new ArrayList<>();
        $AutoValue_UserData data = ($AutoValue_UserData) userData;
        // A null authentications list is read as empty rather than failing.
        if (data.authentications != null) {
            authentications.addAll(data.authentications);
        }

        $AutoValue_UserContext.Builder
                builder =
                ($AutoValue_UserContext.Builder) UserContext.empty().toBuilder();
        builder.useLogin = data.useLogin;
        builder.setEmailAddressComplete(data.emailAddressComplete);
        builder.setFirstName(data.firstName);
        builder.setLastName(data.lastName);
        builder.setIdNumber(data.idNumber);
        builder.setIdTypeMnemonic(data.idTypeMnemonic);
        builder.setPhoneNumber(data.phoneNumber);
        builder.setSegmentName(data.segmentName);
        builder.setSystemUserId(data.systemUserId);
        builder.setIdTypeOriginalCodes(data.idTypeOriginalCodes);

        ArrayList<Authentication>
                authList =
                new ArrayList<>();

        for (SUAuthentication authentication : authentications) {
            $AutoValue_Authentication.Builder authBuilder = new $AutoValue_Authentication.Builder();
            $AutoValue_SUAuthentication suAuth = ($AutoValue_SUAuthentication) authentication;
            String dynamicTypeId = suAuth.dynamicTypeId;
            if (dynamicTypeId == null) {
                throw new NullPointerException("Null dynamicTypeId");
            }
            authBuilder.dynamicTypeId = dynamicTypeId;
            String dynamicWeighting = suAuth.dynamicWeighting;
            if (dynamicWeighting == null) {
                throw new NullPointerException("Null dynamicWeighting");
            }
            authBuilder.dynamicWeighting = dynamicWeighting;
            String schemaId = suAuth.schemaId;
            if (schemaId == null) {
                throw new NullPointerException("Null schemaId");
            }
            authBuilder.schemaId = schemaId;
            String typeId = suAuth.typeId;
            if (typeId == null) {
                throw new NullPointerException("Null typeId");
            }
            authBuilder.typeId = typeId;
            authList.add(authBuilder.build());
        }

        builder.setAuthentications(authList);
        String institutionId = data.institutionId;
        if (institutionId == null) {
            throw new NullPointerException("Null institutionId");
        }
        builder.institutionId = institutionId;
        builder.setToken(token);
        builder.entityMis = data.entityMIS;
        return builder.build();
    }

    @Override
    public void onValidateSmsResult(NavigationParameters params) {
        SmsCompleteParameters smsValidationResult = (SmsCompleteParameters) params;
        RespondentUser.Builder userBuilder = mRespondentUser.toBuilder();
        userBuilder.setCustomerPhoneNumber((($AutoValue_SmsCompleteParameters) smsValidationResult).phone);
        mRespondentUser = userBuilder.build();
        LoginParameters.LoginParametersBuilder parametersBuilder = mLoginParameters.toBuilder();
        String customerPhoneNumber = (($AutoValue_RespondentUser) mRespondentUser).customerPhoneNumber;
        $AutoValue_LoginParameters.Builder builder = ($AutoValue_LoginParameters.Builder) parametersBuilder;
        builder.phone = customerPhoneNumber;
        builder.updatePhoneNumber = Boolean.TRUE;
        mLoginParameters = builder.build();
        MapType typeClient = (($AutoValue_LoginParameters) mLoginParameters).typeClient;
        if (MapType.SIMPLE == typeClient) {
            showTermsAndConditions();
        } else if (MapType.MIXTO == typeClient) {
            startMixedLogin();
        }
    }

    /**
     * Prepares the session before opening the global position screen. It stores the masked user
     * id, sets the sync flag and marks five product families for refresh. The screen is opened
     * with CLEAR_TOP and this activity finishes.
     */
    public final void openGlobalPosition() {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            // The masked id is stored as "enteMis" and sent as the "COBIS" user attribute. A
            // failure here is printed and ignored, so it never blocks the navigation.
            String enteMis = EmailMasker.mask(BanelcoSessionHelper.getUserId());
            MultiprocessPreferences.getPreferences(new AppSessionStore.PreferencesSessionStore(this).ctx)
                    .putString("enteMis", enteMis);
            ArrayList<Attribute> attributes = new ArrayList<>();
            attributes.add(new StringAttribute("COBIS",
                    enteMis));
            MceSdk.getQueuedAttributesClient()
                    .updateUserAttributes(this, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultiprocessPreferences.getPreferences(
                new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).ctx)
                .putBoolean("flagSync", true);
        BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.LOAN, "true");
        BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.FIXED_TERM,
                "true");
        BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND,
                "true");
        BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.CREDIT_CARD,
                "true");
        BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.DEBIT_CARD,
                "true");
        BanelcoSessionHelper.buildUserSession();

        // The saved state starts with empty product counts and no wallet token or loan offer. It
        // carries the face parameters through to the next screen.
        $AutoValue_GlobalPositionSavedState.GeneratedStateBuilder globalState = new $AutoValue_GlobalPositionSavedState.GeneratedStateBuilder();
        globalState.setProductsQuantity(ProductsQuantity.empty());
        globalState.setUserSession(BanelcoSessionHelper.buildUserSession());
        globalState.walletToken = null;
        globalState.loanOffer = null;
        globalState.biometricFaceParameters = mBiometricFaceParameters;

        Intent intent =
                GlobalPositionActivity.createIntent(LoginActivity.this, globalState.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        finish();
    }

    /**
     * Used only for wallet-button logins, where an active key or a required key change blocks
     * entry unless the access type is MACROFACE. The error is shown as a side effect: an active
     * key offers no self-management, a required change offers it. Normal logins always return
     * true.
     */
    public final boolean isWalletAccessAllowed() {

        if (mSendMoneyBtnPressed) {

            if (LoginHelper.isKeyActive() && !accessType.equals(AuthMethod.MACROFACE)) {
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorForSelfManagement(false);
                return false;
            }
            if (LoginHelper.isKeyChangeRequired() && !accessType.equals(AuthMethod.MACROFACE)) {
                showErrorForSelfManagement(true);
                return false;
            }
        }

        return true;
    }

    @Override
    public void onAvatarSelected(String selectedAvatar) {
        $AutoValue_LoginParameters.Builder builder = ($AutoValue_LoginParameters.Builder) mLoginParameters.toBuilder();
        builder.selectAvatar = selectedAvatar;
        mLoginParameters = builder.build();
        continueLoginFlow();
    }

    /**
     * Decides whether the user has no e-summaries: SIMPLE uses the parsed verification list, MIXTO
     * uses the summaries response, and anything else counts as empty. A verified email with no
     * summaries moves on to the phone step. Otherwise the email challenge or the RNP flow follows.
     */
    public final void continueAfterSummaries() {
        boolean summariesEmpty;
        if (MapType.SIMPLE == (($AutoValue_LoginParameters) mLoginParameters).typeClient) {
            summariesEmpty =
                    (($AutoValue_VerifyCustomerIndividualDataRequiredRes) (($AutoValue_LoginManagementState) mLoginManagementState)
                            .verifyCustomerIndividualDataRequiredRes).collectionESummary
                            .size()
                            == 0;
        } else if (MapType.MIXTO == (($AutoValue_LoginParameters) mLoginParameters).typeClient) {
            summariesEmpty = hasNoSummaries();
        } else summariesEmpty = true;

        LoginParameters.LoginParametersBuilder builder = mLoginParameters.toBuilder();
        // validationsRnp is reset to false here, so the check a few lines below depends only on
        // whether the login is ATM.
        builder.setValidationsRnp(false);
        mLoginParameters = builder.build();

        if ((($AutoValue_LoginManagementState) mLoginManagementState).customerStatusContact.hasVerifiedEmail()) {
            if (summariesEmpty) {
                checkPhoneChallenge();
            } else {
                showEmailChallenge(true);
            }
        } else {
            if (LoginType.ATM == mTypeLogin || (($AutoValue_LoginParameters) mLoginParameters).validationsRnp) {
                showEmailChallenge(false);
            } else {
                startRnpFlow(ContactType2.EMAIL);
            }
        }
    }

    /**
     * A verified phone leads to the terms (SIMPLE) or the mixed login (MIXTO). Otherwise ATM
     * logins, or logins already through RNP validation, get the SMS challenge, and the rest start
     * the RNP flow for the phone.
     */
    public final void checkPhoneChallenge() {
        if ((($AutoValue_LoginManagementState) mLoginManagementState).customerStatusContact.hasVerifiedPhone()) {
            if (MapType.SIMPLE == (($AutoValue_LoginParameters) mLoginParameters).typeClient) {
                showTermsAndConditions();
            }

            if (MapType.MIXTO == (($AutoValue_LoginParameters) mLoginParameters).typeClient) {
                startMixedLogin();
            }
        } else {
            if (LoginType.ATM == mTypeLogin || (($AutoValue_LoginParameters) mLoginParameters).validationsRnp) {
                showSmsChallenge();
            } else {
                startRnpFlow(ContactType2.PHONE);
            }
        }
    }

    @Override
    public void onOnboardingRequested() {
        AppUtils.logSimpleEvent();
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this,
                Uri.parse(getString(2131954772)));
    }

    public final void restartLoginFlow(boolean withFingerprint) {
        this.mWithFingerprint = withFingerprint;
        startLoginFlow(withFingerprint);
    }

    /**
     * Once the wallet key checks pass, an active key first associates the default device. A
     * required key change goes to the password change. A user with config "us.notifyKeyExpiration"
     * set to "true" gets the PIN or fingerprint choice, unless a wallet button or face login is in
     * use. Everyone else continues with verification or normal login.
     */
    public final void startLoginFlow(boolean witFingerprint) {
        if (isWalletAccessAllowed()) {

            if (LoginHelper.isKeyActive() && !accessType.equals(AuthMethod.MACROFACE)) {
                AuthenticationHelper.associateDefaultDevice("", this,
                        "",
                        new LoginCallback4(this));
            } else if (LoginHelper.isKeyChangeRequired() && !accessType.equals(AuthMethod.MACROFACE)) {
                loadBasicIndividualData(true, false);
            } else {
                /*
                 SD: Se verifica el valor path "us.notifyKeyExpiration" si es true.
                 No se va a mostrar si se clickeo la opcion de Pay
                */
                boolean userErrors;
                try {
                    // A missing or non-string config value counts as false, so the PIN screen is
                    // skipped rather than breaking the login.
                    String notifyKeyExpiration = (String) JsonUtils.getValue("us.notifyKeyExpiration",
                            ConfigManager3.getInstance().context);
                    userErrors = TRUE.equals(notifyKeyExpiration);
                } catch (Exception e) {
                    e.printStackTrace();
                    userErrors = false;
                }

                if (userErrors && !mSendMoneyBtnPressed && !accessType.equals(
                        AuthMethod.MACROFACE)) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    PinFingerprintFragment fragment = new PinFingerprintFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("witFingerprint", witFingerprint);
                    fragment.setArguments(bundle);
                    // The PIN screen replaces the whole login stack, so back from it logs out.
                    logoutOnBackPressed = true;
                    popBackStack2();

                    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                    t.replace(2131363123, fragment);
                    t.commit();
                } else {
                    if (AVATAR_NUMBER_APPSIMPLE.equals(LoginHelper.getAvatarNumber())) {
                        if (mSendMoneyBtnPressed) {
                            ProgressDialogManager
                                    .getInstance()
                                    .dismissDialog();
                            showErrorForSelfManagement(false);
                        } else {
                            loadVerificationData(LoginType.NORMAL);
                        }
                    } else {
                        startLoginWithType(LoginType.NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Opens the wallet onboarding screen with a context whose token fields are all empty strings.
     * Payment roles are built only for the QR_PAYMENT action and are null otherwise. This activity
     * finishes after the start.
     */
    public final void startWalletOnboarding() {
        UserData userData = loginViewModel.userData;

        PaymentRols paymentRols = null;
        if (mWalletAction == AppSection.QR_PAYMENT) {
            paymentRols =
                    new PaymentRols(false,
                            BanelcoSessionHelper.hasSecurityItem(getString(2131955494)));
        }
        UserContext context = buildUserContext(
                userData,
                new Token("",
                        "", "",
                        "", ""
                )
        );
        PendingWalletAction pending = new PendingWalletAction(mWalletAction);

        Intent intent = OnboardingWalletActivity.Companion
                .newIntent(this, context, pending, true, paymentRols);
        startActivity(intent);
        finish();
    }

    @Override
    public void onValidate(PendingWalletAction pendingAction) {
        LoginController loginViewModel = this.loginViewModel;
        LoginRepository loginRepository = loginViewModel.loginRepository;
        UserData userData = loginViewModel.userData;
        LoginStepCallback stepCallback = new LoginStepCallback(loginViewModel);
        LoginRepository.Impl repository = (LoginRepository.Impl) loginRepository;
        SecurityHeaderClient client =
                new SecurityHeaderClient(new RequestSender(ApplicationContext.getAppContext(), ""), true);
        $AutoValue_UserData data = ($AutoValue_UserData) userData;
        client.requestSecurityHeader(data.idTypeMnemonic, data.idNumber, data.systemUserId,
                new LoginCallback6(repository, stepCallback));
    }

    /**
     * Asks the session store whether the welcome screen was already shown for this system user id.
     * The answer is passed to the wallet screens as their enabled flag.
     */
    public boolean isSystemUserEnabled() {
        AppSessionStore.PreferencesSessionStore
                sessionStore =
                new AppSessionStore.PreferencesSessionStore(
                        this);
        return sessionStore.isWelcomeModoShown(
                (($AutoValue_UserData) loginViewModel.userData).systemUserId);
    }

    /**
     * Builds the user context from the wallet token. Payment roles depend on whether the session
     * has the security item named by string resource 2131955494.
     */
    public final void startPaymentsWallet(WalletToken walletToken) {
        UserContext context = createWalletUserContext(loginViewModel.userData, walletToken);
        boolean enabled = isSystemUserEnabled();

        PaymentRols
                paymentRols =
                new PaymentRols(
                        false,
                        BanelcoSessionHelper.hasSecurityItem(getString(
                                2131955494)));
        Intent
                intent =
                PaymentsWalletActivity.Companion.createIntent(
                        this,
                        context,
                        enabled,
                        true,
                        paymentRols);
        startActivity(intent);
        finish();
    }

    /**
     * The accounts flag is inverted before it is passed on, as with startCollectAsk and
     * startSendMoney. NEW_TASK is added and this activity finishes.
     */
    public final void startCollectPay(WalletToken walletToken, Boolean isNavigationAllowed) {
        UserContext context = createWalletUserContext(loginViewModel.userData, walletToken);
        Intent intent =
                CollectPayActivity.Companion.createIntent(this, context, !isNavigationAllowed,
                        isSystemUserEnabled());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A key error goes to the password change. Otherwise the login restarts with type DEFAULT,
     * which startLoginWithType routes to the security request.
     */
    public final void resumeAfterCheck(boolean isKeyError) {
        if (isKeyError) {
            loadBasicIndividualData(true, false);
        } else {
            ProgressDialogManager.getInstance().showDialog(this);
            startLoginWithType(LoginType.DEFAULT);
        }
    }

    /**
     * Requires summariesRes to be set, which the email challenge does through onValidateComplete.
     * Returns true only when both the account list and the credit card list are empty.
     */
    public final boolean hasNoSummaries() {
        $AutoValue_GetSummariesRes_Success summariesRes =
                ($AutoValue_GetSummariesRes_Success) (($AutoValue_LoginParameters) mLoginParameters).summariesRes;
        return summariesRes.accountSummaries.isEmpty() && summariesRes.creditCardSummaries.isEmpty();
    }

    /**
     * Rebuilds the respondent user from the view model's userData, then fetches the user's basic
     * data only to get the birth date for the password change screen.
     */
    public final void loadBasicIndividualData(final boolean isNeeded, final boolean isAtm) {
        mRespondentUser =
                RespondentUser.fromUserData(
                        loginViewModel.userData,
                        "UFL",
                        "",
                        false,
                        true
                );
        String systemUserId = (($AutoValue_RespondentUser) mRespondentUser).userId;
        CustomerRequests.fetchIndividualData(systemUserId, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject wrapper) {
                // The reply is cast to the Success variant. A reply that parses to a different
                // variant throws ClassCastException.
                String birthdate =
                        (($AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success) (SingleSelectBasicIndividualDataAndCuitRes.Success)
                                SingleSelectBasicIndividualDataAndCuitRes.parse(wrapper)).birthDate;
                showChangePasswordFragment(LoginActivity.this, isNeeded, isAtm, birthdate);
            }

            @Override
            public void onError(JsonObject wrapper) {
                showErrorDialog(LoginActivity.this, wrapper);
            }
        });
    }

    public void onBtn1Clicked() {
        logout();
    }

    @Override
    public void onCancel() {
        AppUtils.logEventWithValue(getString(2131956496));
        startSelfManagement();
    }

    @Override
    public void onDontShowAgain() {

    }

    public void onModoButtonClicked() {

    }

    @Override
    public void onPayRequested() {
        AppUtils.logEventWithValue(getString(2131956497));
        startSelfManagement();
    }

    /**
     * True only when the email is verified, there are no summaries and the phone is verified. In
     * that case a MIXTO client has nothing left to register.
     */
    public final boolean hasBothContacts() {
        return (($AutoValue_LoginManagementState) mLoginManagementState).customerStatusContact.hasVerifiedEmail() &&
                hasNoSummaries() &&
                (($AutoValue_LoginManagementState) mLoginManagementState).customerStatusContact.hasVerifiedPhone();
    }

    /**
     * A normal login with both contacts verified and no summaries goes straight to the security
     * request. Any other case continues the onboarding flow.
     */
    public final void startMixedLogin() {
        ProgressDialogManager.getInstance()
                .showDialog(this);
        if (hasBothContacts() &&
                LoginType.NORMAL == mTypeLogin) {
            authenticateWithFingerprint(mWithFingerprint,
                    result -> {
                    });
        } else {
            continueLoginFlow();
        }
    }

    /**
     * With nothing to register, the logout message is shown right away. Otherwise the mixed
     * service is called with the collected contacts and opted-in summaries. On success ATM logins
     * show the logout message and other logins go on to the security request.
     */
    public final void loadCustomerRegistration() {
        if (hasBothContacts()) {
            showLogoutMessage(false);
        } else {
            final LoginParameters loginParameters = mLoginParameters;
            final LoginManagementState loginManagementState = mLoginManagementState;

            ReceiptCallback callback =
                    new ReceiptCallback() {
                        @Override
                        public void onReceiptReady(JsonObject wrapper) {
                            LoginActivity activity = LoginActivity.this;
                            if (LoginType.ATM == activity.mTypeLogin) {
                                activity.showLogoutMessage(false);
                            } else {
                                activity.authenticateWithFingerprint(activity.mWithFingerprint,
                                        EmptyCallback.INSTANCE);
                            }
                        }

                        @Override
                        public void onError(JsonObject wrapper) {
                            showErrorDialog(LoginActivity.this, wrapper);
                        }
                    };

            try {
                $AutoValue_LoginManagementState state = ($AutoValue_LoginManagementState) loginManagementState;
                $AutoValue_UserData userData = ($AutoValue_UserData) state.userData;
                $AutoValue_LoginParameters parameters = ($AutoValue_LoginParameters) loginParameters;
                SystemUser
                        systemUser =
                        new SystemUser();
                systemUser.userId = userData.systemUserId;
                Customer customer = new Customer();
                EnumJsonStructure residenceCode = new ResidenceCode();
                // The residence code is fixed to "ARG" for every customer sent from here, and also
                // in verifySoftToken.
                residenceCode.setMnemonic("ARG");
                customer.mergeFrom("customer.residenceCode",
                        residenceCode);
                IdentificationType identificationType = new IdentificationType();
                identificationType.setMnemonic(userData.idTypeMnemonic);
                customer.identificationType = identificationType;
                customer.identificationNumber = userData.idNumber;
                customer.entityBV = userData.entityBV;
                customer.putValue("customer.entityMIS",
                        userData.entityMIS);
                customer.mergeFrom("customer.electronicsContact",
                        customer.electronicsContact = new ElectronicsContact(parameters.email));

                ContactPhone contactPhone = new ContactPhone();
                contactPhone.phoneNumber = parameters.phone;
                customer.contactPhone = contactPhone;
                customer.mergeFrom("customer.contactPhone",
                        contactPhone);

                JsonArray accountSummaries = new JsonArray();
                JsonArray creditCardSummaries = new JsonArray();
                if (parameters.adherirResumen) {
                    $AutoValue_GetSummariesRes_Success summariesRes =
                            ($AutoValue_GetSummariesRes_Success) parameters.summariesRes;
                    accountSummaries = new JsonArray(summariesRes.accountSummaries);
                    if (!summariesRes.creditCardSummaries.isEmpty()) {
                        creditCardSummaries = new JsonArray(summariesRes.creditCardSummaries);
                    }
                }
                // ErrorAwareCallback wraps the callback before the service call, so error replies
                // are sent to onError.
                ErrorAwareCallback
                        localCallback =
                        new ErrorAwareCallback(callback);

                ProcessCustomerFromMixedAdhesionService
                        service =
                        new ProcessCustomerFromMixedAdhesionService(customer, systemUser,
                                accountSummaries, creditCardSummaries);
                service.execute(new ForwardingListener(localCallback));
            } catch (Exception e) {
                callback.onError(new JsonObject());
            }
        }
    }

    @Override
    public void onSelected(
            @Nullable int selected) {
        switch (selected) {
            case 300:
            case 303:
            case 323:
            case 1501:
            case 320:
            case 321:
                // These are the same result codes that onError(int, String) routes to
                // CodeErrorFragment. After the last attempt the user is logged out; otherwise
                // liveness restarts with the stored face key, which needs mBiometricFaceParameters
                // and its biometricFaceData.
                if (isFidoLastAttempt)
                    logoutToWelcome();
                else
                    showFidoBiometricChallenge(
                            (($AutoValue_BiometricFaceParameters) mBiometricFaceParameters).biometricFaceData.keyBiometricFace);
                break;
            // Result 2001 clears the back stack and restarts at the alias or credentials screen.
            // Any code not listed goes back to the welcome screen.
            case 2001:
                popBackStack2();
                showRequestUserScreen();
                break;
            default:
                logoutToWelcome();
        }
    }

    @Override
    public void onCredentialsSubmitted(String value, boolean isMacroDevice) {
        accessType = AuthMethod.USERPASS;
        performLogin(value, isMacroDevice, null);
    }

    @Override
    public void onCancelled() {
        accessType = AuthMethod.MACROFACE;
        suAuthentication = (($AutoValue_BiometricFaceParameters) mBiometricFaceParameters).suAuthentications;
        performLogin("", false, FidoSession.idCmm);
    }

    /**
     * Opens the soft-token admin screen for the current user under TOKEN_FROM_WALLET; the result
     * is handled in onActivityResult.
     */
    public final void startSoftTokenAdmin() {
        Intent intent = SoftTokenAdminActivity.createIntent(this,
                loginViewModel.userData,
                Boolean.TRUE);
        startActivityForResult(intent, TOKEN_FROM_WALLET);
    }

    /**
     * Wallet logins post a Loading step and check the soft token, and the reply comes back through
     * loginViewModel. Other logins read "us.generic.permissionToSelfManageValue". When it is
     * "true", users with a soft token request a security header and users without one see a
     * warning. Otherwise the global position opens.
     */
    public final void verifySoftToken(
            MacroAppCompatActivity.ResultCallback2<Object> callback
    ) {
        if (mSendMoneyBtnPressed) {
            LoginController loginViewModel = this.loginViewModel;
            loginViewModel.loginStep.setValue(new LoadingState());
            $AutoValue_UserData userData = ($AutoValue_UserData) loginViewModel.userData;
            AuthenticationHelper.checkSoftToken(userData.idNumber, userData.idTypeMnemonic,
                    MacroUtils.getDeviceId(), new AuthenticationCallback(loginViewModel));
        } else {
            UserSession us = BanelcoSessionHelper.buildUserSession();

            boolean userErrors;
            //Se verifica el valor path "us.generic.permissionToSelfManageValue", en caso de no venir el flujo normal
            try {
                // A missing config value counts as false, which opens the global position
                // directly.
                userErrors = TRUE.equals(JsonUtils.getValue(
                        "us.generic.permissionToSelfManageValue",
                        ConfigManager3
                                .getInstance().context));
            } catch (Exception e) {
                e.printStackTrace();
                userErrors = false;
            }

            if (userErrors) {
                $AutoValue_UserSession session = ($AutoValue_UserSession) us;
                if (session.hasSoftToken) {
                    final String idn = BanelcoSessionHelper.getIdentificationNumber();
                    final String idType = BanelcoSessionHelper.getIdentificationTypeMnemonic();

                    Customer customer = new Customer();
                    EnumJsonStructure residenceCode = new ResidenceCode();
                    residenceCode.setMnemonic("ARG");
                    customer.mergeFrom("customer.residenceCode",
                            residenceCode);
                    customer.identificationNumber = idn;
                    IdentificationType identificationType = new IdentificationType();
                    identificationType.setMnemonic(idType);
                    customer.identificationType = identificationType;

                    SecurityHeaderClient
                            client =
                            new SecurityHeaderClient(
                                    new RequestSender(this,
                                            ""),
                                    false);
                    // The security header is requested for the session's own id type, id number
                    // and user id. LoginSoftTokenCallback also receives the customer built above.
                    client
                            .requestSecurityHeader(session.idType,
                                    session.idNumber,
                                    session.userId,
                                    new LoginSoftTokenCallback(this,
                                            customer,
                                            us));
                } else {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showAlertDialog(new AlertInfo(this,
                            getString(2131952177),
                            getString(2131952882),
                            getString(2131952248).toUpperCase(),
                            getString(2131955709),
                            "WARNING",
                            getString(R.string.hiperlink)));
                }
            } else {
                openGlobalPosition();
            }
        }
        // The callback runs right away, after the chosen branch has only started its work, not
        // when the asynchronous requests finish.
        callback.onResult(null);
    }

    /**
     * An OAuth session skips the security request and goes straight to checkFingerprintSetup.
     * Otherwise a security request is sent with the user's token and system user id, taking them
     * from the state's userData for MIXTO clients. LoginSuccessCallback2 receives the result
     * together with the fingerprint choice.
     */
    public final void authenticateWithFingerprint(
            boolean shouldCreateFingerprint,
            MacroAppCompatActivity.ResultCallback2<Object> callback
    ) {
        LoginController loginViewModel = this.loginViewModel;
        if (loginViewModel.withOauthSession) {
            checkFingerprintSetup(shouldCreateFingerprint, callback);
        } else {
            UserData userData = loginViewModel.userData;
            // MIXTO clients take userData from mLoginManagementState because their login went
            // through the mixed onboarding. Other clients use the view model's userData.
            if (mLoginParameters != null &&
                    MapType.MIXTO == (($AutoValue_LoginParameters) mLoginParameters).typeClient) {
                userData = (($AutoValue_LoginManagementState) mLoginManagementState).userData;
            }
            $AutoValue_UserData data = ($AutoValue_UserData) userData;
            String token = data.tokenValue;
            String userId = data.systemUserId;

            boolean showIndecsDialog = mSendMoneyBtnPressed;
            SUAuthentication suAuthentication = this.suAuthentication;
            LoginSuccessCallback2
                    onFingerResult =
                    new LoginSuccessCallback2(
                            this,
                            userData,
                            shouldCreateFingerprint,
                            callback);
            try {
                SecurityHeader securityHeader = LoginHelper.buildSecurityHeader("", suAuthentication);
                MessageBuilder
                        messageBuilder =
                        new ProcessSystemUserSecurityRequest(
                                token,
                                userId,
                                showIndecsDialog,
                                securityHeader
                        );
                PreferencesForwarder forwarder = new PreferencesForwarder(onFingerResult);
                BSRequestManager.sendRequestAsync(
                        messageBuilder.buildMessage("node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI"),
                        forwarder
                );
            } catch (Exception e) {
                e.printStackTrace();
                onFingerResult.onError(new JsonObject());
            }
        }
    }

    /**
     * Creates the fingerprint when asked. Another user's login goes straight to verifySoftToken.
     * Face logins continue only with the permission named by string resource 2131955456, or when
     * no biometric key exists; otherwise they log out after a dialog. Any other login deletes the
     * stored fingerprint before continuing, unless an OAuth session is active.
     */
    public final void checkFingerprintSetup(
            boolean setUpFingerprint,
            MacroAppCompatActivity.ResultCallback2<Object> callback
    ) {
        if (setUpFingerprint) {

            BiometricAuthHelper.resumePendingMark(this,
                    BiometricAuthHelper.FingerprintOperation.CREATE_FINGERPRINT,
                    new LoginCallback5(LoginActivity.this,
                            callback));

        } else if (mOtherUserLoginPressed) {
            verifySoftToken(callback);
        } else if (accessType.equals(AuthMethod.MACROFACE)) {
            boolean hasBiometricKey = FidoHelper.hasBiometricKey();

            if (BanelcoSessionHelper.buildUserSession()
                    .hasPermission(getString(2131955456)) ||
                    !hasBiometricKey) {
                verifySoftToken(callback);
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
                FidoHelper.enableFingerprint();

                View dialogLayout =
                        LayoutInflater.from(this)
                                .inflate(
                                        2131559427,
                                        null);
                CustomFontTextView message = (CustomFontTextView) dialogLayout.findViewById(2131365650);
                message.setText(
                        getString(2131954368));

                new AlertDialog.Builder(this)
                        .setView(dialogLayout)
                        .setPositiveButton(
                                2131952248, (dialog, which) -> {
                                    dialog.dismiss();
                                    logout();
                                })
                        .create()
                        .show();
            }
        } else {
            if (loginViewModel.withOauthSession) {
                verifySoftToken(callback);
            } else {
                BiometricAuthHelper.resumePendingMark(this,
                        BiometricAuthHelper.FingerprintOperation.DELETE_FINGERPRINT,
                        new LoginCallback5(LoginActivity.this,
                                callback));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMPLETE_EXTRA_DATA) {
            if (resultCode == RESULT_OK) {
                ProgressDialogManager
                        .getInstance()
                        .dismissDialog();
                continueAfterSummaries();
            } else if (resultCode == RESULT_CANCELED) {
                ProgressDialogManager
                        .getInstance()
                        .dismissDialog();
                logout();
            }
        } else if (requestCode == TOKEN_FROM_WALLET) {
            if (resultCode == 300) {
                loginViewModel.restartLogin();
            } else {
                logout();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Consumes the hardware back key and does nothing with it, so navigation back is only
        // possible through the toolbar. Every other key returns false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelectedStart(item);
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Fragment fragment = null;
            // The last fragment in the manager's list is treated as the one on top. It is null
            // when no fragment is attached.
            int totFrag = fragments.size() - 1;
            if (totFrag >= 0) fragment = fragments.get(fragments.size() - 1);

            if (item.getItemId() == android.R.id.home) {
                if (logoutOnBackPressed || fragment instanceof UserCredentialsFragment) {
                    logout();
                } else if (LoginType.ATM == mTypeLogin || LoginType.NORMAL == mTypeLogin) {
                    boolean isAppSimple =
                            fragment instanceof TermsAndConditionsFragment
                                    || fragment instanceof AvatarFragment
                                    ||
                                    fragment instanceof QuestionsFragment2 ||
                                    fragment instanceof
                                            ChangePasswordFragment;

                    if (isAppSimple) {
                        new AppSessionStore.PreferencesSessionStore(
                                this).setBack(false);
                        getSupportFragmentManager().popBackStack();
                    }

                    if (!isAppSimple)
                        new AppSessionStore.PreferencesSessionStore(
                                this).setBack(false);
                } else {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.getBackStackEntryCount() == 0) {
                        super.onBackPressed();
                    } else {
                        fm.popBackStack();
                    }
                }
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.onUserActionEnd(ClickTracker.Action.OptionsItemSelected);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558505);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131954040));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loginViewModel =
                new ViewModelProvider(this).get(LoginController.class);
        loginViewModel.loginStep.observe(this, loginStepObserver);
        mRequestUser = getIntent().getBooleanExtra(ARG_REQUEST_USER, true);
        mOtherUserLoginPressed = getIntent().getBooleanExtra(ARG_OTHER_USER_LOGIN, false);
        mSendMoneyBtnPressed = getIntent().getBooleanExtra(ARG_SEND_MONEY_BTN_PRESSED, false);
        mPSBtnPressed =
                WelcomeActivity.WalletButton.values()[getIntent()
                        .getIntExtra(ARG_PS_BTN_PRESSED, 0)];
        mBiometricFaceParameters =
                (BiometricFaceParameters) getIntent().getParcelableExtra(getString(R.string.key_biometric_face_parameters));
        mIsUserOrpass =
                getIntent().getBooleanExtra("isUserOrPass", false);

        BiometricConfig config =
                FidoAuthenticatorManager.INSTANCE.getBiometricConfig();
        // The static attempt limits must be set before fidoLoginAttempts is created below.
        FidoLoginAttempts.loginMaxAttemptsBiometricAmbiental = config.maxAttemptsAmbiental;
        FidoLoginAttempts.loginMaxAttemptsBiometricNotMatch = config.maxAttemptsNotMatch;
        FidoForgotPassAttempts.forgotPassMaxAttemptsBiometricNotMatch = config.maxAttemptsNotMatch;
        FidoForgotPassAttempts.forgotPassMaxAttemptsBiometricAmbiental = config.maxAttemptsAmbiental;

        fidoLoginAttempts = new FidoLoginAttempts();
        boolean continueSimpleRnp =
                getIntent().getBooleanExtra(ARG_CONTINUE_RNP, false);
        boolean isBack = getIntent().getBooleanExtra(ARG_IS_BACK, false);

        // With either flag, the intent must carry the three parcelables, since mTypeLogin is read
        // from the restored LoginParameters right away.
        if (continueSimpleRnp || isBack) {
            mLoginParameters = (LoginParameters) getIntent().getParcelableExtra(ARG_LOGIN_PARAMETERS);
            mLoginManagementState =
                    (LoginManagementState) getIntent().getParcelableExtra(ARG_LOGIN_MANAGEMENT_STATE);
            mRespondentUser =
                    (RespondentUser) getIntent().getParcelableExtra(ARG_RESPONDENT_USER);
            mTypeLogin = (($AutoValue_LoginParameters) mLoginParameters).typeLogin;

            if (isBack) {
                ProgressDialogManager.getInstance().dismissDialog();
                startActivityForResult(new Intent(this,
                                SimpleDataRequirementActivity.class),
                        COMPLETE_EXTRA_DATA);
            } else {
                LoginParameters.LoginParametersBuilder builder = mLoginParameters.toBuilder();
                builder.setValidationsRnp(true);
                mLoginParameters = builder.build();
                // typeValidations ordinal 0 resumes with the SMS challenge and ordinal 1 with the
                // email challenge. Any other value leaves the screen without a step.
                switch ((($AutoValue_LoginParameters) mLoginParameters).typeValidations.ordinal()) {
                    case 0:
                        showSmsChallenge();
                        break;
                    case 1:
                        showEmailChallenge(false);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Ordinals 1 to 6 of the wallet button choose the wallet action, and ordinal 1 also
            // clears the registration-required flag. Ordinal 0 or higher leaves mWalletAction
            // null.
            if (mSendMoneyBtnPressed) {
                switch (mPSBtnPressed.ordinal()) {
                    case 1:
                        new AppSessionStore
                                .PreferencesSessionStore(
                                this).setRegModoRequired(false);
                        mWalletAction = AppSection.REGISTER;
                        break;
                    case 2:
                        mWalletAction = AppSection.SEND_MONEY;
                        break;
                    case 3:
                        mWalletAction = AppSection.COLLECT;
                        break;
                    case 4:
                        mWalletAction = AppSection.QR_PAYMENT;
                        break;
                    case 5:
                        mWalletAction = AppSection.PAY_COUPON;
                        break;
                    case 6:
                        mWalletAction = AppSection.SAETA;
                        break;
                    default:
                        break;
                }
            }

            // The session credentials are stored before any request, for both the wallet path and
            // the biometric path.
            AuthCredentials credentials =
                    AuthCredentials.create(LoginActivity.this, mSendMoneyBtnPressed);
            AppSessionStore.PreferencesSessionStore
                    sessionStore =
                    new AppSessionStore.PreferencesSessionStore(
                            this);
            sessionStore.setBsCredentials(credentials);

            WalletCredentials walletCredentials =
                    (WalletCredentials) getIntent().getParcelableExtra(ARG_WALLET_CREDENTIALS);
            if (walletCredentials != null) {
                LoginController loginViewModel = this.loginViewModel;
                String action = mWalletAction.name();
                loginViewModel.loginStep.setValue(new LoadingState());
                LoginResultCallback callback = new LoginResultCallback(loginViewModel, action);
                new UserDataMessage().execute(callback);
            } else {
                startBiometricLogin();
            }
        }
    }

    /**
     * Loads the identification types, stores them, and opens SelfManagementActivity with them and
     * the face parameters, then finishes. A reply that is not Success only dismisses the progress
     * dialog.
     */
    public final void startSelfManagement() {
        ProgressDialogManager
                .getInstance()
                .showDialog(this);
        SelfManagementHelper.loadIdentificationTypes(this,
                new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject wrapper) {
                        ProgressDialogManager.getInstance()
                                .dismissDialog();
                        JsonObject response =
                                wrapper;
                        storeIdentificationTypes(LoginActivity.this,
                                response);
                        GetIdTypesRes res = GetIdTypesRes.parse(response);
                        if (res instanceof GetIdTypesRes.Success) {
                            $AutoValue_SelfManagementState.StateBuilder builder =
                                    new $AutoValue_SelfManagementState.StateBuilder();
                            builder.getIdTypesRes = (GetIdTypesRes.Success) res;
                            builder.setWasForATM(false);
                            SelfManagementState state = builder.build();
                            final Intent intent = new Intent(LoginActivity.this,
                                    SelfManagementActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("selfManagementState",
                                    state);
                            bundle.putParcelable(getString(R.string.key_biometric_face_parameters),
                                    mBiometricFaceParameters);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(JsonObject wrapper) {
                        ProgressDialogManager
                                .getInstance()
                                .dismissDialog();
                        LoginActivity.this.showApiError(wrapper, false);
                    }
                });
    }

    /**
     * On confirmation, AUTOGESTION_TOKEN is set to true and then AUTOGESTION_BANCA_EMPRESAS to
     * false. After that the onboarding resumes, or the logout message is shown when no login
     * parameters exist yet. A decline, or a failure in either update, ends with the logout message
     * or the error dialog.
     */
    public void onSelfManagementConfirmed(boolean confirmed) {
        if (confirmed) {
            ProgressDialogManager.getInstance().showDialog(this);
            LoginHelper.updateParameter("AUTOGESTION_TOKEN", TRUE, this, new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject wrapper) {
                    LoginHelper.updateParameter(AUTOGESTION_BANCA_EMPRESAS, "false", LoginActivity.this,
                            new ReceiptCallback() {
                                @Override
                                public void onReceiptReady(JsonObject response) {
                                    LoginActivity activity = LoginActivity.this;
                                    LoginParameters loginParameters = activity.mLoginParameters;
                                    if (loginParameters != null) {
                                        if (MapType.SIMPLE == (($AutoValue_LoginParameters) loginParameters).typeClient) {
                                            activity.sendCustomerUpdate();
                                        } else if (MapType.MIXTO == (($AutoValue_LoginParameters) loginParameters).typeClient) {
                                            activity.loadCustomerRegistration();
                                        }
                                    } else {
                                        activity.showLogoutMessage(true);
                                    }
                                }

                                @Override
                                public void onError(JsonObject response) {
                                    showErrorDialog(LoginActivity.this, response);
                                }
                            });
                }

                @Override
                public void onError(JsonObject wrapper) {
                    showErrorDialog(LoginActivity.this, wrapper);
                }
            });
        } else {
            showLogoutMessage(true);
        }
    }

    public final void startCollectAsk(
            WalletToken walletToken, Boolean walletServiceResponse) {
        UserContext context = createWalletUserContext(loginViewModel.userData, walletToken);
        // A true accounts flag becomes false here before it is passed to the collect screen.
        boolean isNavigationAllowed = !walletServiceResponse;
        boolean enabled = isSystemUserEnabled();
        Intent
                intent =
                CollectAskActivity.Companion.createIntent(this, context, isNavigationAllowed,
                        enabled, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public final void startSendMoney(
            WalletToken walletToken, Boolean walletServiceResponse) {
        // Builds the context from the wallet token and opens SendMoneyActivity with the inverted
        // accounts flag, NEW_TASK set, and then finishes.
        UserContext context = createWalletUserContext(loginViewModel.userData, walletToken);
        boolean isNavigationAllowed = !walletServiceResponse;
        boolean enabled = isSystemUserEnabled();

        Intent
                intent =
                SendMoneyActivity.createIntent(
                        this, context, isNavigationAllowed, Boolean.TRUE, enabled);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Wallet logins first drop the cookies and log out any existing backend session. Stored
     * fingerprint data on capable hardware starts the fingerprint unlock. An unregistered face
     * with face parameters and a biometric key fetches the face user's data, when the
     * remote-config role flag (default true) allows it. Everything else shows the alias or
     * credentials screen.
     */
    public final void startBiometricLogin() {
        if (mSendMoneyBtnPressed) {
            SessionManager2.getInstance(this).resetCookieManager();
            ValueResultBase bsRequest = BSRequestManager.buildBsRequest();
            if (bsRequest != null) {
                new BsServiceClient(this).logout(bsRequest);
            }
        }

        goToSelfManagement = true;
        if (!mOtherUserLoginPressed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManagerCompat
                    fingerprintManager =
                    FingerprintManagerCompat.from(getApplicationContext());
            if (BiometricAuthHelper.getBiometricData() != null && fingerprintManager.isHardwareDetected()
                    && fingerprintManager.hasEnrolledFingerprints()) {
                hasEnrolledFingerprints = true;
                startFingerprintCrypto();
            } else {
                boolean hasBiometricKey = FidoHelper.hasBiometricKey();

                // The face path applies only when no face is registered on this device. Even then
                // it needs the intent's face parameters, with isBiometricFace set, and a stored
                // biometric key.
                if (!BiometricFaceManager.isRegisteredBiometricFace()) {
                    BiometricFaceParameters biometricFaceParameters = mBiometricFaceParameters;
                    if (biometricFaceParameters != null
                            && (($AutoValue_BiometricFaceParameters) biometricFaceParameters).isBiometricFace
                            && hasBiometricKey) {

                        String key = getString(R.string.key_has_rol_with_remote_config);

                        if (MultiprocessPreferences.getPreferences(ApplicationContext.getAppContext())
                                .getBoolean(key, true)) {

                            String userAlias =
                                    (($AutoValue_BiometricFaceParameters) mBiometricFaceParameters).biometricFaceData.userAlias;

                            hideSoftInputKeyboard(getCurrentFocus());
                            ProgressDialogManager.getInstance().showDialog(this);

                            LoginHelper.fetchCustomerData(userAlias, this,
                                    new BiometricLoginCallback(this));
                            // Returns here because BiometricLoginCallback continues the login once
                            // the customer data arrives.
                            return;
                        }
                    }
                }

                // hasEnrolledFingerprints is still false on this path unless an earlier call set
                // it, so that earlier call decides whether the fingerprint unlock is retried.
                if (hasEnrolledFingerprints && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startFingerprintCrypto();
                } else {
                    showRequestUserScreen();
                }
            }
        } else {
            showRequestUserScreen();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void startFingerprintCrypto() {
        String fingerprintPass = BiometricAuthHelper.getBiometricData();
        try {
            Cipher cipher = KeystoreCrypto.getDecryptCipher("MacroAesKeyAlias", fingerprintPass);
            // A null cipher means the stored data cannot be used, so the user types credentials
            // instead.
            if (cipher != null) {
                mFalseTrial = 0;
                FingerprintFragment fragment = new FingerprintFragment();
                FingerprintManagerCompat.
                        CryptoObject
                        biometricObject =
                        new FingerprintManagerCompat
                                .CryptoObject(cipher);
                RescueActionListener callback = new RescueActionListener() {
                    @Override
                    public void onFirstAction() {
                        showLoginScreen(LoginActivity.this);
                    }

                    @Override
                    public void onSecondAction() {
                        handleFailedAttempt(LoginActivity.this);
                    }

                    // On a matched fingerprint, the cipher unlocked by the prompt decrypts the
                    // stored value, and the result is used as the login credentials.
                    @Override
                    public void onThirdAction() {
                        mWithFingerprint = true;
                        KeystoreCrypto.decrypt(LoginActivity.this, cipher,
                                fingerprintPass,
                                "MacroAesKeyAlias", new KeystoreCrypto.KeystoreCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        LoginCredentials credentials = new LoginCredentials(result);
                                        loginWithFingerprintData(LoginActivity.this,
                                                credentials);
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        showFingerprintRetry(LoginActivity.this,
                                                errorMessage);
                                    }
                                });
                    }

                    @Override
                    public void onFourthAction() {
                        showErrorMessage(getString(R.string.biometrics_not_enrolled_error),
                                false);
                    }
                };
                fragment.mCryptoObject = biometricObject;
                fragment.mCallback = callback;
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(2131363123, fragment);
                transaction.commit();
            } else {
                // Show View RequestUser para que se ingrese User/Pass manualmente
                showRequestUserScreen();
            }
        } catch (InvalidKeyException e) {
            final String message = getString(2131952774);
            ProgressDialogManager.getInstance().showDialog(this);
            BiometricAuthHelper.clearStoredData(this,
                    false,
                    new LoginResultCallback2(this, message));
        }
    }

    @Override
    public void onLoginResult(@Nullable JsonObject error, @Nullable String gError, boolean kError,
                              boolean evaluateError) {
        ProgressDialogManager.getInstance().dismissDialog();
        goToSelfManagement = false;
        if (error != null) {
            showFragment(getErrorMessage(error),
                    getString(2131952248),
                    MacroUtils.getErrorSeverity(error),
                    2131363123,
                    () -> {
                        if (kError) {
                            finish();
                        } else {
                            logout();
                        }
                    });
        } else if (gError != null) {
            showFragment(gError,
                    getString(2131952248),
                    MacroUtils.Severity.ERROR,
                    2131363123,
                    () -> {
                        if (kError) {
                            finish();
                        } else {
                            logout();
                        }
                    });
        }
    }

    /**
     * Builds the context from the view model's user data, with empty device fields, no soft token
     * and no roles. It copies every SUAuthentication into the other package's Authentication and
     * opens SaetaActivity with the stored "QR_INFO" value. A null authentications list throws
     * NullPointerException here, whereas buildUserContext treats it as empty.
     */
    public final void startSaetaFlow() {
        String branchValue = WalletCardStorage.loadValue(this, "QR_INFO");
        QrStatus saetaFlow = QrStatus.MY_QR;
        UserData userData = loginViewModel.userData;

        SaetaContextRequired.ContextBuilder builder = new $AutoValue_SaetaContextRequired.ContextBuilderImpl();
        $AutoValue_UserData data = ($AutoValue_UserData) userData;
        builder.setEmail(data.emailAddressComplete);
        builder.setPhoneNumber(data.phoneNumber);
        builder.setDeviceId("");
        builder.setDeviceDescription("");
        builder.setInstitutionId(data.institutionId);
        builder.setIdTypeMnemonic(data.idTypeMnemonic);
        builder.setSystemUserId(data.systemUserId);
        builder.setIdNumber(data.idNumber);
        builder.setLastName(data.lastName);
        builder.setFirstName(data.firstName);
        builder.setHasSoftToken(Boolean.FALSE);
        builder.setTypeOriginalCodes(data.idTypeOriginalCodes);
        builder.setRolesSaeta(new ArrayList<>());

        ArrayList<SUAuthentication> authentications = data.authentications;

        ArrayList<ar.bramevan.custom.saeta.data.Authentication>
                authenticationList = new ArrayList<>();
        for (SUAuthentication authentication : authentications) {
            $AutoValue_SUAuthentication suAuth = ($AutoValue_SUAuthentication) authentication;
            ar.bramevan.custom.saeta.data.Authentication
                    authObject =
                    new ar.bramevan.custom.saeta.data.Authentication(suAuth.typeId,
                            suAuth.schemaId, suAuth.dynamicTypeId,
                            suAuth.dynamicWeighting);
            authenticationList.add(authObject);
        }
        builder.setAuthentications(authenticationList);

        Intent intent =
                SaetaActivity.newIntent(LoginActivity.this, saetaFlow, builder.build(), branchValue,
                        false, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing when no "QR_INFO" value is stored, so the activity stays open on the current
     * screen.
     */
    public final void startQrSaeta() {
        String branchValue = WalletCardStorage.loadValue(this, "QR_INFO");
        if (branchValue != null &&
                !branchValue.isEmpty()) {
            Intent
                    intent =
                    SaetaActivity.newIntent(this, QrStatus.MY_QR, SaetaContextRequired.createDefault(),
                            branchValue, true, true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Dispatches each LoginStep from the view model. Loading shows the progress dialog. The soft
     * token and wallet steps open the matching screen for mWalletAction. CmmError shows the error,
     * RetryLogin restarts the flow, and Logout returns to the welcome screen. A step type not
     * listed is ignored.
     */
    public void handleLoginStep(LoginStep step) {
        if (step instanceof LoginStep.Loading) {
            ProgressDialogManager.getInstance().showDialog(this);
        } else if (step instanceof LoginStep.SoftTokenChecked) {
            if (((SoftTokenState) (LoginStep.SoftTokenChecked) step).hasSoftToken) {
                if (mWalletAction == AppSection.SAETA) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    startSaetaFlow();
                } else {
                    loginViewModel.restartLogin();
                }
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
                // Without a soft token, a login that started from wallet credentials drops them
                // and retries biometric login. This happens when no face is stored or the face is
                // already registered. Any other case opens the soft-token admin screen.
                if ((WalletCredentials) getIntent().getParcelableExtra(ARG_WALLET_CREDENTIALS) != null
                        && (BiometricFaceManager.getEncodedBiometricFace() == null
                        || BiometricFaceManager.isRegisteredBiometricFace())) {
                    getIntent().removeExtra(ARG_WALLET_CREDENTIALS);
                    new AppSessionStore.PreferencesSessionStore(this).clearWalletCredentials();
                    startBiometricLogin();
                } else {
                    startSoftTokenAdmin();
                }
            }
        } else if (step instanceof LoginStep.InDimo) {
            InDimoLoginState inDimo = (InDimoLoginState) (LoginStep.InDimo) step;
            if (inDimo.userInDimo) {
                int ordinal = mWalletAction.ordinal();
                // A user already in the wallet loads a wallet token for ordinals 0, 2, 3 and 4.
                // Ordinal 5 returns ALREADY_IN_MODO and finishes, and other ordinals leave the
                // progress dialog showing.
                if (ordinal != 0 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                    if (ordinal == 5) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        setResult(ALREADY_IN_MODO);
                        finish();
                    }
                } else {
                    loginViewModel.loadWalletToken(inDimo.token);
                }
            } else {
                WalletPaymentDialog.newInstance(true, false, null, true)
                        .show(getSupportFragmentManager(), "welcomeDialog");
            }
        } else if (step instanceof LoginStep.SoftTokenValidated) {
            SoftTokenValidatedState validated = (SoftTokenValidatedState) (LoginStep.SoftTokenValidated) step;
            ProgressDialogManager.getInstance().dismissDialog();
            if (validated.softTokenValid) {
                startWalletOnboarding();
            } else {
                startSoftTokenAdmin();
            }
        } else if (step instanceof LoginStep.AccountsLoaded) {
            AccountsInDimo accounts = (AccountsInDimo) (LoginStep.AccountsLoaded) step;
            ProgressDialogManager.getInstance().dismissDialog();
            // The wallet screen to open depends on the pending wallet action
            int ordinal = mWalletAction.ordinal();
            // Ordinals 0, 2, 3 and 4 open send money, payments, collect ask and collect pay. For
            // example, ordinal 3 with two accounts passes true, which startCollectAsk inverts.
            // Other ordinals open nothing.
            if (ordinal == 0) {
                startSendMoney(accounts.walletToken, !accounts.accounts.isEmpty());
            } else if (ordinal == 2) {
                startPaymentsWallet(accounts.walletToken);
            } else if (ordinal == 3) {
                startCollectAsk(accounts.walletToken, !accounts.accounts.isEmpty());
            } else if (ordinal == 4) {
                startCollectPay(accounts.walletToken, !accounts.accounts.isEmpty());
            }
        } else if (step instanceof LoginStep.CmmError) {
            ProgressDialogManager.getInstance().dismissDialog();
            showCmmError(((CmmErrorResult2) (LoginStep.CmmError) step).cmmError, true);
        } else if (step instanceof LoginStep.RetryLogin) {
            restartLoginFlow(false);
        } else if (step instanceof LoginStep.ShowQr) {
            ProgressDialogManager.getInstance().dismissDialog();
            startQrSaeta();
        } else if (step instanceof LoginStep.Logout) {
            ProgressDialogManager.getInstance().dismissDialog();
            logoutToWelcome();
        } else if (step instanceof LoginStep.SoftTokenStatus) {
            ProgressDialogManager.getInstance().dismissDialog();
            // An unregistered but stored face retries biometric login before the invalid-key flag
            // is checked.
            if (!BiometricFaceManager.isRegisteredBiometricFace() && BiometricFaceManager.getEncodedBiometricFace() != null) {
                startBiometricLogin();
            } else if (((SoftTokenStatusState) (LoginStep.SoftTokenStatus) step).showInvalidKeyStatus) {
                showLoginError();
            } else {
                startBiometricLogin();
            }
        }
    }

    @Override
    public void onWelcomeAction(WelcomeActivity.WalletButton walletButton) {
        this.mPSBtnPressed = walletButton;
        showRequestUserScreen();
    }

    @Override
    public void onValidateComplete(NavigationParameters params) {
        DatosEmailCompleteParameters emailResult = (DatosEmailCompleteParameters) params;
        RespondentUser.Builder userBuilder = mRespondentUser.toBuilder();
        $AutoValue_DatosEmailCompleteParameters completeParameters = ($AutoValue_DatosEmailCompleteParameters) emailResult;
        String email = completeParameters.email;
        $AutoValue_RespondentUser.Builder respondentBuilder = ($AutoValue_RespondentUser.Builder) userBuilder;
        respondentBuilder.email = email;
        mRespondentUser = respondentBuilder.build();
        LoginParameters.LoginParametersBuilder parametersBuilder = mLoginParameters.toBuilder();
        String parametersEmail = completeParameters.email;
        $AutoValue_LoginParameters.Builder builder = ($AutoValue_LoginParameters.Builder) parametersBuilder;
        builder.email = parametersEmail;
        $AutoValue_AdhesionForm adhesionForm =
                ($AutoValue_AdhesionForm) (($AutoValue_AdhesionParameters) completeParameters.adhesionParameters).adhesionForm;
        builder.adherirResumen = adhesionForm.adherirResumen;
        builder.summariesRes = adhesionForm.summariesRes;
        builder.updateEmailAddress = !completeParameters.showIdResumen;
        mLoginParameters = builder.build();
        checkPhoneChallenge();
    }

    @Override
    public void onClose() {
        logout();
    }

    /**
     * Action of the error dialogs shown by showErrorDialog: self-management when
     * goToSelfManagement is set, otherwise logout.
     */
    public void lambdaMade() {
        if (goToSelfManagement) {
            startSelfManagement();
        } else {
            logout();
        }
    }

    /**
     * Same choice as lambdaMade, except that the non-self-management case returns to the welcome
     * screen instead of logging out.
     */
    public void onError2() {
        if (goToSelfManagement) {
            startSelfManagement();
        } else {
            logoutToWelcome();
        }
    }

    @Override
    public String getFunctionality() {
        return "RF-50-01";
    }

    @Override
    public String getScreenTitle() {
        return "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";
    }

    /**
     * Copies the phone verification status from the contact status into userData. The respondent
     * user and the state are then rebuilt so the SMS challenge sees that value, and the challenge
     * is pushed on the back stack as "SMSChallenge".
     */
    public void showSmsChallenge() {
        UserData.Builder userDataBuilder =
                (($AutoValue_LoginManagementState) mLoginManagementState).userData.toBuilder();
        userDataBuilder.setPhoneVerified(
                (($AutoValue_SingleSelectCustomerStatusContactsRes_Success) (($AutoValue_LoginManagementState) mLoginManagementState)
                        .customerStatusContact).phoneNumberVerifiedStatus);
        UserData userData = userDataBuilder.build();

        $AutoValue_LoginManagementState.Builder stateBuilder =
                ($AutoValue_LoginManagementState.Builder) mLoginManagementState.toBuilder();
        stateBuilder.userData = userData;
        LoginManagementState state = stateBuilder.build();
        mRespondentUser = RespondentUser.fromUserData((($AutoValue_LoginManagementState) state).userData,
                "UFL",
                "",
                false,
                false
        );
        mLoginManagementState = state;

        AutoValue_LoginSmsChallengeNavigator
                navigator =
                new AutoValue_LoginSmsChallengeNavigator(
                        LoginActivity.this);
        $AutoValue_SMSChallengeParameters.Builder builder = new $AutoValue_SMSChallengeParameters.Builder();
        builder.setRespondentUser(mRespondentUser);
        builder.smType = SmsType.login;
        builder.setTitle(getString(2131955953));
        builder.loginManagementState = mLoginManagementState;
        builder.loginParameters = mLoginParameters;
        SMSChallengeParameters params = builder.build();
        ProgressDialogManager.getInstance()
                .dismissDialog();
        SMSChallengeFragment fragment = SMSChallengeFragment.newInstance(params, navigator);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(2131363123, fragment);
        t.addToBackStack("SMSChallenge");
        t.commit();
    }

    /**
     * Starts RNPActivity for the given contact type. The navigator gets a copy of the parameters
     * with typeValidations set, while RNPParameters receives mLoginParameters as they stand. A
     * null type throws before anything is started.
     */
    public final void startRnpFlow(ContactType2 typeValidations) {
        $AutoValue_LoginParameters.Builder builder = ($AutoValue_LoginParameters.Builder) mLoginParameters.toBuilder();
        if (typeValidations == null) {
            throw new NullPointerException("Null typeValidations");
        }
        builder.typeValidations = typeValidations;
        LoginParameters parameters = builder.build();
        AutoValue_LoginRnpNavigator
                navigator =
                new AutoValue_LoginRnpNavigator(
                        mLoginManagementState,
                        parameters,
                        mRespondentUser);
        $AutoValue_RNPParameters.Builder rnpBuilder = new $AutoValue_RNPParameters.Builder();
        rnpBuilder.setRespondentUser(mRespondentUser);
        rnpBuilder.setSmType(SmsType.login);
        rnpBuilder.setTitle(getString(2131955953));
        rnpBuilder.loginManagementState = mLoginManagementState;
        rnpBuilder.loginParameters = mLoginParameters;
        rnpBuilder.setRetries(true);
        RNPParameters
                rnpParams =
                rnpBuilder.build();
        ProgressDialogManager.getInstance().dismissDialog();
        startActivity(RNPActivity.createIntent(
                LoginActivity.this,
                navigator,
                rnpParams));
    }

    /**
     * Marks the back flag, then records in the parameters whether this is the summaries variant
     * (toGlobalPosition). A plain challenge rebuilds the respondent user from userData. An ATM
     * summaries challenge keeps the user but takes the email from the parameters. The fragment is
     * pushed as "DatosEmail" and the toolbar gets the challenge title.
     */
    public void showEmailChallenge(boolean toGlobalPosition) {
        AutoValue_LoginEmailNavigator
                navigator =
                new AutoValue_LoginEmailNavigator(
                        LoginActivity.this);
        AppSessionStore.PreferencesSessionStore
                sessionStore =
                new AppSessionStore.PreferencesSessionStore(this);
        sessionStore.setBack(true);

        $AutoValue_LoginParameters.Builder parametersBuilder =
                ($AutoValue_LoginParameters.Builder) mLoginParameters.toBuilder();
        parametersBuilder.showIdResumen = toGlobalPosition;
        mLoginParameters = parametersBuilder.build();

        if (!toGlobalPosition) {
            mRespondentUser = RespondentUser.fromUserData(
                    (($AutoValue_LoginManagementState) mLoginManagementState).userData,
                    "UFL",
                    "",
                    true,
                    false
            );
        } else if (LoginType.ATM == mTypeLogin) {
            RespondentUser.Builder userBuilder = mRespondentUser.toBuilder();
            String email = (($AutoValue_LoginParameters) mLoginParameters).email;
            $AutoValue_RespondentUser.Builder respondentBuilder = ($AutoValue_RespondentUser.Builder) userBuilder;
            respondentBuilder.email = email;
            mRespondentUser = respondentBuilder.build();
        }

        String title = getString(2131955953);
        $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder builder = new $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder();
        builder.setRespondentUser(mRespondentUser);
        builder.setSmTypeInt(5);
        builder.setResumenEnabled(false);
        builder.setEmailAddress(title);
        builder.typeLogin = mTypeLogin;
        builder.showIdResumen = toGlobalPosition;
        builder.loginManagementState = mLoginManagementState;
        builder.loginParameters = mLoginParameters;
        DatosEmailParameters params = builder.build();
        ProgressDialogManager.getInstance().dismissDialog();
        DatosEmailFragment
                fragment =
                DatosEmailFragment.newInstance(params, navigator);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(2131363123, fragment);
        t.addToBackStack("DatosEmail");
        t.commit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onChoiceMade(final boolean rescueFlow,
                                 boolean keyError,
                                 final boolean retry) {
        if (!keyError) {
            ProgressDialogManager
                    .getInstance()
                    .showDialog(this);
            ReceiptCallback retryCallback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject wrapper) {
                    resumeLogin(LoginActivity.this, rescueFlow);
                }

                @Override
                public void onError(JsonObject wrapper) {
                    resumeLogin(LoginActivity.this, rescueFlow);
                }
            };

            try {
                PasswordExpirationRequest
                        request =
                        new PasswordExpirationRequest(
                                BanelcoSessionHelper.getDynamicAuthenticationAlias(), false);
                BSRequestManager
                        .sendRequestAsync(
                                request.buildMessage(
                                        "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI"),
                                retryCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            resumeAfterCheck(rescueFlow);
        }
    }

    /**
     * After the password change the logout message is shown, as in ChangePasswordActivity.
     */
    @Override
    public void onRetryRequested(boolean fromLogout) {
        showLogoutMessage(fromLogout);
    }

    /**
     * The liveness fragment replaces the current screen without a back stack entry and shares
     * fidoLoginAttempts, so the attempt counts carry over across retries from onSelected.
     */
    public final void showFidoBiometricChallenge(String cmmId) {
        FidoLivenessFragment
                fragment =
                FidoLivenessFragment.newInstance(FidoHelper.createFidoContext(cmmId, SmsType.login),
                        fidoLoginAttempts,
                        getString(2131953028));
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(2131363123, fragment);
        t.commit();
    }
}

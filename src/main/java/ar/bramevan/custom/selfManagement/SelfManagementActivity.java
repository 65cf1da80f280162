/*
 * Drives self-management identification: onCreate shows IdentificationFragment4, and its
 * submission runs an in-Macro check whose generic path leads to verifyCustomer, to
 * NotACustomerActivity or to an error message. verifyCustomer's path then leads to routeByKeyType,
 * to ForgotUserPassActivity or to an error. routeByKeyType either sends the challenge through
 * showFragment or shows AtmKeyInputFragment, whose submitted key sends it too. The challenge reply
 * passes through ChallengeCallback and SummariesCallback to AdhesionActivity or the RNP challenge.
 * mSelfManagementState is shared: steps rebuild it with their results, verifyCustomer needs the
 * in-Macro result in it, and showFragment and buildGuestUser also need verifyCustomer's.
 */
package ar.bramevan.custom.selfManagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.ResidenceCode;
import ar.bramevan.communication.services.common.values.AutoValue_GuestUser;
import ar.bramevan.communication.services.common.values.GuestUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AutoValue_AdhesionRNPNavigator;
import ar.bramevan.custom.challenge.toc_rnp.RNPActivity;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerRes;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;

import com.qualevik.dmds.R;

import unnamed.ActivationWorkflowListener;
import unnamed.AtmKeyInputFragment;
import unnamed.BSRequestManager;
import unnamed.ClickTracker;
import unnamed.ConfigManager3;
import unnamed.CrashKeyReporter;
import unnamed.DynatraceInstrumentation;
import unnamed.ForgotUserTemporalKeyFragment;
import unnamed.GeneralErrorFragment3;
import unnamed.IdentificationFragment4;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.MessageBuilder;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RecoveryLauncher;
import unnamed.SelfManagementHelper;
import unnamed.JsonUtils;
import unnamed.SmsType;
import unnamed.RequestHeader;
import unnamed.VerifyChallengeRequest;
import unnamed.VerifyCustomerError;
import unnamed.VerifyCustomerInMacroRequest;
import unnamed.VerifyCustomerParseError;
import unnamed.VerifyCustomerRequest;
import unnamed.WfParamsCallback;
import unnamed.WrappedException2;

public class SelfManagementActivity extends MacroAppCompatActivity implements IdentificationFragment4.IdentificationListener,
        AtmKeyInputFragment.AtmInputListener, ForgotUserTemporalKeyFragment.ForgotUserInteractionListener,
        GeneralErrorFragment3.GeneralErrorListener {

    /**
     * These are the bundle keys for the respondent user and the state. They are used for fragment
     * arguments, intent extras and the ForgotUserPassActivity bundle.
     */
    public static final String RESPONDENT_USER_KEY = "respondentUser";
    public static final String SELF_MANAGEMENT_STATE_KEY = "selfManagementState";
    /**
     * This channel is passed to buildMessage for both verification requests, and getScreenTitle
     * returns it, so the challenge request is also sent with it.
     */
    public static final String FORGOT_USER_CHANNEL = "node2z@net.technisys.RF.50.08@PR.58@DB-MB-BI";
    /**
     * This is the back stack name under which showTemporalKeyFragment adds its fragment.
     */
    public static final String FORGOT_USER_STEP_TEMPORAL_KEY = "forgotUserTemporalKeyATM";

    /**
     * The functionality code is used to look up the system user parameter and the operation node,
     * and getFunctionality returns it.
     */
    public static final String FUNCTIONALITY = "50-08";

    public Toolbar mToolbar;
    /**
     * This counts NOT_ADHERED_VIRTUAL_BANKING answers from verifyCustomer. It is set to zero only
     * in onCreate.
     */
    public int mTrials;
    public SelfManagementState mSelfManagementState;
    /**
     * This is first set from the in-Macro result, then overwritten with the keyType mnemonic of
     * the verifyCustomer reply, or with "" when that reply has none. It goes to
     * ForgotUserPassActivity and into buildConfigBundle.
     */
    public String mKeyTypeMnemonic;
    /**
     * routeByKeyType sets this to true, and nothing here sets it back. From then on, back leaves
     * to the welcome screen even when fragments are on the back stack.
     */
    public boolean clearTop;

    /**
     * These are the generic paths of the verifyCustomer reply that verifyCustomer switches on.
     */
    public static final String USER_EXISTS = "USER_EXISTS";
    public static final String USER_EXISTS_WITHOUT_ACTIVE_CREDENTIALS = "USER_EXISTS_WITHOUT_ACTIVE_CREDENTIALS";
    public static final String NOT_ADHERED_VIRTUAL_BANKING = "NOT_ADHERED_VIRTUAL_BANKING";
    public static final String NEW_ADHESION = "NEW_ADHESION";

    /**
     * These are the generic paths of the in-Macro reply that onIdentificationSubmitted switches
     * on.
     */
    public static final String CUSTOMER_MACRO_NEW_BV = "CUSTOMER_MACRO_NEW_BV";
    public static final String CUSTOMER_MACRO = "CUSTOMER_MACRO";
    public static final String NEW_CUSTOMER_MACRO = "NEW_CUSTOMER_MACRO";
    public static final String CUSTOMER_MACRO_EMP = "CUSTOMER_MACRO_EMP";
    public static final String CUSTOMER_MACRO_MIX = "CUSTOMER_MACRO_MIX";


    /**
     * This is read from the launching intent and only forwarded to ForgotUserPassActivity.
     */
    public BiometricFaceParameters biometricFaceParameters;
    /**
     * This holds the key last submitted in AtmKeyInputFragment. It becomes the challenge answer.
     */
    public String mPassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.self_management_identification_activity);

        mToolbar = findViewById(R.id.toolbar);
		mToolbar.setTitle(getString(R.string.title_self_managment));
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Without extras the state stays null, and the identification fragment starts without
		// arguments.
		Bundle bundleIntent = getIntent().getExtras();
		if (bundleIntent != null) {
			mSelfManagementState = bundleIntent.getParcelable(SELF_MANAGEMENT_STATE_KEY);
			biometricFaceParameters = bundleIntent.getParcelable(getString(R.string.custom_challenge_biometricFace));
		}
		// Resetting the count here means the in-Macro check runs on the first submission of each
		// new activity instance.
		mTrials = 0;

        // The first fragment replaces the container without a back stack entry, so back from it
        // finds zero entries and logs out to the welcome screen.
        Fragment fragment = new IdentificationFragment4();
        if (mSelfManagementState != null) {
            Bundle arguments = new Bundle();
            arguments.putParcelable(SELF_MANAGEMENT_STATE_KEY, mSelfManagementState);
            fragment.setArguments(arguments);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
	}

	@Override
	public void showMessage(String msg) {
		mToolbar.setTitle(msg);
	}

    @Override
    public void onAtmKeySubmitted(String atmKey, SelfManagementState state, RespondentUser respondentUser) {
        mPassword = atmKey;
        // A null key keeps the state unchanged, and showFragment then sends "" as the challenge
        // answer unless the state already holds one.
        if (mPassword != null) {
            mSelfManagementState = state.toBuilder().setTemporalAuthenticationAnswer(mPassword).build();
        } else {
            mSelfManagementState = state;
        }
        // Passing true makes the challenge continue to AdhesionActivity once the summaries reply
        // or error arrives.
        showFragment(mSelfManagementState, respondentUser, true);
	}

    @Override
    public void onForgotTemporalKeyClicked() {
        logoutToWelcome();
    }

    @Override
    public void onRetry() {
        logoutToWelcome();
    }

    @Override
    public void onIdentificationSubmitted(SelfManagementState state) {
        mSelfManagementState = state;
        ConfigManager3 configManager = ConfigManager3.getInstance();
        // Looks up the wf.systemUser.userId parameter for functionality 50-08 and hands it to
        // JsonUtils.storeValue before any request is sent.
        JsonUtils.storeValue(null, configManager.getParameter("wf.systemUser.userId", FUNCTIONALITY),
                configManager.context);
		hideSoftInputKeyboard(getCurrentFocus());
        // The dialog shown here stays up until a branch below dismisses it. The two branches that
        // call verifyCustomer leave it up, and verifyCustomer dismisses it.
        ProgressDialogManager.getInstance().showDialog(this);
        // mTrials is nonzero only after a NOT_ADHERED_VIRTUAL_BANKING answer. A retry then skips
        // the in-Macro check and reuses the in-Macro result the submitted state already carries,
        // which verifyCustomer reads.
        if (mTrials != 0){
            verifyCustomer(state);
        } else {
			ReceiptCallback callback = new ReceiptCallback() {
				@Override
				public void onReceiptReady(JsonObject response) {
                    // A non-Success parse result, or a Success whose path matches no case, goes to
                    // handleError.
                    VerifyCustomerInMacroRes result = VerifyCustomerInMacroRes.parse(response);
					if (result instanceof VerifyCustomerInMacroRes.Success) {
                        VerifyCustomerInMacroRes.Success success = (VerifyCustomerInMacroRes.Success) result;
                        String genericPath = success.genericPath();
                        mKeyTypeMnemonic = success.keyTypeMnemonic();
                        // Stored before branching because verifyCustomer and buildGuestUser read
                        // entityBV, entityMIS and keyTypeMnemonic from this result.
                        mSelfManagementState = mSelfManagementState.toBuilder().setVerifyCustomerInMacroRes(success).build();
                        switch (genericPath) {
                        case CUSTOMER_MACRO_NEW_BV:
                            // verify the customer after a three second delay
                            new Handler().postDelayed(() -> verifyCustomer(mSelfManagementState), 3000L);
                            return;
                        case CUSTOMER_MACRO:
                            verifyCustomer(mSelfManagementState);
                            return;
                        case NEW_CUSTOMER_MACRO:
                            // A number that is not a customer leaves this flow for
                            // NotACustomerActivity.
                            ProgressDialogManager.getInstance().dismissDialog();
                            startActivity(new Intent(SelfManagementActivity.this, NotACustomerActivity.class));
                            return;
                        // Both CUSTOMER_MACRO_EMP and CUSTOMER_MACRO_MIX stop the flow with an
                        // error fragment whose retry logs out.
                        case CUSTOMER_MACRO_EMP:
                            ProgressDialogManager.getInstance().dismissDialog();
                            showErrorMessage(getString(R.string.custom_user_exist_with_emp), MacroUtils.Severity.ERROR);
                            return;
                        case CUSTOMER_MACRO_MIX:
                            ProgressDialogManager.getInstance().dismissDialog();
                            showErrorMessage(getString(R.string.custom_serviceNotActive), MacroUtils.Severity.ERROR);
                            return;
                        default:
                            ProgressDialogManager.getInstance().dismissDialog();
                            handleError(response);
                            return;
                        }
                    } else {
                        ProgressDialogManager.getInstance().dismissDialog();
                        handleError(response);
                    }
                }

				@Override
				public void onError(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    handleError(response);
				}
			};

            // The request carries the entered id number and a copy of the selected id type's
            // mnemonic and descriptions.
            MessageBuilder messageBuilder = new VerifyCustomerInMacroRequest(
                    mSelfManagementState.idNumberSel(),
                    new IdentificationType(
                            mSelfManagementState.idTypeMnemonicSel().mnemonic,
                            mSelfManagementState.idTypeMnemonicSel().shortDesc,
                            mSelfManagementState.idTypeMnemonicSel().longDesc,
                            mSelfManagementState.idTypeMnemonicSel().originalCodes
                    )
            );

            // The reply reaches the callback above through WfParamsCallback.
            WfParamsCallback handler = new WfParamsCallback(this, callback);
            BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(FORGOT_USER_CHANNEL), handler);
        }
    }

	@Override
	public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Back logs out when routeByKeyType has run or no fragment is on the back stack. Otherwise
        // it pops the top fragment.
        if (clearTop || fragmentManager.getBackStackEntryCount() == 0){
            logoutToWelcome();
        } else {
            super.onBackPressed();
        }
	}

	/**
	 * Precondition: the state must hold the in-Macro result. The reply is routed by the generic
	 * path of the verifyCustomer response, and the state is rebuilt with the Success before
	 * routing.
	 */
	public final void verifyCustomer(SelfManagementState state) {
		try {
            IdentificationType identificationType = new IdentificationType(
                    state.idTypeMnemonicSel().mnemonic,
                    state.idTypeMnemonicSel().shortDesc,
                    state.idTypeMnemonicSel().longDesc,
                    state.idTypeMnemonicSel().originalCodes);

            String idNumberSel = state.idNumberSel();
            // These reads require the state to hold the in-Macro result. If it is missing, they
            // throw, and the outer catch shows the unknown-error message.
            String entityBV = state.verifyCustomerInMacroRes().entityBV();
            String entityMIS = state.verifyCustomerInMacroRes().entityMIS();
            String keyTypeMnemonic = state.verifyCustomerInMacroRes().keyTypeMnemonic();
            ReceiptCallback callback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject response) {
                    VerifyCustomerRes result;
                    try {
                        // Parsing falls back from Success to a CMM error, then to a parse error.
                        // A Success is routed by its path below; any other result goes to handleError.
                        result = VerifyCustomerRes.Success.fromJson(response);
                    } catch (WrappedException2 e) {
                        try {
                            result = new VerifyCustomerError(CMMError.fromJson(response));
                        } catch (WrappedException2 e1) {
                            result = new VerifyCustomerParseError();
                        }
                    }
                    if (result instanceof VerifyCustomerRes.Success) {
                        try {
                            // A missing generic.path throws WrappedException2, which the catch
                            // below turns into handleError.
                            String genericPath = getGenericPath(SelfManagementActivity.this, response);
                            String keyType;
                            // The keyType is optional here: a missing node gives "" and logs the
                            // exception instead of failing the reply.
                            try {
                                keyType = response.getObject("keyType").get("mnemonic").toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                keyType = "";
                            }
                            mKeyTypeMnemonic = keyType;
                            ProgressDialogManager.getInstance().dismissDialog();
                            // This is stored before the switch because routeByKeyType,
                            // startForgotUserPass and buildGuestUser read verifyCustomerRes from
                            // the state.
                            mSelfManagementState = mSelfManagementState.toBuilder().setVerifyCustomerRes((VerifyCustomerRes.Success) result).build();
                            switch (genericPath) {
                            // NEW_ADHESION and USER_EXISTS_WITHOUT_ACTIVE_CREDENTIALS take the
                            // same route, chosen by the in-Macro key type.
                            case NEW_ADHESION:
                                routeByKeyType(SelfManagementActivity.this, mSelfManagementState);
                                return;
                            // An existing user goes to ForgotUserPassActivity with the rebuilt
                            // state.
                            case USER_EXISTS:
                                ProgressDialogManager.getInstance().dismissDialog();
                                startForgotUserPass(SelfManagementActivity.this, mSelfManagementState);
                                return;
                            case USER_EXISTS_WITHOUT_ACTIVE_CREDENTIALS:
                                routeByKeyType(SelfManagementActivity.this, mSelfManagementState);
                                return;
                            case NOT_ADHERED_VIRTUAL_BANKING:
                                ProgressDialogManager.getInstance().dismissDialog();
                                // the second failed attempt shows the identification data error
                                mTrials++;
                                // For example, the first answer makes mTrials 1 and shows the
                                // unknown error message. The second makes it 2 and shows the
                                // identification data error. A third makes it 3, and the unknown
                                // message appears again.
                                if (mTrials == 2) {
                                    showErrorMessage(getString(R.string.error_identification_data), MacroUtils.Severity.ERROR);
                                } else {
                                    showErrorOrMessage(getString(R.string.exception_unknown_error_message), false);
                                }
                                return;
                            default:
                                showErrorOrMessage(getString(R.string.exception_unknown_error_message), false);
                                return;
                            }
                        } catch (WrappedException2 e) {
                            e.printStackTrace();
                            handleError(response);
                        }
                    } else {
                        ProgressDialogManager.getInstance().dismissDialog();
                        handleError(response);
                    }
                }

                @Override
                public void onError(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    handleError(response);
                }
            };
            // The residence code is fixed to "ARG" with its three other fields empty.
            ResidenceCode residenceCode = new ResidenceCode("ARG", "", "", "");
            MessageBuilder messageBuilder = new VerifyCustomerRequest(idNumberSel, identificationType,
                    residenceCode, entityBV, entityMIS, keyTypeMnemonic);

            // The reply reaches the callback above through CrashKeyReporter.
            CrashKeyReporter handler = new CrashKeyReporter(this, callback);
            BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(FORGOT_USER_CHANNEL), handler);

        } catch (Exception e) {
            e.printStackTrace();
            ProgressDialogManager.getInstance().dismissDialog();
            showErrorOrMessage(getString(R.string.exception_unknown_error_message), false);
        }
    }

    /**
     * This needs both the in-Macro and verifyCustomer results, because buildGuestUser reads both.
     * It is static but works on the given activity's fields.
     */
    public static void routeByKeyType(SelfManagementActivity activity, SelfManagementState state){
        activity.popBackStack2();
        // From here on, back leaves to the welcome screen instead of returning to earlier
        // fragments.
        activity.clearTop = true;
        // The route uses the key type from the in-Macro result, not the keyType of the
        // verifyCustomer reply stored in mKeyTypeMnemonic.
        String keyTypeMnemonic = state.verifyCustomerInMacroRes().keyTypeMnemonic();
        GuestUser guestUser = activity.buildGuestUser(state, SmsType.adhesion);
        // A mnemonic matching no case does nothing beyond the back stack pop and setting clearTop.
        // verifyCustomer has already dismissed the dialog by then.
        switch (keyTypeMnemonic) {
        case "KEY_SIX_DIGITS_ACTIVE":
        case "GET_KEY_FOR_ATM":
        case "GET_KEY_FOR_TAS":
            // These three key types go straight to the challenge with customerExists false, so
            // after the summaries they lead to the RNP challenge.
            activity.mSelfManagementState = state.toBuilder().setWasForATM(false).build();
            RespondentUser respondentUser = RespondentUser.fromGuestUser(guestUser);
            activity.showFragment(activity.mSelfManagementState, respondentUser, false);
            break;
        case "TEMPORAL_KEY_OMN_VALID":
            // A valid temporal key first asks for the ATM key. Its submission returns through
            // onAtmKeySubmitted, which sends the challenge with customerExists true and so leads
            // to adhesion.
            activity.mSelfManagementState = state.toBuilder().setWasForATM(true).build();
            ProgressDialogManager.getInstance().dismissDialog();
            Fragment fragment = new AtmKeyInputFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putParcelable(SELF_MANAGEMENT_STATE_KEY, activity.mSelfManagementState);
            bundle.putParcelable(RESPONDENT_USER_KEY, RespondentUser.fromGuestUser(guestUser));
            fragment.setArguments(bundle);
            activity.getSupportActionBar().setTitle(R.string.recover_credentials_title);
            // The key input fragment replaces the container without a back stack entry.
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            break;
        }
    }

    public static void startForgotUserPass(SelfManagementActivity activity, SelfManagementState state){
        activity.mSelfManagementState = state;
        // The guest user is built with SmsType.nan, and here it only supplies the respondent user
        // passed on.
        GuestUser guestUser = activity.buildGuestUser(activity.mSelfManagementState, SmsType.nan);
        Customer customer = SelfManagementHelper.buildCustomer(activity.mSelfManagementState);
        Intent intent = new Intent(activity, ForgotUserPassActivity.class);
        Bundle bundle = new Bundle();
        // The customer data is passed as plain extras. The state, the biometric face parameters
        // and the respondent user travel alongside them, all nested under "extraData".
        bundle.putString("keyTypeMnemonic", activity.mKeyTypeMnemonic);
        bundle.putString("entityBv", customer.entityBV);
        bundle.putString("typeMnemonic", customer.identificationTypeMnemonic);
        bundle.putString("idNumber", customer.identificationNumber);
        bundle.putParcelable(SELF_MANAGEMENT_STATE_KEY, activity.mSelfManagementState);
        bundle.putParcelable(activity.getString(R.string.custom_challenge_biometricFace), activity.biometricFaceParameters);
        bundle.putParcelable(RESPONDENT_USER_KEY, RespondentUser.fromGuestUser(guestUser));
        intent.putExtra("extraData", bundle);
        RecoveryLauncher.logRecoveryStart(activity.getApplicationContext(), RecoveryLauncher.RecoveryOperation.RECUPOERO_CLAVE_USUARIO);
        activity.startActivity(intent);
    }

    /**
     * Precondition: the state holds a verifyCustomer result, since its fields are read without a
     * null check. Any of its fields that is null, and a null alias or answer, is sent as "". The
     * dialog shown here is dismissed by ChallengeCallback.onError, SummariesCallback or
     * startRnpChallenge.
     */
    public void showFragment(SelfManagementState state, RespondentUser respondentUser, boolean customerExists) {
        ProgressDialogManager.getInstance().showDialog(this);
        // The SMS flag is always sent as the string "true".
        String mIsSmsEnabled = "true".toLowerCase();
        // The callback receives this state and later builds the stored challenge result from it.
        ChallengeCallback callback = new ChallengeCallback(this, state, this, customerExists, respondentUser);
		String aliasConcat = state.aliasConcat() != null ? state.aliasConcat() : "";
        String chnglReqAnswer =  state.temporalAuthenticationAnswer() != null ? state.temporalAuthenticationAnswer() : "";
		String preAdhesionToken = (state.verifyCustomerRes()).preAdhesionToken() != null ? (state.verifyCustomerRes()).preAdhesionToken() : "";
		String keyType = (state.verifyCustomerRes()).keyType() != null ? (state.verifyCustomerRes()).keyType() : "";
		String prospectId = (state.verifyCustomerRes()).prospectId() != null ? (state.verifyCustomerRes()).prospectId() : "";
		String entityBV = (state.verifyCustomerRes()).entityBV() != null ? (state.verifyCustomerRes()).entityBV() : "";
		String birthDate = (state.verifyCustomerRes()).birthDate() != null ? (state.verifyCustomerRes()).birthDate() : "";
        RequestHeader systemUser = new RequestHeader(SelfManagementHelper.readSystemUserId());
        ActivationWorkflowListener channelChallengeReqHandler = new ActivationWorkflowListener(this, callback);
        // The request is sent with the screen title, which getScreenTitle sets to
        // FORGOT_USER_CHANNEL.
        new VerifyChallengeRequest(aliasConcat, chnglReqAnswer, keyType, preAdhesionToken, prospectId, entityBV, birthDate, mIsSmsEnabled, systemUser)
				.send(getScreenTitle(), channelChallengeReqHandler);
    }

    /**
     * SummariesCallback calls this when the challenge did not come from an ATM key. It passes the
     * current state on to RNPActivity through the navigator.
     */
    public void startRnpChallenge(RespondentUser respondentUser, SelfManagementState state){
        ProgressDialogManager.getInstance().dismissDialog();
        AutoValue_AdhesionRNPNavigator navigator = new AutoValue_AdhesionRNPNavigator(respondentUser, state);
        // The activity has no abstract setter; it is set on the generated builder's field.
        $AutoValue_RNPParameters.Builder rnpBuilder = new $AutoValue_RNPParameters.Builder();
        rnpBuilder.setRespondentUser(respondentUser).setSmType(SmsType.adhesion)
                .setTitle(getString(R.string.recover_credentials_title)).setRetries(true);
        rnpBuilder.activity = SelfManagementActivity.class.getName();
        RNPParameters rnpParameters = rnpBuilder.build();
        startActivity(RNPActivity.createIntent(this, navigator, rnpParameters));
    }

    /**
     * Precondition: both the in-Macro and the verifyCustomer results are set, otherwise the
     * reads throw. Contact data is always blank: no email, no phone, not verified,
     * empty number.
     */
    public final GuestUser buildGuestUser(SelfManagementState state, SmsType smsType) {
        // The key type comes from the in-Macro result, like routeByKeyType's, and the names and
        // tokens come from the verifyCustomer result.
        String keyTypeMnemonic = state.verifyCustomerInMacroRes().keyTypeMnemonic();
        // GuestUser's builder has no setters; the values go to the generated constructor in its
        // parameter order.
        return new AutoValue_GuestUser(
                state.verifyCustomerRes().genericPath(),
                state.idTypeMnemonicSel().mnemonic,
                state.idNumberSel(),
                state.verifyCustomerInMacroRes().entityMIS(),
                state.verifyCustomerInMacroRes().entityBV(),
                state.verifyCustomerRes().customerFirstName(),
                state.verifyCustomerRes().customerLastName(),
                state.verifyCustomerRes().userId(),
                false,
                false,
                smsType.getFunctionality(),
                false,
                "",
                smsType.getFunctionalityConfig(),
                keyTypeMnemonic,
                (state.verifyCustomerRes()).preAdhesionToken(),
                (state.verifyCustomerRes()).prospectId(),
                (state.verifyCustomerRes()).birthDate(),
                null);
    }

    /**
     * Every error fragment shown this way has a retry button with this activity as listener, and
     * onRetry logs out to the welcome screen.
     */
    public final void showErrorMessage(String message, MacroUtils.Severity severity){
        ProgressDialogManager.getInstance().dismissDialog();
        showFragment(message, getString(R.string.retry_button), severity, R.id.fragment_container, this);
    }


	/**
	 * Callers dismiss the progress dialog before calling this. A reply without a CMM code gets the
	 * generic error message and severity of the response.
	 */
	public void handleError(JsonObject response) {
        String parsedError = MacroUtils.getErrorCmmCode(response);
        if (parsedError != null) {
            switch (parsedError) {
            // Each of the three password-blocked codes and USER_BLOCKED leads to the temporal key
            // screen.
            case "PASSWORD_BLOCKED":
                showTemporalKeyFragment();
                break;
            case "PASSWORD_BLOCKED_2":
                showTemporalKeyFragment();
                break;
            case "PASSWORD_BLOCKED_3":
                showTemporalKeyFragment();
                break;
            case "USER_BLOCKED":
                showTemporalKeyFragment();
                break;
            case "UNKNOWN_ERROR":
                showErrorMessage(getString(R.string.custom_unknown_error), MacroUtils.getErrorSeverity(response));
                break;
            case "USER_OR_PASSWORD_NOT_VALID":
                showApiError(response, false);
                break;
            // A customer without a system user gets the identification title as an alert, not an
            // error fragment.
            case "CUSTOMER_WITHOUT_SYSTEM_USER":
                showAlertMessage(getString(R.string.custom_identificationTitle), false);
                break;
            default:
                showErrorMessage(getErrorMessage(response), MacroUtils.getErrorSeverity(response));
                break;
            }
        } else {
            showErrorMessage(getErrorMessage(response), MacroUtils.getErrorSeverity(response));
        }
	}

    public void showTemporalKeyFragment() {
        ForgotUserTemporalKeyFragment fragment = new ForgotUserTemporalKeyFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // Unlike the other fragments, this one goes on the back stack, so back pops it unless
        // clearTop is set. Its forgot-key action logs out.
        transaction.addToBackStack(FORGOT_USER_STEP_TEMPORAL_KEY);
        transaction.commit();
    }

    /**
     * This is the error display used by ChallengeCallback.onError. When the response has no CMM
     * code, no message is shown here.
     */
    public static void showResponseError(SelfManagementActivity selfManagementActivity, JsonObject response) {
        String parsedError = MacroUtils.getErrorCmmCode(response);
        if (parsedError != null) {
            if ("PWD_INVALID".equals(parsedError)) {
                selfManagementActivity.showErrorMessage(selfManagementActivity.getString(R.string.custom_cant_execute_recovery_with_api_error), MacroUtils.getErrorSeverity(response));
            } else if ("TOKEN_EXPIRED".equals(parsedError)) {
                selfManagementActivity.showErrorMessage(selfManagementActivity.getString(R.string.error_configuration_mismatch), MacroUtils.getErrorSeverity(response));
            } else {
                selfManagementActivity.showErrorMessage(selfManagementActivity.getErrorMessage(response), MacroUtils.getErrorSeverity(response));
            }
        }
    }

    /**
     * The key type mnemonic is added only when an operation node exists for 50-08. Otherwise
     * SummariesCallback merges an empty bundle into the adhesion intent.
     */
    public static Bundle buildConfigBundle(SelfManagementActivity activity) {
        JsonObject operationNode = ConfigManager3.getInstance().getOperationNode(FUNCTIONALITY);
        Bundle configBundle = new Bundle();
        if (operationNode != null) {
            configBundle.putString("mKeyTypeMnemonic", activity.mKeyTypeMnemonic);
        }
        return configBundle;
    }

    /**
     * This reads generic.path as a string. A missing node surfaces as WrappedException2 to the
     * caller.
     */
    public static String getGenericPath(SelfManagementActivity self, JsonObject response) throws WrappedException2 {
        return response.getObject("generic").get("path").toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button runs onBackPressed, and the item still goes to the superclass
        // afterwards.
        DynatraceInstrumentation.onMenuItemSelected(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            // ClickTracker.exit runs on both the normal and the thrown path, and any Throwable is
            // rethrown unchanged.
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
            throw e;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getScreenTitle() {
        // The screen title doubles as the channel that showFragment sends the challenge with.
        return FORGOT_USER_CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }
}

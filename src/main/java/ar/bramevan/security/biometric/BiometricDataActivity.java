/*
 * Lets the signed-in user turn fingerprint login and face biometric login on or off. onCreate
 * reads the user data, face parameters and saved state from the intent extras and binds the views.
 * It then decides which cards appear: the fingerprint card depends on the device hardware and
 * enrolled fingerprints, and the face card depends on a session permission, a stored biometric key
 * and the enrollment flag, sometimes only after an asynchronous enrollment request. Each switch
 * change leads to a confirmation dialog, which either starts the liveness fragment, re-encrypts
 * the face data, or clears stored fingerprint data. The listener methods onCancelled, onError and
 * onSelected then remove or replace that fragment, and they share the card flags, currentFragment
 * and the attempt counter with the rest of the class.
 */
package ar.bramevan.security.biometric;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Authentications;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.challenge.fidosdkliveness.attempts.FidoLoginAttempts;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;
import ar.bramevan.security.biometricFace.BiometricFaceData;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;

import com.qualevik.dmds.R;

import java.security.InvalidKeyException;

import unnamed.AuthenticationRequest;
import unnamed.AppUtils;
import unnamed.BSRequestManager;

import unnamed.BanelcoSessionHelper;
import unnamed.BiometricAuthHelper;
import unnamed.BiometricCallback;
import unnamed.BiometricCallbackAdapter;
import unnamed.BiometricEnrollmentRequest;
import unnamed.BiometricFaceCallback;
import unnamed.BiometricFaceCallback2;
import unnamed.BiometricFaceManager;
import unnamed.BiometricFaceUtils;
import unnamed.BiometricPasswordCallback;
import unnamed.ClickTracker;
import unnamed.CodeErrorFragment;
import unnamed.CommonHelpers;
import unnamed.ForwardingListener9;
import unnamed.ForwardingListener5;
import unnamed.DynatraceInstrumentation;
import unnamed.GenericErrorFragment;
import unnamed.FidoAuthenticatorManager;
import unnamed.FidoHelper;
import unnamed.FidoLivenessFragment;
import unnamed.FingerprintCallback;
import unnamed.ForgotPassCodeFragment;
import unnamed.ForwardingCallback4;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MessageBuilder;
import unnamed.AssignBiometricDataRequest;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.OnFinishBiometricFidoListener;
import unnamed.ResultCallback2;
import unnamed.SelectionListener;
import unnamed.SendResponseWrapper;
import unnamed.SmsType;

@RequiresApi(api = Build.VERSION_CODES.M)
public class BiometricDataActivity extends MacroAppCompatActivity implements SelectionListener, OnFinishBiometricFidoListener
{

    /**
     * Extras key under which onCreate reads the global-position saved state.
     */
    public static final String SAVED_STATE = "userSession";
    public static final String REMOTE_CONFIG_LIST_TESTERS_BIOMETRIA = "BIOMETRIA_LISTA_TESTERS";
    /**
     * Set only when the intent carries extras. Its idNumber is compared with stripped biometric
     * keys by the ownership checks, and its alias, firstName and gender feed enrollFace and
     * showFidoFragment.
     */
    public UserData muserData;
    /**
     * Held as the current face parameters. enrollFace swaps in a rebuilt copy on success, so later
     * ownership and mismatch checks see the new face data.
     */
    public BiometricFaceParameters biometricFaceParameters;
    public FingerprintManagerCompat fingerprintManager;
    public Button continueBtn;
    public GlobalPositionSavedState savedState;
    public LinearLayout layoutDetail2BiometricLocal;
    public Switch mEnableFingerprint;
    public Switch mEnableFaceBiometric;
    public CardView cvBiometriaFace;
    public CardView cvBiometriaHuella;
    public CardView cvBiometricInformation;
    public CustomTextInputLayout mUserPassTil;
    public TextView messageBiometricInformation;
    /**
     * Time of the last accepted fingerprint switch change, in elapsedRealtime milliseconds, used
     * by the 100 ms debounce in onFingerprintToggled.
     */
    public long mLastClickTime = 0;

    /**
     * When true, turning the fingerprint switch on first asks for confirmation, and turning it off
     * skips the removal dialog. Both callbacks of disableFingerprint reset it to false.
     */
    public boolean mOtherFingerPrintAlreadyRegistered = false;
    public int mFalseTrial = 0;
    public int attemptsFingerprint  = 0;
    /**
     * Read only by onDialogDismissRetry, which logs out when it is true.
     */
    public boolean pendingRetry = false;

    public FragmentTransaction fragmentTransaction;
    /**
     * The fragment most recently placed in the content container, and the one that
     * removeCurrentFragment removes. It is replaced by onError and showFidoFragment.
     */
    public Fragment currentFragment;
    /**
     * One counter per activity instance. It is handed to every liveness fragment this screen shows
     * and is queried by onError to detect the last allowed attempt.
     */
    public FidoLoginAttempts fidoLoginAttempts;
    /**
     * Written by onError for the liveness error codes and read by onSelected to choose between a
     * final dialog and another liveness attempt.
     */
    public boolean isFidoLastAttempt = false;
    /**
     * Set when the device has fingerprint hardware and enrolled fingerprints. Together with
     * hasCardMacroBiometric it drives updateBiometricCardsVisibility.
     */
    public boolean hasCardLocalBiometric = false;
    /**
     * Set by checkFaceEnrollmentState when face enrollment is confirmed or the stored face data
     * belongs to this user.
     */
    public boolean hasCardMacroBiometric = false;

    public TextView tvMessageBiometricFaceInformation;
    public CardView cvBiometricFaceInformation;
    public CardView cvBiometricFingerInformation;
    public ImageView ivBiometricFaceTitle;
    public TextView tvBiometricFaceTitle;
    public ImageView ivBiometricFaceSecurity;
    public ImageView ivBiometricFaceLock;
    public TextView tvBiometricFaceSecurity;
    public TextView tvBiometricFaceLock;
    public LinearLayout llBiometriaFace;
    /**
     * Set by showFaceUnavailable. refreshBiometricCards then shows the fingerprint info card
     * again.
     */
    public boolean isDisableCardBiometricFace = false;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any of the findViewById calls below can find their
        // views.
        setContentView(2131558449);

        Bundle extras = getIntent().getExtras();
        // Without extras, muserData, biometricFaceParameters and savedState stay null.
        if (extras != null)
        {
            muserData = extras.getParcelable("userData");
            biometricFaceParameters = extras.getParcelable("biometricFace");
            savedState = extras.getParcelable(SAVED_STATE);
        }

        //region TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131952219));
        setSupportActionBar(toolbar);

        // The action bar is only available after setSupportActionBar, so the up arrow is enabled
        // after that call.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //endregion

        //region INITIALIZE
        fingerprintManager = FingerprintManagerCompat.from(getApplicationContext());
        layoutDetail2BiometricLocal = findViewById(2131364293);
        mEnableFingerprint = findViewById(2131363438);
        mEnableFaceBiometric = findViewById(2131363437);
        cvBiometriaFace = findViewById(2131363210);
        cvBiometriaHuella = findViewById(2131363211);
        cvBiometricInformation = findViewById(2131363214);
        mUserPassTil = findViewById(2131366009);
        continueBtn = findViewById(2131363128);
        messageBiometricInformation = findViewById(2131364479);
        ivBiometricFaceTitle = findViewById(2131364116);
        tvBiometricFaceTitle = findViewById(2131365822);
        ivBiometricFaceSecurity = findViewById(2131364115);
        ivBiometricFaceLock = findViewById(2131364114);
        tvBiometricFaceSecurity = findViewById(2131365821);
        tvBiometricFaceLock = findViewById(2131365820);
        tvMessageBiometricFaceInformation = findViewById(2131365863);
        llBiometriaFace = findViewById(2131364292);
        cvBiometricFaceInformation = findViewById(2131363212);
        cvBiometricFingerInformation = findViewById(2131363213);

        // The listener is attached before any setChecked call in this class. Programmatic changes,
        // such as the one in handleFingerprintInitFailure, therefore also pass through
        // onFingerprintToggled and its debounce.
        this.mEnableFingerprint.setOnCheckedChangeListener(this::onFingerprintToggled);

        // Each activity instance gets a fresh counter that is shared with every liveness fragment
        // it shows.
        fidoLoginAttempts = new FidoLoginAttempts();
        // Starts decrypting the stored face data. The outcome is handled by BiometricFaceCallback,
        // which holds this activity; loadBiometricConfig repeats the same call.
        BiometricFaceManager.decryptBiometricFace(this, new BiometricFaceCallback(this));

        //endregion
        //region FINGERPRINT_AUTHENTICATION
        // validate if have biometric card
        if(!fingerprintManager.isHardwareDetected())
        {
            // Device doesn't support fingerprint authentication
            cvBiometriaHuella.setVisibility(View.GONE);
        }
        else if (fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints())
        {
            // accordion with how to enable card
            this.mEnableFingerprint.setVisibility(View.GONE);
            // The device has the hardware but no enrolled fingerprint. The switch is hidden and
            // the instructions layout is shown, and the continue button gets no listener in this
            // case.
            layoutDetail2BiometricLocal.setVisibility(View.VISIBLE);
        }
        else
        {
            // Only this branch marks the local card and wires the continue button, so password
            // authentication is possible only when fingerprints are enrolled.
            hasCardLocalBiometric = true;
            updateBiometricCardsVisibility();

            continueBtn.setOnClickListener(v -> { onContinueClicked(this, v);});

            try
            {
                // If the stored key cannot be unlocked, the InvalidKeyException leads to
                // handleFingerprintInitFailure, which clears the stored fingerprint data.
                BiometricAuthHelper.unlockStoredAlias(this, new FingerprintCallback(this));
            }
            catch (InvalidKeyException e)
            {
                handleFingerprintInitFailure();
            }
        }
        //endregion

        //region FACE_AUTHENTICATION
        mEnableFaceBiometric.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The checks are evaluated in order, and the first match wins. A face registered
                // to this user asks for re-enrollment, and a key owned by someone else asks to
                // replace it. With no encoded face at all, the user is asked to enroll. If none of
                // these match, for example when local data already belongs to this user, the
                // switch stays on and no dialog appears.
                if (isChecked)
                {
                    if (isCurrentUserFaceRegistered()) {
                        showFaceReEnrollConfirm();
                    } else if (isFaceKeyMismatch() || hasForeignFaceRegistration()) {
                        showFaceEnrollDialog();
                    } else if (BiometricFaceManager.getEncodedBiometricFace() == null) {
                        showEnrollFaceConfirm();
                    }
                }
                else
                {
                    // Local face data can be cleared only when no face is registered, encoded data
                    // exists and its key belongs to this user. The prompt appears only if no
                    // fingerprint data is stored either.
                    boolean shouldClearLocal = !BiometricFaceManager.isRegisteredBiometricFace()
                            && BiometricFaceManager.getEncodedBiometricFace() != null
                            && isFaceDataOwnedByUser();
                    if (BiometricAuthHelper.getBiometricData() == null && shouldClearLocal) {
                        showFingerprintRemoveConfirm();
                    }
                }
            });

        // Without this biometric key, a user who has the permission gets a disabled face card
        // instead of an enrollment check.
        boolean isBiometryForTestVersion = FidoHelper.hasBiometricKey();

        //endregion

        if(BanelcoSessionHelper.buildUserSession().hasPermission(getString(2131955456)))
        {
            if(isBiometryForTestVersion)
            {
                // The server is queried only when the enrollment flag is empty and there is no
                // usable local face data. For example, a flag "" with no encoded face sends the
                // request, while a flag of "1" or "0" goes straight to checkFaceEnrollmentState.
                if((($AutoValue_BiometricFaceParameters) biometricFaceParameters).isEnrollmentDaon.equals("") && ((BiometricFaceManager.getEncodedBiometricFace() == null) || isFaceKeyMismatch()))
                {
                    // The progress dialog stays up while the asynchronous request below runs.
                    ProgressDialogManager.getInstance().showDialog(this);
                    // The response reaches this activity through BiometricFaceCallback2, which is
                    // wrapped by SendResponseWrapper and then by ForwardingCallback4 before being
                    // passed to the request manager.
                    BiometricFaceCallback2 listener = new BiometricFaceCallback2(this);
                    SendResponseWrapper responseWrapper = new SendResponseWrapper(listener);
                    Context context = ApplicationContext.getAppContext();
                    // The request carries a string resource, the session's identification number
                    // and the identification type.
                    MessageBuilder builder = new BiometricEnrollmentRequest(context.getString(2131953019),
                            (($AutoValue_UserSession) BanelcoSessionHelper.buildUserSession()).idNumber,
                            context.getString(R.string.identification_type_daon));
                    ForwardingCallback4 responseHandler = new ForwardingCallback4(responseWrapper);
                    // The message name passed here is the same string that getScreenTitle returns.
                    BSRequestManager.sendRequestAsync(builder.buildMessage("node14z@net.technisys.RF.50.12@PR.58@DB-MB-BI"), responseHandler);
                }
                else
                {
                    checkFaceEnrollmentState();
                }
            }
            else
            {
                // Without the biometric key, the face card is shown disabled, with its explanatory
                // message.
                showFaceUnavailable(2131954453);
            }
        }
        else
        {
            // Without the permission, the face card is hidden. If the biometric key is present and
            // the stored face data belongs to this user, fingerprint login is re-enabled through
            // FidoHelper.
            cvBiometriaFace.setVisibility(View.GONE);
            if(isBiometryForTestVersion && isFaceDataOwnedByUser())
            {
                FidoHelper.enableFingerprint();
            }
        }
    }

    /**
     * Decides the face card state from the enrollment flag and the local data. A flag of "1", or
     * encoded data owned by this user, enables the card; "0" shows one unavailable message, and
     * anything else shows the other. When local data can be cleared, the switch is set to checked
     * unless the key mismatches. Trace: the face listener then sees an unregistered face, no
     * mismatch, no foreign registration and non-null encoded data, so it opens no dialog.
     */
    private void checkFaceEnrollmentState() {
        boolean shouldClearLocal = !BiometricFaceManager.isRegisteredBiometricFace()
                && BiometricFaceManager.getEncodedBiometricFace() != null
                && isFaceDataOwnedByUser();

        if ((($AutoValue_BiometricFaceParameters) biometricFaceParameters).isEnrollmentDaon.equals("1") ||
                (BiometricFaceManager.getEncodedBiometricFace() != null && isFaceDataOwnedByUser()))
        {
            hasCardMacroBiometric = true;
            updateBiometricCardsVisibility();
            if (shouldClearLocal) {
                boolean isEnabled = !isFaceKeyMismatch() ;
                mEnableFaceBiometric.setChecked(isEnabled);
            }
        }
        else if ((($AutoValue_BiometricFaceParameters) biometricFaceParameters).isEnrollmentDaon.equals("0"))
        {
            showFaceUnavailable(2131954455);
        }
        else
        {
            showFaceUnavailable(2131954453);
        }
    }

    /**
     * True only when face data and its key exist and the stripped key differs from the user's
     * idNumber. For example, a key that strips to "123" and an idNumber of "456" give true.
     * Missing data or a missing key gives false.
     */
    private boolean isFaceKeyMismatch() {
        BiometricFaceParameters biometricFaceParameters = this.biometricFaceParameters;
        return (($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData != null
                && (($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData.keyBiometricFace != null
                && !(($AutoValue_UserData) muserData).idNumber.equals(
                FidoHelper.stripIdentification((($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData.keyBiometricFace));
    }

    /**
     * True when a face is registered on the device under a key whose stripped value is not this
     * user's idNumber.
     */
    private boolean hasForeignFaceRegistration() {
        return BiometricFaceManager.isRegisteredBiometricFace()
                && !(($AutoValue_UserData) muserData).idNumber.equals(
                FidoHelper.stripIdentification(BiometricFaceManager.getRegisteredKey()));
    }

    /**
     * The registered counterpart of hasForeignFaceRegistration: the face is registered and the
     * stripped registered key equals this user's idNumber.
     */
    private boolean isCurrentUserFaceRegistered() {
        return BiometricFaceManager.isRegisteredBiometricFace()
                && (($AutoValue_UserData) muserData).idNumber.equals(
                FidoHelper.stripIdentification(BiometricFaceManager.getRegisteredKey()));
    }

    /**
     * The positive counterpart of isFaceKeyMismatch. When the key is missing, both methods return
     * false, so neither one can stand for the other.
     */
    private boolean isFaceDataOwnedByUser() {
        BiometricFaceParameters biometricFaceParameters = this.biometricFaceParameters;
        return (($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData != null
                && (($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData.keyBiometricFace != null
                && (($AutoValue_UserData) muserData).idNumber.equals(
                FidoHelper.stripIdentification((($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData.keyBiometricFace));
    }

    /**
     * Handles the outcome chosen in the liveness error fragment. The six codes are the same ones
     * onError treats as liveness failures. Before the last attempt, the liveness fragment is shown
     * again. On the last attempt, a dialog follows, after which code 1501 logs out to the welcome
     * screen and the other codes only close the fragment. Any other id just removes the fragment.
     */
    @Override
    public void onSelected(@Nullable int id) {
        // FIDO attempt error codes
        if (id == 300 ||
                id == 303 ||
                id == 323 ||
                id == 1501 ||
                id == 320 ||
                id == 321){
            if (isFidoLastAttempt) {
                new AlertDialog.Builder(this).setTitle(2131952219)
                        .setMessage(2131954446)
                        .setPositiveButton(R.string.btn_continue, (dialog, which) -> {
                            dialog.dismiss();
                            if (id == 1501) {
                                logoutToWelcome();
                            } else {
                                removeCurrentFragment();
                            }
                        }).show();
            } else {
                showFidoFragment();
            }
        } else {
            removeCurrentFragment();
        }
    }

    /**
     * Handles the fingerprint switch for both user taps and programmatic setChecked calls.
     */
    public void onFingerprintToggled(CompoundButton buttonView, boolean isChecked)
    {

        // A change within 100 ms of the last accepted one is undone and otherwise ignored.
        // mLastClickTime is not updated in that case, so the window is measured from the last
        // accepted change.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 100L)
        {
            buttonView.setChecked(!isChecked);
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        if (isChecked)
        {

            // Another fingerprint registration already exists, so enabling asks for confirmation
            // first. Cancel turns the switch back off.
            if (mOtherFingerPrintAlreadyRegistered)
            {

                // The callback used by the confirm button, which runs the same path as the
                // unconfirmed case.
                MacroAppCompatActivity.ResultCallback2<Object> listener = result -> enableFingerprintOrShowNotice();

                @SuppressLint("InflateParams") View messageBody = LayoutInflater.from(this).inflate(2131558702, null);

                ((CustomFontTextView) messageBody.findViewById(2131363462)).setText(2131954831);

                new AlertDialog.Builder(this).setView(messageBody).setPositiveButton(2131952248, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onResult(null);
                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> buttonView.setChecked(false)).show();
            }
            else
            {
                enableFingerprintOrShowNotice();
            }
        }
        else if(BiometricAuthHelper.getBiometricData() != null && !mOtherFingerPrintAlreadyRegistered)
        {
            if(BiometricAuthHelper.getBiometricData() != null)
            {
                @SuppressLint("InflateParams") View messageBody = LayoutInflater.from(this).inflate(2131558746, null);

                ((CustomFontTextView) messageBody.findViewById(2131365681)).setText(2131952901);
                ((CustomFontTextView) messageBody.findViewById(2131363333)).setText(2131952900);

                new AlertDialog.Builder(this).setView(messageBody).setCancelable(false).setPositiveButton(2131952248, (dialog, which) -> {

                    dialog.dismiss();
                    buttonView.setChecked(false);

                    if (mUserPassTil.getEditText() != null)
                    {
                        mUserPassTil.clearInput();
                    }
                    // The progress dialog is dismissed by either callback of the clearStoredData
                    // call in disableFingerprint.
                    ProgressDialogManager.getInstance().showDialog(this);
                    disableFingerprint();
                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    // Re-checking the switch runs onFingerprintToggled again with true. Because
                    // data is stored and no other registration is flagged,
                    // enableFingerprintOrShowNotice only refreshes the cards.
                    buttonView.setChecked(true);
                }).show();
            }
        }
        else
        {
            // Turning the switch off with no stored data, or with another registration flagged,
            // only resets the cards and the password input.
            refreshBiometricCards();
        }
    }

    /**
     * The home button triggers back navigation, and the result of super is still returned. The
     * finally block closes the click-tracking event even if handling throws.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        DynatraceInstrumentation.onMenuItemSelected(item);
        try
        {
            int id = item.getItemId();

            if (id == android.R.id.home)
            {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }
        finally
        {
            ClickTracker.onEventEnd(ClickTracker.EventType.OptionsItemSelected);
        }
    }

    /**
     * authenticateFingerprint passes this value as the message name when building the
     * authentication request.
     */
    @Override
    public String getScreenTitle()
    {
        return "node14z@net.technisys.RF.50.12@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality()
    {
        return "RF-50-12";
    }

    /**
     * Removes the liveness fragment and runs finishFaceEnrollment. It then shows a progress
     * message and sends the biometric-data assignment with the user's id number, id type mnemonic
     * and system user id. BiometricCallback, which holds this activity, handles the reply.
     */
    @Override
    public void onCancelled()
    {

        removeCurrentFragment();

        finishFaceEnrollment();

        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131954353));

        String idNumber = (($AutoValue_UserData) muserData).idNumber;
        String idTypeMnemonic = (($AutoValue_UserData) muserData).idTypeMnemonic;
        String systemUserId = (($AutoValue_UserData) muserData).systemUserId;

        BiometricCallback callback = new BiometricCallback(this);
        (new AssignBiometricDataRequest(idNumber,  idTypeMnemonic,  systemUserId))
                .send(new ForwardingListener9(callback) );
    }

    /**
     * Every error turns the face switch off and dismisses progress. Code 3 closes the current
     * fragment, and code 15 shows the forgotten-password fragment. The six liveness codes go
     * through the attempt counter, and any other code shows the generic error fragment.
     */
    @Override
    public void onError(int resultCode, String message)
    {
        mEnableFaceBiometric.setChecked(false);
        ProgressDialogManager.getInstance().dismissDialog();
        if (resultCode == 3)
        {
            removeCurrentFragment();
        }
        else if (resultCode == 15)
        {
            currentFragment = ForgotPassCodeFragment.newInstance(resultCode, getString(2131953030));
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(2131363123, currentFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        else if ((resultCode == 300 ||
                resultCode == 303 ||
                resultCode == 323 ||
                resultCode == 1501 ||
                resultCode == 320 ||
                resultCode == 321)
        ) {
            // Records whether this failure used up the allowed attempts. When it did, the counters
            // are reset so that a later session starts from zero.
            isFidoLastAttempt = fidoLoginAttempts.isMaxAttemptsReached(resultCode);
            AppUtils.logSettingsEvent();
            currentFragment = CodeErrorFragment.newInstance(resultCode, isFidoLastAttempt);
            if (isFidoLastAttempt) {
                FidoHelper.Companion.resetAttemptCounters();
            }

            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(2131363123, currentFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }else
        {
            AppUtils.logSettingsEvent();

            currentFragment = GenericErrorFragment.newInstance(resultCode);
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(2131363123, currentFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Uses commitAllowingStateLoss, so the removal still commits after the state has been saved,
     * at the cost of the change not being restored with that state.
     */
    private void removeCurrentFragment()
    {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(currentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A static click target for the continue button. The finally block ends the click-tracking
     * event even if authentication throws.
     */
    public static void onContinueClicked(BiometricDataActivity activity, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            activity.authenticateFingerprint();
        } finally {
            ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Has the shape of a dialog button listener. It always dismisses the dialog and logs out only
     * when pendingRetry is set.
     */
    public void onDialogDismissRetry(DialogInterface dialog, int which) {

        dialog.dismiss();

        if (pendingRetry) {
            logout();
        }
    }

    /**
     * Logs the face event, clears any stored fingerprint data and marks the face as not
     * registered. If the stored face data belongs to this user but under a different alias, the
     * data is re-encrypted with the current alias. For example, a key ending in "3" re-enrolls
     * with system user id "3".
     */
    private void finishFaceEnrollment() {
        AppUtils.logBooleanEventTwo(true);
        if(BiometricAuthHelper.getBiometricData() != null)
        {
            disableFingerprint();
        }
        BiometricFaceManager.setRegisteredBiometricFace(false);

        if (isFaceDataOwnedByUser() && !(($AutoValue_UserData) muserData).alias.equals((($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData.userAlias))
        {
            String keyBIometric = (($AutoValue_BiometricFaceParameters) biometricFaceParameters).biometricFaceData.keyBiometricFace;
            // the last character of the stored key is the system user id
            String systemUserId = keyBIometric.substring(keyBIometric.length() - 1);
            enrollFace(systemUserId);
        }
    }

    /**
     * Builds face data from the user's alias, first name, idNumber and the given system user id,
     * then encrypts it.
     */
    public void enrollFace(String systemUserId) {
        BiometricFaceData bioData = BiometricFaceUtils.createBiometricFaceData((($AutoValue_UserData) muserData).alias,
                (($AutoValue_UserData) muserData).firstName, (($AutoValue_UserData) muserData).idNumber, systemUserId);

        BiometricFaceUtils.encryptBiometricData(bioData, this, new BiometricFaceManager.BiometricFaceCallback() {
            @Override
            public void onSuccess(JsonObject message) {
                // The switch is checked before the parameters are replaced. The face listener that
                // this triggers therefore still sees the previous face data.
                mEnableFaceBiometric.setChecked(true);
                ProgressDialogManager.getInstance().dismissDialog();
                $AutoValue_BiometricFaceParameters.Builder parametersBuilder = ($AutoValue_BiometricFaceParameters.Builder) biometricFaceParameters.toBuilder();
                parametersBuilder.biometricFaceData = bioData;
                // Later calls to isFaceDataOwnedByUser and isFaceKeyMismatch read the newly
                // encrypted data.
                biometricFaceParameters = parametersBuilder.build();
            }

            @Override
            public void onError(String errorMessage) {
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorMessage(getString(2131954461), false);
                mEnableFaceBiometric.setChecked(false);
            }
        });
    }

    /**
     * Shown when the stored key or the device registration belongs to another identification.
     * Confirming clears the local face data and deregisters the existing authenticator, and
     * cancelling turns the switch back off.
     */
    @SuppressLint("InflateParams")
    private void showFaceEnrollDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(2131558595, null);
        ((TextView) dialogLayout.findViewById(2131365681)).setText(2131952218);
        ((TextView) dialogLayout.findViewById(2131363333)).setText(2131952214);
        new AlertDialog.Builder(this).setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(2131952770, (dialog, which) -> {
                    dialog.dismiss();
                    BiometricFaceManager.clearBiometricFace();
                    fetchFaceEnrollmentKey();
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    mEnableFaceBiometric.setChecked(false);
                })
                .show();
    }

    /**
     * Dismisses any progress first. Confirming reruns finishFaceEnrollment and keeps the switch
     * on, and cancelling turns it off.
     */
    @SuppressLint("InflateParams")
    private void showFaceReEnrollConfirm() {
        ProgressDialogManager.getInstance().dismissDialog();
        View dialogLayout = LayoutInflater.from(this).inflate(2131558595, null);
        ((TextView) dialogLayout.findViewById(2131365681))
                .setText(2131952215);
        ((TextView) dialogLayout.findViewById(2131363333))
                .setText(2131952211);
        new AlertDialog.Builder(this)
                .setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(2131951722, (dialog, which) -> {
                    dialog.dismiss();
                    finishFaceEnrollment();
                    mEnableFaceBiometric.setChecked(true);
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    mEnableFaceBiometric.setChecked(false);
                })
                .show();
    }

    /**
     * Shown only when encoded face data exists. The positive button keeps face login on. The
     * negative button shows progress and falls back to fingerprint through resetFaceBiometric.
     */
    @SuppressLint("InflateParams")
    private void showFingerprintRemoveConfirm() {
        if (BiometricFaceManager.getEncodedBiometricFace() != null) {
            View dialogLayout = LayoutInflater.from(this).inflate(2131558595, null);
            ((TextView) dialogLayout.findViewById(2131365681))
                    .setText(2131952217);
            ((TextView) dialogLayout.findViewById(2131363333))
                    .setText(2131952213);
            new AlertDialog.Builder(this)
                    .setView(dialogLayout)
                    .setCancelable(false)
                    .setPositiveButton(2131954665, (dialog, which) -> {
                        dialog.dismiss();
                        // Re-checking runs the face listener with true. The conditions that opened
                        // this dialog mean no face is registered, the key matches and encoded data
                        // exists, so none of its branches open another dialog.
                        mEnableFaceBiometric.setChecked(true);
                    })
                    .setNegativeButton(2131952854, (dialog, which) -> {
                        dialog.dismiss();
                        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131954361));
                        resetFaceBiometric();
                    })
                    .show();
        }
    }

    /**
     * Confirming starts the liveness fragment, whose outcome returns through onCancelled, onError
     * and onSelected.
     */
    @SuppressLint("InflateParams")
    private void showEnrollFaceConfirm() {
        ProgressDialogManager.getInstance().dismissDialog();
        View dialogLayout = LayoutInflater.from(this).inflate(2131558595, null);
        ((TextView) dialogLayout.findViewById(2131365681))
                .setText(2131952215);
        ((TextView) dialogLayout.findViewById(2131363333))
                .setText(2131952210);
        new AlertDialog.Builder(this)
                .setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(2131951722, (dialog, which) -> {
                    dialog.dismiss();
                    showFidoFragment();
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    mEnableFaceBiometric.setChecked(false);
                })
                .show();
    }

    /**
     * Validates the password field, then sends an authentication request. The request carries the
     * session authentication id, the typed password, the dynamic alias, the authentication type
     * id, the channel mnemonic and the customer token. BiometricPasswordCallback, which holds the
     * password, handles the reply.
     */
    private void authenticateFingerprint() {

        boolean isValid = false; // true if every field in the form is valid

        // Whitespace is trimmed, so an input of "   " counts as empty and shows the
        // mandatory-field error.
        if (TextUtils.isEmpty(mUserPassTil.getEditText().getText().toString().trim()))
        {
            if (mUserPassTil.getEditText() != null)
            {
                mUserPassTil.clearInput();
            }
            mUserPassTil.setError(getString(R.string.mandatory_field));
        }
        else
        {
            isValid = true;
        }

        if (isValid && mUserPassTil.getEditText() != null)
        {

            String passwordValue = CommonHelpers.getEditTextValue(mUserPassTil);

            // The progress dialog is shown before the enrolled-fingerprint check.
            ProgressDialogManager.getInstance().showDialog(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints())
                {

                    BiometricPasswordCallback callback = new BiometricPasswordCallback(this, passwordValue);

                    try
                    {
                        // AuthenticationRequest
                        Authentications authentications = new Authentications();
                        authentications.setValue("/authentication.authenticationId", BanelcoSessionHelper.getAuthenticationId());
                        authentications.setValue("/authentication.dynamicAuthenticacion.authenticationAnswer", passwordValue);
                        authentications.setValue("/authentication.dynamicAuthenticacion.alias", BanelcoSessionHelper.getDynamicAuthenticationAlias());

                        String authenticationTypeId;
                        try
                        {
                            // The type id is read from the first customer authentication. Any
                            // failure to read it, including an empty list, falls back to an empty
                            // string.
                            authenticationTypeId = (String) JsonUtils.getJsonValue("authentication.dynamicAuthenticacion.authenticationType.authenticationTypeId", BanelcoSessionHelper.getCustomerAuthentications().get(0));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            authenticationTypeId = "";
                        }

                        authentications.setValue("/authentication.dynamicAuthenticacion.authenticationType.authenticationTypeId", authenticationTypeId);
                        authentications.setValue("/authentication.channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());

                        Customer customer = new Customer();
                        customer.setTokenValue(BanelcoSessionHelper.getTokenValue());

                        MessageBuilder builder = new AuthenticationRequest(authentications, customer);

                        ForwardingListener5 delegateCallback = new ForwardingListener5(callback);
                        BSRequestManager.sendRequestAsync(builder.buildMessage(getScreenTitle()), delegateCallback);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // Any failure while building or sending the request is reported to the
                        // same callback with an empty JSON object.
                        callback.onError(new JsonObject());
                    }
                }
                else
                {
                    showErrorMessage(getString(R.string.biometrics_not_enrolled_error), false);
                }
            }
        }
    }

    /**
     * Reports the error, turns the switch off (which also runs onFingerprintToggled), then clears
     * the stored fingerprint data. Both outcomes only dismiss the progress dialog.
     */
    private void handleFingerprintInitFailure()
    {
        showErrorMessage(getString(2131952774), false);

        mEnableFingerprint.setChecked(false);

        ProgressDialogManager.getInstance().showDialog(this);

        BiometricAuthHelper.clearStoredData(this, false, new ReceiptCallback()
        {

            @Override
            public void onError(JsonObject responseJson)
            {
                ProgressDialogManager.getInstance().dismissDialog();
            }

            @Override
            public void onReceiptReady(JsonObject receiptJson)
            {
                ProgressDialogManager.getInstance().dismissDialog();
            }

        });
    }

    /**
     * Called after either card flag is set. With both cards, one message is shown. With only the
     * face card, the general info card is hidden and the face info card is shown. With only the
     * fingerprint card, the other message is shown. With neither, nothing changes.
     */
    private void updateBiometricCardsVisibility()
    {
        if (hasCardLocalBiometric || hasCardMacroBiometric)
        {

            cvBiometricInformation.setVisibility(View.VISIBLE);

            if (hasCardLocalBiometric && hasCardMacroBiometric)
            {
                messageBiometricInformation.setText(2131954477);
            }
            else if (!hasCardLocalBiometric)
            {

                cvBiometricInformation.setVisibility(View.GONE);
                tvMessageBiometricFaceInformation.setText(2131954454);
                cvBiometricFaceInformation.setVisibility(View.VISIBLE);
            }
            else
            {
                messageBiometricInformation.setText(2131954478);
            }
        }
    }

    /**
     * Returns the screen to its resting state: the keyboard is hidden, the password is cleared and
     * the input panel is hidden. The fingerprint info card is shown again if face login was
     * disabled, and the face card if the permission allows.
     */
    public void refreshBiometricCards()
    {

        hideSoftInputKeyboard(mUserPassTil);

        mUserPassTil.clearInput();

        // This is the same view that enableFingerprintOrShowNotice makes visible.
        findViewById(2131364859).setVisibility(View.GONE);

        if(isDisableCardBiometricFace)
        {
            cvBiometricFingerInformation.setVisibility(View.VISIBLE);
        }

        if (BanelcoSessionHelper.buildUserSession().hasPermission(getString(2131955456)))
        {
            cvBiometriaFace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With stored data and no other registration, only the cards are refreshed. Otherwise the view
     * that refreshBiometricCards hides is shown, and both the fingerprint info card and the face
     * card are hidden.
     */
    private void enableFingerprintOrShowNotice()
    {

        if (BiometricAuthHelper.getBiometricData() != null && !mOtherFingerPrintAlreadyRegistered)
        {

            refreshBiometricCards();
        }
        else
        {
            findViewById(2131364859).setVisibility(View.VISIBLE);
            cvBiometricFingerInformation.setVisibility(View.GONE);
            cvBiometriaFace.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the authenticator for the registered key. An empty id, or a lookup error, ends with
     * the switch off and an error message. A non-empty id is deregistered, and
     * BiometricCallbackAdapter, holding this activity, handles the result.
     */
    private void fetchFaceEnrollmentKey()
    {
        ProgressDialogManager.getInstance().showDialogWithMessage(this,  getString(2131954360));
        FidoAuthenticatorManager.INSTANCE.fetchBiometricAuthenticators(
                BiometricFaceManager.getRegisteredKey(),
                new unnamed.ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        String authenticatorId = (String)result;
                        if (authenticatorId.isEmpty()) {
                            ProgressDialogManager.getInstance().dismissDialog();
                            mEnableFaceBiometric.setChecked(false);
                            showErrorMessage(getString(2131954463), false);
                        } else {
                            FidoAuthenticatorManager.INSTANCE.deregisterAuthenticator(authenticatorId,
                                    new BiometricCallbackAdapter(BiometricDataActivity.this));
                        }

                    }

                    @Override
                    public void onError(CMMError error) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        mEnableFaceBiometric.setChecked(false);
                        showErrorMessage(getString(2131954463), false);
                    }
                });
    }

    /**
     * Leaves the face card visible but disabled. The switch is disabled, the given message is
     * shown, and the title, icons and texts all take a single color. The fingerprint info card
     * appears only when the fingerprint card exists.
     */
    private void showFaceUnavailable(int labelResId)
    {
        isDisableCardBiometricFace = true;
        cvBiometricInformation.setVisibility(View.GONE);
        mEnableFaceBiometric.setEnabled(false);
        tvMessageBiometricFaceInformation.setText(labelResId);
        llBiometriaFace.setBackground(getDrawable(2131232136));
        ivBiometricFaceTitle.setColorFilter(ContextCompat.getColor(this, 2131099909));
        tvBiometricFaceTitle.setTextColor(ContextCompat.getColor(this, 2131099909));
        ivBiometricFaceSecurity.setColorFilter(ContextCompat.getColor(this, 2131099909));
        ivBiometricFaceLock.setColorFilter(ContextCompat.getColor(this, 2131099909));
        tvBiometricFaceSecurity.setTextColor(ContextCompat.getColor(this, 2131099909));
        tvBiometricFaceLock.setTextColor(ContextCompat.getColor(this, 2131099909));
        cvBiometricFaceInformation.setVisibility(View.VISIBLE);
        if(hasCardLocalBiometric)
        {
            cvBiometricFingerInformation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns face login off in favour of fingerprint, logs the change and dismisses the progress
     * shown by the caller.
     */
    private void resetFaceBiometric() {
        FidoHelper.enableFingerprint();
        mEnableFaceBiometric.setChecked(false);
        AppUtils.logBooleanEventTwo(false);
        ProgressDialogManager.getInstance().dismissDialog();
    }

    /**
     * Clears the password and asks the helper to clear stored fingerprint data. Both callbacks
     * leave the switch off, reset mOtherFingerPrintAlreadyRegistered and dismiss progress.
     */
    private void disableFingerprint() {
        if(mUserPassTil != null && mUserPassTil.getEditText() != null)
        {
            mUserPassTil.clearInput();
        }
        AppUtils.logBooleanEventOne(false);
        BiometricAuthHelper.clearStoredData(this, true, new ReceiptCallback() {
            @Override
            public void onError(JsonObject responseJson) {
                mEnableFingerprint.setChecked(false);
                mOtherFingerPrintAlreadyRegistered = false;
                ProgressDialogManager.getInstance().dismissDialog();
            }

            @Override
            public void onReceiptReady(JsonObject receiptJson) {
                mEnableFingerprint.setChecked(false);
                if(mOtherFingerPrintAlreadyRegistered){ mOtherFingerPrintAlreadyRegistered = false; }
                ProgressDialogManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Puts a liveness fragment in the content container. Its context combines the idNumber
     * prefixed with the first character of gender and the biometric-menu SMS type, and it shares
     * this screen's attempt counter.
     */
    public void showFidoFragment() {
        currentFragment = FidoLivenessFragment.newInstance(
                FidoHelper.createFidoContext(
                        FidoHelper.prefixIdentification((($AutoValue_UserData) muserData).idNumber,
                                (($AutoValue_UserData) muserData).gender.charAt(0)),
                        SmsType.menuBiometria),
                fidoLoginAttempts, getString(2131953030));

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(2131363123, currentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The static call* helpers let code that only holds an activity reference run the matching
     * private method on it.
     */
    public static void callCheckFaceEnrollmentState(BiometricDataActivity activity) {
        activity.checkFaceEnrollmentState();
    }

    public static void callLoadBiometricConfig(BiometricDataActivity activity) {
        activity.loadBiometricConfig();
    }

    public static void callHandleFingerprintInitFailure(BiometricDataActivity activity) {
        activity.handleFingerprintInitFailure();
    }

    public static void callShowRemoveFingerprintDialog(BiometricDataActivity activity) {
        activity.showRemoveFingerprintDialog();
    }

    public static void callResetBiometricsToFingerprint(BiometricDataActivity activity) {
        activity.resetBiometricsToFingerprint();
    }

    /**
     * Runs the same face-data decryption as onCreate, with the same callback type.
     */
    private void loadBiometricConfig() {
        BiometricFaceManager.decryptBiometricFace(this, new BiometricFaceCallback(this));
    }

    /**
     * If encoded face data exists, face login is turned off just as in resetFaceBiometric. Then
     * the fingerprint switch is checked, which runs onFingerprintToggled when the state changes,
     * and the event is logged and the cards are refreshed.
     */
    private void resetBiometricsToFingerprint() {

        if(BiometricFaceManager.getEncodedBiometricFace() != null) {
            FidoHelper.enableFingerprint();
            mEnableFaceBiometric.setChecked(false);
            AppUtils.logBooleanEventTwo(false);
            ProgressDialogManager.getInstance().dismissDialog();
        }

        mEnableFingerprint.setChecked(true);
        AppUtils.logBooleanEventOne(true);
        refreshBiometricCards();
    }

    /**
     * The positive button only turns the fingerprint switch off, and the negative button logs out.
     */
    private void showRemoveFingerprintDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(2131558746, null);
        ((CustomFontTextView) dialogLayout.findViewById(2131365681)).setText(2131955952);
        ((CustomFontTextView) dialogLayout.findViewById(2131363333)).setText(2131954370);
        new AlertDialog.Builder(this)
                .setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(2131954678, (dialog, which) -> {
                    dialog.dismiss();
                    mEnableFingerprint.setChecked(false);
                })
                .setNegativeButton(2131956494, (dialog, which) -> {
                    dialog.dismiss();
                    logout();
                })
                .show();
    }
}

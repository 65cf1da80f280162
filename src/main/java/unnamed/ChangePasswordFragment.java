/*
 * Hosts the change-password form and drives one password change from input to result.
 * onViewCreated first clears a stored attempts record for the customer, and only on success does
 * it reveal and wire up the form. The save button runs validatePasswords, which checks the
 * current, new and confirm fields. If all three pass, it calls sendPasswordChange, either directly
 * or after a confirmation dialog. sendPasswordChange picks one of two request paths and hands the
 * outcome to callback objects. Those callbacks come back through the static helpers here
 * (onPasswordChanged, loadAttemptsMessage, handleEnumResult, onChangeDone and others), which end
 * in the biometric check, an error dialog, or a call on the host's ChangePasswordListener. The
 * fields filled in onCreate are the shared state all of these paths read.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.changePassword.values.$AutoValue_ChangePasswordParameters;
import ar.bramevan.custom.changePassword.values.ChangePasswordParameters;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.security.InvalidKeyException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Also serves as the general-error listener; onRetry decides which logout the host activity
 * performs.
 */
public class ChangePasswordFragment
        extends Fragment
        implements GeneralErrorFragment3.GeneralErrorListener
{

    /**
     * Bundle key under which newInstance stores the parameters and onCreate reads them back; the
     * two must match.
     */
    public static final String CHANGE_PASSWORD_PARAMETERS = "change_password_parameters";
    public ConstraintLayout contentDesignConstraintLayout;
    /**
     * Taken from the host context in onAttach and set to null in onDetach, so it is only usable
     * while the fragment is attached.
     */
    public ChangePasswordListener mListener;
    public boolean mWithSession;
    /**
     * Decides three things: whether the current-password field is shown and validated, whether the
     * new password may equal it, and whether sendPasswordChange receives a non-empty old password.
     */
    public boolean mActualPassNeeded;
    public boolean mFromSelfManagement;
    public boolean mLoginAtm;
    public String mUserId;
    public String mCustomerIdentificationNumber;
    public String mEntityBv;
    public String mIdTypeIdentifications;
    public String mBirthDate;
    public String mAlias;
    /**
     * Never null after onCreate with arguments, because a missing flow becomes the empty string.
     */
    public String flow;
    public CustomFontTextView txtClaveActual;
    /**
     * Stays null until onReceiptReady in onViewCreated looks it up, so validation must not run
     * before the form is shown.
     */
    public CustomTextInputLayout actualPass;
    public SmsType smType;

    /**
     * Use this factory so the parameters land under CHANGE_PASSWORD_PARAMETERS, which is where
     * onCreate expects them.
     */
    public static ChangePasswordFragment newInstance(ChangePasswordParameters changePasswordParameters)
    {
        ChangePasswordFragment instance = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putParcelable(CHANGE_PASSWORD_PARAMETERS, changePasswordParameters);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Static entry point for callbacks when a password change succeeds; it delegates to
     * handlePasswordSubmit.
     */
    public static void onPasswordChanged(ChangePasswordFragment fragment, String newPass) {
        fragment.handlePasswordSubmit(newPass);
    }

    /** Shows the progress dialog and clears the stored biometric data. */
    public static void reauthenticate(ChangePasswordFragment fragment, MacroAppCompatActivity activity, boolean fromLogout) {
        ProgressDialogManager.getInstance().showDialog(activity);
        // ReloadListener receives the fragment and fromLogout so the flow can continue once the
        // stored data has been cleared.
        BiometricAuthHelper.clearStoredData(activity, false, new ReloadListener(fragment, fromLogout));
    }

    /**
     * Static bridge that lets anonymous callbacks start the biometric check on this fragment.
     */
    public static void requestBiometricCheck(ChangePasswordFragment fragment, String pass, boolean fromLogout) {
        fragment.checkBiometricAndChange(pass, fromLogout);
    }

    /** Loads the "MessageForAttemptsType" enum and continues in {@link EnumResultCallback}. */
    public static void loadAttemptsMessage(ChangePasswordFragment fragment, String newPassEncrypted, boolean succes,
                                           boolean securityAlertNeeded, boolean withCustomerCheck) {
        // The result, along with every flag, is passed to EnumResultCallback; this method itself
        // returns at once without waiting for it.
        new MassiveSelectEnumByNameService(
                "MB",
                "ar",
                "MessageForAttemptsType",
                "es",
                "")
                .execute(new ForwardingCallback4(
                        new EnumResultCallback(fragment, withCustomerCheck, newPassEncrypted, succes, securityAlertNeeded)));
    }

    /** Clears the inputs, hides the progress dialog and shows the API error. */
    public static void onChangeDone(ChangePasswordFragment fragment, JsonObject error, boolean needsLogout) {
        // Empties all password inputs before the error is shown, so the user must retype them.
        fragment.clearErrors();
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) fragment.requireActivity()).showApiError(error, needsLogout);
    }

    /** Requests the customer validation and continues in {@link LoginCallback3}. */
    public static void verifyCustomerData(ChangePasswordFragment fragment, final String newPassEncrypted, final boolean succes,
                                          final boolean securityAlertNeeded, final GetEnumRes.Success resultSuccess) {
        // Uses the entity, identification number and identification type stored by onCreate; the
        // enum result passed in is forwarded unchanged to LoginCallback3.
        new PasswordResetMessage(
                fragment.mEntityBv,
                fragment.mCustomerIdentificationNumber,
                fragment.mIdTypeIdentifications)
                .execute(new ForwardingCallback4(
                        new LoginCallback3(fragment, succes, newPassEncrypted, resultSuccess, securityAlertNeeded)));
    }

    /**
     * Either locks the credential of the customer or shows the failure message
     * taken from the attempts enum.
     */
    public static void handleEnumResult(ChangePasswordFragment fragment, GetEnumRes.Success res, boolean securityAlertNeeded) {
        String message;
        // When a security alert is needed, the credential is locked first and PasswordEnumCallback
        // carries the enum result forward. Otherwise the failure message is shown right away.
        if (securityAlertNeeded) {
            new CredentialLockToCustomerRequest(
                    fragment.mCustomerIdentificationNumber,
                    fragment.mIdTypeIdentifications)
                    .execute(new ForwardingCallback4(new PasswordEnumCallback(fragment, res)));
        } else {
            // Reads the long description stored under the fixed key in the enum result that was
            // already loaded.
            message = BSEnumLookup.findLongDesc(res, "MM_FAIL_ATTEMPT_PWD");
            fragment.clearErrors();
            ProgressDialogManager.getInstance().dismissDialog();
            final MacroAppCompatActivity activity = (MacroAppCompatActivity) fragment.requireActivity();
            // Dismissing the status dialog calls finishIf(false, ...) on the activity.
            activity.showStatusDialog(message, MacroUtils.Severity.ERROR, R.string.accept,
                    onDismissListener -> activity.finishIf(false, onDismissListener));
        }
    }

    /**
     * Click handler for the save button. The exit action is recorded on both the normal and the
     * exceptional path, and any exception is rethrown unchanged.
     */
    public static void onSaveClicked(ChangePasswordFragment fragment, CustomTextInputLayout edtNewPassword,
                                     CustomTextInputLayout edtConfirmPassword, View view) {
        DynatraceInstrumentation.onClickEnter(view);
        try {
            fragment.validatePasswords(edtNewPassword, edtConfirmPassword);
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            // Rethrowing after recording the exit keeps the enter/exit pair balanced without
            // swallowing the error.
            throw e;
        }
    }

    public static void onInfoClicked(ChangePasswordFragment fragment, View view) {
        DynatraceInstrumentation.onClickEnter(view);
        try {
            // Builds an information dialog from a fixed layout with a single accept button that
            // only dismisses it.
            Dialog dialog = new AlertDialog.Builder( fragment.getActivity() )
                    .setView(R.layout.contentv3_login_recover_password_dialog)
                    .setPositiveButton( R.string.accept , (dialog1, which) -> dialog1.dismiss() )
                    .create();

            // getWindow is called after create(), at which point the dialog already has a window.
            dialog.getWindow().getDecorView().setBackgroundResource( R.drawable.dialog_background);

            dialog.show();
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            throw e;
        }
    }

    /**
     * Sends the password change request using one of two flows depending on whether the
     * user provided their current password or not.
     *
     * @param oldPass  The current password. May be null or empty.
     * @param newPass  The new password.
     */
    public final void sendPasswordChange(String oldPass, String newPass) {
        // The progress dialog opened here is not closed in this method; the result paths close it,
        // for example onChangeDone, handleEnumResult and handlePasswordSubmit.
        ProgressDialogManager.getInstance().showDialog(getActivity());
        // A non-empty old password selects the authenticated update request. Null or empty selects
        // the path that needs no current password.
        if(!TextUtils.isEmpty(oldPass))
        {
            AuthenticationUserUpdateOperation mService = new AuthenticationUserUpdateOperation(
                    BanelcoSessionHelper.getAuthenticationId(),
                    BanelcoSessionHelper.getAuthenticationAlias(),
                    oldPass,
                    newPass,
                    mIdTypeIdentifications,
                    mCustomerIdentificationNumber);
            // PasswordUpdateCallback keeps newPass so the success path can pass it on.
            mService.execute(new ForwardingCallback4(new PasswordUpdateCallback(this, newPass)));
        } else {
            // Created before the try so that the catch below can report the failure through it.
            PasswordChangeCallback callback = new PasswordChangeCallback(this, newPass);
            try {
                // Any exception in this block is turned into callback.onError with an empty
                // JsonObject, so the caller always gets a callback.
                String mKey = FunctionalityPrefs.loadFunctionality();
                String channelMnemonic = BanelcoSessionHelper.getChannelMnemonic();
                String tokenTech;
                try {
                    ConfigManager3 cm = ConfigManager3.getInstance();
                    // Any failure while reading the config falls back to the empty string, which
                    // sends control to the token-lookup branch further down.
                    String path = cm.getConfigKey("wf.generic.tokenKey.value", "RF-50-01");
                    tokenTech = (String) cm.readConfig(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    tokenTech = "";
                }

                // The session user ID is used first; when it is empty, the ID read by the
                // self-management helper takes its place.
                String userId = BanelcoSessionHelper.getUserId();

                // Fallback al ID de usuario del sistema
                if (TextUtils.isEmpty(userId)) {
                    userId = SelfManagementHelper.readSystemUserId();
                }

                // The label sent with the request is one of two fixed strings, chosen by
                // mLoginAtm.
                String m = mLoginAtm ? "CLAVE ATM" : "AUTOGESTI\u00d3N";

                ExecutingOperatorBody body = new ExecutingOperatorBody(userId);
                // With a configured token value, the enabled-suite request goes out directly.
                // Without one, the token is first fetched from the server and TokenRequestCallback
                // carries every argument on to the same continuation.
                if (!TextUtils.isEmpty(tokenTech)) {
                    EnabledSuiteLoader.fetchEnabledSuite(  mCustomerIdentificationNumber,
                            mIdTypeIdentifications,
                            channelMnemonic,
                            mAlias,
                            newPass,
                            tokenTech,
                            mKey,
                            m,
                            body,
                            flow,
                            new ForwardingCallback4(callback));
                } else {
                    MessageBuilder o = new TokenTechByCustomerRequest(channelMnemonic, mAlias);
                    // The message target is a fixed string. The callback receives the same
                    // arguments as the direct branch, apart from the token value it fetches
                    // itself.
                    BSRequestManager.sendRequestAsync(o.buildMessage("node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI"),
                            new TokenRequestCallback(
                                    mCustomerIdentificationNumber,
                                    mIdTypeIdentifications,
                                    channelMnemonic,
                                    mAlias,
                                    newPass, mKey,
                                    m,
                                    body,
                                    flow,
                                    callback));
                }
            } catch (Exception e) {
                // A synchronous failure while building either request still reaches the callback's
                // error path, but with an empty JsonObject.
                callback.onError(new JsonObject());
            }
        }
    }

    /**
     * Validates both password fields and, if valid, initiates the password change.
     * <p>
     * Performs the following steps:
     * <ol>
     *   <li>Validates the current password field (if shown) and the new password field
     *       (length, format, personal data, etc.).</li>
     *   <li>Compares the new password against the confirm-password field.</li>
     *   <li>If all fields are valid:
     *     <ul>
     *       <li>When the user has an active session, shows a confirmation dialog
     *           before proceeding.</li>
     *       <li>When no session is present, calls {@link #sendPasswordChange} directly.</li>
     *     </ul>
     *   </li>
     * </ol>
     *
     * @param edtNewPassword     The new-password input layout.
     * @param edtConfirmPassword The confirm-password input layout.
     */
    private void validatePasswords(CustomTextInputLayout edtNewPassword, CustomTextInputLayout edtConfirmPassword) {
        // The three steps run one after another, and none of them skips the others. Every failing
        // field therefore shows its own error at once, and the change is sent only when all three
        // flags end up true.
        boolean isPasswordAValid = false;
        TextInputLayout etxtActualPass = actualPass;

        /**
         *  Step 1 - currentPass
         */
        if(mActualPassNeeded){
            // Only the empty check and the 8 to 16 length rule from validateLayout apply to the
            // current password.
            isPasswordAValid = validateLayout(actualPass);
        } else {
            isPasswordAValid = true;
        }

        /**
         * Step 2 – newPass
         */

        boolean isPasswordBValid = false;
        // By this point validateLayout has already rejected an empty value and any length outside
        // 8 to 16, so the checks below see a value of acceptable length.
        if(validateLayout(edtNewPassword) && edtNewPassword.getEditText() != null){
            boolean isReqPass = true;

            // Retrieve the new password value for further checks (empty-check already passed)
            String sValuePassword = CommonHelpers.getEditTextValue(edtNewPassword);

            // Reusing the current password is rejected first, which means the user gets this
            // message instead of a later format message.
            if(mActualPassNeeded && etxtActualPass.getEditText() != null
                    && etxtActualPass.getEditText().getText().toString().equals(sValuePassword)) {
                edtNewPassword.setError(getString(R.string.cambio_clave_mismo_error));
                isReqPass = false;
            } else if(!(sValuePassword.length() >= 8 && sValuePassword.length() <= 16)) {
                edtNewPassword.setError(getString(R.string.new_password_err_min_len));
                isReqPass=false;
            }else {

                // Sequential digits check
                if (AppUtils2.hasSequentialDigits(sValuePassword)) {
                    edtNewPassword.setError(getString(R.string.validation_seq_digits));
                    isReqPass = false;

                } else if (AppUtils2.hasRepeatedChars(sValuePassword)) {
                    edtNewPassword.setError(getString(R.string.validation_repeated_chars));
                    isReqPass = false;
                } else {
                    // Requires at least one digit, at least one character from the letter class,
                    // and no whitespace anywhere. For example, "casa2024x" passes, while
                    // "abcdefgh" fails because it has no digit.
                    Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z \u00f1\u00d1])([\\S]+)$");
                    Matcher matcher = pattern.matcher(sValuePassword);
                    if(!matcher.find()) {
                        edtNewPassword.setError(getString(R.string.new_password_err_format));
                        isReqPass=false;
                    } else {
                        // The birth date is taken from the first source that applies: the
                        // parameters, then the session when there is one, then one of two stored
                        // config values depending on mActualPassNeeded.
                        String birthDate = null;
                        if (mBirthDate != null){
                            birthDate = mBirthDate;
                        } else {
                            if (mWithSession) {
                                birthDate = LoginHelper.getBirthDate();
                            } else {
                                try {
                                    if (mActualPassNeeded) {
                                        birthDate = (String)
                                                JsonUtils.getValue("us.basicIndividualData.birthDate",
                                                        ConfigManager3.getInstance().context);
                                    } else {
                                        birthDate = (String) ConfigManager3.getInstance().readConfig(
                                                ConfigManager3.getInstance().getConfigKey(
                                                        "wf.customer.basicIndividualData.birthDate",
                                                        "RF-50-01"));
                                    }
                                } catch (Exception ignore) {
                                    ignore.printStackTrace();
                                    // A read failure leaves the date empty, which turns the date
                                    // check below off instead of blocking the change.
                                    birthDate = "";
                                }
                            }
                        }

                        boolean hasDate = false;
                        if (!TextUtils.isEmpty(birthDate)) {
                            // The service date is first converted to display form, and the digits
                            // of that form are then searched for in the password.
                            String bd = DateUtils.formatServiceDateToDisplay(birthDate);
                            hasDate = AppUtils2.containsDateDigits(sValuePassword, bd);
                        }

                        // Rejects the password if it contains date digits or the customer
                        // identification number anywhere as a substring.
                        if (hasDate || sValuePassword.contains(mCustomerIdentificationNumber)) {
                            edtNewPassword.setError(getString(R.string.validation_date_number));
                            isReqPass = false;
                        } else if (mAlias != null && sValuePassword.contains(mAlias)) {
                            edtNewPassword.setError(getString(R.string.err_password_twain_alias));
                            isReqPass = false;
                        } else {
                            // The full-name check only runs when the config value is the exact
                            // string "true"; a read failure leaves it off.
                            boolean checkFullName = false;
                            try {
                                checkFullName = "true".equals(JsonUtils.getValue("us.generic.validateFullName", ConfigManager3.getInstance().context));
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                            if (checkFullName && AppUtils2.containsAnyWord(sValuePassword,
                                    BanelcoSessionHelper.getFullName())) {
                                edtNewPassword.setError(getString(R.string.err_password_equals_name));
                                isReqPass = false;
                            }
                        }
                    }
                }
            }
            // Stays false when validateLayout or the null EditText check failed, because this line
            // is then never reached.
            isPasswordBValid = isReqPass;
        }

        /**
         * Step 3 – confirmPass
         */

        boolean isConfirmPasswordValid = false;

        if (validateLayout(edtConfirmPassword) && edtConfirmPassword.getEditText() != null && edtNewPassword.getEditText() != null) {
            String sValuePassword = CommonHelpers.getEditTextValue(edtNewPassword);
            boolean isReqPassword;
            // Compares the confirm field with the new-password text read here, not with a copy
            // saved in step 2.
            if(!CommonHelpers.isEditTextEqual(edtConfirmPassword, sValuePassword)) {
                edtConfirmPassword.setError(getString(R.string.new_password_err_equal));
                isReqPassword=false;
            } else {
                isReqPassword = true;
            }
            isConfirmPasswordValid = isReqPassword;
        }

        if (isPasswordAValid && isPasswordBValid && isConfirmPasswordValid) {
            String newPassText = CommonHelpers.getEditTextValue(edtNewPassword);

            // Stays null when no current password is needed, which sends sendPasswordChange down
            // its no-current-password branch.
            String oldPassText = null;
            if(mActualPassNeeded && this.actualPass.getEditText() != null){
                oldPassText = CommonHelpers.getEditTextValue(this.actualPass);
            }

            // A change made with a session asks for confirmation first; without a session the
            // request goes out immediately.
            if(mWithSession) {
                // Show confirmation dialog before sending the new password
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View alertLayout = inflater.inflate(R.layout.layout_dialog_generic_message, null);
                CustomFontTextView sMessage = alertLayout.findViewById(R.id.tv_dialogMessage);
                String message = getString(R.string.text_confirmation_message);
                sMessage.setText(message);
                alertDialogBuilder.setView(alertLayout);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                // Copied into an effectively final local so the button lambda can capture it.
                String finalOldPassText = oldPassText;
                alertDialogBuilder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed before sending, so the progress dialog shown by
                    // sendPasswordChange is not stacked on top of it.
                    sendPasswordChange(finalOldPassText, newPassText);
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                sendPasswordChange(oldPassText, newPassText);
            }
        }
    }

    /**
     * Checks the stored biometric alias on API 23+ and otherwise notifies the listener
     * directly.
     *
     * @param pass        The new password entered by the user.
     * @param fromLogout  Forwarded to the listener.
     */
    public final void checkBiometricAndChange(final String pass, final boolean fromLogout) {
        final MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        // Below API 23 (M), the stored-alias check is skipped and the listener is asked to retry
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricAuthHelper.AuthCallback authCallback = new ChangePasswordKeyCheckCallback(this, fromLogout, activity, pass);
            try {
                BiometricAuthHelper.unlockStoredAlias(getContext(), authCallback);
            } catch (InvalidKeyException e) {
                ProgressDialogManager.getInstance().showDialog(activity);
                BiometricAuthHelper.clearStoredData(activity, false, new ReloadListener(this, fromLogout));
            }
        } else {
            mListener.onRetryRequested(fromLogout);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The host context must implement ChangePasswordListener, otherwise this cast throws
        // ClassCastException.
        mListener = (ChangePasswordListener) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The arguments must hold parameters created through newInstance. The value is cast to
            // its generated implementation so the fields can be read directly.
            $AutoValue_ChangePasswordParameters modalParameters = ($AutoValue_ChangePasswordParameters) getArguments().getParcelable(CHANGE_PASSWORD_PARAMETERS);
            mWithSession = modalParameters.withSession;
            mCustomerIdentificationNumber = modalParameters.customerIdNumber;
            mAlias = modalParameters.userAlias;
            mActualPassNeeded = modalParameters.actualPassNeeded;
            mFromSelfManagement = modalParameters.fromSelfManagement;
            mBirthDate = modalParameters.birthDate;
            mLoginAtm = modalParameters.loginAtm;
            mIdTypeIdentifications = modalParameters.idTypeIdentifications;
            mEntityBv = modalParameters.entityBV;
            mUserId = modalParameters.userId;
            smType = modalParameters.smType;
            String flowAux = modalParameters.flow;
            // Turns a null flow into "" so that later requests never receive null here.
            flow = flowAux == null ? "" : flowAux;

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_password_screen, container, false);
        contentDesignConstraintLayout = v.findViewById(R.id.contentDesignConstraintLayout);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }

    /**
     * Launches the recovery flow for {@code RecoveryScreen.RECUPERO_CLAVE_BLANQUEO} when
     * {@code smType} is {@code SmsType.olvidoClave}.
     */
    @Override
    public void onResume(){
        super.onResume();

        // Only the olvidoClave type records the recovery screen; any other type, or a null one,
        // does nothing.
        if (smType != null){
            if (SmsType.olvidoClave == smType) {
                RecoveryLauncher.Companion.trackScreen(getContext(), RecoveryLauncher.RecoveryScreen.RECUPERO_CLAVE_BLANQUEO.tag);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning false for the home button leaves that event to the activity or other handlers.
        if (item.getItemId() == android.R.id.home) {
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog stays up until the attempts-record request answers, and the form only becomes
        // visible on success.
        ProgressDialogManager.getInstance().showDialog(requireContext());

        // Until this request succeeds, actualPass and the click handlers stay unset, so the form
        // cannot be submitted.
        new DeleteCustomerTypeOfAttemptsRequest(mCustomerIdentificationNumber, mIdTypeIdentifications,"clave_repetida", mUserId)
                .execute(new ForwardingCallback4( new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        contentDesignConstraintLayout.setVisibility(android.view.View.VISIBLE);
                        // The view captured from onViewCreated is used for lookups because the
                        // answer arrives asynchronously.
                        actualPass = view.findViewById(R.id.etxtActualPass);
                        txtClaveActual = view.findViewById(R.id.txtClaveActual);

                        if(!mActualPassNeeded){
                            actualPass.setVisibility(View.GONE);
                            txtClaveActual.setVisibility(View.GONE);
                            MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
                            if(activity != null) {
                                activity.setToolbarTitleRes(R.string.secure_area_changepass);
                            }
                        }
                        CustomTextInputLayout edtNewPassword = view.findViewById(R.id.edtNewPassword);

                        // Prevents whitespace from being typed into either new-password field,
                        // matching the format rule in validatePasswords.
                        edtNewPassword.setValidCharsRegex("^[\\S]+$");

                        CustomTextInputLayout edtConfirmPassword = view.findViewById(R.id.edtConfirmPassword);
                        edtConfirmPassword.setValidCharsRegex("^[\\S]+$");

                        Button buttonAdd = view.findViewById(R.id.loginButton);
                        // The two layouts are captured here and handed to validatePasswords on
                        // every click.
                        buttonAdd.setOnClickListener(v -> onSaveClicked(ChangePasswordFragment.this, edtNewPassword, edtConfirmPassword, v));

                        LinearLayout infoLayout = view.findViewById(R.id.layout_info);
                        infoLayout.setOnClickListener(v -> onInfoClicked(ChangePasswordFragment.this, v));
                    }

                    @Override
                    public void onError(JsonObject errorResult) {
                        // On failure the form is never shown; the listener gets the error with
                        // fromChange set to true.
                        mListener.onLoginResult(errorResult, null, true, false);
                    }
                }));
    }

    /**
     * An empty field gets the generic empty-field error. Otherwise the length must be 8 to 16: 7
     * or 17 characters give the length error and return false, while 8 returns true. A layout with
     * no EditText skips the empty check and goes straight to the length check.
     */
    public final boolean validateLayout(CustomTextInputLayout layout){
        if(layout.getEditText()!=null && CommonHelpers.isLayoutTextEmpty(layout)) {
            layout.setError(getString(R.string.generic_empty_field));
            return false;

        } else {
            if(CommonHelpers.getEditTextLength(layout)>=8 && CommonHelpers.getEditTextLength(layout)<=16){
            } else {
                layout.setError(getString(R.string.new_password_err_min_len));
                return false;
            }
        }
        return true;
    }
    @Override
    public void onRetry() {
        if (smType != null) {
            if (SmsType.consolidada == this.smType) {
                ((MacroAppCompatActivity) requireActivity()).logout();
            } else {
                ((MacroAppCompatActivity) requireActivity()).logoutToWelcome();
            }
        } else {
            ((MacroAppCompatActivity) requireActivity()).logoutToWelcome();
        }
    }

    public interface ChangePasswordListener {
        void onLoginResult(@Nullable JsonObject error, @Nullable String token, boolean fromChange, boolean fromLogout);
        void onRetryRequested(boolean fromLogout);
    }

    /**
     * Empties the text of the password inputs while the view exists. The current-password field is
     * only touched when it is in use.
     */
    public final void clearErrors() {
        if(getView() != null){
            if(mActualPassNeeded) {
                CustomTextInputLayout auxActualPass = getView().findViewById(R.id.etxtActualPass);
                auxActualPass.clearInput();
            }
            CustomTextInputLayout auxPass = getView().findViewById(R.id.edtNewPassword);
            auxPass.clearInput();
            CustomTextInputLayout auxPassConfirm = getView().findViewById(R.id.edtConfirmPassword);
            auxPassConfirm.clearInput();
        }
    }

    /**
     * Continues after a submitted password. In the {@link #mFromSelfManagement} flow the
     * self-management check runs first; on error the API error is shown, on success the
     * biometric check follows. Otherwise the biometric check follows directly.
     *
     * @param pass the new password
     */
    public final void handlePasswordSubmit(final String pass) {
        // In the self-management flow, the email step must succeed before the biometric check. An
        // error ends in onChangeDone without requiring a logout.
        if (mFromSelfManagement) {
            SelfManagementHelper.submitEmail("false", (MacroAppCompatActivity) getActivity(), new ReceiptCallback() {
                @Override
                public void onError(JsonObject errorResult) {
                    onChangeDone(ChangePasswordFragment.this, errorResult, false);
                }

                @Override
                public void onReceiptReady(JsonObject receipt) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    // fromLogout is always true on this path, just as in the direct branch below.
                    requestBiometricCheck(ChangePasswordFragment.this, pass, true);
                }
            });
        } else {
            // The progress dialog is closed here because no further request runs before the
            // biometric check.
            ProgressDialogManager.getInstance().dismissDialog();
            checkBiometricAndChange(pass, true);
        }
    }
}

/*
 * Screen that runs a password change for a user who already has a session. onCreate reads the
 * birth date and SMS type from the extras and checks location permissions. It calls
 * startValidation right away, or else after the permission request returns, whatever the user
 * chose. startValidation asks the security suite to assess the operation. A DENY rule action hands
 * off to ChangePasswordErrorActivity. Any other result, and any error, loads
 * ChangePasswordFragment into the activity_modifypass_fragment container, and the fragment's
 * callbacks later swap that container for an error or a success fragment.
 */
package ar.bramevan.custom.changePassword;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.changePassword.values.$AutoValue_ChangePasswordParameters;

import com.qualevik.dmds.R;

import java.util.HashMap;
import java.util.Objects;

import unnamed.AnalyticsTracker;
import unnamed.BanelcoSessionHelper;
import unnamed.ChangePasswordFragment;
import unnamed.ClickTracker2;
import unnamed.DynatraceInstrumentation;
import unnamed.EnableSuiteManager;
import unnamed.GeneralErrorFragment3;
import unnamed.GeneralOkFragment3;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.MaskedTransaction;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.SecurityInfo;
import unnamed.SmsType;

public class ChangePasswordActivity extends MacroAppCompatActivity implements ChangePasswordFragment.ChangePasswordListener, GeneralOkFragment3.OnGeneralOkFragmentInteractionListener,
        GeneralErrorFragment3.GeneralErrorListener {

    public static final String BIRTHDATE = "birthdate";
    public static final String GET_PARAM_MESSAGE_CHANGE_PWD = "sucursalMessageDetailTypeChangePwd";
    public static final String MESSAGE_CHANGE_PWD_1 = "firstPartOfMessage";
    public static final String MESSAGE_CHANGE_PWD_2 = "lastPartOfMessage";
    public static final String MESSAGE_CHANGE_PWD_LINK = "linkOfMessage";
    /**
     * Extras key for the SmsType ordinal that onCreate turns back into an enum constant.
     */
    public static final String SMTypeInt = "smTypeInt";
    /**
     * Returned by getScreenTitle; FUNCTIONALITY is returned by getFunctionality.
     */
    public static final String CHANNEL = "node7z@net.technisys.RF.00.02@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-00-02";

    public String mBirthDate;
    public SmsType smType;
    /**
     * Turns true once the success fragment is shown, so back (and the toolbar home arrow) then
     * logs out instead of returning to the form.
     */
    public boolean logoutOnBackPressed;
    public final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Registered as a field initializer so registration happens before the activity starts; the
     * callback ignores the grant result, so validation runs even when both permissions are
     * refused.
     */
    public final ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> startValidation()
    );

    /**
     * smType is an SmsType ordinal, so 0 maps to SmsType.values()[0] in onCreate.
     */
    public static Intent newIntent(String birthDate, int smType, MacroAppCompatActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(BIRTHDATE, birthDate);
        bundle.putInt(SMTypeInt, smType);
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558453);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131952532));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras= getIntent().getExtras();
        // Defaults used when the activity is started without extras; smType then reaches the
        // fragment parameters as null.
        mBirthDate = "";
        smType = null;
        if(extras != null){
            mBirthDate = extras.getString(BIRTHDATE, "");
            int smTypeInt = extras.getInt(SMTypeInt, -1);
            // The stored int is used as an index into SmsType.values(), matching the ordinal that
            // newIntent wrote.
            smType = SmsType.values()[smTypeInt];
        }

        Boolean hasPermissions = true;

        // One denied permission is enough to mark the set as missing, so the loop stops at the
        // first denial.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                hasPermissions = false;
                break;
            }
        }

        if (hasPermissions) {
            startValidation();
        } else {
            // shouldShowRequestPermissionRationale exists only from API 23, so older devices go
            // straight to the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(permissions[0])
                        || shouldShowRequestPermissionRationale(permissions[1])) {
                    // If the user has refused before, an explanation dialog comes first and its
                    // button launches the same request.
                    showDialog(
                            getString(R.string.forget_pass_self_management_permission_message),
                            2131952317,
                            R.string.btn_continue,
                            (dialog) -> requestPermissionLauncher.launch(permissions)
                    );
                } else {
                    requestPermissionLauncher.launch(permissions);
                }
            } else {
                requestPermissionLauncher.launch(permissions);
            }
        }
    }

    public final void startValidation() {
        // Shown here and dismissed in both onReceiptReady and onError, so each outcome clears it.
        ProgressDialogManager.getInstance().showDialog(this);
        MaskedTransaction transaction = MaskedTransaction.create("", "", null, null, "");
        String message = getString(2131955449);
        String userSystemId = BanelcoSessionHelper.getSystemUserId();
        String userIdNumber = BanelcoSessionHelper.getIdentificationNumber();
        String userIdType = BanelcoSessionHelper.getIdentificationTypeMnemonic();
        ReceiptCallback eventCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                SecurityInfo securityInfo = SecurityInfo.fromJson(jsonObject);
                // requireNonNull throws if the response has no rule action code; only "DENY"
                // diverts, and every other code goes on to the password form.
                switch (Objects.requireNonNull(securityInfo.triggeredRuleActionCode)) {
                    case "DENY" :
                        // Denied by the security rules: load the branch message to show instead
                        ProgressDialogManager.getInstance().showDialog(ChangePasswordActivity.this);
                        // A second progress dialog covers the parameter lookup and is dismissed
                        // first thing in its callback, for both null and non-null maps.
                        AnalyticsTracker.getParameters(
                                GET_PARAM_MESSAGE_CHANGE_PWD,
                                (map) -> {
                                    ProgressDialogManager.getInstance().dismissDialog();
                                    if (map != null) {
                                        Bundle params = new Bundle();
                                        // Each key has a fallback: the first part falls back to
                                        // the generic change-password error text, the second to an
                                        // empty string, and the link to Urls.SUCU_URL_PROD.
                                        params.putString(MESSAGE_CHANGE_PWD_1, map.containsKey(MESSAGE_CHANGE_PWD_1)?map.get(MESSAGE_CHANGE_PWD_1).toString():getString(R.string.generic_text_error_change_password));
                                        params.putString(MESSAGE_CHANGE_PWD_2, map.containsKey(MESSAGE_CHANGE_PWD_2)?map.get(MESSAGE_CHANGE_PWD_2).toString():"");
                                        params.putString(MESSAGE_CHANGE_PWD_LINK, map.containsKey(MESSAGE_CHANGE_PWD_LINK)?map.get(MESSAGE_CHANGE_PWD_LINK).toString():(Urls.SUCU_URL_PROD));
                                        Intent i = new Intent(ChangePasswordActivity.this, ChangePasswordErrorActivity.class);
                                        // This screen is finished right after the launch, so back
                                        // from the error screen does not return to it.
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.putExtras(params);
                                        startActivity(i);
                                        finish();
                                    } else {
                                        String getParamErrorMsg = getString(R.string.generic_text_error_change_password);
                                        String okButtonText = getString(2131952248);
                                        // With no parameters at all, an error fragment is shown in
                                        // place and its button closes the activity.
                                        showFragment(getParamErrorMsg, okButtonText, MacroUtils.Severity.ERROR, R.id.activity_modifypass_fragment, ChangePasswordActivity.this::finish);
                                    }
                                }
                        );
                        break;
                    default :
                        showChangePasswordFragment(ChangePasswordActivity.this, mBirthDate, smType);
                }
            }

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                // A failed security check does not block the flow: the form is shown just as for a
                // non-DENY result.
                showChangePasswordFragment(ChangePasswordActivity.this, mBirthDate, smType);
            }
        };
        EnableSuiteManager.Companion.enableSuiteWithHeader(
                userSystemId,
                transaction,
                null,
                userIdNumber,
                userIdType,
                message,
                eventCallback
        );
    }

    @Override
    public void onLoginResult(@Nullable JsonObject errorJson, @Nullable String throwableMessage, boolean finishOnClose, boolean showRetry) {
        ProgressDialogManager.getInstance().dismissDialog();
        if(errorJson != null) {
            String restGenericErrorMessage = getErrorMessage(errorJson);
            showFragment(restGenericErrorMessage, getString(2131952248), MacroUtils.getErrorSeverity(errorJson), R.id.activity_modifypass_fragment, () -> {
                if(finishOnClose) finish();
                else logout();
            });
        } else if(throwableMessage != null) {
            showFragment(throwableMessage, getString(2131952248), MacroUtils.Severity.ERROR, R.id.activity_modifypass_fragment, () -> {
                if(finishOnClose) finish();
                else logout();
            });
        }
    }

    @Override
    public void onBtn1Clicked() { logout(); }

    @Override
    public void onRetry() {
        finish();
    }

    @Override
    public void onRetryRequested(boolean failed) {
        ProgressDialogManager.getInstance().dismissDialog();
        String okMsgDescription = getString(2131952530);
        String bntText = getString(2131952299);
        logoutOnBackPressed = true;
        hideBackButton();
        HashMap<String, String> okFragmentValues = new HashMap<>();
        okFragmentValues.put("okMsgDescription", okMsgDescription);
        okFragmentValues.put("bntText", bntText);
        GeneralOkFragment3 fragment = GeneralOkFragment3.newInstance(okFragmentValues);
        popBackStack2();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.activity_modifypass_fragment, fragment);
        ft.commit();
    }

    @Override
    public void onBackPressed() { if (logoutOnBackPressed) logout(); else super.onBackPressed(); }

    /**
     * Builds the fragment parameters from the current session: the current password is required, a
     * session exists, and this is neither self-management nor an ATM login. Static, so the
     * callbacks above pass the activity in explicitly.
     */
    public static void showChangePasswordFragment(ChangePasswordActivity activity, String birthDate, SmsType smType){
        $AutoValue_ChangePasswordParameters.Builder builder = new $AutoValue_ChangePasswordParameters.Builder();
        builder.setActualPassNeeded(Boolean.TRUE);
        builder.setWithSession(Boolean.TRUE);
        builder.customerIdNumber = BanelcoSessionHelper.getIdentificationNumber();
        builder.userAlias = BanelcoSessionHelper.getDynamicAuthenticationAlias();
        builder.setFromSelfManagement(Boolean.FALSE);
        builder.birthDate = birthDate;
        builder.setLoginAtm(Boolean.FALSE);
        builder.entityBV = BanelcoSessionHelper.getEntityBv();
        builder.idTypeIdentifications = BanelcoSessionHelper.getIdentificationTypeMnemonic();
        builder.smType = smType;
        builder.userId = BanelcoSessionHelper.getSystemUserId();
        ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.newInstance(builder.build());
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.activity_modifypass_fragment, changePasswordFragment);
        ft.commit();
    }

    @Override
    public void onModoButtonClicked() {
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Instrumentation callbacks wrap the handler, also when it throws
        DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
        try {
            // The home arrow is routed through onBackPressed so that the logout rule applies there
            // too; the item is then still passed to super.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker2.onCallbackExit(ClickTracker2.ClickEvent.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            // The exit event is recorded on the failure path as well before rethrowing, so every
            // enter is paired with an exit.
            ClickTracker2.onCallbackExit(ClickTracker2.ClickEvent.OptionsItemSelected);
            throw e;
        }
    }
}

/*
 * Drives public soft-token activation as a chain of fragments in R.id.frame and asynchronous
 * requests, where each callback starts the next step. onCreate fetches identification types, and
 * showIdentificationTypeStep shows the identity form. onIdentitySubmitted looks up the user, and
 * saveIdentificationAndValidate stores the identity in mIdTypeMnemonic and mIdNumber before
 * authentication. onContinueClicked stores the token pass and activation code, checks location
 * permission and calls startIdentificationValidation, which leads to the confirm fragment.
 * onActivationConfirmed then registers the device and shows the OK fragment. Later requests read
 * the m-fields set by earlier steps, so the steps must run in this order.
 */
package ar.bramevan.custom.softToken;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.model.EnumItem;
import ar.bramevan.model.IdentificationType;
import ar.bramevan.util.MultiprocessPreferences;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.IdentificationTypeRequest;
import unnamed.SecurityInfo;
import unnamed.MacroUtils;
import unnamed.AuthenticationHelper;
import unnamed.AboutSoftTokenFragment;
import unnamed.ActivityReceiptCallback;
import unnamed.AnalyticsTracker;
import unnamed.HowToActivateTokenFragment;
import unnamed.ReceiptCallback;
import unnamed.SoftTokenPublicStep1Fragment;
import unnamed.SoftTokenActivationOkFragment;
import unnamed.ProgressDialogManager;
import unnamed.SoftTokenActivationCallback;
import unnamed.SoftTokenCallback2;
import unnamed.SoftTokenPublicStep1Fragment2;
import unnamed.IdentificationTypesRequest;
import unnamed.BSRequestManager;
import unnamed.SoftTokenActivationConfirmFragment;
import unnamed.JsonObject;
import unnamed.SystemUserByIdentificationRequest;
import unnamed.EnableSuiteManager;
import unnamed.BanelcoSessionHelper;
import unnamed.GeneralErrorFragment3;
import unnamed.ClickTracker;
import unnamed.ClickTracker2;

public class SoftTokenPublicActivity extends MacroAppCompatActivity implements SoftTokenPublicStep1Fragment2.OnSoftTokenPublicStep1InteractionListener, AboutSoftTokenFragment.OnAboutSoftTokenFragmentInteractionListener, SoftTokenPublicStep1Fragment.OnStep1InteractionListener, HowToActivateTokenFragment.OnHowToActivateTokenFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener, SoftTokenActivationConfirmFragment.OnActivationConfirmListener, SoftTokenActivationOkFragment.OnSoftTokenActivationOkFragmentInteractionListener {

    public static final String MESSAGE_SOFTTOKEN_1 = "firstPartOfMessage";
    public static final String MESSAGE_SOFTTOKEN_2 = "lastPartOfMessage";
    public static final String MESSAGE_SOFTTOKEN_LINK = "linkOfMessage";
    /**
     * Suite parameter name requested through EnableSuiteManager when the security check answers
     * DENY; SoftTokenCallback2 receives the value.
     */
    public static final String GET_PARAM_MESSAGE_SOFTTOKEN = "sucursalMessageDetailTypeSoftToken";


    /**
     * Back-stack name used by every addToBackStack call in this class, so it tags entries rather
     * than marking one particular step.
     */
    public static final String STEP1 = "step1";
    /**
     * Passed to buildMessage for both requests built here and to checkAuthentication, and returned
     * by getScreenTitle.
     */
    public static final String CHANNEL = "node6z@net.technisys.RF.09.10@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-09-10";
    public static final String OPERATOR_WITHOUT_ASOCIATED_SCHEMA = "OPERATOR_WITHOUT_ASOCIATED_SCHEMA";

    /**
     * Set in showIdentificationTypeStep. onIdentitySubmitted indexes its list by the selected
     * position, so the form's labels must stay in this list's order.
     */
    public IdentificationTypeRequest identificationTypeListBuilder;
    /**
     * The identity is set in saveIdentificationAndValidate and the token data in
     * onContinueClicked. startIdentificationValidation, onActivationConfirmed and
     * openShowSoftToken read them, so they are still null if a step has not run.
     */
    public String mIdTypeMnemonic, mIdNumber, mTokenPass, mActivationCode;
    /**
     * The rationale check in onContinueClicked reads indices 0 and 1 directly, so this array must
     * keep at least two entries.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The callback ignores the grant results and continues to
     * startIdentificationValidation whatever the user chose.
     */
    public final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                startIdentificationValidation();
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558561);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131955683));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Stays visible until showIdentificationTypeStep dismisses it once the types arrive.
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback receiptListener = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                showIdentificationTypeStep(SoftTokenPublicActivity.this);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                showApiError(jsonObject, true);
            }
        };

        // Only this request is wrapped in ActivityReceiptCallback. The other requests in this class
        // pass the listener directly.
        BSRequestManager.sendRequestAsync(new IdentificationTypesRequest().buildMessage(CHANNEL), new ActivityReceiptCallback(this, receiptListener));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Interaction tracking wraps the menu callback
        ClickTracker.onItemSelectedEnter(item);
        try {
            // Up is treated as back, and the item still reaches the superclass; the exit call in
            // both branches pairs every enter call.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean actionReturnValue = super.onOptionsItemSelected(item);
            ClickTracker2.onCallbackExit(ClickTracker2.CallbackType.OptionsItemSelected);
            return actionReturnValue;
        } catch (Throwable e) {
            ClickTracker2.onCallbackExit(ClickTracker2.CallbackType.OptionsItemSelected);
            throw e;
        }
    }

    /**
     * A null identification-type list shows the API error with an empty JsonObject and no
     * identity step.
     */
    public static void showIdentificationTypeStep(SoftTokenPublicActivity activity) {
        // Dismisses the dialog opened in onCreate before either branch runs.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.identificationTypeListBuilder = MacroUtils.getIdentificationTypes(activity);
        if (activity.identificationTypeListBuilder != null) {
            // Builds the display labels from longDesc in list order, so each label's index equals
            // its IdentificationType's index in the list.
            ArrayList<String> identificationTypesList = new ArrayList<>();
            for (int i = 0; i < activity.identificationTypeListBuilder.list.size(); i++) {
                identificationTypesList.add(((EnumItem) activity.identificationTypeListBuilder.list.get(i)).longDesc);
            }
            String idNumber = MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).getString("Numero_de_Documento", null);
            // saveIdentificationAndValidate stores the flag as the string "true"; any other value,
            // including a missing key, gives false.
            boolean rememberId = "true".equals(MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).getString("Recardarme_Check_Status", null));

            // Preselect the remembered identification type, if any
            String typeNumber = MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).getString("Codigo_de_Tipo_de_Numero_de_Documento", null);
            // A value of -1 means nothing is preselected, either because no mnemonic is stored or
            // because none matches it. A stored mnemonic equal to the third type's gives 2.
            int position = -1;
            if(typeNumber != null) {
                List<IdentificationType> identificationTypes = activity.identificationTypeListBuilder.list;
                for (int i = 0; i < identificationTypes.size(); i++) {
                    if (identificationTypes.get(i).mnemonic.equals(typeNumber)) {
                        position = i;
                        break;
                    }
                }
            }

            // param1 to param4 carry the preselected position, the remembered number, the remember
            // flag and the labels. Unlike the later steps, this replace is not added to the back
            // stack.
            SoftTokenPublicStep1Fragment2 step2 = new SoftTokenPublicStep1Fragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("param1", position);
            bundle.putString("param2", idNumber);
            bundle.putBoolean("param3", rememberId);
            bundle.putSerializable("param4", identificationTypesList);
            step2.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, step2);
            transaction.commit();
        } else
            activity.showApiError(new JsonObject(), true);
    }

    @Override
    public void onIdentitySubmitted(int selectedItemPosition, String idNumber, boolean rememberId) {
        this.hideSoftInputKeyboard(getCurrentFocus());
        // selectedItemPosition indexes the same list the labels were built from, so a position of
        // -1 or one out of range makes List.get throw here.
        final String idTypeMnemonic = identificationTypeListBuilder.list.get(selectedItemPosition).mnemonic;
        ProgressDialogManager.getInstance().showDialog(this);
        ReceiptCallback receiptListener = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                saveIdentificationAndValidate(SoftTokenPublicActivity.this, idTypeMnemonic, idNumber, rememberId);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                showCustomerLookupError(SoftTokenPublicActivity.this, jsonObject);
            }
        };

        // Looks up the system user for the entered identity; nothing is stored unless this lookup
        // succeeds.
        BSRequestManager.sendRequestAsync(new SystemUserByIdentificationRequest(idTypeMnemonic, idNumber, BanelcoSessionHelper.getChannelMnemonic()).buildMessage(CHANNEL), receiptListener);
    }

    public static void showCustomerLookupError(SoftTokenPublicActivity activity, JsonObject responseJson) {
        // CUSTOMER_NOT_FOUND gets a fixed local string; any other code shows the message taken
        // from the response.
        String errorMessage = "CUSTOMER_NOT_FOUND".equals(MacroUtils.getErrorCmmCode(responseJson)) ? activity.getString(2131956420) : MacroUtils.getErrorMessage(responseJson);

        final MacroAppCompatActivity macroAppCompatActivity = activity;

        // finishIf always receives false here, while showErrorDialog lets its caller choose the
        // flag.
        activity.showStatusDialog(errorMessage, MacroUtils.Severity.ERROR, 2131952248, result -> macroAppCompatActivity.finishIf(false, result));
    }

    /**
     * Static wrapper around openShowSoftToken.
     */
    public static void launchShowSoftToken(SoftTokenPublicActivity activity) {
        activity.openShowSoftToken();
    }

    public static void saveIdentificationAndValidate(SoftTokenPublicActivity activity, String idTypeMnemonic, String idNumber, boolean rememberId) {
        // Clears all three remembered values first, so submitting with remember unchecked erases
        // an earlier remembered identity instead of keeping it.
        MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).remove("Codigo_de_Tipo_de_Numero_de_Documento");
        MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).remove("Numero_de_Documento");
        MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).remove("Recardarme_Check_Status");

        activity.mIdTypeMnemonic = idTypeMnemonic;
        activity.mIdNumber = idNumber;

        // Boolean.TRUE.toString() writes "true", which is exactly the value
        // showIdentificationTypeStep compares against.
        if (rememberId) {
            MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).putString("Codigo_de_Tipo_de_Numero_de_Documento", idTypeMnemonic);
            MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).putString("Numero_de_Documento", idNumber);
            MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).putString("Recardarme_Check_Status", Boolean.TRUE.toString());
        }

        // The authentication result goes to SoftTokenActivationCallback, which receives this
        // activity.
        AuthenticationHelper.checkAuthentication(activity.mIdNumber, activity.mIdTypeMnemonic, CHANNEL, new SoftTokenActivationCallback(activity));
    }

    @Override
    public void onCancelRequested() {
        this.hideSoftInputKeyboard(getCurrentFocus());
        AboutSoftTokenFragment newFragment = new AboutSoftTokenFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Kept on the back stack, so back restores the fragment it replaces.
        transaction.addToBackStack(STEP1);
        transaction.replace(R.id.frame, newFragment);
        transaction.commit();
    }

    @Override
    public void onContinueClicked(String tokenPass, String activationCode) {
        // Stored before the permission check, because onActivationConfirmed later needs these
        // values and receives no arguments.
        mTokenPass = tokenPass;
        mActivationCode = activationCode;
        Boolean allGranted = true;
        for (String permission : permissions) {
            // Each pass overwrites allGranted and the loop stops at the first denied permission,
            // so the flag ends true only when no entry is PERMISSION_DENIED.
            allGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), permission) != PackageManager.PERMISSION_DENIED;
            if (!allGranted) {
                break;
            }
        }

        if (Boolean.TRUE.equals(allGranted)) {
            startIdentificationValidation();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //Marshmallow
            // When both rationale flags are false, the system prompt is launched directly.
            // Otherwise an explanation dialog is shown first, and its button launches the prompt.
            if ((!shouldShowRequestPermissionRationale(permissions[0])) && (!shouldShowRequestPermissionRationale(permissions[1]))) {
                requestPermissionLauncher.launch(permissions);
            } else {
                showDialog(getString(2131954606), 2131952317, R.string.btn_continue, result -> {
                    requestPermissionLauncher.launch(permissions);
                });
            }
        } else {
            // Before API 23 the launcher runs directly, and its callback continues the flow either
            // way.
            requestPermissionLauncher.launch(permissions);
        }
    }

    @Override
    public void onRetry() {
        // The error listener's retry logs out rather than resending a request.
        logout();
    }

    @Override
    public void onLinkClick() {
        // Opens the FAQ activity on top, leaving this flow where it was.
        final Intent intent = new Intent(this, SoftTokenFAQsActivity.class);
        startActivity(intent);
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    public final void startIdentificationValidation() {
        ProgressDialogManager.getInstance().showDialog(this);
        // The location sent is a string resource, not a reading from the device.
        String location = getString(2131955518);

        ReceiptCallback receiptListener = new ReceiptCallback() {

            @Override
            public void onError(JsonObject jsonObject) {
                // A failed check still moves on to the confirm fragment, so an error in this
                // request does not stop activation.
                ProgressDialogManager.getInstance().dismissDialog();
                showActivationConfirmFragment(SoftTokenPublicActivity.this);
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                SecurityInfo securityInfo = SecurityInfo.fromJson(jsonObject);
                // requireNonNull throws if the response carries no rule action code. Only the
                // exact code DENY takes the suite-parameter branch, which opens a new dialog and
                // hands the rest to SoftTokenCallback2.
                if (Objects.requireNonNull(securityInfo.triggeredRuleActionCode).equals("DENY")) {
                    SoftTokenPublicActivity activity = SoftTokenPublicActivity.this;
                    ProgressDialogManager.getInstance().showDialog(activity);
                    EnableSuiteManager.Companion.requestSuiteParameter(GET_PARAM_MESSAGE_SOFTTOKEN, new SoftTokenCallback2(activity));
                } else {
                    showActivationConfirmFragment(SoftTokenPublicActivity.this);
                }
            }
        };

        // mIdNumber and mIdTypeMnemonic must already hold the identity saved in
        // saveIdentificationAndValidate.
        EnableSuiteManager.enableSuite("", mIdNumber, mIdTypeMnemonic, location, receiptListener);
    }

    @Override
    public void onActivationConfirmed() {
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback receiptListener = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                showActivationOkFragment(SoftTokenPublicActivity.this);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                // Failure shows an error dialog with finishIfBackPresed set to true.
                showErrorDialog(SoftTokenPublicActivity.this, getString(2131955995), true);
            }
        };

        // Combines the token pass and activation code captured in onContinueClicked with the saved
        // identity; the flag true and the operation name are passed exactly as given.
        AuthenticationHelper.registerDevice(mActivationCode, mTokenPass, mIdNumber, mIdTypeMnemonic, true, this, "EXTERNAL_TOKEN_ACTIVATION", receiptListener);
    }

    public static void showFirstStepFragment(SoftTokenPublicActivity activity) {
        SoftTokenPublicStep1Fragment newFragment = new SoftTokenPublicStep1Fragment();

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(STEP1);
        transaction.replace(R.id.frame, newFragment);
        transaction.commit();
    }

    public static void showActivationConfirmFragment(SoftTokenPublicActivity softTokenPublicActivity) {
        SoftTokenActivationConfirmFragment confirmFragment = new SoftTokenActivationConfirmFragment();
        FragmentTransaction transaction = softTokenPublicActivity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(STEP1);
        transaction.replace(R.id.frame, confirmFragment);
        transaction.commit();
    }

    public static void showActivationOkFragment(SoftTokenPublicActivity activity) {
        // Hides back and calls popBackStack2 before the replace, and the replace itself is not
        // added to the back stack.
        activity.hideBackButton();
        SoftTokenActivationOkFragment activationOkFragment = new SoftTokenActivationOkFragment();
        activity.popBackStack2();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, activationOkFragment);
        transaction.commit();
    }

    public static void showErrorDialog(SoftTokenPublicActivity activity, String message, boolean finishIfBackPresed) {
        final SoftTokenPublicActivity finisher = activity;
        // finishIfBackPresed is passed to finishIf together with the dialog result.
        activity.showStatusDialog(message, MacroUtils.Severity.ERROR, 2131952248, result -> finisher.finishIf(finishIfBackPresed, result));
    }

    /**
     * From the how-to screen the user goes back to the first activation step.
     */
    @Override
    public void onActivateTokenClicked() {
        showFirstStepFragment(this);
    }

    @Override
    public void onCancelClicked() {
        HowToActivateTokenFragment howToFragment = new HowToActivateTokenFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tagged STEP1 like the other pushed steps, so back returns to the fragment it replaces.
        transaction.addToBackStack(STEP1);
        transaction.replace(R.id.frame, howToFragment);
        transaction.commit();
    }

    @Override
    public void onSecondaryActionClicked() {
        finish();
    }

    @Override
    public void onPrimaryActionClicked() {
        // The primary action opens ShowSoftTokenActivity without finishing this one, while the
        // secondary action closes it.
        openShowSoftToken();
    }

    public final void openShowSoftToken() {
        // Passes the identity saved in saveIdentificationAndValidate under idTypeMnemonic and
        // idNumber; both are null if that step has not run.
        final Intent intent = new Intent(this, ShowSoftTokenActivity.class);
        intent.putExtra("idTypeMnemonic", mIdTypeMnemonic);
        intent.putExtra("idNumber", mIdNumber);
        startActivity(intent);
    }
}

/*
 * Runs the extraction-mandate flow in one screen. It shows an input fragment seeded from the
 * launching intent's "extraData" bundle, takes the debit account, amount and beneficiary through
 * fragment callbacks, and checks location permissions before calling requestMandate. The request's
 * receipt either leads to a message lookup, on error or a "DENY" security action, or to a summary
 * dialog. Confirming that dialog may first save the beneficiary to the book, then submitMandate
 * fetches a token and ends on MandateOkFragment with the returned key. mDebitAccount, mAmount,
 * mBeneficiary, mOwnReceiver, mBookReceiver and confirmButton are filled by the callbacks and read
 * by the later steps, so they must be set before requestMandate runs.
 */
package ar.bramevan.custom.extractionMandate;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.EnumFilterCallback;
import unnamed.SecurityInfo;
import unnamed.MacroUtils;
import unnamed.MandateExtractionCallback;
import unnamed.AuthenticationHelper;
import unnamed.AppUtils;
import unnamed.ReceiptCallback;
import unnamed.OtherAccountData;
import unnamed.JsonUtils;
import unnamed.MassiveSelectEnumByNameService;
import unnamed.MaskedTransaction;
import unnamed.MandateResultHandler;
import unnamed.MoneyFormat;
import unnamed.NewMandateCallback;
import unnamed.NewMandateInputFragment;
import unnamed.ProgressDialogManager;
import unnamed.BeneficiaryFormFragment;
import unnamed.JsonObject;
import unnamed.EnableSuiteManager;
import unnamed.BanelcoSessionHelper;
import unnamed.GeneralErrorFragment3;
import unnamed.MandateRequestCallback;
import unnamed.DynatraceInstrumentation;
import unnamed.MandateHelper;
import unnamed.ClickTracker;
import unnamed.MandateOkFragment;

/**
 * Acts as listener for the input, beneficiary-form, success and error fragments, and every one of
 * them is swapped into R.id.content_frame.
 */
public class NewMandateActivity extends MacroAppCompatActivity implements NewMandateInputFragment.OnNewMandateInputFragmentInteractionListener, BeneficiaryFormFragment.OnBeneficiaryConfirmListener, MandateOkFragment.MandateOkListener, GeneralErrorFragment3.GeneralErrorListener {

    public static final String SUITE_ENUM_PARAMETER_TYC = "TerminosYCondiciones";
    public static final String GET_PARAM_MESSAGE_MANDATE = "sucursalMessageDetailTypeMandate";
    public static final String MESSAGE_MANDATE_1 = "firstPartOfMessage";
    public static final String MESSAGE_MANDATE_LINK = "linkOfMessage";
    public static final String MESSAGE_MANDATE_2 = "lastPartOfMessage";
    /**
     * Handed to TyCDialogFragment in onCancel and read nowhere else.
     */
    public String mMnemonicDescription = "https:\\/\\/www.bank.example\\/documento\\/1580932942618";
    public Beneficiary mBeneficiary;
    public AccountItem mDebitAccount;
    /**
     * Kept as text and parsed with Double.parseDouble in showPinFragment and the receipt dialog,
     * so it must hold numeric text or those steps throw NumberFormatException.
     */
    public String mAmount;
    public boolean mBookReceiver;
    /**
     * These four limits come from the intent extras in onCreate, where getInt yields 0 for a
     * missing key. Only mMaxAmount is passed to the input fragment, but onBack2 shows all four.
     */
    public int mMaxAmount;
    public int mMaxAmountMandatePerDay;
    public int mMaxDailyLimitSolutes;
    public int mMaxDurationMandate;
    /**
     * When true, the receipt dialog shows the own_receiver text instead of the beneficiary's name
     * or identification.
     */
    public boolean mOwnReceiver;
    /**
     * Button from the latest fragment callback. It is re-enabled after a failure, a cancel or an
     * empty identification-type load so the user can try again, and it is null-checked at each
     * use.
     */
    public CustomFontButton confirmButton;

    /**
     * Builds the amount label by putting the account's currency short description in front of the
     * formatted amount, then replaces the content with MandateOkFragment. That fragment carries
     * "amount" and "pin" and is not added to the back stack, with the back button hidden.
     */
    public static void showPinFragment(NewMandateActivity activity, String pin) {
        activity.hideBackButton();
        String amount = activity.mDebitAccount.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(activity.mAmount));
        Fragment fragment = new MandateOkFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("amount", amount);
        fragmentArgs.putString("pin", pin);
        fragment.setArguments(fragmentArgs);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    /**
     * Static bridge used by the book-save callback in confirmMandate to continue with the mandate
     * submission.
     */
    public static void resubmitMandate(NewMandateActivity activity) {
        activity.submitMandate();
    }

    /**
     * Shows the error fragment with the milestone_error title. This activity is passed as its
     * listener, so a retry there reaches onRetry.
     */
    public static void showErrorDialog(NewMandateActivity activity, String message, MacroUtils.Severity severity) {
        activity.showFragment(message, activity.getString(R.string.milestone_error), severity, R.id.content_frame, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmandateinput);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.extraction_mandate_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The bundle is dereferenced without a null check, so the caller must always supply
        // "extraData".
        final Bundle args = getIntent().getBundleExtra("extraData");
        ExtractionMandateBook receiverBook = args.getParcelable("receiverBook");
        ArrayList<ExtractionMandateBook> receivers = args.getParcelableArrayList("receivers");
        // The placeholder has only lastName1 set and pushes every real receiver one index up. A
        // null list is forwarded unchanged.
        if (receivers != null) {
            // First entry of the list stands for adding a new receiver
            ExtractionMandateBook book = new ExtractionMandateBook();
            Beneficiary beneficiary = new Beneficiary();
            beneficiary.lastName1 = this.getString(R.string.extraction_mandate_new_receiver);
            book.beneficiary = beneficiary;
            receivers.add(0, book);
        }
        this.mMaxAmount = args.getInt("maxAmount");
        this.mMaxDailyLimitSolutes = args.getInt("maxDailyLimitSolutes");
        this.mMaxDurationMandate = args.getInt("maxDurationMandate");
        this.mMaxAmountMandatePerDay = args.getInt("maxAmountPerDay");
        int limit = this.mMaxAmount;
        Fragment fragment = new NewMandateInputFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putParcelableArrayList("receiversList", receivers);
        fragmentArgs.putInt("maxAmount", limit);
        fragmentArgs.putParcelable("receiverBook", receiverBook);
        fragment.setArguments(fragmentArgs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();

        // Asks for the terms-and-conditions enum, filtered to the
        // "TERMS_CONDITIONS_MANDATO_EXTRACCION" entry, and hands it to NewMandateCallback. The
        // fragment commit above is asynchronous, so this request may start before the fragment is
        // attached.
        NewMandateCallback callback = new NewMandateCallback(this);
        new MassiveSelectEnumByNameService("MB", "ar", SUITE_ENUM_PARAMETER_TYC, "es", "").execute(getScreenTitle(), new EnumFilterCallback(callback, "TERMS_CONDITIONS_MANDATO_EXTRACCION"));
    }

    /**
     * Calls requestMandate directly when both permissions are granted. Otherwise it launches the
     * system request. On API 23 and above, if a rationale is due for either permission, it first
     * shows an explanatory dialog whose confirm button launches the request.
     */
    public void checkLocationPermissions() {

        Boolean allPermissionGranted = true;
        // Stops at the first denied permission, since a single one is enough to need the request.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED) {
                allPermissionGranted = false;
                break;
            }
        }

        if (Boolean.TRUE.equals(allPermissionGranted)) {
            requestMandate();
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ){
                    String dialogMessage = getString(R.string.generic_location_permission_denied_message);
                    showDialog(dialogMessage, R.string.generic_location_permission_dialog_title, R.string.generic_dialog_confirm_button_label, dialog -> {requestPermissionLauncher.launch(permissions);});

                }else{
                    requestPermissionLauncher.launch(permissions);
                }
            }else{
                requestPermissionLauncher.launch(permissions);
            }
        }
    }

    /**
     * Both permissions are requested together, and the rationale check above looks at each one
     * separately.
     */
    public final String[] permissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * AndroidX requires. The callback ignores the grant map and calls requestMandate whether or
     * not the user granted anything.
     */
    public final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                requestMandate();
            });


    /**
     * Retry from the error fragment does not resend. It finishes with result 3, the same code as
     * onClose.
     */
    @Override
    public void onRetry() {
        this.setResult(3);
        this.finish();
    }

    @Override
    public void onConfirm(String code, String paymentDate) {
        String message = getString(R.string.extraction_mandate_success_share_message, code, paymentDate);
        AppUtils.shareText(message, this);
    }

    @Override
    public void onClose() {
        this.setResult(3);
        this.finish();
    }

    @Override
    public String getFunctionality() {
        // Also used as the functionality code in submitMandate's token request.
        return "RF-18-01";
    }

    @Override
    public String getScreenTitle() {
        // Also passed as the first argument to the terms enum service in onCreate.
        return "node57z@net.technisys.RF.18.01@PR.58@DB-MB-BI";
    }

    /**
     * Routes the toolbar up arrow to onBackPressed. The finally block makes sure the
     * click-tracking exit runs even if the super call throws.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onMenuItemSelected(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
        }
    }

    @Override
    public void onBack2() {
        // The two money limits are formatted as whole amounts, while the daily count and duration
        // are inserted as raw ints into the description string.
        Spanned text = Html.fromHtml(this.getString(R.string.extraction_mandate_error_max_amount_title));
        String description = this.getString(R.string.extraction_mandate_error_max_amount_description1, MoneyFormat.formatWholeAmount(this.mMaxAmount), this.mMaxDailyLimitSolutes, this.mMaxDurationMandate, MoneyFormat.formatWholeAmount(this.mMaxAmountMandatePerDay));
        // Any progress dialog is closed before the limits dialog appears.
        ProgressDialogManager.getInstance().dismissDialog();
        View view = View.inflate(this, R.layout.custom_font_alert_dialog_content, null);
        CustomFontTextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(text);
        CustomFontTextView tvDescription = view.findViewById(R.id.tvDescription);
        tvDescription.setText(description);
        // The dialog is skipped while the activity is finishing, because showing a window then can
        // fail. It cannot be cancelled, so the accept button is the only way out.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .setPositiveButton(R.string.generic_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            NewMandateActivity.this.dismissAndFinishIf(false,dialog,which);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onCancel() {
        // Uses add rather than replace, so the input fragment stays underneath the terms dialog,
        // which is tagged "pdf".
        getSupportFragmentManager().beginTransaction().add(TyCDialogFragment.newInstance(mMnemonicDescription,"Términos y condiciones", false, false, "Términos y condiciones"),"pdf").commit();
    }

    @Override
    public void onBack() {
        // Plain back leaves with result 1, unlike the result 3 of onRetry and onClose.
        this.setResult(1);
        this.finish();
    }

    @Override
    public void onSubmit(CustomFontButton button, Beneficiary beneficiary, String amount, AccountItem account, boolean beneficiaryIsOwner, boolean isNewReceiver) {
        this.mDebitAccount = account;
        this.confirmButton = button;
        this.mAmount = amount;
        if (beneficiaryIsOwner) {
            this.mOwnReceiver = true;
            beneficiary = new Beneficiary();
            beneficiary.firstName1 = BanelcoSessionHelper.getFullName();
            beneficiary.lastName1 = BanelcoSessionHelper.getLastName();
            IdentificationType identificationType = new IdentificationType();
            identificationType.setMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
            beneficiary.identificationType = identificationType;
            beneficiary.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
            this.mBeneficiary = beneficiary;
            checkLocationPermissions();
        } else if (isNewReceiver) {
            this.mOwnReceiver = false;
            ProgressDialogManager.getInstance().showDialog(this);
            // The progress dialog shown above is dismissed in showReceiverSelection once the types
            // arrive.
            MandateHelper.loadIdentificationTypes(this, this::showReceiverSelection);
        } else {
            this.mOwnReceiver = false;
            this.mBeneficiary = beneficiary;
            checkLocationPermissions();
        }
    }

    /**
     * A null list means the load failed, so no form is shown and the confirm button is re-enabled.
     * Otherwise BeneficiaryFormFragment is pushed on the "NewReceiver" back stack entry, so going
     * back returns to the input fragment.
     */
    public void showReceiverSelection(ArrayList identificationTypes) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (identificationTypes != null) {
            Fragment fragment = new BeneficiaryFormFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putParcelableArrayList("idTypeList", identificationTypes);
            fragment.setArguments(fragmentArgs);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.addToBackStack("NewReceiver");
            transaction.commit();
        } else {
            if (this.confirmButton != null) {
                this.confirmButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onBeneficiaryConfirmed(Beneficiary receiver, boolean bookReceiver, CustomFontButton confirmButton) {
        this.mBeneficiary = receiver;
        this.mBookReceiver = bookReceiver;
        this.confirmButton = confirmButton;
        checkLocationPermissions();
    }

    /**
     * Needs mDebitAccount and mAmount from onSubmit. It builds an "ME_TO_ME" transaction in "ARS"
     * whose counterpart carries the session user's full name twice and the debit account's
     * operationId. The request itself goes through MandateRequestCallback once the "enabledSuite"
     * parameter is fetched.
     */
    public final void requestMandate() {
        ProgressDialogManager.getInstance().showDialog(this);
        String action = "ME_TO_ME";
        String fullName = BanelcoSessionHelper.getFullName();
        OtherAccountData otherAccount = new OtherAccountData(fullName, fullName, this.mDebitAccount.operationId, null, null);
        MaskedTransaction transactionData = MaskedTransaction.create(this.mAmount, action, otherAccount, null, "ARS");
        String rol = this.getString(R.string.extraction_mandate_user_rol);
        String userHandle = BanelcoSessionHelper.getUserId();

        ReceiptCallback listener = new ReceiptCallback() {

            @Override
            public void onError(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                ProgressDialogManager.getInstance().showDialog(NewMandateActivity.this);
                EnableSuiteManager.Companion.requestSuiteParameter(GET_PARAM_MESSAGE_MANDATE, new MandateResultHandler(NewMandateActivity.this));
            }

            @Override
            public void onReceiptReady(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                SecurityInfo securityInfo = SecurityInfo.fromJson(json);
                //check security errors
                if(Objects.requireNonNull(securityInfo.triggeredRuleActionCode).equals("DENY")){
                    ProgressDialogManager.getInstance().showDialog(NewMandateActivity.this);
                    EnableSuiteManager.Companion.requestSuiteParameter(GET_PARAM_MESSAGE_MANDATE, new MandateResultHandler(NewMandateActivity.this));
                }else {
                    // Builds the confirmation summary from the stored account, amount and
                    // beneficiary.
                    LayoutInflater inflater = LayoutInflater.from(NewMandateActivity.this);
                    View dialogView = inflater.inflate(R.layout.fragment_mandate_receipt, null);

                    TextView tvOrigin = dialogView.findViewById(R.id.mandateOrigin);
                    TextView tvValue = dialogView.findViewById(R.id.mandateValue);
                    tvOrigin.setText(mDebitAccount.getDescription());
                    tvValue.setText(mDebitAccount.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(mAmount)));

                    TextView tvName = dialogView.findViewById(R.id.mandateReceiverName);
                    TextView tvIdentification = dialogView.findViewById(R.id.receiverIdentification);
                    TextView tvRow = dialogView.findViewById(R.id.mandateValueRow);
                    View tvRow2 = dialogView.findViewById(R.id.mandateRow);

                    if (mOwnReceiver) {
                        tvName.setText(getString(R.string.own_receiver));
                    } else {
                        // A name is shown only when both first and last name are non-empty. For
                        // example, with a first name and an empty last name, the name row is
                        // hidden and the identification type's short description plus number is
                        // shown instead.
                        if (!TextUtils.isEmpty(mBeneficiary.firstName1) && !TextUtils.isEmpty(mBeneficiary.lastName1)) {
                            tvName.setText(mBeneficiary.firstName1 + " " + mBeneficiary.lastName1);
                        } else {
                            dialogView.findViewById(R.id.mandateReceiverRow).setVisibility(View.GONE);
                            tvIdentification.setText(mBeneficiary.identificationType.shortDesc + " " + mBeneficiary.identificationNumber);
                        }
                    }

                    // Mirrors the condition above, so exactly one of the name row or the
                    // identification line stays visible.
                    if (mOwnReceiver || (!TextUtils.isEmpty(mBeneficiary.firstName1) && !TextUtils.isEmpty(mBeneficiary.lastName1))) {
                        tvIdentification.setVisibility(View.GONE);
                    }
                    // These two rows are always hidden in this dialog.
                    tvRow.setVisibility(View.GONE);
                    tvRow2.setVisibility(View.GONE);
                    new AlertDialog.Builder(NewMandateActivity.this)
                            .setView(dialogView)
                            .setCancelable(false)
                            .setPositiveButton(R.string.generic_confirm, NewMandateActivity.this::onConfirmClicked)
                            .setNegativeButton(R.string.generic_cancel, NewMandateActivity.this::onCancelClicked)
                            .show();
                }
            }
        };
        EnableSuiteManager.Companion companion = EnableSuiteManager.Companion;
        try {
            // An exception thrown while starting the request is sent to listener.onError with an
            // empty JsonObject, so it follows the same message path as a failed response.
            companion.requestSuiteParameter("enabledSuite", new MandateRequestCallback(userHandle, transactionData, rol, listener));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(new JsonObject());
        }
    }

    /**
     * Confirm closes the summary dialog and moves on to confirmMandate.
     */
    public void onConfirmClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.confirmMandate();
    }

    /**
     * Cancel abandons the mandate and only makes the confirm button usable again.
     */
    public void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.confirmButton != null) {
            this.confirmButton.setEnabled(true);
        }
    }

    /**
     * When mBookReceiver is set, the beneficiary is saved first and the mandate is submitted only
     * if that save succeeds. The progress dialog stays up between the two steps, and submitMandate
     * swaps it for the please-wait version. A failed save shows the error and submits nothing.
     */
    public final void confirmMandate() {
        ProgressDialogManager.getInstance().showDialog(this);
        if (this.mBookReceiver) {
            MandateHelper.sendMandateRequest(this.mBeneficiary, this, new ReceiptCallback() {

                @Override
                public void onReceiptReady(JsonObject json) {
                    resubmitMandate(NewMandateActivity.this);
                }

                @Override
                public void onError(JsonObject json) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showErrorDialog(NewMandateActivity.this, getErrorMessage(json), MacroUtils.getErrorSeverity(json));
                    if (NewMandateActivity.this.confirmButton != null) {
                        NewMandateActivity.this.confirmButton.setEnabled(true);
                    }
                }
            });
        } else {
            this.submitMandate();
        }
    }

    public final void submitMandate() {
        // Reads the amount and beneficiary when submitMandate is called, and they are handed to
        // MandateExtractionCallback below.
        String amount = this.mAmount;
        Beneficiary beneficiary = this.mBeneficiary;

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorDialog(NewMandateActivity.this, getErrorMessage(json), MacroUtils.getErrorSeverity(json));
                if (NewMandateActivity.this.confirmButton != null) {
                    NewMandateActivity.this.confirmButton.setEnabled(true);
                }
            }
            @Override
            public void onReceiptReady(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                String pin;
                try {
                    // Any failure reading "extractionMandate.key", such as a missing path or a
                    // non-String value, leaves an empty pin, and the success fragment is still
                    // shown.
                    pin = (String) JsonUtils.getValue("extractionMandate.key", json);
                } catch (Exception e) {
                    e.printStackTrace();
                    pin = "";
                }
                showPinFragment(NewMandateActivity.this, pin);
            }
        };

        AccountItem accountFrom = mDebitAccount;
        // Replaces any running progress dialog with the please-wait version before the token
        // request.
        ProgressDialogManager.getInstance().dismissDialog();
        ProgressDialogManager.getInstance().showDialogWithMessage(this,this.getString(R.string.generic_dialog_please_wait));
        MandateExtractionCallback mandateCallback = new MandateExtractionCallback(accountFrom, amount, beneficiary, receiptCallback,this);
        // The token request uses the same "RF-18-01" code as getFunctionality and the session
        // user's identification. MandateExtractionCallback carries the account, amount,
        // beneficiary and receipt callback on to the submission.
        AuthenticationHelper.fetchToken(this,"RF-18-01", mandateCallback, false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(),BanelcoSessionHelper.getUserHandle());
    }
}

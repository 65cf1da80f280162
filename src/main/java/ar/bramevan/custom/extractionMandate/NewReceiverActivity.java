/*
 * Adds a new receiver to the book. It shows ClassBeneficiaryFragment seeded with the
 * identification types from the intent's "extraData", asks for confirmation in a summary dialog,
 * and sends the beneficiary through MandateHelper.sendMandateRequest. On success the back stack is
 * popped and a success fragment is shown. Failures go to the error fragment. The activity finishes
 * with result 2 from the success paths and result 3 from retry.
 */
package ar.bramevan.custom.extractionMandate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.MacroUtils;
import unnamed.ReceiptCallback;
import unnamed.GeneralExtractionOkFragment;
import unnamed.ProgressDialogManager;
import unnamed.JsonObject;
import unnamed.ClassBeneficiaryFragment;
import unnamed.GeneralErrorFragment3;
import unnamed.DynatraceInstrumentation;
import unnamed.MandateHelper;
import unnamed.ClickTracker;

public class NewReceiverActivity extends MacroAppCompatActivity implements ClassBeneficiaryFragment.BeneficiaryListener, GeneralExtractionOkFragment.GeneralExtractionOkListener, GeneralErrorFragment3.GeneralErrorListener {

    /**
     * Hides the back button and pops the back stack before replacing the content, so back does not
     * return to the form. Despite its name, it shows the GeneralExtractionOkFragment success
     * screen with the given message and title.
     */
    public static void showNewReceiverForm(NewReceiverActivity activity, String message, String title) {
        activity.hideBackButton();
        GeneralExtractionOkFragment fragment = GeneralExtractionOkFragment.newInstance(message, title, true);
        activity.popBackStack2();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    /**
     * Unlike the mandate screen, the caller chooses the title. This activity is the error
     * listener, so a retry reaches onRetry.
     */
    public static void showErrorDialog(NewReceiverActivity activity, String message, String title, MacroUtils.Severity severity) {
        activity.showFragment(message, title, severity, R.id.content_frame, activity);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newreceiver);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.extraction_mandate_add_to_book);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // When the extra is missing, no fragment is added and the content frame stays empty.
        ArrayList identificationTypes = getIntent().getParcelableArrayListExtra("extraData");
        if (identificationTypes != null) {
            ClassBeneficiaryFragment fragment = ClassBeneficiaryFragment.newInstance(identificationTypes, null,getString(R.string.generic_next_button_label));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onGotoStartClicked() {
        this.setResult(2);
        this.finish();
    }

    @Override
    public String getFunctionality() {
        return "RF-18-00";
    }

    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI";
    }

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

    /**
     * Fills a summary with the receiver's names and identification. The type is shown through
     * toString(), not a short description. The dialog is skipped while finishing. Accept sends the
     * receiver, and cancel only closes the dialog and leaves the form as it was.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onBeneficiaryConfirmed(Beneficiary receiver) {

        LayoutInflater inflater = LayoutInflater.from(NewReceiverActivity.this);
        View dialogView = inflater.inflate(R.layout.fragment_receiver_receipt, null);
        CustomFontTextView tvName = dialogView.findViewById(R.id.newReceiverName);
        CustomFontTextView tvLastName = dialogView.findViewById(R.id.newReceiverLastName);
        CustomFontTextView tvIdentificationType = dialogView.findViewById(R.id.newReceiverIdentificationType);
        CustomFontTextView tvIdentification = dialogView.findViewById(R.id.receiverIdentification);

        tvName.setText(receiver.firstName1);
        tvLastName.setText(receiver.lastName1);
        tvIdentificationType.setText(receiver.identificationType.toString());
        tvIdentification.setText(receiver.identificationNumber);

        if (!isFinishing()) {
            new AlertDialog.Builder(NewReceiverActivity.this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.generic_accept, (dialog, which) -> {
                        dialog.dismiss();
                        this.confirmReceiver(receiver);
                    })
                    .setNegativeButton(R.string.generic_cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Keeps a please-wait dialog up for the save. On success it shows the saved-beneficiary
     * message under the receiver title. On error it shows the response's message and severity
     * under the same title.
     */
    public final void confirmReceiver(Beneficiary receiver) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, this.getString(R.string.generic_dialog_please_wait));
        MandateHelper.sendMandateRequest(receiver, this, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                String successMessage = getString(R.string.extraction_mandate_dialog_save_beneficiary_message);
                String title = getString(R.string.extraction_mandate_receiver_title);
                showNewReceiverForm(NewReceiverActivity.this, successMessage, title);
            }

            @Override
            public void onError(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorDialog(NewReceiverActivity.this, getErrorMessage(json), getString(R.string.extraction_mandate_receiver_title), MacroUtils.getErrorSeverity(json));
            }
        });
    }

    @Override
    public void onRetry() {
        this.setResult(3);
        this.finish();
    }

    @Override
    public void onOkClicked() {
        this.setResult(2);
        this.finish();
    }
}

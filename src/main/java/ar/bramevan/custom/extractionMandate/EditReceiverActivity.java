/*
 * Lets the user change the beneficiary of one extraction mandate book and submit the change.
 * onCreate reads the book and the identification type list from the "extraData" bundle, then shows
 * a ClassBeneficiaryFragment prefilled with the book's current beneficiary. When that fragment
 * confirms, onBeneficiaryConfirmed stores the new beneficiary in the shared mExtractionMandateBook
 * field, shows a progress dialog and passes the book, wrapped in ExtractionMandateCallback, to
 * AuthenticationHelper.fetchToken together with the session's identification data. The
 * ReceiptCallback then swaps in either a success fragment or an error fragment, and the listener
 * methods close the activity with result 2 or 3.
 */
package ar.bramevan.custom.extractionMandate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.communication.services.common.entities.IdentificationType;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.MacroUtils;
import unnamed.AuthenticationHelper;
import unnamed.ClassBeneficiaryFragment;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.ExtractionMandateCallback;
import unnamed.GeneralErrorFragment3;
import unnamed.GeneralExtractionOkFragment;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.JsonObject;
import unnamed.BanelcoSessionHelper;

public class EditReceiverActivity extends MacroAppCompatActivity implements ClassBeneficiaryFragment.BeneficiaryListener,
        GeneralExtractionOkFragment.GeneralExtractionOkListener,
        GeneralErrorFragment3.GeneralErrorListener {

    /**
     * Book being edited. It is set in onCreate and its beneficiary is overwritten on confirmation.
     * The same instance goes to ExtractionMandateCallback, so the callback sees the updated
     * beneficiary.
     */
    public ExtractionMandateBook mExtractionMandateBook;

    @Override
    public String getFunctionality() {
        // The same functionality code is passed to AuthenticationHelper.fetchToken in
        // onBeneficiaryConfirmed, so change both together.
        return "RF-18-03";
    }

    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.18.03@PR.58@DB-MB-BI";
    }

    @Override
    @SuppressLint("InflateParams")
    public void onBeneficiaryConfirmed(Beneficiary beneficiary) {
        // The beneficiary is assigned before the submit call so that the book handed to
        // ExtractionMandateCallback below already carries the new beneficiary.
        mExtractionMandateBook.beneficiary = beneficiary;
        // The dialog shown here is dismissed in both ReceiptCallback branches, so any new outcome
        // path must dismiss it too.
        ProgressDialogManager.getInstance().showDialog(this);
        AuthenticationHelper.fetchToken(this, "RF-18-03",
                new ExtractionMandateCallback(mExtractionMandateBook, new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject errorData) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        // The message comes from the error payload and the severity from
                        // MacroUtils. The error fragment is placed in the same container as the
                        // form.
                        showServiceError(EditReceiverActivity.this,
                                EditReceiverActivity.this.getErrorMessage(errorData), getString(2131952296),
                                MacroUtils.getErrorSeverity(errorData));
                    }

                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        // On success the form is replaced by a confirmation fragment. Its listener
                        // callbacks end this activity through the result-code methods below.
                        EditReceiverActivity.showEditReceiverFragment(EditReceiverActivity.this,
                                getString(2131952992), getString(R.string.goto_receiver_book));
                    }
                }, this),
                false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    /**
     * Static, and given the activity explicitly, because it is called from inside an anonymous
     * callback.
     */
    public static void showEditReceiverFragment(EditReceiverActivity activity, String header, String message) {
        // The back button is hidden and popBackStack2 is called before the replace is committed,
        // so both happen before the confirmation fragment appears.
        activity.hideBackButton();
        Fragment fragment = GeneralExtractionOkFragment.newInstance(header, message, true);
        activity.popBackStack2();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();
    }

    public static void showServiceError(EditReceiverActivity activity,
                                        String errorMessage, String header, MacroUtils.Severity severity) {
        // Passes this activity as the listener, so a retry from the error fragment arrives in
        // onRetry.
        activity.showFragment(errorMessage, header, severity, R.id.main_container, activity);
    }

    @Override
    public void onGotoStartClicked() {
        // Result 3 is shared with onRetry, and only onOkClicked returns 2, so the caller cannot
        // tell going to start from retrying.
        setResult(3);
        finish();
    }

    @Override
    public void onOkClicked() {
        setResult(2);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558519);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131952991);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // If the bundle is absent, no fragment is added and mExtractionMandateBook stays null.
        Bundle extraData = getIntent().getBundleExtra("extraData");
        if (extraData != null) {
            ArrayList<IdentificationType> idTypeList = extraData.getParcelableArrayList("idTypesList");
            mExtractionMandateBook = extraData.getParcelable("extractionMandateBook");
            // A missing book gives the form a null beneficiary, so it opens empty.
            Fragment fragment = ClassBeneficiaryFragment.newInstance(idTypeList,
                    mExtractionMandateBook != null ? mExtractionMandateBook.beneficiary : null,
                    getString(2131952259));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        // The finally block makes ClickTracker.exit run on every path, even if super throws. The
        // home item calls onBackPressed and then still falls through to super.
        try {
            int id = item.getItemId();
            switch (id) {
                case android.R.id.home:
                    onBackPressed();
                    break;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.CallbackType.OptionsItemSelected);
        }
    }

    @Override
    public void onRetry() {
        setResult(3);
        finish();
    }

}

/*
 * Looks up a beneficiary and shows the receivers tied to it. onCreate reads the identification
 * type list, stored directly as a parcelable list extra under "extraData", and shows a
 * BeneficiaryIdentificationFragment. When that fragment confirms a beneficiary,
 * onBeneficiaryConfirmed shows a progress dialog and calls MandateHelper.submitMandate. On
 * success, showReceiversList replaces the form with a BeneficiaryDetailFragment carrying the
 * beneficiary and MandateHelper.getReceivers(); errors go to showApiError. Non-zero results from
 * child activities are forwarded and finish this activity.
 */
package ar.bramevan.custom.extractionMandate;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.communication.services.common.entities.IdentificationType;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BeneficiaryDetailFragment;
import unnamed.BeneficiaryIdentificationFragment;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.MandateHelper;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.JsonObject;

public class FilterReceiversActivity extends ExtractionMandateActivity
        implements BeneficiaryIdentificationFragment.Listener {

    @Override
    public String getFunctionality() {
        return "RF-18-00.filterRecevivers";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558480);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.filter_receivers_activity_title);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Here "extraData" is a list extra, not a bundle as in the sibling activities. If it is
        // absent, the fragment receives a null list under "idTypeList".
        ArrayList<IdentificationType> idTypeList = getIntent().getParcelableArrayListExtra("extraData");
        Fragment fragment = new BeneficiaryIdentificationFragment();

        Bundle extraData = new Bundle();
        extraData.putParcelableArrayList("idTypeList", idTypeList);
        fragment.setArguments(extraData);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, but returning true still allows the options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        // ClickTracker.exit runs in the finally block on every path. The home item calls
        // onBackPressed and then still reaches super.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 0, meaning cancelled, is ignored. Other codes are forwarded and close this
        // screen, passing them further up.
        if (resultCode != 0) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onBeneficiaryConfirmed(Beneficiary beneficiary) {
        // The dialog is dismissed in both callback branches before the next screen or error is
        // shown.
        ProgressDialogManager.getInstance().showDialog(this);
        MandateHelper.submitMandate(beneficiary, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();
                // The receiver list is read from MandateHelper only after the receipt arrives, so
                // it reflects whatever the helper holds at that point.
                showReceiversList(FilterReceiversActivity.this, beneficiary);
            }

            @Override
            public void onError(JsonObject errorData) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(errorData, false);
            }
        });
    }

    public static void showReceiversList(FilterReceiversActivity activity, Beneficiary selectedBeneficiary) {
        Fragment fragment = new BeneficiaryDetailFragment();

        // The list is taken as MandateHelper returns it and is not filtered by the selected
        // beneficiary here. The beneficiary is passed separately.
        ArrayList<ExtractionMandateBook> list = MandateHelper.getReceivers();
        Bundle extraData = new Bundle();
        extraData.putParcelable("beneficiary", selectedBeneficiary);
        extraData.putParcelableArrayList("receiversList", list);
        fragment.setArguments(extraData);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();
    }
}

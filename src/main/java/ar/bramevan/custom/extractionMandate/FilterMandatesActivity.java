/*
 * Filters the in-memory list of extraction mandates and shows the matches. onCreate passes the
 * state and identification type lists from the "extraData" bundle to a
 * FilterMandatesInputFragment. That fragment calls back into onFilterMandatesSubmit with the
 * criteria. The method filters MandateHelper.getMandates() locally, with no service call, and
 * replaces the form with a MandateDetailFragment that receives both the criteria and the matching
 * mandates. Non-zero results from activities started from here are forwarded and close this
 * activity too, so a result unwinds the whole chain.
 */
package ar.bramevan.custom.extractionMandate;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.StringEntry;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ClickTracker;
import unnamed.DateUtils;
import unnamed.DatePickerFragment;
import unnamed.DynatraceInstrumentation;
import unnamed.FilterMandatesInputFragment;
import unnamed.MandateDetailFragment;
import unnamed.MandateHelper;

public class FilterMandatesActivity extends ExtractionMandateActivity
        implements FilterMandatesInputFragment.OnFilterMandatesInteractionListener {

    @Override
    public String getFunctionality() {
        return "RF-18-00.filterMandates";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558479);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.filter_mandates_activity_title);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Bundle extraData = getIntent().getBundleExtra("extraData");
        if (extraData != null) {
            // The incoming bundle uses the key "idTypeList" here, unlike the "idTypesList" key
            // read in EditReceiverActivity.
            ArrayList<StringEntry> statesList = extraData.getParcelableArrayList("statesList");
            ArrayList<IdentificationType> idTypeList = extraData.getParcelableArrayList("idTypeList");
            Fragment fragment = new FilterMandatesInputFragment();
            Bundle newArgs = new Bundle();
            newArgs.putParcelableArrayList("statesList", statesList);
            newArgs.putParcelableArrayList("idTypeList", idTypeList);
            fragment.setArguments(newArgs);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, but returning true still lets the options menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        // The finally block makes ClickTracker.exit run even if super throws. The home item calls
        // onBackPressed and then falls through to super.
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
    public void onFilterMandatesSubmit(IdentificationType idType, String idNumber, String name, StringEntry state,
                                       String dateFrom, String dateTo) {
        // Filter the loaded mandates locally
        ArrayList<ExtractionMandate> list = MandateHelper.getMandates();
        boolean filterAll = false;
        if (state != null) {
            filterAll = "Todos".equals(state.value);
        } else {
            filterAll = true;
        }
        ArrayList<ExtractionMandate> filteredList = new ArrayList<>();

        // Empty date strings leave the bound null, which skips that side of the date check. The
        // dates are parsed with the display format, while creation dates are parsed with the
        // service format.
        Date dateFromTime = null;
        if (!TextUtils.isEmpty(dateFrom)) {
            dateFromTime = DateUtils.parseDisplayDate(dateFrom);
        }

        Date dateToTime = null;
        if (!TextUtils.isEmpty(dateTo)) {
            dateToTime = DateUtils.parseDisplayDate(dateTo);
        }

        for (ExtractionMandate mandate : list) {
            // If the creation date cannot be parsed to a non-null Date, both date checks are
            // skipped and the date never excludes the mandate.
            Date createDate = DateUtils.parseServiceDate(mandate.createDate);
            // Every flag starts true and a check only clears its own flag. Each check runs only if
            // the previous one passed, and the final AND of all flags decides. So a skipped check
            // can never keep a mandate that an earlier one rejected.
            boolean idTypeFilter = true;
            boolean idNumberFilter = true;
            boolean nameFilter = true;
            boolean statusFilter = true;
            boolean createDateFilter = true;

            // When an id type is chosen, a mandate with no beneficiary, type or mnemonic is
            // excluded. Matching compares mnemonics exactly.
            if (idType != null) {
                idTypeFilter = false;
                if (mandate.beneficiary != null && mandate.beneficiary.identificationType != null &&
                        mandate.beneficiary.identificationType.mnemonic != null) {
                    if (mandate.beneficiary.identificationType.mnemonic.equals(idType.mnemonic)) {
                        idTypeFilter = true;
                    }
                }

            }

            if (idTypeFilter) {
                // Check id number
                if (!TextUtils.isEmpty(idNumber)) {
                    // The id number must match exactly, with case and spaces counted. A missing
                    // beneficiary or number excludes the mandate.
                    idNumberFilter = false;
                    if (mandate.beneficiary != null && mandate.beneficiary.identificationNumber != null) {
                        if (mandate.beneficiary.identificationNumber.equals(idNumber)) {
                            idNumberFilter = true;
                        }
                    }
                }
            }

            if (idNumberFilter) {
                // Check name
                if (!TextUtils.isEmpty(name) && mandate.beneficiary != null && mandate.beneficiary.name != null) {
                    String tempName1 = mandate.beneficiary.name.toLowerCase();
                    String tempName2 = name.toLowerCase();
                    if (!tempName1.contains(tempName2)) {
                        nameFilter = false;
                    }
                }
            }

            if (nameFilter) {
                if (filterAll) {
                    // All states
                } else {
                    // Check state
                    statusFilter = false;
                    if (state != null && mandate.mandateStatus != null && state.value != null) {
                        // The selected state's value is compared, ignoring case, with the mandate
                        // status longDesc, not with a code.
                        if (state.value.equalsIgnoreCase(mandate.mandateStatus.longDesc)) {
                            statusFilter = true;
                        }
                    }
                }
            }

            if (statusFilter) {
                // Check create date
                if (dateFromTime != null && createDate != null) {
                    // A mandate is dropped only for a negative day difference from dateFrom, or a
                    // positive one from dateTo. A result of 0 keeps it, so both bounds act as
                    // inclusive at day granularity.
                    if (DateUtils.daysBetween(dateFromTime, createDate) < 0) {
                        createDateFilter = false;
                    }
                }

                if (dateToTime != null && createDate != null) {
                    if (DateUtils.daysBetween(dateToTime, createDate) > 0) {
                        createDateFilter = false;
                    }
                }
            }


            if (idTypeFilter && idNumberFilter && nameFilter && statusFilter && createDateFilter) {
                // Valid element
                filteredList.add(mandate);
            }
        }

        Fragment fragment = new MandateDetailFragment();

        // The raw criteria strings are passed, not the parsed dates, together with the filtered
        // list. An empty result still opens the detail fragment.
        final Bundle newArgs = new Bundle();
        newArgs.putString("fullName", name);
        newArgs.putParcelable("idType", idType);
        newArgs.putString("idNumber", idNumber);
        newArgs.putParcelable("state", state);
        newArgs.putString("dateFrom", dateFrom);
        newArgs.putString("dateTo", dateTo);
        newArgs.putParcelableArrayList("mandatesList", filteredList);
        fragment.setArguments(newArgs);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showDatePickerDialog(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        // The picker is shown under the tag "datePicker", with the year, month and day passed
        // through unchanged.
        DatePickerFragment newFragment = DatePickerFragment.newInstance(listener, year, month, day);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 0 means cancelled and keeps this screen. Any other code, such as the 2 or 3 set
        // by EditReceiverActivity, is copied to this activity's result, which then finishes.
        if (resultCode != 0) {
            setResult(resultCode);
            finish();
        }
    }
}

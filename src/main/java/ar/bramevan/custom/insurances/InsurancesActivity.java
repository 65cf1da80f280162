/*
 * Lists the insurances handed over by createIntent and routes a chosen policy to
 * InsuranceDetailActivity. onCreate shows either the list, with the info note kept only when some
 * insurance is category one, or a no-results layout, and hides the floating menu unless the
 * session in the saved global state has the insurance-operation permission. showInsuranceMenu
 * offers a popup whose items lead to performInsuranceAction; tabs 0 and 3 first fetch the
 * insurance details by request number and load them into the same Insurance before
 * openInsuranceDetail starts the detail screen on that tab. An OK result from the detail screen
 * closes this list too.
 */
package ar.bramevan.custom.insurances;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.widget.CustomFontTextView;
import com.github.clans.fab.FloatingActionMenu;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.AppUtils3;
import unnamed.ClickTracker;
import unnamed.DividerItemDecoration;
import unnamed.DynatraceInstrumentation;
import unnamed.InsuranceListCallback;
import unnamed.InsurancesAdapter;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.JsonObject;

public class InsurancesActivity extends MacroAppCompatActivity implements InsurancesAdapter.InsuranceActionListener {
    public static final String FUNCTIONALITY = "RF-78-01";

    /**
     * Intent extra key for the insurance list, shared by createIntent and onCreate.
     */
    public static final String INSURANCES = "insurances";

    public ArrayList<Insurance> insurances;
    /**
     * Only read in onCreate, where it is cast to its generated implementation to reach the user
     * session for the permission check.
     */
    public GlobalPositionSavedState globalPositionSavedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurances_toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.home_row_three_title_6);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both keys match those written by createIntent; the list is dereferenced right below, so
        // the extra must be present.
        insurances = getIntent().getParcelableArrayListExtra(INSURANCES);
        globalPositionSavedState = getIntent().getParcelableExtra("globalSavedState");

        if (!insurances.isEmpty()) {

            findViewById(R.id.single_info_layout).setVisibility(View.VISIBLE);

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.insurances_list);

            ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new InsurancesAdapter(insurances, this));

            // The same pixel size is passed for both divider arguments.
            int dividerSize = getResources().getDimensionPixelSize(R.dimen.dim_mg);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, dividerSize, dividerSize));

            final TextView note = (CustomFontTextView) findViewById(R.id.info_message);
            boolean showNote = false;
            // Stops at the first category-one insurance; the note stays visible only when at least
            // one exists, e.g. a list of one home and one auto policy of category one keeps it.
            for (Insurance insurance : insurances) {
                if (insurance.isCategoryOne()) {
                    showNote = true;
                    break;
                }
            }

            if (!showNote) {
                note.setVisibility(View.GONE);
            }

        } else {
            findViewById(R.id.no_results_layout).setVisibility(View.VISIBLE);
        }

        FloatingActionMenu fab = (FloatingActionMenu) findViewById(R.id.fab);
        // The permission name comes from a string resource; without it the menu is hidden but its
        // click listener is still attached below.
        if (!(($AutoValue_GlobalPositionSavedState) globalPositionSavedState).userSession.hasPermission(getString(R.string.bps_oper_insurance))) {
            fab.setVisibility(View.GONE);
        }

        fab.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMenuButtonClicked(InsurancesActivity.this, view);
            }
        });
    }

    /**
     * Builds the only intent shape onCreate understands: the list under INSURANCES and the saved
     * state under "globalSavedState".
     */
    public static Intent createIntent(ArrayList<Insurance> insurances, GlobalPositionSavedState saved, Context context) {
        Intent i = new Intent(context, InsurancesActivity.class);
        i.putExtra(INSURANCES, insurances);
        i.putExtra("globalSavedState", saved);
        return i;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes the list, with no check of the request code; the detail screen only
        // sends OK after an email was sent.
        if (RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.OptionsItemSelected);
        }
    }

    /**
     * Builds the popup for one insurance row and, for non-current policies, shows an error instead
     * of the menu.
     */
    public void showInsuranceMenu(final Insurance mInsurance, View view) {
        PopupMenu popupMenu = new PopupMenu(InsurancesActivity.this, view);

        // Exact, case-sensitive comparison with the status short description; for a match the
        // popup is created but never shown.
        if (mInsurance.status.shortDesc.equals("No Vigente")) {
            showErrorMessage(getString(R.string.message_general_cant_inform), false);
        } else {

            // Category-one insurances get their own menu resource; the item ids below cover all
            // four tabs, including payments.
            if (mInsurance.isCategoryOne()) {
                popupMenu.inflate(R.menu.insurance_auto_actions);
            } else {
                popupMenu.inflate(R.menu.insurance_other_actions);
            }

            // Menu actions open the detail screen on the matching tab index
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Each item id maps to the tab index used by InsuranceDetailActivity: 0
                    // detail, 1 coverage, 2 installments, 3 payment; any other id does nothing.
                    switch (item.getItemId()) {
                        case R.id.action_insurance_detail:
                            performInsuranceAction(mInsurance, 0);
                            break;

                        case R.id.action_insurance_coverage:
                            performInsuranceAction(mInsurance, 1);
                            break;

                        case R.id.action_insurance_installments:
                            performInsuranceAction(mInsurance, 2);
                            break;

                        case R.id.action_insurance_payments:
                            performInsuranceAction(mInsurance, 3);
                            break;
                    }

                    return false;
                }
            });

            popupMenu.show();
        }

    }

    public final void performInsuranceAction(final Insurance mInsurance, final int action) {
        // The detail and payment tabs need the insurance details loaded first
        if ((0 == action) || (3 == action)) {

            // The progress dialog shown here is dismissed in both callbacks, so a failed fetch
            // does not leave it on screen.
            ProgressDialogManager.getInstance().showDialog(this);

            // Details are fetched by the insurance's request number, not its policy number.
            AppUtils3.fetchServiceByName(mInsurance.requestNumber, this, new ReceiptCallback() {

                @Override
                public void onError(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showApiError(response, false);
                }

                @Override
                public void onReceiptReady(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    // loadDetails fills the same Insurance instance that is then parcelled into
                    // the intent, so the detail screen receives the loaded details.
                    mInsurance.loadDetails(response.getObject("insurance"));

                    openDetailFromBridge(InsurancesActivity.this, mInsurance, action);
                }
            });
        } else {
            // Coverage and installments open at once with the data the list already holds.
            openInsuranceDetail(mInsurance, action);
        }
    }

    /**
     * Static forwarder used by the fetch callback; it does the same as calling openInsuranceDetail
     * on the activity.
     */
    public static void openDetailFromBridge(InsurancesActivity activity, Insurance mInsurance, int action) {
        activity.openInsuranceDetail(mInsurance, action);
    }

    /**
     * Packs the insurance into "extraData" and the tab index under TAB_SELECTED, the two extras
     * InsuranceDetailActivity reads, and starts it with request code 504.
     */
    public final void openInsuranceDetail(Insurance mInsurance, int action) {
        Intent i = new Intent(InsurancesActivity.this, InsuranceDetailActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("insurance", mInsurance);

        i.putExtra("extraData", data);
        i.putExtra(InsuranceDetailActivity.TAB_SELECTED, action);
        startActivityForResult(i, 504);
    }

    /**
     * Handles a click on the floating action menu button.
     */
    public static void onMenuButtonClicked(InsurancesActivity activity, View view) {
        ClickTracker.onClickEnter(view);
        try {
            // The customer-info fetch is handed an InsuranceListCallback built on this activity,
            // which receives the result.
            AppUtils3.fetchCustomerInfo(activity, new InsuranceListCallback(activity));
        } finally {
            // Runs in finally so the click action is closed even when the fetch call throws.
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.Clicked);
        }
    }

    @Override
    public String getScreenTitle() {
        return "node2z@net.technisys.RF.78.01@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {return FUNCTIONALITY;}
}

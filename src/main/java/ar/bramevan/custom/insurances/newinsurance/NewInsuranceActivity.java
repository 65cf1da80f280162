/*
 * Starts the new-insurance flow and hosts its navigation graph, which gets the launch extras as
 * its start arguments. createIntent packs the insurance type list and the customer under the keys
 * below, and adds the caller's global saved state to the same extras. onCreate sets up the toolbar
 * with an up arrow and hands those extras to the graph. The home button is routed to the back
 * press.
 */
package ar.bramevan.custom.insurances.newinsurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;

import com.qualevik.dmds.R;

import java.util.ArrayList;

public class NewInsuranceActivity extends MacroAppCompatActivity {

    /**
     * Keys read back by fragments of the graph; the confirm fragment reads the customer under the
     * literal "customerCobis", so this value must not change on its own.
     */
    public static final String INSURANCE_TYPE_LIST = "insuranceTypeList";
    public static final String CUSTOMER_COBIS = "customerCobis";

    public static final String CHANNEL = "node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI";

    public static final String FUNCTIONALITY = "RF-78-06";


    public static Intent createIntent(MacroAppCompatActivity activity,
                                      ArrayList<InsuranceType> insuranceType, CustomerCobis customer) {
        Intent intent = new Intent(activity, NewInsuranceActivity.class);
        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList(INSURANCE_TYPE_LIST, insuranceType);
        bundle.putParcelable(CUSTOMER_COBIS, customer);

        intent.putExtras(bundle);
        // putExtra adds to the extras that putExtras just filled, so getExtras() in onCreate also
        // carries this entry into the graph's arguments.
        intent.putExtra("globalSavedState", activity.getGlobalSavedState());

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title string is formatted with an empty argument.
        toolbar.setTitle(getString(R.string.nav_title_new_insurance, ""));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);

        NavController navController = navHostFragment.getNavController();


        // Must follow setContentView so the host fragment exists; the start destination receives
        // these extras as its arguments.
        navController.setGraph(R.navigation.nav_graph_new_insurance, getIntent().getExtras());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After the back press the item still goes to super, and that result is returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }
}

/*
 * Lets the user pick a company from two tabs, one a ParentFragment and one an
 * EftOriginCompanyFragment, and then either starts a payment for it or opens its payment history.
 * The newPayment flag in the "extraData" bundle sets the mode. In payment mode, an RCEL company
 * goes to the recharge screen, and any other company needs a string-entry lookup handled by
 * BusinessSearchCallback first. Without the flag, clicks open the payment history.
 * fetchBvpsedEntry and startNewPayment are static helpers that take the activity as a parameter.
 * onActivityResult passes results from the started screens upward.
 */
package ar.bramevan.custom.pmc;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.payment.NewPaymentActivity;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.BanelcoSessionHelper;
import unnamed.BusinessSearchCallback;
import unnamed.ContentStateFragment;
import unnamed.EftOriginCompanyAdapter2;
import unnamed.EftOriginCompanyFragment;
import unnamed.InvoiceHelper;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.ParentFragment;
import unnamed.ProgressDialogManager;
import unnamed.StringEntryParametersRequest;
import unnamed.TitledFragment;
import unnamed.GlobalPositionPagerAdapter;

public class SearchBusinessPMCActivity extends MacroAppCompatActivity implements TabLayout.OnTabSelectedListener, EftOriginCompanyAdapter2.OnCompanyClickListener {

    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.16.03@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "16-03";
    public static final String USER_DATA = "user_data";

    public ViewPager mViewPager;
    /**
     * False when the launch Intent has no "extraData" bundle, which sends every company click to
     * the payment history.
     */
    public boolean mNewPayment;

    /**
     * Forwarded to the recharge screen; null when no bundle was supplied.
     */
    public SaetaContextRequired saetaContext;

    /**
     * Assigned at the end of onCreate and read by startNewPayment, which places it in the payment
     * screen's bundle under USER_DATA.
     */
    public UserData userData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558545);

        Toolbar toolbar = (findViewById(R.id.toolbar));
        toolbar.setTitle(2131955915);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Tab
        TabLayout tabLayout = findViewById(R.id.tabContainer);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        Bundle bundle = getIntent().getBundleExtra("extraData");
        if (bundle != null) {
            mNewPayment = bundle.getBoolean("newPayment");
            saetaContext  = bundle.getParcelable("saetaContext");
        }

        mViewPager = findViewById(R.id.pager);

        // Create an adapter that knows which fragment should be shown on each page
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList<TitledFragment> fragments = new ArrayList<>();

        // The order of the adds sets the tab order: position 0 is the ParentFragment and position
        // 1 the EftOriginCompanyFragment, the positions onTabSelected passes to getItem.
        Fragment localFragment = new ParentFragment();
        String localTitle = getString(2131955550);
        fragments.add(new TitledFragment(localFragment, localTitle));

        Fragment interFragment = new EftOriginCompanyFragment();
        String interTitle = getString(2131955552);
        fragments.add(new TitledFragment(interFragment, interTitle));

        /// Set the number of pages that should be retained to either side of the current page in the view hierarchy in an idle state.
        mViewPager.setOffscreenPageLimit(2);

        GlobalPositionPagerAdapter adapter = new GlobalPositionPagerAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        TabLayout tabs = findViewById(R.id.tabContainer);
        // tabs and tabLayout are found by the same id, so this links the ViewPager to the
        // TabLayout set to fixed mode above.
        tabs.setupWithViewPager(mViewPager);

        tabs.addOnTabSelectedListener(this);

        this.userData = buildUserData();
    }

    @Override
    public void onCompanyClick(EftOriginCompany company) {
        if (mNewPayment) {
            // Putting the literal first sends a null category code to the else branch; a null
            // companyCategory would still throw.
            if ("RCEL".equals(company.companyCategory.code)) {
                Intent intent = new Intent(this, RechargePrePayServicesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("companySel", company);
                bundle.putParcelable("saetaContext", saetaContext);
                intent.putExtra("extraData", bundle);
                // Request code 515 makes no difference later, because onActivityResult acts only
                // on the result code.
                startActivityForResult(intent, 515);
            } else {
                // The lookup is sent only when this session check passes; otherwise a connection
                // error is shown and nothing is requested.
                if(BanelcoSessionHelper.isSoftTokenMobile()) {
                    ProgressDialogManager.getInstance().showDialog(this);
                    BusinessSearchCallback businessSearchCallback =
                            new BusinessSearchCallback(SearchBusinessPMCActivity.this, company);
                    // Passes "BVI" and "BVPSED" with two null arguments; the response goes to
                    // businessSearchCallback, which also holds the clicked company.
                    StringEntryParametersRequest stringEntryRequest =
                            new StringEntryParametersRequest("BVI", "BVPSED", null, null);

                    stringEntryRequest.execute(getScreenTitle(), businessSearchCallback);
                }else{
                    showConnectionError(true);
                }
            }
        } else {
            InvoiceHelper.openPaymentsHistory(company, this);
        }
    }

    /**
     * Scans response.stringEntries for a stringEntry whose key is "BVPSED", and the last match
     * wins. If nothing matches, it returns an empty StringEntry. If parsing throws, it returns
     * whatever match it found before the exception.
     */
    public static StringEntry fetchBvpsedEntry(SearchBusinessPMCActivity activity, JsonObject response){
        StringEntry entry = new StringEntry();
        try {
            JsonArray stringEntries = response.getJsonArray("stringEntries");
            for(int i=0; i < stringEntries.length(); i++) {
                JsonObject stringEntriesFields = stringEntries.getJsonObject(i).optJsonObject("stringEntry");
                if("BVPSED".equals(stringEntriesFields.optString("key", ""))){
                    entry = new StringEntry(stringEntriesFields);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return entry;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode alone. RESULT_FIRST_USER (1) and 2 are passed up unchanged and
        // close this screen. 3 is passed up as 2 but this screen stays open. Any other code, such
        // as RESULT_OK or RESULT_CANCELED, leaves the result untouched.
        switch (resultCode) {
            case RESULT_FIRST_USER: {
                setResult(RESULT_FIRST_USER);
                finish();
                break;
            }
            case 2: {
                setResult(2);
                finish();
                break;
            }
            case 3: {
                setResult(2);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Adds nothing to the default back handling.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public String getScreenTitle() {
        return REGISTRATION_CHANNEL;
    }

    /* Tab Listeners */

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The cast relies on the adapter set in onCreate; the null check covers the period before
        // any adapter is set.
        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            Fragment fragment = adapter.getItem(tab.getPosition());
            // Only a ContentStateFragment is told to show its content when its tab is picked;
            // other fragments are left alone.
            if (fragment instanceof ContentStateFragment) {
                ((ContentStateFragment) fragment).showContent();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * identifications is a raw list stored with putParcelableArrayList, so its items must be
     * Parcelable. The result comes back under request code 570 and goes through the same
     * result-code handling as the recharge screen.
     */
    public static void startNewPayment(
            SearchBusinessPMCActivity activity, EftOriginCompany companySelected,
            ArrayList identifications, Boolean showVepWarning) {

        Intent intent = new Intent(activity, NewPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("companySel", companySelected);
        bundle.putParcelableArrayList("identifications", identifications);
        bundle.putBoolean("vepWarning", showVepWarning);
        bundle.putParcelable(USER_DATA, activity.userData);
        intent.putExtra("extraData", bundle);

        activity.startActivityForResult(intent, 570);
    }
}

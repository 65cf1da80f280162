/*
 * Shows one insurance policy in a tabbed pager and passes its fragments' requests on to the two
 * email screens. onCreate reads the Insurance from the "extraData" bundle, titles the toolbar,
 * builds the pages through setupViewPager and generatePages, links the TabLayout, and selects the
 * tab whose index came in TAB_SELECTED (default 0). The pages are always ordered detail, coverage,
 * installments, with a payment-detail page added only for category-one insurances, so indices 0 to
 * 3 match what callers send. Both email screens are started with SEND_BY_EMAIL, and an OK result
 * from either is passed back up and closes this screen.
 */
package ar.bramevan.custom.insurances;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.insurances.model.Accessory;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.insurances.model.Vehicle;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.InsuranceCoverageFragment;
import unnamed.InsuranceDetailFragment;
import unnamed.InsuranceInstallmentsFragment;
import unnamed.InsurancePaymentDetailFragment;
import unnamed.ContentStateFragment;
import unnamed.TabPagerAdapter;
import unnamed.TitledFragment;

public class InsuranceDetailActivity extends MacroAppCompatActivity implements TabLayout.OnTabSelectedListener, InsuranceDetailFragment.OnInsuranceDetailListener, InsurancePaymentDetailFragment.OnInsurancePaymentDetailFragmentInteractionListener {
    public static final String FUNCTIONALITY = "RF-78-02";
    public static final String CHANNEL = "node2z@net.technisys.RF.78.02@PR.58@DB-MB-BI";
    /**
     * Intent extra key holding the zero-based index of the tab to open, read with a default of 0.
     */
    public static final String TAB_SELECTED = "tabSelected";

    /**
     * Request code shared by both email screens; onActivityResult never compares it, so it only
     * labels the requests.
     */
    public static final int SEND_BY_EMAIL = 581;

    public ViewPager mViewPager;
    /**
     * Set once in onCreate; setupViewPager and generatePages read it without a null check, so the
     * "insurance" parcelable is required even though the title code guards against null.
     */
    public Insurance mInsurance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_detail_toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        Bundle extras = getIntent().getBundleExtra("extraData");
        mInsurance = extras.getParcelable("insurance");

        // Title and subtitle are only set when an insurance arrived; otherwise the toolbar keeps
        // its layout defaults.
        if (mInsurance != null) {
            toolbar.setTitle(mInsurance.categoryDesc);
            toolbar.setSubtitle(getString(R.string.number_subtitle_formatter, mInsurance.policyNumber));
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(mViewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(this);

        // getTabAt returns null for an index out of range, for example 3 on a non-category-one
        // policy that has only three tabs, and then the first tab simply stays selected.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(getIntent().getIntExtra(TAB_SELECTED, 0));
        if (selectedTab != null) {
            selectedTab.select();
            // For index 0 the tab is already selected after setupWithViewPager, so select()
            // reports a reselection and the listener's onTabSelected would not run; this direct
            // call covers that case, and for other indices it runs a second time.
            onTabSelected(selectedTab);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), generatePages());
        // The limit is never lower than the number of other pages (3 for four pages, 2 for three),
        // so once created, every tab's fragment is kept alive while switching tabs.
        viewPager.setOffscreenPageLimit(mInsurance.isCategoryOne() ? 4 : 3);
        viewPager.setAdapter(mTabPagerAdapter);
    }

    private ArrayList<TitledFragment> generatePages() {
        ArrayList<TitledFragment> titles = new ArrayList<>();

        TitledFragment data = new TitledFragment(InsuranceDetailFragment.newInstance(mInsurance), getString(R.string.insurance_tab_detail));
        TitledFragment coverage = new TitledFragment(InsuranceCoverageFragment.newInstance(mInsurance), getString(R.string.insurance_tab_coverage));
        TitledFragment installments = new TitledFragment(InsuranceInstallmentsFragment.newInstance(mInsurance), getString(R.string.insurance_tab_installments));

        titles.add(data);
        titles.add(coverage);
        titles.add(installments);

        // Only category-one insurances get the fourth page, so tab index 3 exists only for them.
        if (mInsurance.isCategoryOne()) {
            TitledFragment payment = new TitledFragment(InsurancePaymentDetailFragment.newInstance(mInsurance), getString(R.string.insurance_title_payment_detail));
            titles.add(payment);
        }
        return titles;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            // The toolbar's up arrow behaves like the back button; super is still called
            // afterwards and its result returned.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            // Runs in finally so the tracked action is closed even when onBackPressed or super
            // throws.
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.OptionsItemSelected);
        }
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        TabPagerAdapter adapter = (TabPagerAdapter) mViewPager.getAdapter();

        if (adapter != null) {
            // The fragment is fetched from the adapter by tab position, and only pages that are
            // ContentStateFragment are told to show their content; other pages are left alone.
            Fragment fragment = adapter.getItem(tab.getPosition());
            if (fragment instanceof ContentStateFragment)
                ((ContentStateFragment) fragment).showContent();
        }

    }

    @Override
    public void onTabUnselected(@NonNull TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(@NonNull TabLayout.Tab tab) {

    }

    /**
     * Bundles the insurance, vehicle and accessories under the keys SendPolicyByEmailActivity
     * reads from "extraData"; vehicle and accessories may be null and that screen allows for it.
     */
    @Override
    public void onInsuranceConfirmed(Insurance mInsurance, Vehicle mVehicle, ArrayList<Accessory> mAccessories) {
        Intent i = new Intent(InsuranceDetailActivity.this, SendPolicyByEmailActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("insurance", mInsurance);
        data.putParcelable("vehicle", mVehicle);
        data.putParcelableArrayList("accessories", mAccessories);

        i.putExtra("extraData", data);
        startActivityForResult(i, SEND_BY_EMAIL);
    }

    @Override
    public void onInsuranceDetailReady(Insurance mInsurance) {
        Intent i = new Intent(InsuranceDetailActivity.this, SendPolicyPaymentByEmailActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("insurance", mInsurance);

        i.putExtra("extraData", data);
        startActivityForResult(i, SEND_BY_EMAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any OK result, as sent by either email screen after a
        // successful send, is passed on and this screen closes, which in turn makes
        // InsurancesActivity finish.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Returns the channel string rather than a visible title.
     */
    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {return FUNCTIONALITY;}
}

/*
 * Shows one loan in a two-tab pager, a detail page and an installment list, with a toolbar naming
 * the loan and its due capital balance. The loan arrives in a bundle extra under LOAN_ITEM, and
 * updateToolbar reads it into mLoanItem. onCreate must call updateToolbar before building the
 * fragments, because both fragments receive mLoanItem as their argument. Menu actions start a loan
 * payment or open the alias editor with request 503, which onActivityResult handles. Choosing an
 * installment opens its detail screen with the extras that screen reads.
 */
package ar.bramevan.custom.loan.loanDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.changeProductAlias.ChangeProductAliasActivity;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.loan.payment.LoanInstallmentItem;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.ClickTracker;
import unnamed.ContentStateFragment;
import unnamed.InstallmentListScreen;
import unnamed.LoanDetailFragment;
import unnamed.LoanPaymentFlow;
import unnamed.AppUtils2;
import unnamed.TitledFragment;
import unnamed.GlobalPositionPagerAdapter;

public class LoanDetailActivity extends MacroAppCompatActivity implements TabLayout.OnTabSelectedListener, InstallmentListScreen.OnInstallmentSelectedListener {
    public static final String FUNCTIONALITY = "RF-01-11";
    public static final String CHANNEL = "node57z@net.technisys.RF.01.11@PR.58@DB-MB-BI";
    /**
     * Set in onCreate before the tab listener is added. onTabSelected reads its adapter, so no tab
     * event may arrive before then.
     */
    public ViewPager mViewPager;
    /**
     * Intent extra key for the starting tab index. When it is missing, the first tab is used.
     */
    public static final String TAB_SELECTED = "tabSelected";
    /**
     * Used as the key for the outer bundle extra on the intent, for the loan inside that bundle,
     * and for each fragment's argument.
     */
    public static final String LOAN_ITEM = "loanItem";
    /**
     * Replaced from the intent each time updateToolbar runs. It is null if the bundle holds no
     * loan.
     */
    public LoanItem mLoanItem;

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public String getScreenTitle() {
        // Returns the CHANNEL constant as this screen's title value.
        return CHANNEL;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            // Request 501 closes this screen only when the result is RESULT_OK. Any other result
            // leaves it open.
            case 501:

                if (RESULT_OK == resultCode) {
                    finish();
                }

                break;

            case 503:

                // Request 503 answers the alias editor started from the menu. A missing result
                // intent or an empty alias leaves the loan and the toolbar unchanged.
                String newAlias = data != null ? data.getStringExtra("newAlias") : null;
                if (!TextUtils.isEmpty(newAlias)) {
                    mLoanItem.alias = newAlias;
                    // The toolbar is rebuilt through updateToolbar, which reloads mLoanItem from
                    // the intent bundle before reading its alias.
                    Toolbar toolbar = findViewById(R.id.toolbar);
                    updateToolbar(toolbar);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(2131558502);

        // Must run before the fragment setup below, since this is what assigns mLoanItem.
        final Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);

        // setup toolbar
        setSupportActionBar(toolbar);

        // activate back navigation button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        mViewPager = findViewById(R.id.pager);
        // setting up fragments
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The page order here fixes the tab order. The detail page is index 0 and the installments
        // page is index 1, which is what TAB_SELECTED refers to.
        ArrayList<TitledFragment> fragmentsList = new ArrayList<>();
        Fragment detailFragment = new LoanDetailFragment();
        Bundle detailArguments = new Bundle();
        detailArguments.putParcelable(LOAN_ITEM, mLoanItem);
        detailFragment.setArguments(detailArguments);
        fragmentsList.add(new TitledFragment(detailFragment, getString(2131953961)));
        Fragment installmentsFragment = new InstallmentListScreen();
        Bundle installmentsArguments = new Bundle();
        installmentsArguments.putParcelable(LOAN_ITEM, mLoanItem);
        installmentsFragment.setArguments(installmentsArguments);
        fragmentsList.add(new TitledFragment(installmentsFragment, getString(2131954004)));
        // keep 2 fragment in memory

        mViewPager.setOffscreenPageLimit(2);
        // setup the viewpagerfragment adapter
        mViewPager.setAdapter(new GlobalPositionPagerAdapter(supportFragmentManager, fragmentsList));

        // the tablayout is the tabview
        TabLayout tabLayout = findViewById(R.id.tabs);
        // link tablayout and viewpager
        tabLayout.setupWithViewPager(mViewPager);
        // set the onTabSelected listener to the tabs
        tabLayout.addOnTabSelectedListener(this);

        // An index outside the tab range makes getTabAt return null, so no tab is selected and
        // onTabSelected is not called.
        int startingIndex = getIntent().getIntExtra(TAB_SELECTED, 0);
        final TabLayout.Tab tab = tabLayout.getTabAt(startingIndex);
        // Tab 0 is already selected after setupWithViewPager, so select() alone reports a reselect
        // for it. The direct call makes the starting page's showContent run in every case. For
        // other indexes the listener may run twice, so showContent must tolerate being called
        // again.
        if (tab != null) {
            // this select the tab at the startingIndex
            tab.select();
            // this call the onTabSelected method in the listener
            onTabSelected(tab);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this screen's menu resource. Returning true makes the menu show.
        getMenuInflater().inflate(2131623976, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every path leaves through ClickTracker.exit, including a thrown error, which is then
        // rethrown unchanged.
        ClickTracker.onMenuItemClickEnter(item);
        try {
            switch (item.getItemId()) {
                case R.id.option_make_loan_payment:

                    // Hands the current loan to the payment flow.
                    LoanPaymentFlow.startLoanPayment(this, mLoanItem);

                    break;
                case R.id.option_change_alias:

                    // The loan goes in a nested bundle under productItem inside extraData. Request
                    // code 503 routes the editor's answer to onActivityResult.
                    Intent aliasIntent = new Intent(LoanDetailActivity.this, ChangeProductAliasActivity.class);
                    Bundle extraData = new Bundle();
                    extraData.putParcelable("productItem", mLoanItem);
                    aliasIntent.putExtra("extraData", extraData);
                    startActivityForResult(aliasIntent, 503);

                    break;
                case android.R.id.home:
                    // With no break, this falls through to default and then reaches the super call
                    // below like every other item.
                    onBackPressed();
                default:
                    break;
            }

            // Called for every item, including those handled above, and its result is what this
            // method returns.
            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker.exit(ClickTracker.Type.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.Type.OptionsItemSelected);
            throw e;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The cast assumes the adapter set in onCreate. Fragments that are not a
        // ContentStateFragment are left unchanged.
        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        Fragment fragment = adapter.getItem(tab.getPosition());

        if (fragment instanceof ContentStateFragment) {
            ((ContentStateFragment) fragment).showContent();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onInstallmentSelected(LoanInstallmentItem installmentItem) {

        // The installment travels in a bundle nested under loanInstallment, with the UVA flag and
        // currency symbol alongside. These match the keys LoanInstallmentDetailActivity reads.
        // mLoanItem must already be loaded.
        Intent intent = new Intent(LoanDetailActivity.this, LoanInstallmentDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("loanInstallment", installmentItem);
        intent.putExtra("loanInstallment", extras);
        intent.putExtra("isUva", mLoanItem.isItUvaLoan);
        intent.putExtra("currencySymbol", mLoanItem.currencyShortDesc);
        startActivity(intent);
    }

    public final void updateToolbar(Toolbar toolbar) {

        // The intent must carry a bundle under LOAN_ITEM. Without it, bundle is null and the
        // getParcelable call throws.
        Bundle bundle = getIntent().getBundleExtra(LOAN_ITEM);
        mLoanItem = bundle.getParcelable(LOAN_ITEM);

        if (mLoanItem != null) {

            // A non-empty alias takes priority. Otherwise the bank's sub-product description is
            // shown in title case.
            String productName = TextUtils.isEmpty(mLoanItem.alias)
                    ? AppUtils2.toTitleCase(mLoanItem.subProductShortDescBank)
                    : mLoanItem.alias;

            toolbar.setTitle(productName);

            // An empty formatted balance shows as a dash. For example, a loan of type X with no
            // balance gets the subtitle X / -.
            String dueCapitalBalance = !TextUtils.isEmpty(mLoanItem.formatDueCapitalBalance())
                    ? mLoanItem.formatDueCapitalBalance()
                    : "-";

            toolbar.setSubtitle(mLoanItem.typeShortDesc + " / " + dueCapitalBalance);
        }
    }
}

/*
 * Hosts three tabbed fragments in a ViewPager fed by a TabPagerAdapter and a fixed-mode TabLayout,
 * and offers static helpers that hand a phone number to the dialer or to a messaging URL. onCreate
 * builds the pages in a fixed order, links the tab layout to the pager, registers the activity as
 * the tab listener, then selects the tab whose index arrives in the "tabSelected" extra (0 when
 * the extra is absent). Each tab selection finds the page fragment at that position and, when it
 * is a ContentStateFragment, asks it to show its content.
 */
package ar.bramevan.custom.usefulPhones;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.CommonHelpers;
import unnamed.ContentStateFragment;
import unnamed.CardPhoneFragment;
import unnamed.PaymentCardFragment;
import unnamed.TitledFragment;
import unnamed.UsefulPhonesFragment;
import unnamed.UsefulPhonesFragment2;
import unnamed.TabPagerAdapter;

public class UsefulPhonesActivity extends MacroAppCompatActivity implements TabLayout.OnTabSelectedListener, PaymentCardFragment.OnCardClickListener {

    public ViewPager mViewPager;

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }

    /**
     * Builds a tel: URI by prefixing the raw number and starts ACTION_DIAL, which opens the dialer
     * with the number filled in rather than placing the call; the number is not formatted or
     * checked.
     */
    public static void dialPhone(MacroAppCompatActivity activity, String phoneNumber) {
        String uri = CommonHelpers.concatTwoStrings("tel:", phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        activity.startActivity(intent);
    }

    /**
     * Places the number as the phone query parameter between a fixed prefix and a fixed, already
     * URL-encoded suffix, then opens the result with ACTION_VIEW; the number itself is inserted as
     * given, without encoding.
     */
    public static void openWhatsApp(MacroAppCompatActivity activity, String phoneNumber) {
        String url = CommonHelpers.concatThreeStrings("https://api.whatsapp.com/send/?phone=", phoneNumber,"&text=%C2%A1Hola+eMe%21&type=phone_number&app_absent=0");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Moves the pager to the page at the clicked card's position, with a smooth scroll.
     */
    @Override
    public void onCardClicked(int position) {
        ((ViewPager) findViewById(2131364841)).setCurrentItem(position, true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558572);

        final Toolbar tb = (Toolbar)findViewById(R.id.toolbar);
        tb.setTitle(2131956419);
        setSupportActionBar(tb);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mViewPager = findViewById(2131364840);
        final FragmentManager fm = getSupportFragmentManager();
        // The order of the adds fixes the page and tab indices 0, 1 and 2, which the "tabSelected"
        // extra and onCardClicked positions refer to.
        final ArrayList<TitledFragment> fragments = new ArrayList<>();

        final CardPhoneFragment fragment1 = new CardPhoneFragment();
        final String title1 = getString(2131956322);
        fragments.add(new TitledFragment(fragment1, title1));

        final UsefulPhonesFragment2 fragment2 = new UsefulPhonesFragment2();
        final String title2 = getString(2131956416);
        fragments.add(new TitledFragment(fragment2, title2));

        final UsefulPhonesFragment fragment3 = new UsefulPhonesFragment();
        final String title3 = getString(2131956308);
        fragments.add(new TitledFragment(fragment3, title3));

        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not recreate the fragments.
        mViewPager.setOffscreenPageLimit(3);
        final TabPagerAdapter adapter = new TabPagerAdapter(fm, fragments);
        mViewPager.setAdapter(adapter);

        final TabLayout tabLayout = findViewById(2131365494);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager fills the tabs from the pager's adapter, so it has to run after
        // setAdapter.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(this);

        // An index outside 0 to 2 gives a null tab and leaves the default selection. For tab 0,
        // select() on the already-selected tab only reaches onTabReselected, so the explicit
        // onTabSelected call makes sure showContent runs; for other tabs it runs twice.
        final TabLayout.Tab tab = tabLayout.getTabAt(getIntent().getIntExtra("tabSelected", 0));
        if (tab != null) {
            tab.select();
            onTabSelected(tab);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tracking brackets the handler: the click is recorded on entry, and the finally block
        // reports the callback end even if handling throws.
        ClickTracker.onMenuItemSelected(item);
        try {
            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            int id = item.getItemId();

            // Home/Up acts as a back press; the item is still passed to super and its result
            // returned.
            if (id == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.onCallbackEnd(ClickTracker2.CallbackType.OptionsItemSelected);
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        final TabPagerAdapter adapter = (TabPagerAdapter)mViewPager.getAdapter();
        if (adapter != null) {
            // The tab position maps straight to the adapter's page, and only ContentStateFragment
            // pages react.
            final Fragment fragment = adapter.getItem(tab.getPosition());
            if (fragment instanceof ContentStateFragment) {
                ((ContentStateFragment)fragment).showContent();
            }
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        // NOP
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        // NOP
    }
}

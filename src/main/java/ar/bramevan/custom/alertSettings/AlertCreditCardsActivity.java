/*
 * Lists cards for alert setup in two sections, credit and debit, each in its own RecyclerView with
 * a header text. A boolean intent extra under ADDITIONAL_CARDS_KEY switches the title and both
 * data sources: it swaps the regular credit items and debit operation cards for additional cards,
 * split by a true or false argument. A section with an empty list is skipped, so its RecyclerView
 * keeps whatever visibility the layout gives it.
 */
package ar.bramevan.custom.alertSettings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.List;

import unnamed.BanelcoSessionHelper;
import unnamed.CardAdapter2;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.DividerItemDecoration;

/**
 * This class implements the Credit card activity with logic to display and manage credit card alerts.
 */
public class AlertCreditCardsActivity extends CommonAlertsActivity {

    /**
     * Intent extra key read in onCreate; a missing extra counts as false.
     */
    public static String ADDITIONAL_CARDS_KEY = "additionalCards";
    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558440);

        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(2131951922));
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        boolean additionalCard = getIntent().getBooleanExtra(ADDITIONAL_CARDS_KEY, false);
        if(additionalCard) {
        	// Runs after setSupportActionBar and replaces the regular title when additional cards
        	// are shown.
        	mToolbar.setTitle(getString(2131951921));
        }
        
        List<CardItem> creditCardDataSet;
        if(additionalCard) {
        	// The boolean argument picks the credit set here and the debit set below.
        	creditCardDataSet = BanelcoSessionHelper.getAdditionalCards(true);
        }else {
        	creditCardDataSet = BanelcoSessionHelper.getCreditCardItems();
        }
        List<CardItem> debitCardDataSet;
        if(additionalCard) {
        	debitCardDataSet = BanelcoSessionHelper.getAdditionalCards(false);
        }else {
        	debitCardDataSet = BanelcoSessionHelper.getOperationCards(BanelcoSessionHelper.ProductFamily.DEBIT_CARD);
        }
        // One pixel size, used for both spacing arguments of each section's divider.
        int space = getResources().getDimensionPixelSize(2131165341);
        if (!creditCardDataSet.isEmpty()) {
            // Each section inflates its own header view, so the two headers are separate view
            // instances.
            CustomFontTextView vcard = (CustomFontTextView) View.inflate(this, 2131559200, null);
            vcard.setText(getString(additionalCard
    				? 2131951757
    				: 2131952485));

            RecyclerView recyclerView = findViewById(R.id.recycler_credit);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, space, space);
            itemDecoration.addDecorationToHeader = true;
            recyclerView.addItemDecoration(itemDecoration);
            // The adapter gets the header view along with the list and this activity.
            recyclerView.setAdapter(new CardAdapter2(creditCardDataSet, vcard, this));
        }
        // Same setup as the credit section, but with the debit list, its own header text and the
        // recycler_debit view.
        if (!debitCardDataSet.isEmpty()) {
            CustomFontTextView vcard = (CustomFontTextView) View.inflate(this, 2131559200, null);
            vcard.setText(getString(additionalCard
    				? 2131951756
    				: 2131952484));
            

            RecyclerView recyclerView = findViewById(R.id.recycler_debit);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, space, space);
            itemDecoration.addDecorationToHeader = true;
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(new CardAdapter2(debitCardDataSet, vcard, this));
        }
    }

    // When pressing the back button in the toolbar.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            // Home goes back, but the item still reaches the superclass, and the exit call runs on
            // both the return path and the throw path.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            DynatraceInstrumentation.exit(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            DynatraceInstrumentation.exit(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            throw e;
        }
    }
}

/*
 * Shows a screen that lists fixed-term types. onCreate sets up the toolbar with an up arrow and
 * reads a JSON array from ConfigManager3. It turns each element into a FixedTermTypeItem and hands
 * the list to a FixedTermTypeAdapter inside a RecyclerView. Option clicks are reported to
 * ClickTracker around the normal handling, and the ChannelInfoProvider methods report the
 * FUNCTIONALITY code with no screen title.
 */
package ar.bramevan.custom.fixedTerm.rates;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.fixedTerm.FixedTermTypeItem;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickTracker;
import unnamed.ChannelInfoProvider;
import unnamed.ConfigManager3;
import unnamed.FixedTermTypeAdapter;
import unnamed.JsonArray;

public class FixedTermRatesActivity extends MacroAppCompatActivity implements ChannelInfoProvider {

    public final static String FUNCTIONALITY="RF-07-02";
    public final static String CHANNEL="node64z@net.technisys.RF.07.02@PR.58@DB-MB-BI";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fixed_term_rates_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.mc_fixed_term_rates_title));
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the up arrow is only enabled when
        // setSupportActionBar left an action bar in place.
        if (getSupportActionBar() != null)  {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // The list is created before the try so the RecyclerView still gets a list when loading
        // fails; elements parsed before a failure stay in it.
        List<FixedTermTypeItem> fixedTermList = new ArrayList<>();

        try
        {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            // This makes two lookups: the value found for "wf.subproductRanges" (with "RF-06-13"
            // passed alongside it) becomes the key of the outer lookup, whose result is cast to
            // JsonArray; a non-array result or a null result both end in the catch.
            JsonArray fixedTermData = (JsonArray)configManager.getValue(configManager.getValue("wf.subproductRanges", "RF-06-13"));

            for (int i = 0; i < fixedTermData.size(); i++)
            {
                FixedTermTypeItem fixedTermTypeItem = FixedTermTypeItem.fromJson(fixedTermData.getJsonObject(i));
                fixedTermList.add(fixedTermTypeItem);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        RecyclerView fixedTermTypesRV = findViewById(R.id.fixed_term_types_rv);
        fixedTermTypesRV.setLayoutManager(new ScrollLinearLayoutManager(this));
        FixedTermTypeAdapter fixedTermTypeAdapter = new FixedTermTypeAdapter(fixedTermList, this);
        fixedTermTypesRV.setAdapter(fixedTermTypeAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tracker hears of the selection first, and the finally block sends the
        // OptionsItemSelected event even when the handling below throws.
        ClickTracker.onOptionsItemSelected(item); 
try {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press, but
        // the item is still passed on to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
} finally {
ClickTracker.onItemClicked(ClickTracker.Event.OptionsItemSelected);
}
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }
}

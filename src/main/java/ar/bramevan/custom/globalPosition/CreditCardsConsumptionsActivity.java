/*
 * Shows consumptions for the credit cards stored for the user. onCreate reads the card list saved
 * under "us.creditCards" and sends it in one MassiveSelectConsumptionCreditCardDetAllRequest
 * tagged with the screen's channel string. The response goes to a ConsumptionCreditCardsCallback,
 * which is given the CreditCardsWebCallback built for this activity. Any exception while reading
 * or sending is only printed, so the screen stays open without data.
 */
package ar.bramevan.custom.globalPosition;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.ConfigManager3;
import unnamed.ConsumptionCreditCardsCallback;
import unnamed.CreditCardsWebCallback;
import unnamed.DynatraceInstrumentation;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MassiveSelectConsumptionCreditCardDetAllRequest;

public class CreditCardsConsumptionsActivity extends MacroAppCompatActivity {

    /**
     * Returned as the screen title and so passed with the request, while FUNCTIONALITY is returned
     * by getFunctionality.
     */
    public static final String CHANNEL = "node9z@net.technisys.RF.03.85@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-03-85";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558465);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(2131952779);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        final CreditCardsWebCallback wvc = new CreditCardsWebCallback(this);
        try {
            // The stored value must be a JsonArray; any other type throws ClassCastException,
            // which the catch below only prints.
            JsonArray cards = (JsonArray) JsonUtils.getStoredValue("us.creditCards", ConfigManager3.getInstance().context);
            new MassiveSelectConsumptionCreditCardDetAllRequest(cards).execute(
                    getScreenTitle(), new ConsumptionCreditCardsCallback(this, wvc));
        } catch (Exception e) {
            e.printStackTrace();
            new JsonObject();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            final int id = item.getItemId();
            // Only the home (up) button is handled; every item still goes to the superclass for
            // the return value.
            if (id == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exitCallback(ClickTracker.ClickEvent.OptionsItemSelected);
        }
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

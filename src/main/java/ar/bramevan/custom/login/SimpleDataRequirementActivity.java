/*
 * Screen that asks the user to confirm a data requirement and reports the outcome to whoever
 * started it. The confirm button sets RESULT_OK and the toolbar back item sets RESULT_CANCELED,
 * and each then finishes the activity.
 */
package ar.bramevan.custom.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;

public class SimpleDataRequirementActivity extends MacroAppCompatActivity{

    /**
     * Both constants are returned by the tracking hooks below, and CHANNEL serves as the screen
     * title.
     */
    public static final String FUNCTIONALITY = "RF-86-14";
    public static final String CHANNEL = "node57z@net.technisys.RF.86.14@PR.58@DB-MB-BI";

    public CustomFontButton confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_data_requirement);

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(view ->  onAcceptClicked(this, view));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    /**
     * Static so that it takes the activity explicitly. Tracking starts with ClickTracker and ends
     * through DynatraceInstrumentation in finally, so the exit call runs even if setResult or
     * finish throws.
     */
    public static void onAcceptClicked(SimpleDataRequirementActivity activity, View view) {
        // Interaction tracking wraps the handler
        ClickTracker.onClickStart(view);
        try {
            // The result must be set before finish so that the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } finally {
            DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The inflated menu supplies the item ids that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_tyc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedStart(item);
        try {
            int id = item.getItemId();
            //Equivale al botón back de mi aplicación.
            if (id == R.id.btn_back) {
                // Cancels rather than confirms, so the caller can tell the two exits apart.
                setResult(RESULT_CANCELED);
                finish();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.OptionsItemSelected);
        }
    }

}

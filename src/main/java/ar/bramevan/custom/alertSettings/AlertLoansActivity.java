/*
 * Shows the loan products for alert setup in a single RecyclerView. onCreate takes the loan items
 * from the session helper, dismisses the shared progress dialog and binds the list through a
 * ProductAdapter. A divider decoration is added that uses one spacing value for both of its
 * spacing arguments.
 */
package ar.bramevan.custom.alertSettings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.LoanItem;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.ProductAdapter;
import unnamed.ProgressDialogManager;
import unnamed.DividerItemDecoration;

/**
 * This class implements the Loan activity with logic to display and manage loan alerts.
 */
public class AlertLoansActivity extends CommonAlertsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558442);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131951924));
        setSupportActionBar(toolbar);

        // Up navigation is enabled only when an action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Retrieve the list of product items to display.
        ArrayList<LoanItem> dataSet = BanelcoSessionHelper.getLoanItems();

        //Hide spinner
        ProgressDialogManager.getInstance().dismissDialog();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        
        // The adapter gets this activity along with the loan list.
        ProductAdapter adapter = new ProductAdapter(dataSet, this);
        // The same pixel value is passed for both spacings of DividerItemDecoration.
        int space = getResources().getDimensionPixelSize(2131165341);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, space, space));
        recyclerView.setAdapter(adapter);
    }

    // When pressing the back button in the toolbar.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            // Home triggers back navigation, and the item is still passed to the superclass.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            // The exit call runs here when super returns and in the catch when it throws; in the
            // catch the same exception is then rethrown.
            DynatraceInstrumentation.exit(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            DynatraceInstrumentation.exit(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            throw e;
        }
    }
}

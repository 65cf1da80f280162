package ar.bramevan.custom.alertSettings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.AccountItem;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.ProductAdapter;
import unnamed.ProgressDialogManager;
import unnamed.DividerItemDecoration;

/**
 * This class implements the Account activity with logic to display and manage account alerts.
 */
public class AlertAccountsActivity extends CommonAlertsActivity {

    /**
     * Lists the session's account items. The shared progress dialog is dismissed once the list has
     * been fetched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558438);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131951920));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Retrieve the list of product items to display.
        ArrayList<AccountItem> dataSet = BanelcoSessionHelper.getAccountItems();

        //Hide spinner
        ProgressDialogManager.getInstance().dismissDialog();

        // Display information in recycler view.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProductAdapter adapter = new ProductAdapter(dataSet, this);
        // The same pixel value is passed for both spacings of DividerItemDecoration.
        int space = getResources().getDimensionPixelSize(2131165341);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, space, space));
        recyclerView.setAdapter(adapter);
    }


    // When pressing the back button in the toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The instrumentation exit runs on both the normal and the throwing path, so every tracked
        // enter gets exactly one exit.
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                // Home is not consumed here. After onBackPressed the item still goes to the
                // superclass, and its result is returned.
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

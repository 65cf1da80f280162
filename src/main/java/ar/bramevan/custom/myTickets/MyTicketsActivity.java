/*
 * Lists logged movements (tickets) and lets the user filter them or open a single ticket. onCreate
 * shows the list passed in the launching intent. The filter menu action first requests the channel
 * enum set from the server, and only on success opens FilterTicketsActivity for a result; that
 * result fills the filter summary views and shows the list returned by BankRequests.getLogMovs().
 * Choosing "see ticket" on a row sends a detail request and, on success, opens
 * TicketDetailActivity. Each request shows a progress dialog that both of its callbacks dismiss
 * before acting.
 */
package ar.bramevan.custom.myTickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.LogMovItem;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BankRequests;
import unnamed.ReceiptCallback;
import unnamed.BSRequestManager;
import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.DelegatingEventListener;
import unnamed.GenericParamsBuilder;
import unnamed.JsonObject;
import unnamed.LogMovAdapter;
import unnamed.LogMovDetailRequest;
import unnamed.LogMovementStep;
import unnamed.DividerItemDecoration;
import unnamed.MessageBuilder;
import unnamed.ProgressDialogManager;

import unnamed.BanelcoSessionHelper;
import unnamed.SingleSelectEnumSetByNameRequest;

public class MyTicketsActivity extends MacroAppCompatActivity implements LogMovAdapter.LogMovActionListener {

    private static final String CHANNEL = "node57z@net.technisys.RF.02.30@PR.58@DB-MB-BI";
    private static final String FUNCTIONALITY = "RF-02-30";

    /*PARAMETERS*/
    public static final String LOG_MOVS = "logMovs";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tickets);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_tickets_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching intent is expected to carry a bundle under LOG_MOVS that holds the
        // parcelable list under the same key; passing isFiltered false means an empty list shows
        // the plain no-data message.
        Bundle bundle = getIntent().getBundleExtra(LOG_MOVS);
        ArrayList<LogMovItem> logMovItems = bundle.getParcelableArrayList(LOG_MOVS);
        showLogMovs(logMovItems, false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tickets, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.enterMenuItem(item);
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                onBackPressed();

            } else if (id == R.id.action_filter) {
                // The filter screen is not opened directly; loadChannels opens it only after the
                // channel request succeeds.
                loadChannels();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.OptionsItemSelected);
        }
    }

    /**
     * Requests the "ChannelForTicket" set of the "CHANNEL" enum for country "ar" and language "es"
     * with the session's channel mnemonic. The callback ignores the response JSON: success opens
     * the filter screen, and an error shows the API error.
     */
    public final void loadChannels() {
        ProgressDialogManager.getInstance().showDialog(this);
        ReceiptCallback receiptHandler = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                MyTicketsActivity.openFilter(MyTicketsActivity.this);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(jsonObject, false);
            }

        };

        GenericParamsBuilder builder = new GenericParamsBuilder();
        builder.setChannelId(BanelcoSessionHelper.getChannelMnemonic());
        builder.setCountry("ar");
        builder.setEnumName("CHANNEL");
        builder.setLanguage("es");
        builder.setScopeUri("");
        builder.setSetName("ChannelForTicket");
        MessageBuilder messageBuilder = new SingleSelectEnumSetByNameRequest(builder);
        DelegatingEventListener listener = new DelegatingEventListener(receiptHandler);
        // The request is asynchronous, so the dialog shown at the start stays up until one of the
        // two callbacks dismisses it.
        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(MyTicketsActivity.CHANNEL), listener);
    }

    public static void openFilter(MyTicketsActivity ctx) {
        final Intent intent = new Intent(ctx, FilterTicketsActivity.class);
        // 504 is the request code that onActivityResult checks to recognise the filter result.
        ctx.startActivityForResult(intent, 504);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request code 504 is handled; a cancelled filter leaves the
        // list and views unchanged.
        if (504 == requestCode) {
            if (resultCode == RESULT_OK) {
                // A successful result must carry a "filterData" bundle with the channel, operation
                // type, operation and date strings, which are copied into the summary views below.
                Bundle extra = data.getBundleExtra("filterData");
                final String channelDesc = extra.getString("channelDesc");
                final String opTypeDesc = extra.getString("opTypDesc");
                final String opDesc = extra.getString("operationDesc");
                final String dateFrom = extra.getString("dateFrom");
                final String dateTo = extra.getString("dateTo");
                findViewById(2131363569).setVisibility(View.VISIBLE);
                findViewById(2131364182).setVisibility(View.GONE);
                TextView tv = (TextView) findViewById(R.id.channelFilter);
                tv.setText(channelDesc);
                tv = (TextView) findViewById(R.id.optypeFilter);
                tv.setText(opTypeDesc);
                tv = (TextView) findViewById(R.id.operationFilter);
                tv.setText(opDesc);
                tv = (TextView) findViewById(R.id.startdateFilter);
                tv.setText(dateFrom);
                tv = (TextView) findViewById(R.id.enddateFilter);
                tv.setText(dateTo);
                findViewById(R.id.action_filter).setVisibility(View.VISIBLE);
                // The filtered list is taken from BankRequests.getLogMovs instead of from the
                // result intent, and isFiltered is true, so an empty result shows the "no data
                // selected" message.
                ArrayList<LogMovItem> list = BankRequests.getLogMovs();
                showLogMovs(list, true);
            }
        }
    }

    /**
     * An empty list hides the recycler and shows one of two no-data views chosen by isFiltered.
     * Any other input, including a null list, goes to the else branch and is handed to a new
     * adapter.
     */
    public final void showLogMovs(ArrayList<LogMovItem> moviments, boolean isFiltered) {
        if (moviments != null && moviments.isEmpty()) {
            if (isFiltered) {
                findViewById(R.id.log_mov_no_data_selected).setVisibility(View.VISIBLE);
                findViewById(R.id.log_mov_no_data).setVisibility(View.GONE);
            } else {
                findViewById(R.id.log_mov_no_data).setVisibility(View.VISIBLE);
                findViewById(R.id.log_mov_no_data_selected).setVisibility(View.GONE);
            }

            findViewById(R.id.logMovementsList).setVisibility(View.GONE);
        } else {
            RecyclerView logMovList = (RecyclerView) findViewById(R.id.logMovementsList);
            // Each call installs a new layout manager and adapter, replacing whatever the earlier
            // call set up.
            logMovList.setLayoutManager(new ScrollLinearLayoutManager(this));
            LogMovAdapter adapter = new LogMovAdapter(moviments, this);
            logMovList.setAdapter(adapter);
            int px = getResources().getDimensionPixelSize(R.dimen.recycler_margin_and_padding);
            // The divider is added only when none exists; showLogMovs runs again after each
            // filter, and each call would otherwise stack another decoration.
            if (logMovList.getItemDecorationCount() == 0) logMovList.addItemDecoration(new DividerItemDecoration(this, px, px));
            logMovList.setVisibility(View.VISIBLE);

            findViewById(R.id.log_mov_no_data).setVisibility(View.GONE);
            findViewById(R.id.log_mov_no_data_selected).setVisibility(View.GONE);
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

    @Override
    public boolean onLogMovMenuSelected(LogMovItem item, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.see_ticket) {
            loadTicketDetail(item);
        }
        return false;
    }

    public final void loadTicketDetail(final LogMovItem item) {
        ProgressDialogManager.getInstance().showDialog(this);
        final String logMovId = item.logMovId;
        final String categoryId = item.categoryId;
        ReceiptCallback receiptHandler = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                // No data is put in the intent; the detail screen builds its HTML from the
                // ConfigManager3 entry for "wf.logMov" and "RF-02-30".
                MyTicketsActivity.openTicketDetail(MyTicketsActivity.this);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(jsonObject, false);
            }

        };
        // The detail request is keyed by the row's log movement id and category id, and
        // LogMovementStep wraps the callback as the request listener.
        LogMovementStep listener = new LogMovementStep(receiptHandler);
        MessageBuilder messageBuilder = new LogMovDetailRequest(logMovId, categoryId);
        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(MyTicketsActivity.CHANNEL), listener);
    }

    public static void openTicketDetail(MyTicketsActivity ctx) {
        final Intent intent = new Intent(ctx, TicketDetailActivity.class);
        ctx.startActivity(intent);
    }

}

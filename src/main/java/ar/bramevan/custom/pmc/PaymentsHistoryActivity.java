/*
 * Lists past payment receipts and offers actions for each one. onCreate builds TicketPmc items
 * from the "wf.ticketPmc" array held in ConfigManager3. It shows them in a RecyclerView with a
 * header row and spacing, or shows an empty-state message when none load. Static helpers take the
 * activity as a parameter: they open the email screen for a receipt, request its PDF using the
 * session identity and the activity's channel string, and read an embedded base64 image from
 * receipt JSON. Permission results go to the callback PermissionRequester holds for the request
 * code.
 */
package ar.bramevan.custom.pmc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.myTickets.SendTicketByEmailActivity;
import ar.bramevan.custom.pmc.model.TicketPmc;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BanelcoSessionHelper;
import unnamed.ConfigManager3;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.PermissionRequester;
import unnamed.ProgressDialogManager;
import unnamed.DividerItemDecoration;
import unnamed.TicketPaymentsAdapter;
import unnamed.TicketReceiptCallback;
import unnamed.TicketReceiptRequest;

public class PaymentsHistoryActivity extends MacroAppCompatActivity implements TicketPaymentsAdapter.TicketActionListener {

    public static final String CHANNEL = "node2z@net.technisys.RF.16.17@PR.58@DB-MB-BI";

    /**
     * The header is inflated with no parent, which this suppression covers; it is given to the
     * adapter rather than added to a layout here.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558532);

        Toolbar toolbar = (findViewById(R.id.toolbar));
        toolbar.setTitle(getString(2131955102));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        TextView header = (CustomFontTextView) inflater.inflate(2131559199, null, false);
        header.setText(getString(2131955107));

        // The same pixel size is passed twice to DividerItemDecoration, so both spacing arguments
        // match.
        int contentSpaceSize = getResources().getDimensionPixelSize(2131165341);

        ArrayList<TicketPmc> tickets = new ArrayList<>();
        // A missing or wrongly typed array, or a malformed entry, is caught once for the whole
        // loop: tickets read before the failure stay in the list and the rest are dropped.
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray arr = ((JsonArray) config.get(config.buildKey("wf.ticketPmc", "16-00.16.05")));
            for (int i = 0; i < arr.length(); i++) {
                tickets.add(new TicketPmc(arr.getJsonObject(i).getJsonObject("ticketPmc")));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        RecyclerView recyclerview = findViewById(R.id.tickets_list);

        // An empty list, including one left empty by an exception above, shows noTicketsMsg and
        // hides the RecyclerView instead of attaching an adapter.
        if (!tickets.isEmpty()) {
            recyclerview.setLayoutManager(new LinearLayoutManager(PaymentsHistoryActivity.this));
            recyclerview.setAdapter(new TicketPaymentsAdapter(tickets, header, PaymentsHistoryActivity.this));

            DividerItemDecoration divider = new DividerItemDecoration(
                    PaymentsHistoryActivity.this, contentSpaceSize, contentSpaceSize);

            recyclerview.addItemDecoration(divider);
        } else {
            View noRegMsg = findViewById(R.id.noTicketsMsg);
            noRegMsg.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up is handled like the back key, and super is still called afterward.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the string at ticketPmc.scannedDocument.image64BaseInv, or null when the lookup
     * throws; a value of another type fails the cast and also yields null.
     */
    public static String extractImage64(PaymentsHistoryActivity activity, JsonObject json) {
        try {
            return (String) JsonUtils.getByPath("ticketPmc.scannedDocument.image64BaseInv", json);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    public static void openSendTicketByEmail(PaymentsHistoryActivity activity, TicketPmc ticketPmc) {
        Intent intent = new Intent(activity, SendTicketByEmailActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("ticket", ticketPmc);
        // The receipt is nested: the "ticket" extra is a Bundle that holds the parcelable under
        // "ticket" again, so the receiver must unwrap both levels.
        intent.putExtra("ticket", args);
        activity.startActivity(intent);
    }

    public static void requestTicketPdf(PaymentsHistoryActivity activity, TicketPmc ticketPmc){
        // The dialog is shown before anything can fail, and the catch below sends failures to the
        // same callback.
        ProgressDialogManager.getInstance().showDialog(activity);

        TicketReceiptCallback ticketReceiptCallback =
                new TicketReceiptCallback(activity, ticketPmc);
        try {
            Customer customer = new Customer();
            customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
            customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

            JsonObject requestBody = new JsonObject(ticketPmc.jsonBody);
            TicketReceiptRequest tickerReceipt = new TicketReceiptRequest(customer, requestBody);
            // getScreenTitle supplies the channel string sent with the request.
            tickerReceipt.execute(activity.getScreenTitle(), ticketReceiptCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the customer or the request body fails, the callback's error path still
            // runs, with an empty JsonObject as the response.
            ticketReceiptCallback.onError(new JsonObject());
        }
    }

    @Override
    public String getFunctionality() {
        return null;
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionRequester.PermissionCallback cb = PermissionRequester.getPendingCallback(requestCode);
        // Request codes with no pending callback are ignored.
        if (cb != null) {
            // Only the first grant result is checked, and an empty result array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cb.onGranted();
            } else {
                cb.onDenied();
            }
        }
    }
}

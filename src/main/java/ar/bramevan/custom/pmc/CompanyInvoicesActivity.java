/*
 * Lists the stored invoices adhered for one company and lets the user confirm deleting one of
 * them. loadInvoices reads the invoice array from ConfigManager3 and parses it. It keeps only the
 * invoices whose origin company id matches the "companyId" intent extra, then shows either the
 * list or an empty-state view. The list adapter reports menu actions back to this activity, and
 * the static showInvoiceDialog and sendInvoiceRequest build the confirmation dialog and the delete
 * request. The invoiceDeleted flag, together with the OK-fragment callbacks, decides which result
 * code the caller receives when the screen closes.
 */
package ar.bramevan.custom.pmc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ConfigManager3;
import unnamed.DismissClickListener5;
import unnamed.DynatraceInstrumentation;
import unnamed.EftOriginCompany2;
import unnamed.AppUtils3;
import unnamed.InvoiceConfirmListener;
import unnamed.InvoiceData;
import unnamed.InvoiceListAdapter;
import unnamed.DeleteInvoiceAdheredPmcRequest;
import unnamed.InvoiceResponseCallback;
import unnamed.JsonBuilderBase;
import unnamed.DividerItemDecoration;
import unnamed.ProgressDialogManager;
import unnamed.JsonArray;

/**
 * Serves both as the invoice adapter's menu listener and as the host that GeneralPMCOkFragment
 * requires in onAttach.
 */
public class CompanyInvoicesActivity extends MacroAppCompatActivity implements InvoiceListAdapter.OnInvoiceMenuListener, GeneralPMCOkFragment.OkFragmentListener {

    public static final String FUNCTIONALITY = "16-09";
    public static final String CHANNEL = "node2z@net.technisys.RF.16.09@PR.58@DB-MB-BI";

    /**
     * Only a child result with this request code and RESULT_OK triggers a reload in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * When true, pressing back returns result code 2, the same code that onDismissed sets, instead
     * of the default back behaviour.
     */
    public boolean invoiceDeleted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_invoices);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Set the title and use the toolbar as the action bar
        toolbar.setTitle(R.string.company_invoice_title);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadInvoices();
    }

    @SuppressLint("InflateParams")
    public final void loadInvoices() {
        // The empty-message view is inflated without a parent and is only handed to the adapter;
        // the empty state shown on screen is the separate view_adhesion_empty view in the layout.
        CustomFontTextView emptyMessage = (CustomFontTextView) LayoutInflater.from(this).inflate(R.layout.view_adhesion_empty, null, false);
        emptyMessage.setText(getString(R.string.company_invoice_title));

        String id = getIntent().getStringExtra("companyId");
        List<Invoice> filtered = new ArrayList<>();

        // Any exception from the lookup, the cast, the parsing or the filter is printed and
        // swallowed, so filtered keeps whatever was added before the failure, which may be
        // nothing.
        try {
            // Get the stored invoices
            ConfigManager3 manager = ConfigManager3.getInstance();
            JsonArray rawInvoices =
                    (JsonArray) manager.getValue(
                            manager.getParameter("wf.invoices", "16-00.16.05"));
            ArrayList<Invoice> invoices = AppUtils3.parseInvoices(rawInvoices);

            // Filter them based on the company ID
            for (Invoice invoice : invoices) {
                // Invoices with no origin company are skipped. For example, with companyId "7",
                // only invoices whose eftOriginCompanyId equals "7" are kept.
                if (invoice.eftOriginCompany != null && id.equals(invoice.eftOriginCompany.eftOriginCompanyId)) {
                    filtered.add(invoice);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        RecyclerView invoicesList = findViewById(R.id.companies_list);

        if (!filtered.isEmpty()) {
            // Set up the invoice list
            InvoiceListAdapter adapter = new InvoiceListAdapter(filtered, emptyMessage, CompanyInvoicesActivity.this);
            invoicesList.setAdapter(adapter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            invoicesList.setLayoutManager(layoutManager);
            // Add divider
            int marginStartEnd = getResources().getDimensionPixelSize(R.dimen.recycler_view_divider_margin);
            // loadInvoices runs again after a successful child result, and this check keeps the
            // divider from being added a second time on each reload.
            if (invoicesList.getItemDecorationCount() == 0) {
                invoicesList.addItemDecoration(new DividerItemDecoration(this, marginStartEnd, marginStartEnd));
            }
            invoicesList.setVisibility(View.VISIBLE);

            //visibility of empty list message
            findViewById(R.id.view_adhesion_empty).setVisibility(View.GONE);
        } else {
            invoicesList.setVisibility(View.GONE);

            // Show empty list message
            findViewById(R.id.view_adhesion_empty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.OptionsItemSelected);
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

    /**
     * The sheet shows the company's customer name. Confirming hands the invoice to
     * InvoiceConfirmListener, and cancel goes to DismissClickListener5.
     */
    public static void showInvoiceDialog(CompanyInvoicesActivity activity, Invoice invoice) {
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_insurance_invoice_confirm, null);

        ((CustomFontTextView) sheetView.findViewById(R.id.txtInvoiceName)).setText(invoice.eftOriginCompany.originCustomerName);

        // The dialog is skipped while the activity is finishing, because showing a dialog for a
        // closing activity is not allowed.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setView(sheetView)
                    .setPositiveButton(
                            2131952248,
                            new InvoiceConfirmListener(
                                    activity,
                                    invoice))
                    .setNegativeButton(
                            R.string.cancel,
                            new DismissClickListener5(activity))
                    .show();
        }
    }

    @Override
    public void onDismissed() {
        // Result code 2 tells the caller the screen was closed with the OK button.
        setResult(2);
        finish();
    }

    @Override
    public void onGotoPs() {
        // Result code 1 tells the caller the user chose to go to services payment.
        setResult(1);
        finish();
    }

    @Override
    public void onTicketRequested() {
        // No-op, not implemented
    }

    public static void sendInvoiceRequest(CompanyInvoicesActivity activity, Invoice invoice) {
        // The progress dialog is shown before the request is sent, so the response callback built
        // with this activity has to dismiss it.
        ProgressDialogManager.getInstance().showDialog(activity);
        InvoiceResponseCallback reponseCallback =
                new InvoiceResponseCallback(activity);

        JsonBuilderBase eftOriginCompany = new EftOriginCompany2();
        // The company id is wrapped in its own builder and merged under
        // "invoice.eftOriginCompany", which nests it inside the invoice object next to
        // "invoice.identificationNumber".
        eftOriginCompany.putValue("eftOriginCompany.eftOriginCompanyId", invoice.eftOriginCompany.eftOriginCompanyId);

        InvoiceData invoiceId = new InvoiceData();
        invoiceId.mergeFrom("invoice.eftOriginCompany", eftOriginCompany);
        invoiceId.putValue("invoice.identificationNumber", invoice.identificationNumber);

        Customer customer = new Customer();
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

        String userId = BanelcoSessionHelper.getUserId();

        // The screen title, which is the CHANNEL value, is sent with the request along with the
        // session customer and user id.
        new DeleteInvoiceAdheredPmcRequest(customer, invoiceId, userId).send(activity.getScreenTitle(), reponseCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            loadInvoices();
        }
    }

    @Override
    public void onBackPressed() {
        if (invoiceDeleted) {
            setResult(2);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Lets the user add, change or remove the alias of one invoice. onCreate reads the invoice from
 * the "extraData" bundle and chooses insert or edit mode by whether the invoice already has an
 * alias. Save sends that mode, and delete always sends the delete action; both show a progress
 * dialog and then go through InvoiceHelper. Back and Up report RESULT_OK when mNewAlias no longer
 * matches the alias the invoice arrived with. updateInvoiceAlias writes mNewAlias into the
 * matching entry of the invoice list held by ConfigManager3.
 */
package ar.bramevan.custom.pmc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.qualevik.dmds.R;

import unnamed.CommonHelpers;
import unnamed.ConfigManager3;
import unnamed.InvoiceHelper;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.ManagementAliasCallback;
import unnamed.ManagementAliasCallback2;
import unnamed.ProgressDialogManager;

public class ManagementAliasPMCActivity extends MacroAppCompatActivity {

    public static final String CHANNEL = "node57z@net.technisys.RF.16.08@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-16-08";
    public static final String EXTRA_DATA = "extraData";
    public static final String INVOICE_SEL = "invoiceSel";
    public static final String ACTION_INSERT = "insert";
    public static final String ACTION_EDIT = "edit";
    public static final String ACTION_DELETE = "delete";

    public CustomTextInputLayout newAlias;
    public Button btn_delete;
    public Invoice invoiceSelected;
    /**
     * Holds ACTION_INSERT or ACTION_EDIT once onCreate has run; saveAlias sends it, while
     * deleteAlias ignores it.
     */
    public String action;
    /**
     * Holds the existing alias in edit mode and stays null in insert mode; onBackPressed and
     * updateInvoiceAlias both read it.
     */
    public String mNewAlias;

    /**
     * Matches by identificationNumber and updates every matching entry, not only the first.
     */
    public static void updateInvoiceAlias(ManagementAliasPMCActivity activity) {
        String invoiceSelectedIdentificationNumber = activity.invoiceSelected.identificationNumber;
        String newAlias = activity.mNewAlias;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            // If the key has no entry or holds another type, this line throws and the catch below
            // leaves everything unchanged.
            JsonArray invoices = ((JsonArray)configManager.get(configManager.buildKey("wf.invoices",
                    "16-00.16.05")));
            for (int i = 0; i < invoices.length(); i++) {
                JsonObject invoiceObj = invoices.getJsonObject(i).getJsonObject("invoice");
                // The Invoice is built only to read its identificationNumber; the alias is written
                // to the raw invoiceObj, not to this object.
                Invoice invoice = new Invoice(invoiceObj);
                if (invoiceSelectedIdentificationNumber.equals(invoice.identificationNumber)) {
                    invoiceObj.put("alias", newAlias);
                }
            }
        } catch (Exception ex) {
            // Failures are only printed, so the caller gets no sign that the alias was not
            // written.
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558509);

        Toolbar toolbar = (findViewById(R.id.toolbar));
        toolbar.setTitle(2131952511);

        newAlias = findViewById(R.id.new_alias);
        Button btn_save = findViewById(R.id.button_save);
        btn_delete = findViewById(R.id.button_delete);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getBundleExtra(EXTRA_DATA);
        invoiceSelected = bundle.getParcelable(INVOICE_SEL);
        // Edit mode needs all three: an invoice, a non-empty alias and an EditText. If any is
        // missing, the screen uses insert mode, hides delete and leaves the field blank.
        if (invoiceSelected != null && !TextUtils.isEmpty(invoiceSelected.alias) && newAlias.getEditText() != null) {
            newAlias.getEditText().setText(invoiceSelected.alias);
            // Seeding mNewAlias with the current alias keeps onBackPressed from reporting
            // RESULT_OK when nothing changed.
            mNewAlias = invoiceSelected.alias;
            action = ACTION_EDIT;
        } else {
            btn_delete.setVisibility(View.GONE);
            action = ACTION_INSERT;
        }

        btn_save.setOnClickListener(this::onSaveClick);
        btn_delete.setOnClickListener(this::onDeleteClick);
    }

    private void onSaveClick(View view) {
        saveAlias();
    }

    /**
     * Sets an error and returns false for an empty field or more than 15 characters: a
     * 16-character alias fails and a 15-character one passes. With no EditText it returns true
     * without checking.
     */
    public final boolean validateAlias(CustomTextInputLayout alias) {
        if (alias.getEditText() != null) {
            if (CommonHelpers.isLayoutTextEmpty(alias)) {
                alias.setError(getString(R.string.mandatory_field));
                return false;
            } else if (alias.getEditText().getText().toString().length() > 15) {
                alias.setError(getString(2131952505));
                return false;
            }
        }
        return true;
    }

    private void saveAlias() {
        // The EditText check is repeated because validateAlias passes when the EditText is
        // missing.
        if (validateAlias(newAlias) && newAlias.getEditText() != null) {
            String userAlias = CommonHelpers.getEditTextValue(newAlias);
            // The dialog is shown before the request starts, and this method does not hide it.
            ProgressDialogManager.getInstance().showDialog(this);
            InvoiceHelper.sendInvoiceAction(
                action,
                userAlias,
                invoiceSelected,
                ManagementAliasPMCActivity.this,
                new ManagementAliasCallback(ManagementAliasPMCActivity.this));
        }
    }

    private void onDeleteClick(View view) {
        deleteAlias();
    }

    private void deleteAlias() {
        // Uses the same checks as saving, so even a delete needs a valid alias in the field; the
        // entered text is sent with ACTION_DELETE and a different callback type.
        if (validateAlias(newAlias) && newAlias.getEditText() != null) {
            String userAlias = CommonHelpers.getEditTextValue(newAlias);
            ProgressDialogManager.getInstance().showDialog(this);
            InvoiceHelper.sendInvoiceAction(
                ACTION_DELETE,
                userAlias,
                invoiceSelected,
                ManagementAliasPMCActivity.this,
                new ManagementAliasCallback2(ManagementAliasPMCActivity.this));
        }
    }

    @Override
    public void onBackPressed() {
        // Expects invoiceSelected to be non-null. RESULT_OK is reported only when
        // mNewAlias differs from the alias the invoice arrived with.
        if (!TextUtils.equals(invoiceSelected.alias, mNewAlias)) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Sending Up through onBackPressed runs the RESULT_OK check for the toolbar arrow too;
            // super is still called afterward.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }
}

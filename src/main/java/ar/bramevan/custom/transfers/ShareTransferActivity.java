/*
 * Shows the receipt of a finished transfer and lets the user share it as a screenshot. onCreate
 * reads the debit and credit accounts, alias, ownership flag and functionality code from the
 * "extraData" bundle. It loads the stored transaction for that functionality into a RequestBody2,
 * writes credit-account details onto it, and then reads the receipt fields back out of that
 * object. Each text row is filled when its value is non-empty and hidden when it is empty. onPause
 * and onResume turn the share button off and on, so it can only be clicked while the screen is in
 * the foreground, and a click turns it off until the next resume.
 */
package ar.bramevan.custom.transfers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Bank;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.Date;

import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.DateUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.MoneyFormat;
import unnamed.RequestBody2;
import unnamed.TargetAccountTransferData;
import unnamed.TransferUtils;

public class ShareTransferActivity extends MacroAppCompatActivity {
    /**
     * These five fields are filled from the "extraData" bundle in onCreate. If the bundle is
     * absent they stay null or false, and building the ticket then fails inside the try block.
     */
    public AccountItem debitAccount;
    public AccountItem creditAccount;
    public String aliasBukNumber;
    public boolean informedOwnership;
    public String functionality;

    /**
     * The share button is kept in a field so that onPause, onResume and the click handler can turn
     * it on and off.
     */
    public Button mShareTicket;

    /**
     * This screen reports no title and no functionality code.
     */
    @Override
    public String getScreenTitle() { return null; }

    @Override
    public String getFunctionality() { return null; }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131558555);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.main_menu_transfers));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The values are nested under "extraData" rather than stored directly on the intent. A
        // missing bundle leaves every field at its default.
        Bundle extra = this.getIntent().getBundleExtra("extraData");
        if (extra != null)
        {
            this.debitAccount = (AccountItem)extra.getParcelable("debitAccount");
            this.creditAccount = (AccountItem)extra.getParcelable("creditAccount");
            this.aliasBukNumber = extra.getString("aliasBukNumber");
            this.informedOwnership = extra.getBoolean("informedOwnership");

            this.functionality = extra.getString("functionality");
        }

        // local copy: a failure while building the ticket only affects this screen
        boolean ownershipInformed = this.informedOwnership;

        // Every display value starts as null. If the try block throws part way, the values it has
        // not reached stay null, and the empty checks below hide their rows.
        String formattedAmount = null;
        String formattedDate = null;
        String formattedHour = null;
        String referenceNumber = null;
        String operationKey = null;
        String destinationAlias = null;
        String destinationCbu = null;
        String destinationCustomer = null;
        String destinationCuit = null;
        String destinationBank = null;
        String reason = null;
        String transferredTag = null;
        String destinationTag = null;
        String amountInvolved = null;

        try
        {
            // Every receipt field except date and time is read back from this loaded transaction,
            // so the changes below must be made before those reads.
            RequestBody2 ticket = new RequestBody2(TransferUtils.loadSingularTransaction(this.functionality));

            ticket.sourceDataTransaction.customerOperation.customerOperationId = this.debitAccount.customerOperationId;
            ticket.sourceDataTransaction.customerOperation.subproduct.product.setShortDesc(this.debitAccount.subProductShortDesc);
            ticket.sourceDataTransaction.customerOperation.currency.setShortDesc(this.debitAccount.currencyShortDesc);

            // A new target Account is built from the credit account and replaces the loaded one
            // further down.
            Account account = new Account();
            Bank bank = new Bank();
            bank.setShortDesc(this.creditAccount.bank.shortDesc);
            account.bank = bank;
            // The CBU is copied from the loaded target account before that account is replaced
            // below, so these two steps cannot be swapped.
            account.setBukNumber(ticket.targetDataTransaction.targetDataAccountTransfer.account.bukNumber);

            // This builds the chain account, then permission, then customerOperation, then
            // customer, and destinationCustomer is read back through it.
            CustomerOperation customerOperation = new CustomerOperation();
            Customer customer = new Customer();
            customer.setName(this.creditAccount.customerName);
            customerOperation.customer = customer;
            TransferUtils.attachOwnership(this.creditAccount, customerOperation);

            CustomerOperationPermission permission = new CustomerOperationPermission();
            permission.customerOperation = customerOperation;
            account.customerOperationPermission = permission;

            account.setAliasBukNumber(this.aliasBukNumber);

            ticket.targetDataTransaction.targetDataAccountTransfer.account = account;

            // The characteristic is set on the existing targetDataAccountTransfer object rather
            // than on a replacement, and it is read back as destinationTag.
            TargetAccountTransferData targetDataAccount = ticket.targetDataTransaction.targetDataAccountTransfer;
            CharacteristicOfAccount characteristicOfAccount = new CharacteristicOfAccount();
            characteristicOfAccount.setShortDesc(this.creditAccount.characteristicOfAccount.shortDesc);
            targetDataAccount.characteristicOfAccount = characteristicOfAccount;

            // Date and time come from the device clock when the screen is built, not from the
            // transaction. "HH:mm" gives a 24-hour time such as 14:05.
            formattedDate = DateUtils.formatDisplayDate(new java.util.Date());
            Date currentDate = new java.util.Date();
            formattedHour = DateUtils.createFormatter("HH:mm").format(currentDate);

            referenceNumber = ticket.targetDataTransaction.dataExecutionTransaction.coreReferenceNumber;
            operationKey = TransferUtils.buildOperationKey(ticket);

            destinationAlias = this.creditAccount.aliasBukNumber;
            destinationCbu = this.creditAccount.bukNumber;
            destinationCustomer = ticket.targetDataTransaction.targetDataAccountTransfer.account.customerOperationPermission.customerOperation.customer.name;
            destinationCuit = TransferUtils.buildCuitsText(ticket);
            destinationBank = ticket.targetDataTransaction.targetDataAccountTransfer.account.bank.shortDesc;

            reason = ticket.targetDataTransaction.reasonSent.shortDesc;
            transferredTag = ticket.targetDataTransaction.dataExecutionTransaction.concept;
            destinationTag = ticket.targetDataTransaction.targetDataAccountTransfer.characteristicOfAccount.shortDesc;

            // The amount is stored as a string and is parsed before it is formatted. A null amount
            // makes Double.parseDouble throw NullPointerException and a non-numeric one makes it
            // throw NumberFormatException, and both are caught below. The amount is the last value
            // computed, so in that case every earlier field is already set.
            amountInvolved = MoneyFormat.formatAmount(Double.parseDouble(ticket.targetDataTransaction.dataExecutionTransaction.amount));
            // formattedAmount and amountInvolved hold the same string.
            formattedAmount = amountInvolved;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On any failure ownershipInformed is forced to false, so the owner amount view below
            // is shown. It is filled with amountInvolved, which is still null at that point.
            ownershipInformed = false;
        }

        ((CustomFontTextView) findViewById(R.id.date_item_value)).setText(formattedDate);
        ((CustomFontTextView) findViewById(R.id.time_item_value)).setText(formattedHour);
        ((CustomFontTextView) findViewById(R.id.reference_item_value)).setText(referenceNumber);

        // Each optional row follows one pattern: the value is set when it is non-empty, otherwise
        // the whole row is hidden so that no empty label shows. TextUtils.isEmpty treats null and
        // "" alike.
        if (!TextUtils.isEmpty(operationKey))
        {
            ((CustomFontTextView) findViewById(R.id.operation_key_item_value)).setText(operationKey);
        }
        else
        {
            findViewById(R.id.operation_key_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(destinationAlias))
        {
            ((CustomFontTextView) findViewById(R.id.alias_item_value)).setText(destinationAlias);
        }
        else
        {
            findViewById(R.id.alias_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(destinationCbu))
        {
            ((CustomFontTextView) findViewById(R.id.cbu_item_value)).setText(destinationCbu);
        }
        else
        {
            findViewById(R.id.cbu_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(destinationCustomer))
        {
            ((CustomFontTextView) findViewById(R.id.customer_item_value)).setText(destinationCustomer);
        }
        else
        {
            findViewById(R.id.customer_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(destinationCuit))
        {
            ((CustomFontTextView) findViewById(R.id.cuits_item_value)).setText(destinationCuit);
        }
        else
        {
            findViewById(R.id.cuits_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(destinationBank))
        {
            ((CustomFontTextView) findViewById(R.id.bank_item_value)).setText(destinationBank);
        }
        else
        {
            findViewById(R.id.bank_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(reason))
        {
            ((CustomFontTextView) findViewById(R.id.reason_item_value)).setText(reason);
        }
        else
        {
            findViewById(R.id.reason_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(transferredTag))
        {
            ((CustomFontTextView) findViewById(R.id.tag_transferred_item_value)).setText(transferredTag);
        }
        else
        {
            findViewById(R.id.tag_transferred_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(destinationTag))
        {
            ((CustomFontTextView) findViewById(R.id.tag_destination_item_value)).setText(destinationTag);
        }
        else
        {
            findViewById(R.id.tag_destination_item_row).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(formattedAmount))
        {
            ((CustomFontTextView) findViewById(R.id.amount_no_owner_item_value)).setText(formattedAmount);
        }
        else
        {
            findViewById(R.id.amount_item_row).setVisibility(View.GONE);
        }

        // This second amount view is shown only when ownership was not informed or ticket building
        // failed. Otherwise only the value view is hidden, not a row.
        if (!ownershipInformed)
        {
            ((CustomFontTextView) findViewById(R.id.amount_owner_item_value)).setText(amountInvolved);
        }
        else
        {
            findViewById(R.id.amount_owner_item_value).setVisibility(View.GONE);
        }

        // This body layout is the view captured as the screenshot when the user shares.
        ViewGroup bodyLayout = (ViewGroup)findViewById(R.id.body_layout);

        mShareTicket = (Button)findViewById(R.id.share_ticket_button);
        mShareTicket.setOnClickListener(view ->
        {
            DynatraceInstrumentation.onViewClicked(view);
            try {
                // The current time in milliseconds is added to the file name, so shares made in
                // different milliseconds get different names.
                String fileAppendix = getString(R.string.transfer_success_share_file_appendix, (new java.util.Date()).getTime());
                AppUtils.shareScreenshot(this, bodyLayout, fileAppendix);

                // The button stays off after a share until onResume turns it back on when the user
                // returns from the share flow.
                mShareTicket.setEnabled(false);
            } finally {
                // The click event is closed in a finally block, so it ends even if taking or
                // sharing the screenshot throws.
                ClickTracker.finishEvent(ClickTracker.ClickEvent.Clicked);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers back navigation, and the item is still passed to the
        // superclass. The event is closed in a finally block even if that call throws.
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            int i = item.getItemId();
            if (i == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.finishEvent(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // mShareTicket is only assigned near the end of onCreate, so it is checked for null before
        // use.
        if (mShareTicket != null)
        {
            mShareTicket.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mShareTicket != null)
        {
            mShareTicket.setEnabled(true);
        }
    }

}

/*
 * Form that emails a ticket to an address typed by the user, along with an optional message. The
 * ticket arrives in the launching intent as a parcelable under TICKET and is kept either as a
 * LogMovItem or as a TicketPmc. The send button validates the email field, then sends one of two
 * request types depending on which ticket field is set. Callbacks receive the activity and both
 * input fields, and clearFields resets the inputs and their errors.
 */
package ar.bramevan.custom.myTickets;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.common.LogMovItem;
import ar.bramevan.custom.pmc.model.TicketPmc;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.qualevik.dmds.R;

import unnamed.AppUtils2;
import unnamed.BSRequestManager;
import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.CommonHelpers;
import unnamed.EmailData;
import unnamed.EmailTicketMacroOperation;
import unnamed.GuardedListener;
import unnamed.JsonObject;
import unnamed.MessageBuilder;
import unnamed.ProcessEmailInvoicePdfRequest;
import unnamed.ProgressDialogManager;
import unnamed.SendTicketCallback;

import unnamed.BanelcoSessionHelper;
import unnamed.TicketEmailCallback;
import unnamed.ValidatingCallback;
import unnamed.WrappedException2;

public class SendTicketByEmailActivity extends MacroAppCompatActivity {

    private final static String CHANNEL = "node57z@net.technisys.RF.02.30@PR.58@DB-MB-BI";

    public static final String TICKET = "ticket";

    /**
     * onCreate sets at most one of these two fields, based on the parcelable's type; if neither is
     * set, sending does nothing after validation.
     */
    public LogMovItem mLogMovItem;
    public TicketPmc mTicketPmc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_ticket_by_email);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.send_ticket_title);
        setSupportActionBar(toolbar);

        Bundle bundle = getIntent().getBundleExtra(TICKET);
        if (bundle != null) {
            // A parcelable of any other type, or a missing one, leaves both ticket fields null.
            Parcelable parcelable = bundle.getParcelable(TICKET);
            if (parcelable instanceof LogMovItem) {
                mLogMovItem = (LogMovItem) parcelable;
            } else if (parcelable instanceof TicketPmc) {
                mTicketPmc = (TicketPmc) parcelable;
            }
        }

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final CustomTextInputLayout email = (CustomTextInputLayout) findViewById(R.id.email);
        final CustomTextInputLayout message = (CustomTextInputLayout) findViewById(R.id.message);

        Button btn = (Button) findViewById(R.id.btnSend);
        // The lambda delegates to the static onSendClicked, which wraps the send in click
        // tracking.
        btn.setOnClickListener(view -> onSendClicked(SendTicketByEmailActivity.this, email, message, view));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.enterMenuItem(item);
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.OptionsItemSelected);
        }
    }

    /**
     * An empty email gets the "cannot be empty" error; any other text must pass
     * AppUtils2.areValidEmails. A field without an EditText skips validation, and the send step
     * below then does nothing. Errors set here are not cleared on a later success; only
     * clearFields removes them.
     */
    private void sendTicket(final CustomTextInputLayout email, final CustomTextInputLayout message) {
        boolean ok = true;

        /* validate the email */
        if (email.getEditText() != null) {
            if (email.getEditText() != null && CommonHelpers.isLayoutTextEmpty(email)) {
                email.setError(getString(R.string.email_cannot_be_empty));
                ok = false;

            } else if (email.getEditText() != null &&
                    !AppUtils2.areValidEmails(email.getEditText().getText().toString())) {
                email.setError(getString(R.string.send_ticket_email_incorrect));
                ok = false;
            }
        }

        /* valid fields, send event */
        if (ok) {
            // The message field is never validated, so an empty message is sent as read.
            if (email.getEditText() != null && message.getEditText() != null) {

                // read the edittext values
                final String mailStr = CommonHelpers.getEditTextValue(email);
                final String messageStr = CommonHelpers.getEditTextValue(message);

                // send ticket to mail
                if (mLogMovItem != null || mTicketPmc != null) ProgressDialogManager.getInstance().showDialog(this);

                // logmov ticket
                if (mLogMovItem != null) {
                    SendTicketCallback sendCallback = new SendTicketCallback(this, email, message);
                    // The log-movement request carries the address, the message, and the item's
                    // business date, category id, log movement id and transaction description.
                    MessageBuilder messageBuilder = new EmailTicketMacroOperation(mailStr, messageStr, mLogMovItem.businessDate, mLogMovItem.categoryId, mLogMovItem.logMovId, mLogMovItem.txnDescription);

                    ValidatingCallback listener = new ValidatingCallback(sendCallback);
                    BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(CHANNEL), listener);

                    // pmc ticket
                } else if (mTicketPmc != null) {
                    // The PMC path sends the email data, a customer identified by the session's
                    // identification number and type, and the ticket's stored JSON body.
                    TicketEmailCallback listener = new TicketEmailCallback(this, email, message);

                    try {
                        EmailData emailData = new EmailData();
                        emailData.putValue("email.toAddresses", mailStr);
                        emailData.putValue("email.messageBody", messageStr);

                        Customer customer = new Customer();
                        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
                        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

                        JsonObject json = new JsonObject(mTicketPmc.jsonBody);

                        MessageBuilder messageBuilder = new ProcessEmailInvoicePdfRequest(emailData, customer, json);

                        GuardedListener guardedListener = new GuardedListener(listener);
                        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(CHANNEL), guardedListener);
                    } catch (WrappedException2 wrappedException) {
                        wrappedException.printStackTrace();
                        listener.onError(new JsonObject());
                    }
                }

            }
        }
    }

    /**
     * The exit event sits in the finally block, so tracking is closed even when sendTicket throws.
     */
    public static void onSendClicked(SendTicketByEmailActivity ctx, final CustomTextInputLayout email, final CustomTextInputLayout message, View view) {
        ClickTracker.enterClick(view);
        try {
            ctx.sendTicket(email, message);
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.Clicked);
        }
    }

    /**
     * Each field's text and error are reset only when the field has an EditText.
     */
    public void clearFields(CustomTextInputLayout email, CustomTextInputLayout message) {
        if (email.getEditText() != null) {
            email.getEditText().getText().clear();
            email.setError(null);
        }
        if (message.getEditText() != null) {
            message.getEditText().getText().clear();
            message.setError(null);
        }
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return null;
    }

}

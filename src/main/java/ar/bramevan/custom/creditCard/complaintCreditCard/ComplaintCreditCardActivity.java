/*
 * Shows the credit card complaint screen. onCreate sets the layout, a toolbar with a back arrow
 * and an intro text whose first part is coloured, then gives ten text views each its own listener
 * object built with this activity. dialNumber opens the phone dialer for a given number.
 * getScreenTitle and getFunctionality hand fixed identifiers to the base activity, and the home
 * arrow is routed to onBackPressed inside click instrumentation.
 */
package ar.bramevan.custom.creditCard.complaintCreditCard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.ComplaintClickListener;
import unnamed.ComplaintClickListener2;
import unnamed.ComplaintTextClickListener;
import unnamed.ComplaintCreditCardClickListener;
import unnamed.ContactClickListener;
import unnamed.CommonHelpers;
import unnamed.ComplaintSubmitListener;
import unnamed.CreditCardPhone1ClickListener;
import unnamed.CreditCardPhone2ClickListener;
import unnamed.ComplaintCreditCardClickListener2;
import unnamed.DynatraceInstrumentation;
import unnamed.ComplaintSubmitClickListener;
import unnamed.ClickTracker;

public class ComplaintCreditCardActivity extends MacroAppCompatActivity {

    public static final String WF_EXECUTING_OP_ID = "wf.executingOpId";
    /**
     * Returned by getFunctionality for the base activity.
     */
    public static final String FUNCTIONALITY = "01-08";
    /**
     * Returned by getScreenTitle, so the base activity receives this identifier as the screen
     * title rather than a display string.
     */
    public static final String CHANNEL = "node2z@net.technisys.RF.01.08@PR.58@DB-MB-BI";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, title, colour and text are referenced by numeric resource IDs, while views are
        // looked up through R.id names.
        setContentView(2131558460);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(this.getString(2131952683));
        this.setSupportActionBar(toolbar);

        // Show the Back Button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SpannableString text = new SpannableString(getText(2131952678));
        // The colour span covers only the first string. TextUtils.concat keeps the span when it
        // appends the second, unstyled string, so only the opening part of the intro is coloured.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(2131099768)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CustomFontTextView complaintIntro = findViewById(R.id.complaint_intro);
        complaintIntro.setText(TextUtils.concat(text, getString(2131952679)));

        TextView complaintOnlineAutoSubmit = findViewById(R.id.complaint_online_auto_submit);
        // Each listener receives the activity, which gives it access to public methods such as
        // dialNumber.
        complaintOnlineAutoSubmit.setOnClickListener(new ComplaintSubmitClickListener(this));

        TextView complaintOnlineAutoSubmit2 = findViewById(R.id.complaint_online_auto_submit_2);
        complaintOnlineAutoSubmit2.setOnClickListener(new ComplaintClickListener(this));

        TextView complaint_submit_4 = findViewById(R.id.complaint_submit_4);
        complaint_submit_4.setOnClickListener(new ComplaintClickListener2(this));

        TextView complaint_submit_2 = findViewById(R.id.complaint_submit_2);
        complaint_submit_2.setOnClickListener(new ComplaintTextClickListener(this));

        TextView creditCard1 = findViewById(R.id.credit_card_1);
        creditCard1.setOnClickListener(new ComplaintCreditCardClickListener(this));

        TextView creditCard2 = findViewById(R.id.credit_card_2);
        creditCard2.setOnClickListener(new ContactClickListener(this));

        TextView creditCard3 = findViewById(R.id.credit_card_3);
        creditCard3.setOnClickListener(new ComplaintSubmitListener(this));

        TextView creditCardPhone1 = findViewById(R.id.credit_card_phone_1);
        creditCardPhone1.setOnClickListener(new CreditCardPhone1ClickListener(this));

        TextView creditCardPhone2 = findViewById(R.id.credit_card_phone_2);
        creditCardPhone2.setOnClickListener(new CreditCardPhone2ClickListener(this));

        TextView creditCardPhone3 = findViewById(R.id.credit_card_phone_3);
        creditCardPhone3.setOnClickListener(new ComplaintCreditCardClickListener2(this));
    }

    @Override
    public void popBackStack2() {
        // Pops back to the first back-stack entry inclusively, which empties the whole fragment
        // back stack; nothing happens when the stack is already empty.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
            fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void dialNumber(String phoneNumber) {

        // Builds a "tel:" URI; the number is not checked or cleaned here.
        String phoneUri = CommonHelpers.concatTwoStrings("tel:", phoneNumber);

        // ACTION_DIAL only opens the dialer with the number filled in and lets the user place the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phoneUri));
        startActivity(intent);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The try/finally pairs this enter call with ClickTracker.leave, even if onBackPressed or
        // the super call throws.
        DynatraceInstrumentation.enterOptionsItemSelected(item);
        try {
            // Handle back button being pressed
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            // The home item still falls through to the superclass, and its result is returned for
            // every item.
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.leave(ClickTracker.Event.OptionsItemSelected);
        }
    }

}

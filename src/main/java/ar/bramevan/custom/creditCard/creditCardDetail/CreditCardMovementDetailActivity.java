/*
 * Shows one card movement and its merchant's data, both read from a bundle in the intent's "data"
 * extra, such as the one CreditCardDetailActivity.openMovementDetail builds. onCreate fills one
 * text view per field and hides that field's container when the value is empty. If either the
 * movement or the commerce item is missing, it stops after setting up the toolbar and the layout
 * shows unfilled views. Several views also get spoken descriptions so screen readers read amounts,
 * names and dashes clearly.
 */
package ar.bramevan.custom.creditCard.creditCardDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.DateUtils;
import unnamed.AppUtils2;
import unnamed.MoneyFormat;
import unnamed.SpokenTextUtils;
import unnamed.AmountDescriptionHelper;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class CreditCardMovementDetailActivity extends MacroAppCompatActivity {

    /**
     * These keys must match what callers put into the bundle; a bundle without IS_AGRO_CARD reads
     * as false.
     */
    public static final String EXTRA_DATA = "data";
    public static final String COMMERCE_ITEM = "commerceItem";
    public static final String MOVEMENT_SEL = "movementSel";
    public static final String IS_AGRO_CARD = "isAgroCard";

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_movement_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.fragment_title_movement_detail));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        Bundle extraData = intent.getBundleExtra(EXTRA_DATA);
        final CreditCardMovementItem movement = extraData.getParcelable(MOVEMENT_SEL);
        final CommerceItem comm = extraData.getParcelable(COMMERCE_ITEM);
        boolean isAgroCard = extraData.getBoolean(IS_AGRO_CARD);

        // Both objects are needed for the fields below, so with either one missing no field is
        // filled.
        if (comm == null || movement == null) {
            return;
        }

        CustomFontTextView customFontTextView;
        customFontTextView = findViewById(R.id.text_view_movement_date);
        customFontTextView.setText(DateUtils.formatServiceDateToDisplay(movement.txnDate));
        // The date text is set first and its container is hidden afterwards when the raw date is
        // null or empty.
        if (TextUtils.isEmpty(movement.txnDate)) {
            findViewById(R.id.container_movement_date_error).setVisibility(View.GONE);
        }

        customFontTextView = findViewById(R.id.text_view_account_content);
        // The account line only changes with the company-card flag: the agro card label or the
        // standard account type label.
        if (isAgroCard) {
            customFontTextView.setText(R.string.tc_agro);
            customFontTextView.setContentDescription(getString(R.string.tc_agro));
        } else {
            customFontTextView.setText(R.string.account_detail_type);
            customFontTextView.setContentDescription(getString(R.string.account_detail_type));
        }

        customFontTextView = findViewById(R.id.text_view_content_description);
        customFontTextView.setText(AppUtils2.toTitleCase(movement.commerceMovementName));
        customFontTextView.setContentDescription(AmountDescriptionHelper.describe(customFontTextView.getText().toString()));

        customFontTextView = findViewById(R.id.text_view_commerce_address);
        // comm.address must be non-null, since its fields are read here and below without a check.
        customFontTextView.setText(AppUtils2.toTitleCase(comm.address.streetExtension));
        if (TextUtils.isEmpty(comm.address.streetExtension)) {
            findViewById(R.id.container_commerce_address_error).setVisibility(View.GONE);
        }

        customFontTextView = findViewById(R.id.text_view_commerce_category);
        customFontTextView.setText(AppUtils2.toTitleCase(comm.commerceCategory));
        if (TextUtils.isEmpty(comm.commerceCategory)) {
            findViewById(R.id.container_commerce_category_error).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(movement.amount)) {
            findViewById(R.id.container_movement_amount).setVisibility(View.GONE);
        } else {
            customFontTextView = findViewById(R.id.text_view_movement_amount);
            // amount must parse as a number; a non-numeric value makes Double.parseDouble throw
            // NumberFormatException, which is not caught in onCreate. The currency short
            // description is put right before the formatted amount, with no space added.
            String originalText = movement.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(movement.amount));

            customFontTextView.setText(originalText);
            customFontTextView.setContentDescription(SpokenTextUtils.amountToSpeech(originalText));
        }

        customFontTextView = findViewById(R.id.text_view_movement_reference);
        customFontTextView.setText(movement.referenceNumber);
        if (TextUtils.isEmpty(movement.referenceNumber)) {
            findViewById(R.id.container_movement_reference_error).setVisibility(View.GONE);
        }

        customFontTextView = findViewById(R.id.text_view_cuit);
        customFontTextView.setText(comm.identificationNumber);

        // Dashes are spelled out so that screen readers read them aloud
        String content = "";
        if (comm.identificationNumber != null) {
            String firstDash;

            try {
                // For example "20-12345678-9" becomes "20 guion 12345678 guion 9"; a null
                // identification number leaves the description empty.
                firstDash = comm.identificationNumber.replace("-", " guion ");

                content = firstDash;
            } catch (Exception e) {

            }
        }
        customFontTextView.setContentDescription(content);

        if (TextUtils.isEmpty(comm.identificationNumber)) {
            findViewById(R.id.container_cuit_error).setVisibility(View.GONE);
        }

        customFontTextView = findViewById(R.id.text_view_commerce_locality);
        customFontTextView.setText(comm.address.locality);
        if (TextUtils.isEmpty(comm.address.locality)) {
            findViewById(R.id.container_commerce_locality_error).setVisibility(View.GONE);
        }

        customFontTextView = findViewById(R.id.text_view_commerce_state);
        customFontTextView.setText(comm.address.province);

        if (TextUtils.isEmpty(comm.address.province)) {
            findViewById(R.id.container_commerce_state_error).setVisibility(View.GONE);
        }

        customFontTextView = findViewById(R.id.text_view_country);
        customFontTextView.setText(comm.address.country);
        if (TextUtils.isEmpty(comm.address.country)) {
            findViewById(R.id.container_country_error).setVisibility(View.GONE);
        }
    }

    /**
     * Home goes back and then the superclass handles the item too; the click is tracked in the
     * finally block even if handling throws.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        boolean b;
        try {
            int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == android.R.id.home) {
                onBackPressed();

            }
            b = super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.OptionsItemSelected);
        }

        return b;
    }
}

/*
 * Shows the details of one account movement passed in through the launching Intent. onCreate
 * inflates the layout, sets a toolbar with an up arrow, then reads a LogMovItem parceled inside a
 * Bundle extra. A non-empty store fills the labels for operation id, description, amount,
 * currency, date and reference, gives several of them spoken content descriptions, and fills or
 * hides the optional store, bank and address rows. Otherwise a not-available message replaces the
 * detail scroll view. The up arrow is routed to back navigation, wrapped by instrumentation and
 * click-tracking calls.
 */
package ar.bramevan.custom.accountDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.LogMovItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.AccountMovementsHelper;
import unnamed.ClickTracker;
import unnamed.DateUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.EmailMasker;
import unnamed.MoneyFormat;
import unnamed.SpokenTextUtils;

public class AccountMovementDetailActivity extends MacroAppCompatActivity {

    public static final String MOVEMENT_DETAIL = "movementDetail";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movement_detail_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.details));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The same key names both the Bundle extra and the parcelable inside it, so the caller
        // must put a Bundle under this key that holds the LogMovItem under the same key.
        LogMovItem logMovItem = getIntent().getBundleExtra(MOVEMENT_DETAIL).getParcelable(MOVEMENT_DETAIL);
        // With a null item nothing is hidden or filled, and the layout stays as inflated.
        if (logMovItem != null) {
            // Hidden for every non-null item, before the store check, so neither branch below
            // shows this layout.
            findViewById(R.id.layoutDetalleNoDisponible).setVisibility(View.GONE);
            // The store text picks the layout. Non-empty store means full detail in the scroll
            // view. Null or empty store means only the not-available message.
            if(!TextUtils.isEmpty(logMovItem.store)){
                CustomFontTextView cuentaMovimientoNumeroCuotaTextView = findViewById(R.id.cuentaMovimientoNumeroCuotaTextView);
                cuentaMovimientoNumeroCuotaTextView.setText(EmailMasker.formatOperationId(logMovItem.cardDbOperationId));
                // The description is built from the text just set, so it spells the formatted id
                // rather than the raw field.
                cuentaMovimientoNumeroCuotaTextView.setContentDescription(SpokenTextUtils.spellDigits(cuentaMovimientoNumeroCuotaTextView.getText().toString()));
                CustomFontTextView cuentaMovimientoLabelTextView = findViewById(R.id.cuentaMovimientoLabelTextView);
                cuentaMovimientoLabelTextView.setText(logMovItem.txnDescription);
                cuentaMovimientoLabelTextView.setContentDescription(SpokenTextUtils.hyphenToSpeech(logMovItem.txnDescription));
                // The symbol is joined straight to the formatted amount with no separator. The one
                // string feeds both the visible text and its spoken form.
                String currencySymbolAndAmount = logMovItem.currencyShortDesc + MoneyFormat.formatStringAmount(logMovItem.amount);
                CustomFontTextView cuentaMovimientoMontoTextView = findViewById(R.id.cuentaMovimientoMontoTextView);
                cuentaMovimientoMontoTextView.setText(currencySymbolAndAmount);
                cuentaMovimientoMontoTextView.setContentDescription(SpokenTextUtils.amountToSpeech(currencySymbolAndAmount));
                ((CustomFontTextView) findViewById(R.id.cuentaMovimientoMonedaTextView)).setText(logMovItem.currencyLongDesc);
                ((CustomFontTextView) findViewById(R.id.cuentaMovimientoFechaTextView)).setText(DateUtils.formatServiceDateToDisplay(logMovItem.businessDate));
                ((CustomFontTextView) findViewById(R.id.txtNumeroTransaccion)).setText(logMovItem.sReferenceNumber);

                // Each optional row is either filled or hidden as a whole, so no row shows an
                // empty value.
                if (logMovItem.store.length() != 0)
                    ((CustomFontTextView) findViewById(R.id.txtSucursal)).setText(logMovItem.store);
                else findViewById(R.id.layoutSucursal).setVisibility(View.GONE);

                if (logMovItem.terminalInstBankLongDesc.length() != 0)
                    ((CustomFontTextView) findViewById(R.id.txtBanco)).setText(logMovItem.terminalInstBankLongDesc);
                else findViewById(R.id.layoutBanco).setVisibility(View.GONE);

                if (!TextUtils.isEmpty(logMovItem.address))
                    ((CustomFontTextView) findViewById(R.id.txtCiudad)).setText(logMovItem.address);
                else findViewById(R.id.layoutCiudad).setVisibility(View.GONE);

                // Shown only on this path, together with the scroll view, and the not-available
                // message is hidden.
                findViewById(R.id.cuentaMovimientoDetalleNoDisponibleTextView).setVisibility(View.GONE);
                findViewById(R.id.scrollViewAccountDetail).setVisibility(View.VISIBLE);
            }else {
                findViewById(R.id.cuentaMovimientoDetalleNoDisponibleTextView).setVisibility(View.VISIBLE);
                findViewById(R.id.scrollViewAccountDetail).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The instrumentation hook runs before any handling. The finally block makes
        // ClickTracker.exit run even when back navigation or the superclass call throws.
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
           	// The up arrow enabled in onCreate acts as back, yet the call still reaches the
           	// superclass and its result is returned for every item.
           	if (item.getItemId() == android.R.id.home) {
            	onBackPressed();
           	}
           	return super.onOptionsItemSelected(item);
        } finally {
        	ClickTracker.exit(ClickTracker.CallbackType.OptionsItemSelected);
        }
    }

    /**
     * Gives the base activity no screen title.
     */
    @Override
    public String getScreenTitle() {
        return null;
    }

    /**
     * Gives the base activity no functionality name.
     */
    @Override
    public String getFunctionality() {
        return null;
    }
}

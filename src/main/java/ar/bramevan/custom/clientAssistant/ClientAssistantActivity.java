/*
 * Shows a client-assistance screen whose toolbar carries an up arrow and whose two text views each
 * read as a lead-in string, a coloured phone string and a trailing string. onCreate builds both
 * texts once from resources. onOptionsItemSelected reports the click to ClickTracker, turns the
 * home item into a back press and then lets the superclass handle the item. It closes the
 * instrumentation callback whether the call returns or throws.
 */
package ar.bramevan.custom.clientAssistant;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;

public class ClientAssistantActivity extends MacroAppCompatActivity {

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

        setContentView(R.layout.client_assistance_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.client_assistance_title);
        setSupportActionBar(toolbar);

        // The action bar is read back after setSupportActionBar, and the null check keeps the
        // up-arrow call from throwing if none is attached.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView tvMain = findViewById(R.id.tv_main);

        SpannableString spMainPhone1 = new SpannableString(getText(R.string.client_assistance_main));
        // The span runs from index 0 to the full length, so the whole first phone string takes the
        // colour. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge uncoloured.
        spMainPhone1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gool)), 0, spMainPhone1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spMainPhone2 = new SpannableString(getText(R.string.client_assistance_main2));
        // TextUtils.concat keeps the spans of its parts, so the colour set above survives; joining
        // with String concatenation would drop it.
        tvMain.setText(TextUtils.concat(
                getText(R.string.to_contact_with_macro),spMainPhone1,spMainPhone2));

        TextView tvIafa = findViewById(R.id.tv_iafa);
        SpannableString spIafaPhone1 = new SpannableString(getText(R.string.client_assistance_iafa));
        spIafaPhone1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gool)), 0, spIafaPhone1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spIafaPhone2 = new SpannableString(getText(R.string.client_assistance_iafa2));
        tvIafa.setText(TextUtils.concat(getText(R.string.to_contact_with_iafa),spIafaPhone1, spIafaPhone2));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onMenuItemClick(item);
        try {
            // The home id is the toolbar up arrow. After onBackPressed the item still goes on to
            // the superclass below.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            // The tracked callback is closed on both the normal and the exceptional path
            DynatraceInstrumentation.exitCallback(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            DynatraceInstrumentation.exitCallback(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            throw e;
        }
    }

}

/*
 * Shows a screen for renaming one product. It reads a ProductItem from the launching intent, shows
 * the item's current alias if there is one, limits the new-alias field to an allowed character
 * set, and wires the confirm button to an AliasConfirmListener. That listener checks validateAlias
 * before sending. AliasRequestCallback fills newAlias after a successful change so the back path
 * can hand it to the caller.
 */
package ar.bramevan.custom.changeProductAlias;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.CommonHelpers;

public class ChangeProductAliasActivity extends MacroAppCompatActivity {

    public static final String FUNCTIONALITY = "RF-01-21";
    public static final String CHANNEL = "node57z@net.technisys.RF.01.21@PR.58@DB-MB-BI";
    public static final String EXTRA_DATA = "extraData";
    public static final String NEW_ALIAS = "newAlias";
    public static final String PRODUCT_ITEM = "productItem";
    /**
     * This is null until a change succeeds. Both onBackPressed and the success callback send it to
     * the caller under NEW_ALIAS.
     */
    public String newAlias;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_product_alias);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.change_product_alias_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        // The caller must supply a Bundle under EXTRA_DATA that holds the item under PRODUCT_ITEM.
        // When the item is null, the confirm button gets no listener, so tapping it does nothing.
        Bundle extras = intent.getBundleExtra(EXTRA_DATA);
        ProductItem item = extras.getParcelable(PRODUCT_ITEM);
        if (item != null) {
            String keyAlias = item.alias;
            // An empty or null alias hides the whole current-alias row instead of showing a blank
            // label.
            if (!TextUtils.isEmpty(keyAlias)) {
                CustomFontTextView aliasTV = findViewById(R.id.aliasNameView);
                aliasTV.setText(keyAlias);
            } else {
                View aliasViewContainer = findViewById(R.id.aliasNameContainer);
                aliasViewContainer.setVisibility(View.GONE);
            }

            final CustomTextInputLayout aliasTyLayout = findViewById(R.id.newAliasInput);
            aliasTyLayout.setValidCharsRegex("^[a-z0-9A-Z\u00f1\u00d1\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\\s]+$"); // Only accept letters (accented Spanish ones included), digits and whitespace

            Button confirmButton = findViewById(R.id.buttonConfirm);
            confirmButton.setOnClickListener(new AliasConfirmListener(this, aliasTyLayout, item));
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
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra(NEW_ALIAS, this.newAlias);
        // The result is set with the latest alias, or null if nothing was changed, before the
        // activity finishes, so the caller receives it however the user leaves.
        setResult(503, result);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onMenuItemSelectedEnter(item);
        try {
            // The home arrow goes through onBackPressed so it returns the same result as the back
            // key. super is still called afterwards.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker2.onCallbackExit(ClickTracker2.Callback.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ClickTracker2.onCallbackExit(ClickTracker2.Callback.OptionsItemSelected);
            throw e;
        }
    }

    public static boolean validateAlias(ChangeProductAliasActivity activity, CustomTextInputLayout inputField) {
        // Validate the field contents
        if (inputField.getEditText() != null) {
            // The text is trimmed only for the emptiness check; the length rule below uses the
            // untrimmed text.
            String fieldStrContent = String.valueOf(inputField.getEditText().getText().toString().trim());

            // This field must be filled with a value
            if (CommonHelpers.isLayoutTextEmpty(inputField) || fieldStrContent.matches("")) {
                inputField.setError(activity.getString(R.string.field_cannot_be_empty_validation));
                return false;
            }
            else {
                // The length of the input cannot be greater than 15 characters
                if (inputField.getEditText().getText().toString().length() > 15) {
                    inputField.setError(activity.getString(R.string.error_new_alias_too_big));
                    return false;
                }
            }
        }

        return true;
    }
}

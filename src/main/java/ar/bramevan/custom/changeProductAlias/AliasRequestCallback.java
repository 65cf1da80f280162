/*
 * Finishes an alias change once the server answers. On success it records the new alias on the
 * activity, writes it into the cached customer operation held by BanelcoSessionHelper, returns it
 * to the caller as the activity's result, and shows a confirmation dialog. On error it shows the
 * API error instead. Both paths dismiss the progress dialog that AliasConfirmListener opened
 * before sending.
 */
package ar.bramevan.custom.changeProductAlias;

import android.content.Intent;

import ar.bramevan.custom.common.ProductItem;

import com.qualevik.dmds.R;

import unnamed.CommonHelpers;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

import unnamed.BanelcoSessionHelper;

public class AliasRequestCallback implements ReceiptCallback {

    public final AliasConfirmListener confirmListener;
    public final String alias;

    public AliasRequestCallback(AliasConfirmListener confirmListener, String alias) {
        this.confirmListener = confirmListener;
        this.alias = alias;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ChangeProductAliasActivity activity = confirmListener.activity;
        String newAlias = alias;
        ProductItem item = confirmListener.item;

        // The alias is stored on the activity so that onBackPressed also returns it if the user
        // leaves with the back key instead of through the dialog.
        activity.newAlias = newAlias;

        String productFamilyMnemonic = item.productFamilyMnemonic;
        BanelcoSessionHelper.ProductFamily productFamily;
        // The mnemonic is compared, ignoring case, against the account, credit card and loan
        // families in that order. Any other value falls to FIXED_TERM, and so does null, because
        // equalsIgnoreCase returns false for null.
        if (BanelcoSessionHelper.ProductFamily.ACCOUNT.productFamilyMnemonic.equalsIgnoreCase(productFamilyMnemonic)) {
            productFamily = BanelcoSessionHelper.ProductFamily.ACCOUNT;
        } else if (BanelcoSessionHelper.ProductFamily.CREDIT_CARD.productFamilyMnemonic.equalsIgnoreCase(productFamilyMnemonic)) {
            productFamily = BanelcoSessionHelper.ProductFamily.CREDIT_CARD;
        } else if (BanelcoSessionHelper.ProductFamily.LOAN.productFamilyMnemonic.equalsIgnoreCase(productFamilyMnemonic)) {
            productFamily = BanelcoSessionHelper.ProductFamily.LOAN;
        } else {
            productFamily = BanelcoSessionHelper.ProductFamily.FIXED_TERM;
        }

        JsonObject co = BanelcoSessionHelper.findOperationById(
                item.getCustomerOperationId(),
                productFamily);

        // The shortDesc is replaced and the family flagged for reload only when the operation is
        // found in the cached family. Either way, the result is still sent back below.
        if (co != null) {
            JsonUtils.setValueAtPath("customerOperationPermission.customerOperation.shortDesc", newAlias, co);
            BanelcoSessionHelper.markFamilyReload(productFamily);
        }

        ProgressDialogManager.getInstance().dismissDialog();

        CommonHelpers.hideKeyboard(confirmListener.layout);

        Intent result = new Intent();
        result.putExtra(ChangeProductAliasActivity.NEW_ALIAS, activity.newAlias);
        activity.setResult(503, result);

        activity.showTitledDialog(
                activity.getString(R.string.change_alias_changed_alias_text),
                true);
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        confirmListener.activity.showApiError(jsonObject, false);
    }
}

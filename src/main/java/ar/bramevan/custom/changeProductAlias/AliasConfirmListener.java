/*
 * Handles the confirm tap on the alias-change screen. It checks the typed alias through
 * ChangeProductAliasActivity.validateAlias, then sends a ModifyCustomerOperationRequest for the
 * product's customer operation and hands the answer to an AliasRequestCallback. That callback
 * reads back the activity, input layout and product item held here once the request completes.
 */
package ar.bramevan.custom.changeProductAlias;

import android.view.View;

import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.ModifyCustomerOperationRequest;
import unnamed.ProgressDialogManager;

import unnamed.BanelcoSessionHelper;

public class AliasConfirmListener implements View.OnClickListener {

    public final ChangeProductAliasActivity activity;
    public final CustomTextInputLayout layout;
    public final ProductItem item;

    public AliasConfirmListener(ChangeProductAliasActivity activity, CustomTextInputLayout inpLayout, ProductItem item) {
        this.activity = activity;
        this.layout = inpLayout;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClickEnter(v);
        try {
            // validateAlias runs first so it can set its error message on the field. It returns
            // true when the layout has no EditText, and the null check that follows then stops the
            // request from being sent.
            if (ChangeProductAliasActivity.validateAlias(this.activity, this.layout) && this.layout.getEditText() != null) {
                ProgressDialogManager.getInstance().showDialog(this.activity);
                String newAlias = this.layout.getEditText().getText().toString();
                String customerOperationId = this.item.getCustomerOperationId();
                AliasRequestCallback rc = new AliasRequestCallback(this, newAlias);
                ModifyCustomerOperationRequest request = new ModifyCustomerOperationRequest(
                                customerOperationId,
                                BanelcoSessionHelper.getChannelMnemonic(),
                                newAlias,
                                BanelcoSessionHelper.getUserId());
                request.execute(this.activity.getScreenTitle(), rc);
            }
            // The exit call is made on both the normal and the throwing path, so each onClickEnter
            // gets exactly one matching exit.
            ClickTracker2.onCallbackExit(ClickTracker2.Callback.Clicked);
        } catch (Throwable e) {
            ClickTracker2.onCallbackExit(ClickTracker2.Callback.Clicked);
            throw e;
        }
    }
}

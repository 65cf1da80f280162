/*
 * Final step of the company lookup: when the company list arrives it closes the progress dialog
 * and shows company selection on the activity held by its CompanyLookupCallback, titled by that
 * callback's firstTitle flag; on failure it closes the dialog and shows the API error instead.
 */
package ar.bramevan.custom.pmc.recharge;

import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

public class CompanyListCallback implements ReceiptCallback {

        public final CompanyLookupCallback lookupCallback;

        public CompanyListCallback(CompanyLookupCallback lookupCallback) {
            this.lookupCallback = lookupCallback;
        }

        @Override
        public void onReceiptReady(JsonObject response) {
            ProgressDialogManager.getInstance().dismissDialog();
            RechargePrePayServicesActivity.showCompanySelection(lookupCallback.outerActivity, response, lookupCallback.firstTitle);
        }

        @Override
        public void onError(JsonObject errorResponse) {
            ProgressDialogManager.getInstance().dismissDialog();
            lookupCallback.outerActivity.showApiError(errorResponse, false);
        }
    }

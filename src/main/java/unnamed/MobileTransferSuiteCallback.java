/*
 * Handles the reply that carries the suite enumeration: a GetEnumRes.Success leads to a
 * TransferNotificationRequest, and any other parse result goes to the wrapped callback's onError.
 * Errors from either request are forwarded unchanged, and a successful notification receipt is
 * saved before the wrapped callback receives it.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

/**
 * Stores the mobile transfer suite value in the settings and then
 * sends the transfer notification request.
 */
public class MobileTransferSuiteCallback implements ReceiptCallback
{

    public final SuiteEnableRequest settings;
    public final String operationId;
    public final SecurityHeader securityHeader;
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;

    public MobileTransferSuiteCallback(SuiteEnableRequest settings, String operationId, SecurityHeader securityHeader, MacroAppCompatActivity activity, ReceiptCallback callback)
    {

        this.settings = settings;
        this.operationId = operationId;
        this.securityHeader = securityHeader;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject error)
    {
        callback.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject mobTransSuite)
    {
        GetEnumRes res = GetEnumRes.parse(mobTransSuite);
        if (res instanceof GetEnumRes.Success)
        {
            GetEnumRes.Success success = (GetEnumRes.Success) res;
            // Mutates the shared settings object before it goes into the request, so it now
            // carries the MOBILE_TRANSFER description.
            settings.enabledSuite = EnableSuiteManager.getEnumDescription(success, "MOBILE_TRANSFER");
            TransferNotificationRequest request = new TransferNotificationRequest(operationId, securityHeader, settings);
            request.send(activity.getScreenTitle(), new ReceiptCallback()
            {

                @Override
                public void onError(JsonObject error)
                {
                    callback.onError(error);
                }

                @Override
                public void onReceiptReady(JsonObject receipt)
                {
                    // The receipt is stored under the activity's functionality before the wrapped
                    // callback is told.
                    TransferUtils.saveSingularTransaction(receipt, activity.getFunctionality());
                    callback.onReceiptReady(receipt);
                }
            });
        }
        else
        {
            // A reply that doesn't parse as Success is passed to onError as is.
            callback.onError(mobTransSuite);
        }
    }
}

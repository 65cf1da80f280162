/*
 * Waits for a token step to finish, then sends a request that inserts an extraction mandate book,
 * with the response going to the receipt callback given at construction. On success it builds a
 * security header and feature id, wraps them with the book in an insert request, and sends it
 * asynchronously. On failure it only asks the activity to show an API error.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class ExtractionMandateCallback implements TokenManager.TokenCallback {
    public final ExtractionMandateBook book;
    public final ReceiptCallback callback;
    public final MacroAppCompatActivity activity;

    public ExtractionMandateCallback(ExtractionMandateBook book, ReceiptCallback callback, MacroAppCompatActivity activity) {
        this.book = book;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SecurityHeader securityH = BanelcoSessionHelper.buildSecurityHeader("RF-18-03");
        FeatureIdParams featureIdParams = new FeatureIdParams("ROL@AgendaDestinatario");
        MessageBuilder messageBuilder = new InsertExtractionMandateBookRequest(securityH, book, featureIdParams);
        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node57z@net.technisys.RF.18.03@PR.58@DB-MB-BI"), callback);
    }

    @Override
    public void onError(Object error) {
        // An empty JsonObject is passed, so no error details reach the activity, and the receipt
        // callback hears nothing of the failure.
        activity.showApiError(new JsonObject(), false);
    }
}

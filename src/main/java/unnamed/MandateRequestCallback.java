/*
 * First step of a two-request chain: the response received here is parsed as GetEnumRes, and on
 * success a SecurityMandateAnalyzeRequest is built for accountId and sent asynchronously, with a
 * MandateCleanupCallback wrapping the original callback to receive its result. An error, or a
 * response that does not parse as GetEnumRes.Success, goes straight to the original callback with
 * the unchanged response.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MandateRequestCallback implements ReceiptCallback {

    public final ReceiptCallback callback;
    public final String requestTag;
    public final MaskedTransaction session;
    public final String accountId;

    public MandateRequestCallback(String accountId, MaskedTransaction session, String requestTag, ReceiptCallback callback) {
        this.accountId = accountId;
        this.session = session;
        this.requestTag = requestTag;
        this.callback = callback;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        callback.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");

        GetEnumRes parsed = GetEnumRes.parse(response);
        if (parsed instanceof GetEnumRes.Success) {
            GetEnumRes.Success success = (GetEnumRes.Success) parsed;
            
            // The transaction data combines accountId with the stored session, and the description
            // comes from the success result looked up with the key MOBILE_MANDATE.
            SecurityRequest transactionData = EnableSuiteManager.Companion.buildTransactionData(accountId, false, null, this.session);
            SecurityRequestArgs args = SecurityRequestArgs.SecurityRequestArgsCompanion.createWithDefaults(SecurityRequestArgs.Companion, transactionData, null, 
                EnableSuiteManager.Companion.getEnumDescription(success, "MOBILE_MANDATE"), null, null, 24);
            
            SecurityMandateAnalyzeRequest mandateRequest = new SecurityMandateAnalyzeRequest(accountId, args, requestTag);
            // The second request's outcome reaches the original callback only through this
            // wrapper, so the account session is saved or cleared first.
            MandateCleanupCallback cleanupCallback = new MandateCleanupCallback(accountId, callback);
            BSRequestManager.sendRequestAsync(mandateRequest.buildMessage("node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI"), cleanupCallback);
        } else {
            callback.onError(response);
        }
    }
}

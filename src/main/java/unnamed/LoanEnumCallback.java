/*
 * Chains a loan request after an enum lookup. When the enum response parses as a success, it sends
 * a loan security analysis request. That request's transaction data comes from the customer id and
 * loan request, and its description is the MOBILE_LOAN enum entry. The analysis response goes to a
 * SessionCleanupCallback that wraps the same delegate, so the delegate receives the final outcome.
 * Errors, and parses that are not a success, go straight to the delegate and nothing is sent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;

public final class LoanEnumCallback implements ReceiptCallback {

    public final String customerId;

    public final SecurityHeader securityHeader;

    public final MaskedTransaction loanRequest;

    public final String channelInfo;

    public final ReceiptCallback delegate;

    public LoanEnumCallback(String customerId, SecurityHeader securityHeader, MaskedTransaction loanRequest, String channelInfo, ReceiptCallback delegate) {
        this.customerId = customerId;
        this.securityHeader = securityHeader;
        this.loanRequest = loanRequest;
        this.channelInfo = channelInfo;
        this.delegate = delegate;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Errors from the enum lookup skip the session step, which is attached only to the second
        // request.
        this.delegate.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The raw response is parsed first, so the success check below depends only on the parsed
        // result type.
        GetEnumRes getEnumRes = GetEnumRes.parse(response);
        if (getEnumRes instanceof GetEnumRes.Success) {
            // Enum lookup succeeded: send the security analysis request for the loan
            BSRequestManager.sendRequestAsync(new LoanAnalyzeSecurityRequest(this.customerId, this.securityHeader, SecurityRequestArgs.SecurityRequestArgsCompanion.createWithDefaults(SecurityRequestArgs.Companion, EnableSuiteManager.Companion.buildTransactionData(this.customerId, false, null, this.loanRequest), null, EnableSuiteManager.Companion.getEnumDescription((GetEnumRes.Success) getEnumRes, "MOBILE_LOAN"), null, null, 24), this.channelInfo).buildMessage("node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI"), new SessionCleanupCallback(this.customerId, this.delegate));
        } else {
            // A parsed result that is not a success counts as an error, and the original response
            // is forwarded unchanged.
            this.delegate.onError(response);
        }
    }
}

/*
 * Acts as the callback for a security-header request and holds every other input of a fund rescue
 * until the header arrives. On success it builds the rescue request with that header and sends it
 * asynchronously, so the receipt reaches the stored callback through DelegatingChallengeCallback.
 * On failure no request is sent, and the stored callback gets an empty result instead.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.FairShareQuotation;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Once the security header arrives, sends the fund rescue request carrying it. A failure to get
 * the header reaches the callback as an empty result.
 */
public class Controller implements ResultCallback2<SecurityHeader> {
    /**
     * These inputs are captured at construction and read only in onSuccess, once the header
     * exists.
     */
    public final GenericParamsBuilder params;
    public final Account account;
    public final Fund fund;
    public final MutualFund mutualFund;
    public final SystemUser systemUser;
    public final FairShareQuotation fairShareQuotation;
    public final ReceiptCallback callback;

    public Controller(GenericParamsBuilder params, Account account, Fund fund, MutualFund mutualFund, SystemUser systemUser,
                      FairShareQuotation fairShareQuotation, ReceiptCallback callback) {
        this.params = params;
        this.account = account;
        this.fund = fund;
        this.mutualFund = mutualFund;
        this.systemUser = systemUser;
        this.fairShareQuotation = fairShareQuotation;
        this.callback = callback;
    }

    @Override
    public void onSuccess(SecurityHeader securityHeader) {
        // The header is the last piece the request needs, which is why it is built here rather
        // than at construction.
        MessageBuilder messageBuilder = new FundRescueRequest(params, account, fund, mutualFund, systemUser, fairShareQuotation, securityHeader);
        // The request is sent under the given message identifier string. The wrapper forwards the
        // reply and any challenge handling to the stored callback.
        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), new DelegatingChallengeCallback(callback));
    }

    @Override
    public void onError(CMMError error) {
        // The error itself is not passed on; the callback only sees an empty result.
        CommonHelpers.deliverEmptyResult(callback);
    }
}

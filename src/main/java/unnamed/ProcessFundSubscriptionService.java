/*
 * Request message for service processFundSubscriptionApplication, version 1.0: the constructor
 * hands all eight arguments to a FundSubscriptionRequest body, and the message carries no metadata
 * or security block.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessFundSubscriptionService extends MessageBuilder {
    public static final String SERVICE_NAME = "processFundSubscriptionApplication";
    public static final String VERSION = "1.0";

    /**
     * Public and not final, so getBody returns its value at call time.
     */
    public FundSubscriptionRequest body;

    public ProcessFundSubscriptionService(SystemUser systemUser, Account account,
                                          Fund fund, MutualFund mutialFund, JsonArray termsAndConditions, String fundSubscriptionServiceID, String urlDNIFrontFE, String urlDNIBackFE) {
        // Arguments keep their order: user, account, fund, mutual fund, terms, service id, then
        // the front and back URL strings.
        body = new FundSubscriptionRequest(systemUser, account, fund, mutialFund, termsAndConditions, fundSubscriptionServiceID, urlDNIFrontFE, urlDNIBackFE);
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}

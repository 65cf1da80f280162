/*
 * Describes the processFundUpdateAndDetail service call, version 1.4, to the MessageBuilder base.
 * The constructor packs the account, fund, mutual fund and category into an AccountUpdateRequest,
 * which getBody returns. Neither a security nor a metadata section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;

public class FundUpdateAndDetailService extends MessageBuilder {

    public static final String SERVICE_NAME = "processFundUpdateAndDetail";
    public static final String VERSION = "1.4";
    public AccountUpdateRequest body;


    public FundUpdateAndDetailService(Account accountExternal, Fund fundExternal, MutualFund mutualFund, String category) {
        // The body is built once, at construction, and is the same object every getBody call
        // returns.
        this.body = new AccountUpdateRequest(accountExternal, fundExternal, mutualFund, category);
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        // Both section getters return null, so this message is described only by its body, service
        // name and version.
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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

/*
 * Describes one service request with a fixed service name and version and a body combining a check
 * detail, account, customer and an operations array. The metadata and security sections are
 * returned as null, so the body is the only content this request contributes.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class ProcessCheckDetailRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicCustody";
    public static final String VERSION = "1.1";

    /**
     * Public and mutable; getBody returns the current value, not necessarily the one built in the
     * constructor.
     */
    public CheckDetailData body;

    public ProcessCheckDetailRequest(final CheckDetail checkDetail, final Account account, final Customer customer, JsonArray operations){
        // All four arguments go into a single body object.
        body = new CheckDetailData(checkDetail, account, customer, operations);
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
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}

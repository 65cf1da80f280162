package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request that rescues an e-check from custody, version 1.1. The body carries the customer, the
 * check detail and its signatories; metadata and security are null.
 */
public class CheckRescueRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicRescue";
    public static final String VERSION = "1.1";

    public CheckRequestData body;

    public CheckRescueRequest(Customer customer, CheckDetail checkDetail, JsonArray signatories) {
        this.body = new CheckRequestData(customer, checkDetail, signatories);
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

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}

/*
 * Request message for the processCheckDetailElectronicRepudiate service, version 1.1, whose body
 * is a RepudiationRequest built from the line, check detail, customer and account number list
 * given to the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailRepudiateService extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicRepudiate";
    public static final String VERSION = "1.1";

    public RepudiationRequest body;

    public CheckDetailRepudiateService(String line, CheckDetail checkDetail, Customer customer, JsonArray accountNumberList) {
        this.body = new RepudiationRequest(line, checkDetail, customer, accountNumberList);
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

    /**
     * No security or metadata section is supplied with this message; only the body built in the
     * constructor is returned.
     */
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }
}

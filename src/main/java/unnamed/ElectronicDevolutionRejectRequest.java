/*
 * Describes the electronic-devolution reject call for a check. Its body is a CheckDetailRequest3
 * built once from the check detail and customer. The service name and version are fixed constants,
 * and no security or metadata section is sent.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class ElectronicDevolutionRejectRequest extends MessageBuilder {

    public static final String VERSION = "1.1";
    public static final String SERVICE_NAME = "processCheckDetailElectronicDevolutionReject";

    public CheckDetailRequest3 body;

    public ElectronicDevolutionRejectRequest(CheckDetail checkDetail, Customer customer) {
        this.body = new CheckDetailRequest3(checkDetail, customer);
    }

    /**
     * Returns the same body object on every call, so a change to the public body field shows up in
     * later builds.
     */
    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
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

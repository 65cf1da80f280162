/*
 * Builds the request message for the electronic check-detail devolution-cancel service. The body
 * is a CheckDetailHolder built from the check detail and the customer. Name and version are fixed,
 * and the metadata and security sections are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class ProcessCheckDetailDevolutionCancelService extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicDevolutionCancel";
    public static final String VERSION = "1.1";
    public CheckDetailHolder body;

    public ProcessCheckDetailDevolutionCancelService(CheckDetail checkDetail, Customer customer) {
        this.body = new CheckDetailHolder(checkDetail, customer);
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        // Returns a literal equal to VERSION, so changing the constant alone does not change this
        // value.
        return "1.1";
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }
}

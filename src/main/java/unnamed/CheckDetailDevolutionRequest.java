/*
 * Describes one request message for the service named in SERVICE_NAME at version 1.1, whose body
 * is built once from the given check and customer and which carries no security or metadata part.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailDevolutionRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicDevolutionRequest";
    public static final String VERSION = "1.1";
    public CheckDetailParams body;

    public CheckDetailDevolutionRequest(CheckDetail check, Customer customer){
        // Built in the constructor and returned as is by getBody, so reassigning this field
        // changes what getBody returns.
        this.body = new CheckDetailParams(check,customer);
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

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }
}

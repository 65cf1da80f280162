/*
 * Request for service singleSelectCheckDetailElectronicCheck at version 1.6. The constructor
 * builds the body once from the shared and own process ids, and getBody returns that same object.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectCheckDetailElectronicCheckRequest extends MessageBuilder {
    public SingleSelectCheckDetailElectronicCheckBody body;
    public static final String SERVICE_NAME = "singleSelectCheckDetailElectronicCheck";

    public static final String VERSION = "1.6";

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

    public SingleSelectCheckDetailElectronicCheckRequest(String sharedProcessId, String processId) {
        super();
        this.body = new SingleSelectCheckDetailElectronicCheckBody(sharedProcessId,processId);
    }

    /**
     * Security and metadata are both null; this class supplies only the body, service name and
     * version.
     */
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }
}

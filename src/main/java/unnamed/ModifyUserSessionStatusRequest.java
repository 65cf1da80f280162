/*
 * Request message for the modifyUserSessionStatus service, version 1.0. Its body JSON carries a
 * customer id and a flag that sets the session active, and it has no metadata or security part.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModifyUserSessionStatusRequest extends MessageBuilder {

    public static final String VERSION = "1.0";

    public static final String SERVICE_NAME = "modifyUserSessionStatus";

    public final JsonBuilderBase body;

    public ModifyUserSessionStatusRequest(String customerId, Boolean sessionActive) {
        // The anonymous builder captures both arguments and writes them only when buildJson runs,
        // under dotted keys that are passed to putValue exactly as written.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.customer.customerId", customerId);
                putValue("generic.sessionSetActive", sessionActive);
            }
        };
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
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

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}

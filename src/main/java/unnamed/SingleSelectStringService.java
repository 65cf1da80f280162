/*
 * Names a MessageBuilder service with the fixed name "singleSelectStringKey" and version "1.0",
 * and returns null for its security, metadata and body builders. Both strings are public
 * constants, so other code can read them without an instance.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectStringService extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectStringKey";
    public static final String VERSION = "1.0";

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
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return null;
    }
}

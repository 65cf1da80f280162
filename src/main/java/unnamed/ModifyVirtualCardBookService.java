/*
 * Builds the request message for a service call that sets the alias of a virtual card book
 * identified by its id. The constructor captures both values in a JsonBuilderBase whose buildJson
 * writes them under dotted keys. The name and version constants identify the service, and the
 * metadata and security sections are null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ModifyVirtualCardBookService extends MessageBuilder {
    public static final String SERVICE_NAME = "modifyVirtualCardBookSaeta";
    public static final String SERVICE_VERSION = "1.0";
    public final JsonBuilderBase body;

    public ModifyVirtualCardBookService(final String cardBookId, final String alias) {
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("virtualCardBook.virtualCardBookId", cardBookId);
                putValue("virtualCardBook.alias", alias);
            }
        };
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return SERVICE_VERSION;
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

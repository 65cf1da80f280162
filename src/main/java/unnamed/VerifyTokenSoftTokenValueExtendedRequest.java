/*
 * Describes a verifyTokenSoftTokenValueExtended service message at version 1.0. Its body is a
 * generic parameter builder holding just the tokenUri string, and its metadata is the
 * ExecutingOperatorBody passed in. It has no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VerifyTokenSoftTokenValueExtendedRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "verifyTokenSoftTokenValueExtended";
    public static final String VERSION = "1.0";
    public GenericParamsBuilder body;
    /**
     * Stored as given and returned unchanged by getMetadata, so a null argument results in a
     * message with no metadata.
     */
    public ExecutingOperatorBody metadata;

    public VerifyTokenSoftTokenValueExtendedRequest(String tokenUri, ExecutingOperatorBody metadata) {
        GenericParamsBuilder body = new GenericParamsBuilder();
        // The tokenUri value is written as a string parameter of the same name, and it is the
        // body's only parameter.
        body.setStringParam("tokenUri", tokenUri);
        this.body = body;
        this.metadata = metadata;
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
    public JsonBuilderBase getSecurity() {
        // This message sends no security block.
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }
}

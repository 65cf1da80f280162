/*
 * Describes the "singleSelectBasicIndividualDataMis" message, version "1.0", whose security, body
 * and metadata getters all return null, so the message has only its service name and version.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectIndividualRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "singleSelectBasicIndividualDataMis";

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return null;
    }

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

}

/*
 * Request message for the "getUserData" service, version "1.0". The metadata, body and security
 * getters all return null, so the request supplies only its service name and version.
 */
package unnamed;

import androidx.annotation.NonNull;

public class UserDataMessage extends MessageBuilder {

    public UserDataMessage() {
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "getUserData";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }


}

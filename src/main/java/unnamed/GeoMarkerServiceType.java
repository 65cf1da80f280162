/*
 * Request description for the geo marker type selection service at version 1.0; it supplies only
 * the service name and version and returns null for body, metadata and security.
 */
package unnamed;

import androidx.annotation.NonNull;

public class GeoMarkerServiceType extends MessageBuilder {
    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "massiveSelectGeoMarkerType";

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
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}

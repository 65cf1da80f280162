/*
 * Describes a request to the massiveSelectGeoSpecificMarker service at version 1.0. Its body is a
 * GeoMarkerRequest built from the constructor arguments, and it has no metadata or security
 * section.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class GeoSpecificMarkerRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "massiveSelectGeoSpecificMarker";
    public GeoMarkerRequest body;


    public GeoSpecificMarkerRequest(ArrayList<String> mnemonic,String version,String region, String country, String startRow, String pageSize) {

        // The body is built once, with the six arguments passed in the same order they were
        // received.
        this.body = new GeoMarkerRequest(mnemonic, version, region, country, startRow, pageSize);

    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Both the metadata and security getters return null.
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {

        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}

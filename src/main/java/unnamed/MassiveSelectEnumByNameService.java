/*
 * Describes one service message with a fixed service name and version. Its body is a
 * GenericParamsBuilder filled from the five constructor arguments. Metadata and security return
 * null, so the body is the only part this class supplies.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectEnumByNameService extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "massiveSelectEnumByNameHelper";
    public GenericParamsBuilder generic;

    public MassiveSelectEnumByNameService(String channelId,
                                          String country,
                                          String enumName,
                                          String language,
                                          String scopeUri) {

        // The builder is fully filled before being stored, and getBody returns this same object on
        // every call.
        final GenericParamsBuilder builder = new GenericParamsBuilder();
        builder.setChannelId(channelId);
        builder.setCountry(country);
        builder.setEnumName(enumName);
        builder.setLanguage(language);
        builder.setScopeUri(scopeUri);
        generic = builder;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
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
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.generic;
    }
}

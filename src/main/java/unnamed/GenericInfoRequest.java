package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the mutual fund generic information: operating hours, holiday and out-of-timetable
 * flags under "generic", the server time and the fund string entries. Nothing is sent besides the
 * service name; body, metadata and security are all null.
 */
public class GenericInfoRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "singleSelectMutualFundGenericInfo";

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

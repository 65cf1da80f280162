package unnamed;

import androidx.annotation.NonNull;

/**
 * This class allows creating a service request for 'insertStatistic'
 */
public class InsertStatisticRequest extends ServiceRequest2 {
    /**
     * The service name
     */
    public static final String SERVICE_NAME = "insertStatistic";

    /**
     * The service version
     */
    public static final String VERSION = "1.2";

    /**
     * The service metadata
     */
    public JsonBuilderBase metadata;

    /**
     * The service body
     */
    public StatisticEntity body;

    /**
     * This method allows creating a new class instance to send a service request for 'insertStatistic'
     *
     * @param metadata The service metadata
     * @param body     The service body
     */
    public InsertStatisticRequest(JsonBuilderBase metadata, StatisticEntity body) {
        // Both references are stored as given, and either may be null.
        this.body = body;
        this.metadata = metadata;
    }

    /**
     * This method allows to get the service name
     *
     * @return String the service name
     */
    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    /**
     * This method allows to get the service version
     *
     * @return String the service version
     */
    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * This method allows to get the service metadata
     *
     * @return BaseRequest the service metadata
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    /**
     * This method allows to get the service body
     *
     * @return BaseRequest the service body
     */
    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    /**
     * No security header is sent for insertStatistic. Only metadata and body are supplied.
     */
    @Override
    public BaseRequest getSecurity() {
        return null;
    }

}

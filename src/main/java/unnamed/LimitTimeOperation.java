/*
 * Builds the request for the "verifyLimitTimeToOperate" service, version "1.0", with an empty
 * metadata builder and a body builder that holds the initial and finish hours. The body builder
 * reads the hours from the AutoValue_LimitTimeOperation instance when buildJson runs, not when the
 * request is created.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LimitTimeOperation {

    /**
     * Json key constants.
     */
    private static final String UVA_JSON_KEY = "generic.initialHour";
    private static final String UVA_JSON_FINAL_KEY = "generic.finishHour";
    /**
     * Request constants.
     */
    private static final String SERVICE_NAME = "verifyLimitTimeToOperate";
    private static final String SERVICE_VERSION = "1.0";

    /**
     * Building the verify limit time api request.
     *
     * @return the requested {@link ApiRequest}.
     */
    public ApiRequest buildVerifyLimitRequest() {

        final JsonBuilderBase metadata = new JsonBuilderBase() {
            @Override
            public void buildJson() {
            }
        };

        final JsonBuilderBase body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The cast expects this instance to be AutoValue_LimitTimeOperation; any other
                // subclass throws ClassCastException here.
                putValue(UVA_JSON_KEY, ((AutoValue_LimitTimeOperation) LimitTimeOperation.this).initialHour);
                putValue(UVA_JSON_FINAL_KEY, ((AutoValue_LimitTimeOperation) LimitTimeOperation.this).finishHour);
            }
        };

        ApiRequest request = new ApiRequest();
        request.serviceName = SERVICE_NAME;
        request.version = SERVICE_VERSION;
        request.body = body;
        request.metadata = metadata;
        return request;
    }

}

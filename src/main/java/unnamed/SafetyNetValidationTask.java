/*
 * Background task that posts a SafetyNet attestation result to a validation server and passes the
 * parsed reply to its callback. run() checks the request fields and builds a JSON body holding
 * androidId and jwsResponse. It sends that body with headers built from the access key and tenant
 * ID, through the helper's network connection with retry, and parses the reply. A caught failure
 * is logged and leaves the result null.
 */
package unnamed;

import java.util.Map;

public class SafetyNetValidationTask extends ResponseTask<SafetynetValidationResponse> {

    public ValidateSafetynetRequest mRequest;

    public SafetyNetValidationTask(ValidateSafetynetRequest request, ResponseCallback<SafetynetValidationResponse> callback) {
        super(callback);
        this.mRequest = request;
    }

    @Override
    public void run() {
        // Stays null when the request is null or when any failure is caught, so the callback must
        // accept null.
        ResponseHolder<SafetynetValidationResponse> holder = null;

        if (mRequest != null) {
            ApiManagerHelper helper = apiHelper;
            String url = mRequest.url;
            String accessKey = mRequest.accessKey;
            String tenantID = mRequest.tenantID;
            String androidId = mRequest.androidId;
            String jwsResponse = mRequest.jwsResponse;
            if (helper == null) {
                throw null;
            }
            // Sends the SafetyNet attestation result to the server for validation
            try {
                // These argument errors are thrown inside the try, so they are logged like network
                // failures and never reach the caller. url and tenantID are not checked.
                if (accessKey == null) {
                    throw new IllegalArgumentException("AccessKey should not be null");
                }
                if (androidId == null) {
                    throw new IllegalArgumentException("Android Id should not be null");
                }
                if (jwsResponse == null) {
                    throw new IllegalArgumentException("JWS response should not be null");
                }
                JsonObject body = new JsonObject();
                body.put("androidId", androidId);
                body.put("jwsResponse", jwsResponse);
                String payload = body.toString();
                Map<String, String> headers = helper.buildHeaders(accessKey, tenantID);
                holder = ApiUtils.parseValidationResponse(helper.mNetworkConnection.requestWithRetry(url, ApiMethod.VALIDATE_SAFETYNET_RESPONSE, headers, payload));
            } catch (Exception e) {
                e.printStackTrace();
                ApiUtils.logException("ApiManagerHelper", e);
            }
        }

        // Skips the callback when callbackRef is null or its get() returns null.
        if (callbackRef != null && callbackRef.get() != null)
            callbackRef.get().onResponse(holder);
    }
}

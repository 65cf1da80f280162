package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the device-data SDK's server tasks share: the HTTP client and the headers that name the
 * caller (its access key and tenant) on every call.
 */
public class ApiManagerHelper {

    public final HttpApiClient mNetworkConnection = new HttpApiClient();

    /** JSON content, plus the access key and the tenant when they are given. */
    public Map<String, String> buildHeaders(String accessKey, String tenantId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        if (accessKey != null) {
            headers.put("accessKey", accessKey);
        }
        if (tenantId != null) {
            headers.put("tenantId", tenantId);
        }
        return headers;
    }
}

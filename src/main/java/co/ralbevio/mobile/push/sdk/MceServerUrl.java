package co.ralbevio.mobile.push.sdk;

import co.ralbevio.mobile.push.sdk.api.Endpoint;

/**
 * Base of the SDK's server URL builders: the base URL of the current endpoint and joining of path
 * parts.
 */
public class MceServerUrl {

    public String getBaseUrl() {
        return Endpoint.getInstance().getBaseUrl();
    }

    /**
     * Joins the base and the parts with single slashes; null parts are written as empty segments.
     */
    public String buildURL(String baseUrl, String... parts) {
        StringBuilder url = new StringBuilder(baseUrl == null ? "" : baseUrl);
        for (String part : parts) {
            if (url.length() == 0 || url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(part == null ? "" : part);
        }
        return url.toString();
    }
}

/*
 * Checks a licence status over HTTP. checkStatus opens a JSON request to a fixed endpoint, sends
 * the StatusRequest fields plus a fixed ANDROID platform, reads the response code and then the
 * body, and returns both as a StatusResult. Failures while building the request or reading the
 * body surface as JsonHttpRequest.RequestException. StatusRequest holds the values sent, with the
 * SDK name and version taken from a BuildInfo, and StatusResult holds the answer.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.TreeMap;

public final class StatusChecker {

    /**
     * Every status check goes to this single fixed endpoint, and no other endpoint can be passed
     * in.
     */
    private static final String BALTAZAR_ENDPOINT = "https://baltazar.microblink.com/api/v1/status/check";

    private static final String PLATFORM = "ANDROID";

    /**
     * Check status of licence using {@link StatusRequest} object.
     * This method needs to be called in a background thread because it makes a
     * network request which can be blocking.
     *
     * @param request status request used to check status
     * @return response object used to get the response body and response code
     * @throws Exception
     *  if there was error checking the status request
     */
    public static StatusResult checkStatus(StatusRequest request) throws Exception {
        URL url;
        JsonHttpRequest httpRequest;
        // A malformed URL or a failure while creating the request is rethrown as RequestException,
        // so callers see one exception type for setup errors.
        try {
            url = new URL(BALTAZAR_ENDPOINT);
            httpRequest = new JsonHttpRequest(url);
        } catch (Exception e) {
            throw new JsonHttpRequest.RequestException(e);
        }
        httpRequest.open();
        // TreeMap keeps the body keys in sorted order rather than insertion order.
        TreeMap requestBody = new TreeMap<>();
        requestBody.put("sdkName", request.sdkName);
        requestBody.put("sdkVersion", request.sdkVersion);
        requestBody.put("licensee", request.licensee);
        requestBody.put("licenseId", request.licenceId);
        requestBody.put("packageName", request.packageName);
        requestBody.put("platform", PLATFORM);
        httpRequest.sendBody(new JsonObject(requestBody));

        int responseCode = httpRequest.getResponseCode();

        StringBuilder responseBodyBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            InputStream inputStream = NetUtils.inputStreamOf(httpRequest.getStream());

            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String nextLine;
            // Each line is trimmed and appended with no separator, so line breaks and edge
            // whitespace vanish: the lines "{", "  \"a\": 1" and "}" give {"a": 1}.
            while ((nextLine = reader.readLine()) != null) {
                responseBodyBuilder.append(nextLine.trim());
            }
        } catch (IOException e) {
            throw new JsonHttpRequest.RequestException(e);
        } finally {
            // Closing failures are swallowed so they never replace the result or an exception
            // already thrown, and the request's stream is also closed directly after the reader.
            try {
                if (reader != null) {
                    reader.close();
                }
                NetUtils.inputStreamOf(httpRequest.getStream()).close();
            } catch (IOException e2) {

            }
        }

        // The body is never null here; an empty response gives an empty string.
        String body = responseBodyBuilder.toString();
        return new StatusResult(body, responseCode);
    }

    /**
     * Simple request POJO holding all required data for checking the status.
     */
    public static final class StatusRequest {
        public final String sdkVersion;
        public final String sdkName;
        public final String licenceId;
        public final String licensee;
        public final String packageName;

        public StatusRequest(@NonNull BuildInfo whiteboxBuildInfo,
                             @NonNull String licenceId,
                             @NonNull String licensee,
                             @NonNull String packageName) {
            // The SDK name is derived from the build's product through JsonUtils.nameOf, while the
            // version is copied as it is.
            this.sdkName = JsonUtils.nameOf(whiteboxBuildInfo.product);
            this.sdkVersion = whiteboxBuildInfo.version;
            this.licenceId = licenceId;
            this.licensee = licensee;
            this.packageName = packageName;

        }

        /**
         * The output also includes the fixed platform, which is not a field of the request.
         */
        @NonNull
        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Request{");
            sb.append("sdkVersion='").append(sdkVersion).append('\'');
            sb.append(", sdkName='").append(sdkName).append('\'');
            sb.append(", licenceId='").append(licenceId).append('\'');
            sb.append(", licensee='").append(licensee).append('\'');
            sb.append(", packageName='").append(packageName).append('\'');
            sb.append(", platform='").append(PLATFORM).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * POJO class for holding status result data.
     */
    public static final class StatusResult {

        /**
         * HTTP status code.
         */
        public final int statusCode;

        /**
         * Response body. May be null.
         */
        @Nullable
        public final String body;

        public StatusResult(@Nullable String body, int statusCode) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }
}

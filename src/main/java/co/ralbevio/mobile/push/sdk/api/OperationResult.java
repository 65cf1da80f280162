package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.util.HttpHelper;

/**
 * Outcome of an SDK server operation: success flag, the HTTP response when one was received, and
 * the error that stopped it, if any.
 */
public class OperationResult {
    private final boolean success;
    private final HttpHelper.Response httpResponse;
    private final Throwable error;

    public OperationResult(boolean success, HttpHelper.Response httpResponse, Throwable error) {
        this.success = success;
        this.httpResponse = httpResponse;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public HttpHelper.Response getHttpResponse() {
        return httpResponse;
    }
}

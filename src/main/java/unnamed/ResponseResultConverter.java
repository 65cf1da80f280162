/*
 * Adapts a result into a fixed Response. convert stores the given result in the wrapped response
 * and returns that same response object on every call.
 */
package unnamed;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class ResponseResultConverter implements PendingResultUtil.ResultConverter {

    public final Response response;

    public ResponseResultConverter(Response response) {
        this.response = response;
    }

    @Override
    public final Object convert(Result result) {
        response.setResult(result);
        return response;
    }

}

package unnamed;

import ar.bramevan.communication.CMMError;

public class ResultForwarder  implements ResultCallback2 {
    public final ResultCallback2 delegate;
    public final String successValue;

    public ResultForwarder(SecurityHeaderClient client, ResultCallback2 delegate, String successValue) {
        this.delegate = delegate;
        this.successValue = successValue;
    }

    @Override
    public void onError(CMMError error) {
        delegate.onError(error);
    }

    @Override
    public void onSuccess(Object successJson) {
        // A success payload that parses as an error is reported through onError instead;
        // successJson must be a JsonObject.
        CMMError error = CMMError.fromJsonOrNull((JsonObject)successJson);
        if (error != null) {
            delegate.onError(error);
        } else {
            // Forwards the fixed successValue, never the received JSON.
            delegate.onSuccess(successValue);
        }
    }
}

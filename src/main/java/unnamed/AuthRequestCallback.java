/*
 * Handles the server's reply to an authentication request and reports the outcome by passing the
 * shared ServerCommResult to the client's listener through onComplete. A reply with a non-empty
 * request id and request payload is stored in FidoSession's static fields and set as the result's
 * response. An incomplete reply, or any call to onError, sets an unexpected-error ErrorInfo
 * instead. The parsed pair is also left in resultHolder for the code that created this callback.
 */
package unnamed;

import com.qualevik.fido.client.ixuaf.ErrorInfo;
import com.qualevik.fido.client.ixuaf.IXUAFCommServiceListener;
import com.qualevik.fido.client.ixuaf.ServerCommResult;
import com.qualevik.fido.client.sdk.core.Error;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequestCallback implements ReceiptCallback {
    public final CommunicationService client;
    public final ServerCommResult result;
    public final ElementHolder2<AuthResponse2> resultHolder;

    public AuthRequestCallback(CommunicationService client, ServerCommResult result, ElementHolder2<AuthResponse2> resultHolder) {
        this.client = client;
        this.result = result;
        this.resultHolder = resultHolder;
    }

    @Override
    public void onReceiptReady(@Nullable JsonObject json) {
        if (json != null) {
            JsonObject generic = json.optObject("generic");
            // A reply without a "generic" object throws here, so the listener is not notified in
            // that case.
            if (generic == null) {
                throw new IllegalStateException("Required value was null.");
            }
            AuthResponse2 authParams;
            if (Intrinsics.areEqual(generic, generic)) {
                authParams = new AuthResponse2(generic.optString("authenticationRequestFido", ""),
                        generic.optString("authenticationRequestId", ""));
            } else {
                authParams = new AuthResponse2(null, null, 3);
            }
            resultHolder.element = authParams;
            String requestId = authParams.authenticationRequestId;
            String requestFido = authParams.authenticationRequestFido;
            // Both values must be non-null and non-empty; the "" fallback given to optString for
            // an absent key fails this test and leads to the error below.
            if (requestId != null && !requestId.isEmpty() && requestFido != null && !requestFido.isEmpty()) {
                // The auth key and request id are joined with no separator: key "K1" and id "77"
                // give "K177".
                FidoSession.idCmm = client.getAuthKey() + requestId;
                FidoSession.authRequestId = requestId;
                FidoSession.authenticationRequestFido = requestFido;
                result.setResponse(requestFido);
                IXUAFCommServiceListener iXUAFCommServiceListener = client.getListener();
                Intrinsics.checkNotNull(iXUAFCommServiceListener);
                // Returning here skips the completion call at the end, so the listener gets
                // onComplete once per reply.
                iXUAFCommServiceListener.onComplete(result);
                return;
            }
            result.setErrorInfo(new ErrorInfo(Error.UNEXPECTED_ERROR.getCode(), Error.UNEXPECTED_ERROR.getMessage()));
        }

        // A null reply also reaches this call, and the result goes to the listener with no
        // response or error set by this method.
        IXUAFCommServiceListener iXUAFCommServiceListener = client.getListener();
        Intrinsics.checkNotNull(iXUAFCommServiceListener);
        iXUAFCommServiceListener.onComplete(result);
    }

    @Override
    public void onError(@Nullable JsonObject json) {
        // Every error reply is reported as the same unexpected error, whatever its content.
        result.setErrorInfo(new ErrorInfo(Error.UNEXPECTED_ERROR.getCode(), Error.UNEXPECTED_ERROR.getMessage()));
        IXUAFCommServiceListener iXUAFCommServiceListener = client.getListener();
        Intrinsics.checkNotNull(iXUAFCommServiceListener);
        iXUAFCommServiceListener.onComplete(result);
    }
}

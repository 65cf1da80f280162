package unnamed;

import com.qualevik.fido.client.ixuaf.ErrorInfo;
import com.qualevik.fido.client.ixuaf.IXUAFCommServiceListener;
import com.qualevik.fido.client.ixuaf.ServerCommResult;
import com.qualevik.fido.client.sdk.core.Error;

import org.jetbrains.annotations.Nullable;

/**
 * Turns the server's answer to a FIDO authentication response into the result for the client's
 * listener, the same way CommunicationService reads a registration answer: only the code "1200"
 * is a success; another code becomes an ErrorInfo with that code; a reply without the three
 * fields, or an error reply, is UNEXPECTED_ERROR. The listener is always completed.
 */
public final class FidoAuthenticationCallback implements ReceiptCallback {
    public final CommunicationService client;
    public final ServerCommResult result;
    public final ElementHolder2<FidoAuthenticationResult> resultHolder;

    public FidoAuthenticationCallback(CommunicationService client, ServerCommResult result, ElementHolder2<FidoAuthenticationResult> resultHolder) {
        this.client = client;
        this.result = result;
        this.resultHolder = resultHolder;
    }

    @Override
    public void onReceiptReady(@Nullable JsonObject json) {
        JsonObject generic = json != null ? json.optObject("generic") : null;
        if (generic == null) {
            onError(json);
            return;
        }
        FidoAuthenticationResult answer = new FidoAuthenticationResult(generic.optString("authenticationResponseFido", ""),
                generic.optString("responseCodeFido", ""), generic.optString("responsemessageFido", ""));
        resultHolder.element = answer;
        if (!isEmpty(answer.authenticationResponseFido) && !isEmpty(answer.responseCodeFido) && !isEmpty(answer.responseMessageFido)) {
            if (client.getSucessCode().equals(answer.responseCodeFido)) {
                result.setResponse(answer.authenticationResponseFido);
                result.setResponseCode(Short.parseShort(answer.responseCodeFido));
                result.setResponseMessage(answer.responseMessageFido);
            } else {
                result.setErrorInfo(new ErrorInfo(Integer.parseInt(answer.responseCodeFido), answer.responseMessageFido));
            }
        } else {
            result.setErrorInfo(new ErrorInfo(Error.UNEXPECTED_ERROR.getCode(), Error.UNEXPECTED_ERROR.getMessage()));
        }
        complete();
    }

    @Override
    public void onError(@Nullable JsonObject json) {
        result.setErrorInfo(new ErrorInfo(Error.UNEXPECTED_ERROR.getCode(), Error.UNEXPECTED_ERROR.getMessage()));
        complete();
    }

    private void complete() {
        IXUAFCommServiceListener listener = client.getListener();
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        listener.onComplete(result);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}

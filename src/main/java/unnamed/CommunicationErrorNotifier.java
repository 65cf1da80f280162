/*
 * Runnable that, when run, hands a stored failure to a CommunicationProblemListener, sending HTTP
 * response failures and other errors to different callbacks.
 */
package unnamed;

public class CommunicationErrorNotifier implements Runnable {

    public CommunicationProblemListener communicationProblemListener;
    public Throwable throwable;

    public CommunicationErrorNotifier(CommunicationProblemListener listener, Throwable throwable) {
        this.communicationProblemListener = listener;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        // A ResponseException carries the HTTP response, so its code, message and body go to
        // onResponseFailure. Any other throwable, including null, goes to onError.
        if (throwable instanceof ResponseException) {
            final HttpResponse httpResponse = ((ResponseException)throwable).response;
            communicationProblemListener.onResponseFailure(httpResponse.responseCode, httpResponse.responseMessage, httpResponse.body);
        } else {
            communicationProblemListener.onError(throwable);
        }
    }
}

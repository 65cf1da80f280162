package unnamed;

/**
 * Told about a failed exchange: an HTTP answer that is an error, or a thrown error.
 */
public interface CommunicationProblemListener {
    void onResponseFailure(int responseCode, String responseMessage, String body);

    void onError(Throwable throwable);
}

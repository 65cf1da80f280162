package unnamed;

public class MessageSentCallback implements ReceiptCallback {
    public final DataRepository handler;
    public final ResultCallback3 listener;

    public MessageSentCallback(DataRepository dataRepository, ResultCallback3 resultCallback) {
        handler = dataRepository;
        listener = resultCallback;
    }

    /**
     * The error payload is converted through the repository's response handler before reaching the
     * listener.
     */
    @Override
    public void onError(JsonObject jsonObject) {
        listener.onError(handler.responseHandler.buildErrorFromResponse(jsonObject));
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        String messageSent;
        try {
            // A missing contactPhone or messageSent is reported as success with an empty string,
            // never as an error.
            messageSent = jsonObject.requireJsonObject("contactPhone").getString("messageSent");
        } catch (JsonException e) {
            e.printStackTrace();
            messageSent = "";
        }
        listener.onSuccess(messageSent);
    }
}

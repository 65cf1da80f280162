package unnamed;

/**
 * Передаёт успешный ответ дальше, только если статус модуля ONLINE;
 * иначе вызывает обработчик ошибки.
 */
public class OnlineStatusRouter implements ReceiptCallback {

    /**
     * The wrapped callback receives every outcome, either as a success or as an error.
     */
    public final ReceiptCallback toOnlineCallback;

    public OnlineStatusRouter(ReceiptCallback onlineCallback) {
        this.toOnlineCallback = onlineCallback;
    }

    @Override
    public void onError(final JsonObject resultWrapper) {
        // Errors are passed on unchanged, without checking the status.
        toOnlineCallback.onError(resultWrapper);
    }

    @Override
    public void onReceiptReady(final JsonObject resultWrapper) {
        try {
            // A null status fails the equals check below, and any exception here, such as a
            // non-String value that fails the cast, is caught and sent to onError with the same
            // wrapper.
            String onlineStatus = (String) JsonUtils.getValue("moduleStatus.mnemonic", resultWrapper);
            // The comparison is case-sensitive, so "online" is routed to onError.
            if ("ONLINE".equals(onlineStatus)) {
                toOnlineCallback.onReceiptReady(resultWrapper);
            } else {
                toOnlineCallback.onError(resultWrapper);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            toOnlineCallback.onError(resultWrapper);
        }
    }

}

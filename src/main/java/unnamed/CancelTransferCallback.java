package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reply of the transfer cancellation: success carries no value; an error reply becomes a
 * ServiceError named after the cancel service.
 */
public final class CancelTransferCallback implements ReceiptCallback {
    public final DataRepository repository;
    public final ResponseCallback<Void> callback;

    public CancelTransferCallback(DataRepository repository, ResponseCallback<Void> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        callback.onSuccess(null);
    }

    @Override
    public void onError(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        callback.onError(WalletParser.parseServiceError(jsonObject, CancelTransferRequest.SERVICE_NAME));
    }
}

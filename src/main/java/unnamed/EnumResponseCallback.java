/*
 * Sits between the enum service and the caller's listener: errors pass straight through, and each
 * receipt is parsed as GetEnumRes. Only a Success result reaches onReceiptReady; anything else
 * becomes onError carrying the same raw response.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EnumResponseCallback implements ReceiptCallback {
    public final ReceiptCallback listener;

    public EnumResponseCallback(ReceiptCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.listener.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        GetEnumRes getEnumRes = GetEnumRes.parse(response);
        if (getEnumRes instanceof GetEnumRes.Success) {
            this.listener.onReceiptReady(response);
        } else {
            this.listener.onError(response);
        }
    }
}

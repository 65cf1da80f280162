/*
 * Receives the raw JSON reply to the coupon payment started by
 * VirtualWalletGatewayImpl.sendTransfer and turns it into typed results with the gateway's
 * WalletParser. Error replies become a ServiceError for failure; a receipt is parsed into a
 * VirtualWalletAccountState for success.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransferInitiateCallback implements ReceiptCallback {
    public final Function1<VirtualWalletAccountState, Unit> success;
    /**
     * Held only to reach its responseHandler, so parsing goes through the gateway's single
     * WalletParser.
     */
    public final VirtualWalletGatewayImpl gateway;
    public final Function1<ServiceError, Unit> failure;

    public TransferInitiateCallback(Function1<? super VirtualWalletAccountState, Unit> success,
                                    VirtualWalletGatewayImpl gateway,
                                    Function1<? super ServiceError, Unit> failure) {
        this.success = (Function1<VirtualWalletAccountState, Unit>) success;
        this.gateway = gateway;
        this.failure = (Function1<ServiceError, Unit>) failure;
    }

    @Override
    public void onError(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // The parsed error is null-checked before failure runs, so a parser that returns null
        // surfaces as a NullPointerException rather than a null error.
        ServiceError cmmError = this.gateway.responseHandler.parseCmmError(jsonObject);
        Intrinsics.checkNotNullExpressionValue(cmmError, "responseHandler.getCmmError(jsonObject)");
        this.failure.invoke(cmmError);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        VirtualWalletAccountState virtualWalletTransfer = this.gateway.responseHandler.parseVirtualWalletTransfer(jsonObject);
        Intrinsics.checkNotNullExpressionValue(virtualWalletTransfer, "responseHandler.parseTransferInitiate(jsonObject)");
        this.success.invoke(virtualWalletTransfer);
    }

}

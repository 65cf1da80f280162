package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for service "processVirtualWalletTransferCancel", version "1.0": cancels a send-money
 * transfer that was initiated but not confirmed, by its sTransferId.
 */
public class CancelTransferRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processVirtualWalletTransferCancel";
    public static final String VERSION = "1.0";

    public final String sTransferId;

    /**
     * accountState must be a VirtualWalletTransfer, or the cast throws.
     */
    public CancelTransferRequest(VirtualWalletAccountState accountState) {
        this.sTransferId = ((VirtualWalletTransfer) accountState).sTransferId;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("virtualWalletTransfer.sTransferId", sTransferId);
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }
}

package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Virtual wallet transfer class
 */
public final class WalletTransferHolder {

    /**
     * NotNull is only an annotation, and nothing in this class assigns the field.
     */
    @NotNull
    public VirtualWalletTransfer2 virtualWalletTransfer;

}

/*
 * Kotlin one-argument function that takes a send-money result and rebuilds the owner view model's
 * virtual wallet transfer, setting the result's core reference number as the alias. It then passes
 * the new transfer to the wrapped callback. The owner's field is replaced before the callback
 * runs, so the callback and any later readers of the field see the same updated object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class TransferReferenceUpdater extends Lambda implements Function1 {
        public final Function1<VirtualWalletAccountState, Unit> callback$inlined;
        public final WalletTransferViewModel owner$inlined;

        /**
         * super(1) declares an arity of one for the Kotlin Lambda base.
         */
        public TransferReferenceUpdater(WalletTransferViewModel owner, Function1<? super VirtualWalletAccountState, Unit> callback) {
            super(1);
            this.owner$inlined = owner;
            this.callback$inlined = (Function1<VirtualWalletAccountState, Unit>) callback;
        }

        // Stores the core reference number on the transfer and hands the updated transfer to the callback.
        @Override
        public Object invoke(Object obj) {
            SendMoneyResult result = (SendMoneyResult) obj;
            Intrinsics.checkNotNullParameter(result, "it");
            VirtualWalletAccountState.Builder builder = this.owner$inlined.virtualWalletTransfer.toBuilder();
            // The cast throws ClassCastException if the result is any SendMoneyResult other than
            // AutoValue_SendMoneyResult.
            builder.setAlias(((AutoValue_SendMoneyResult) result).coreReferenceNumber);
            this.owner$inlined.virtualWalletTransfer = builder.build();
            VirtualWalletAccountState virtualWalletTransfer = this.owner$inlined.virtualWalletTransfer;
            // Throws NullPointerException before the callback is invoked if the builder produced
            // null.
            Intrinsics.checkNotNullExpressionValue(virtualWalletTransfer, "virtualWalletTransfer");
            this.callback$inlined.invoke(virtualWalletTransfer);
            return Unit.INSTANCE;
        }
    }

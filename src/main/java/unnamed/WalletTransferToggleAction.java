/*
 * Handles a Boolean toggle by replacing the wallet's transfer state with a copy whose enabled flag
 * is the new value, then passing the same value to onChanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletTransferToggleAction extends Lambda implements Function1 {
  @Override
  public Object invoke(Object object) {
    // A null argument throws on unboxing before any state changes.
    boolean it = ((Boolean) object).booleanValue();
    WalletTransferViewModel wallet = this.wallet;
    VirtualWalletAccountState.Builder builder = wallet.virtualWalletTransfer.toBuilder();
    builder.setEnabled(it);
    // The state is stored before the callback runs, so onChanged sees the updated transfer.
    wallet.virtualWalletTransfer = builder.build();
    Function1<Boolean, Unit> onChanged = this.onChanged;
    onChanged.invoke(Boolean.valueOf(it));
    return Unit.INSTANCE;
  }

  public WalletTransferToggleAction(WalletTransferViewModel wallet, Function1<? super Boolean, Unit> onChanged) {
       super(1);
      this.wallet = wallet;
      this.onChanged = (Function1<Boolean, Unit>) onChanged;
   }

   public final WalletTransferViewModel wallet;
   public final Function1<Boolean, Unit> onChanged;
}

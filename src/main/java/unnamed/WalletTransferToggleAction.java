package unnamed;

public final class WalletTransferToggleAction extends zs8 implements cs8 {
  @Override
  public Object invoke(Object object) {
    boolean it = ((Boolean) object).booleanValue();
    WalletTransferViewModel wallet = this.wallet;
    // The state is rebuilt with the new flag and replaced before onChanged runs, so the callback
    // sees the updated state. A null argument fails on unboxing.
    VirtualWalletAccountState.Builder builder = wallet.virtualWalletTransfer.toBuilder();
    builder.setEnabled(it);
    wallet.virtualWalletTransfer = builder.build();
    cs8<Boolean, up8> onChanged = this.onChanged;
    onChanged.invoke(Boolean.valueOf(it));
    return up8.INSTANCE;
  }

  public WalletTransferToggleAction(WalletTransferViewModel wallet, cs8<? super Boolean, up8> onChanged) {
       super(1);
      this.wallet = wallet;
      this.onChanged = (cs8<Boolean, up8>) onChanged;
   }

   public final WalletTransferViewModel wallet;
   public final cs8<Boolean, up8> onChanged;
}

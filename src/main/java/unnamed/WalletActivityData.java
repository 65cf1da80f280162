/*
 * Wraps a single WalletActivityItem; equality, hash code and text form all come from that one
 * item.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WalletActivityData {
  @NotNull
  public WalletActivityItem walletActivity;

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof WalletActivityData)) {
      return false;
    } else {
      WalletActivityData that = (WalletActivityData) other;
      if (!Intrinsics.areEqual(this.walletActivity, that.walletActivity)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    // Relies on walletActivity being non-null, as its annotation requires; equals would instead
    // treat two nulls as equal.
    return this.walletActivity.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    return "WalletActivity(walletActivity=" + this.walletActivity + ')';
  }
}

/*
 * Mutable pair of an account and a customer, either of which may be null, with value-based equals,
 * hashCode and toString over both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TargetDataAccountTransfer {

  @Nullable
  public Account3 account;
  @Nullable
  public Customer2 customer;

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof TargetDataAccountTransfer)) {
      return false;
    } else {
      TargetDataAccountTransfer other = (TargetDataAccountTransfer) obj;
      if (!Intrinsics.areEqual(this.account, other.account)) {
        return false;
      } else {
        // Negating with xor and comparing with false reduces to returning whether the two
        // customers are equal.
        return (Intrinsics.areEqual(this.customer, other.customer) ^ true) == false;
      }
    }
  }

  @Override
  public int hashCode() {
    // Computed as account hash * 31 + customer hash, with nulls counting as 0. The fields are
    // public and mutable, so changing them alters the hash of an instance already stored in a
    // hash-based collection.
    int result = (this.account != null ? this.account.hashCode() : 0) ;
    result = result * 31 + (this.customer != null ? this.customer.hashCode() : 0);
    return result ;
  }

  @Override
  @NotNull
  public String toString() {
    return "TargetDataAccountTransfer(account=" + this.account + ", customer=" + this.customer + ")";
  }
}

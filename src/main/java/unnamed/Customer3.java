package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type pairing an address with a name; equality, hashing and the text form all use both
 * fields.
 */
public final class Customer3 {

  @NotNull
  public Address2 address;

  @NotNull
  public String name;

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (!(other instanceof Customer3)) {
        return false;
      }

      Customer3 customer = (Customer3) other;
      // Intrinsics.areEqual compares null-safely, so two null fields count as equal here.
      if (!Intrinsics.areEqual(this.address, customer.address)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.name, customer.name)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash is 31 times the address hash plus the name hash; e.g. address hash 2 and name hash
    // 5 give 67.
    int addressHash = this.address.hashCode() * 31;
    return this.name.hashCode() + addressHash;
  }

  @Override
  @NotNull
  public String toString() {
    StringBuilder builder = CommonHelpers.newBuilderWithString("Customer(address=");
    builder.append(this.address);
    builder.append(", name=");
    return CommonHelpers.appendWithSuffix(builder, this.name, ')');
  }
}

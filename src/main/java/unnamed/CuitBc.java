/*
 * Holds an identification number, and its equality, hash and string form all depend on that one
 * field alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CuitBc {

  @NotNull
  public String identificationNumber;

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof CuitBc)) return false;


    CuitBc o = (CuitBc) other;

    // Intrinsics.areEqual also treats two null values as equal.
    if (!Intrinsics.areEqual(this.identificationNumber, o.identificationNumber)) {
        return false;
    } else {
        return true;
    }

  }

  @Override
  public int hashCode() {
    return this.identificationNumber.hashCode();
  }

  @NotNull
  @Override
  public String toString() {
    // Produces text such as CuitBC(identificationNumber=20123456789).
    return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithString("CuitBC(identificationNumber="),
            this.identificationNumber, ')');
  }

}

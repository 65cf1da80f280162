/*
 * A Kotlin-style data class for a QR code status read from JSON by Gson. It holds a mnemonic plus
 * short and long descriptions and has value-based equality, hashing and text form. The constructor
 * rejects null arguments, and the Companion has no members.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodeStatusType {
  @SerializedName("mnemonic")
  @NotNull
  public String mnemonic;
  /**
   * The field name differs from the JSON key shortDesc; SerializedName links the two, and toString
   * prints the field name, not the key.
   */
  @SerializedName("shortDesc")
  @NotNull
  public String short_desc;
  @SerializedName("longDesc")
  @NotNull
  public String long_desc;
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  public QrCodeStatusType(@NotNull String mnemonic, @NotNull String short_desc, @NotNull String long_desc) {
    Intrinsics.checkNotNullParameter(mnemonic, "mnemonic");
    Intrinsics.checkNotNullParameter(short_desc, "short_desc");
    Intrinsics.checkNotNullParameter(long_desc, "long_desc");
    this.mnemonic = mnemonic;
    this.short_desc = short_desc;
    this.long_desc = long_desc;
  }

  @Override
  @NotNull
  public String toString() {
    return "QrCodeStatusType(mnemonic=" + this.mnemonic + ", short_desc=" + this.short_desc + ", long_desc=" + this.long_desc + ')';
  }

  @Override
  public int hashCode() {
    // Combines the three hashes as (m*31 + s)*31 + l. For example, hashes 1, 2 and 3 give
    // (31+2)*31+3 = 1026.
    int result = this.mnemonic.hashCode();
    result = result * 31 + this.short_desc.hashCode();
    return result * 31 + this.long_desc.hashCode();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // The same reference returns true at once. Otherwise all three fields must match under the
    // null-safe areEqual.
    if (this != o) {
      if (o instanceof QrCodeStatusType) {
        QrCodeStatusType other = (QrCodeStatusType)o;
        if (Intrinsics.areEqual(this.mnemonic, other.mnemonic) && Intrinsics.areEqual(this.short_desc, other.short_desc) && Intrinsics.areEqual(this.long_desc, other.long_desc)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}

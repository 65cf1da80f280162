/*
 * A card brand value with a mnemonic, a short and a long description, mapped from JSON keys of the
 * same names through Gson annotations; equality, hashing and the text form use all three fields.
 * Five constants hold the texts AMEX, CABAL, MAESTRO, MASTER and VISA, and nothing in this class
 * compares the mnemonic against them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalletCardBrand {

    @NotNull
    @SerializedName("mnemonic")
    public String mnemonic;

    @NotNull
    @SerializedName("shortDesc")
    public String shortDesc;

    @NotNull
    @SerializedName("longDesc")
    public String longDesc;

    public static final String AMEX = "AMEX";
    public static final String CABAL = "CABAL";
    public static final String MAESTRO = "MAESTRO";
    public static final String MASTER = "MASTER";
    public static final String VISA = "VISA";
    public static final Companion Companion = new Companion(null);

    public WalletCardBrand(@NotNull String mnemonic, @NotNull String shortDesc, @NotNull String longDesc) {
        // Each null argument throws before any field is set; these checks run only through this
        // constructor.
        Intrinsics.checkNotNullParameter(mnemonic, "mnemonic");
        Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
        Intrinsics.checkNotNullParameter(longDesc, "longDesc");
        this.mnemonic = mnemonic;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletCardBrand)) {
            return false;
        }
        WalletCardBrand other = (WalletCardBrand)o;
        // Null-safe comparisons of the three fields in order, stopping at the first difference.
        if (!Intrinsics.areEqual(mnemonic, other.mnemonic)) return false;
        if (!Intrinsics.areEqual(shortDesc, other.shortDesc)) return false;
        return Intrinsics.areEqual(longDesc, other.longDesc);
    }

    @Override
    public int hashCode() {
        // Example: mnemonic "A" (65), shortDesc "B" (66) and longDesc "C" (67) give (65 * 31 + 66)
        // * 31 + 67 = 64578.
        return (((mnemonic.hashCode() * 31 + shortDesc.hashCode()) * 31) + longDesc.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WalletCardBrand(mnemonic=").append(mnemonic).append(", shortDesc=").append(shortDesc).append(", longDesc=").append(longDesc).append(')');
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}

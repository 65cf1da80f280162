/*
 * Gson-mapped value type for a wallet payment method. It holds a mnemonic, a short description and
 * a long description, read from the JSON keys mnemonic, shortDesc and longDesc. The constructor
 * rejects null arguments through Kotlin Intrinsics checks. equals, hashCode and toString each use
 * all three fields in the same order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalletPaymentMethodType {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @SerializedName("mnemonic")
    @NotNull
    public String mnemonic;

    @SerializedName("shortDesc")
    @NotNull
    public String short_desc;

    @SerializedName("longDesc")
    @NotNull
    public String long_desc;

    /**
     * checkNotNullParameter throws, naming the parameter, when any argument is null, so a
     * constructed instance starts with all three fields non-null.
     */
    public WalletPaymentMethodType(@NotNull String mnemonic, @NotNull String short_desc, @NotNull String long_desc) {
        Intrinsics.checkNotNullParameter(mnemonic, "mnemonic");
        Intrinsics.checkNotNullParameter(short_desc, "short_desc");
        Intrinsics.checkNotNullParameter(long_desc, "long_desc");
        this.mnemonic = mnemonic;
        this.short_desc = short_desc;
        this.long_desc = long_desc;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletPaymentMethodType)) {
            return false;
        }
        WalletPaymentMethodType walletPaymentMethodType = (WalletPaymentMethodType) obj;
        // Intrinsics.areEqual compares null-safely, so equals does not throw even if a public
        // field was later set to null.
        if (!Intrinsics.areEqual(this.mnemonic, walletPaymentMethodType.mnemonic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.short_desc, walletPaymentMethodType.short_desc)) {
            return false;
        }
        return Intrinsics.areEqual(this.long_desc, walletPaymentMethodType.long_desc);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix: ((mnemonic hash × 31) + short hash) × 31 + long hash.
        // It calls hashCode on each field directly, so it relies on the fields staying non-null.
        return (((this.mnemonic.hashCode() * 31) + this.short_desc.hashCode()) * 31) + this.long_desc.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WalletPaymentMethodType(mnemonic=");
        sb.append(this.mnemonic);
        sb.append(", short_desc=");
        sb.append(this.short_desc);
        sb.append(", long_desc=");
        sb.append(this.long_desc);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

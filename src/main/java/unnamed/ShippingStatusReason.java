/*
 * Value holder for four string fields of a shipping status reason, with toString, hashCode and
 * equals based on all four.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShippingStatusReason{
    @NotNull
    public String longDesc;
    @NotNull
    public String shortDesc;
    @NotNull
    public String mnemonic;
    @NotNull
    public String originalCodes;
    @Override
    @NotNull
    public String toString() {
        return "ShippingStatusReason(longDesc=" + this.longDesc + ", shortDesc=" + this.shortDesc + ", mnemonic=" + this.mnemonic +
                ", originalCodes=" + this.originalCodes + ")";
    }
    @Override
    public int hashCode() {
        // Combines the field hashes as ((h1*31 + h2)*31 + h3)*31 + h4 in declaration order; a null
        // field throws NullPointerException here, while equals accepts nulls.
        int result = this.longDesc.hashCode();
        result = result * 31 + this.shortDesc.hashCode();
        result = result * 31 + this.mnemonic.hashCode();
        result = result * 31 + this.originalCodes.hashCode();
        return result;
    }
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ShippingStatusReason)) return false;
        ShippingStatusReason that = (ShippingStatusReason) other;
        // Fields are compared in the order hashCode uses them, so objects that compare equal
        // produce equal hashes.
        if (!Intrinsics.areEqual(this.longDesc, that.longDesc)) return false;
        if (!Intrinsics.areEqual(this.shortDesc, that.shortDesc)) return false;
        if (!Intrinsics.areEqual(this.mnemonic, that.mnemonic)) return false;
        if (!Intrinsics.areEqual(this.originalCodes, that.originalCodes)) return false;
        return true;
    }
}

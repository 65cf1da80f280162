/*
 * Mutable pair of an id string and an optional type description, compared and hashed by both
 * values and printed as BarCode(barCodeId=..., barCodeTypeDesc=...).
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BarCode {
    @NotNull
    public String barCodeId;
    @Nullable
    public String barCodeTypeDesc;

    /**
     * Leaves both fields null. barCodeId must be assigned before hashCode is called, because
     * hashCode dereferences it.
     */
    public BarCode() {

    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Intrinsics.areEqual treats two nulls as equal, so a field that is null on both sides
        // does not break equality.
        if(this == o) {
            return true;
        } else if(!(o instanceof BarCode)) {
            return false;
        } else {
            BarCode other = (BarCode)o;
            if(!Intrinsics.areEqual(this.barCodeId, other.barCodeId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.barCodeTypeDesc, other.barCodeTypeDesc)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int idHash = this.barCodeId.hashCode() * 31;
        String typeDesc = this.barCodeTypeDesc;
        int typeDescHash;
        if(typeDesc == null) {
            typeDescHash = 0;
        } else {
            typeDescHash = typeDesc.hashCode();
        }

        return idHash + typeDescHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder prefix = builder.append("BarCode(barCodeId=").append(this.barCodeId).append(", barCodeTypeDesc=");
        String typeDesc = this.barCodeTypeDesc;
        return prefix.append(typeDesc).append(')').toString();
    }

}

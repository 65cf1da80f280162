/*
 * Immutable value type for a QR payment operation type, with four non-null strings mapped to JSON
 * names for Gson. equals, hashCode and toString all cover the four fields in the same order, from
 * originalCodes to longDesc.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrPaymentOperationType {
    /**
     * Gson matches JSON keys to these serialized names; because Gson may create objects without
     * this constructor, its null checks do not cover deserialized instances.
     */
    @SerializedName(value="originalCodes")
    @NotNull
    public final String originalCodes;
    @SerializedName(value="mnemonic")
    @NotNull
    public final String mnemonic;
    @SerializedName(value="shortDesc")
    @NotNull
    public final String shortDesc;
    @SerializedName(value="longDesc")
    @NotNull
    public final String longDesc;
    @NotNull
    public static final Companion Companion;

    public QrPaymentOperationType(@NotNull String originalCodes, @NotNull String mnemonic, @NotNull String shortDesc, @NotNull String longDesc) {
        super();
        // Each argument is checked before any field is assigned, so a null throws before the
        // object holds partial state.
        Intrinsics.checkNotNullParameter(originalCodes, "originalCodes");
        Intrinsics.checkNotNullParameter(mnemonic, "mnemonic");
        Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
        Intrinsics.checkNotNullParameter(longDesc, "longDesc");
        this.originalCodes = originalCodes;
        this.mnemonic = mnemonic;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
    }

    @Override
    @NotNull
    public String toString() {
        // Builds the text field by field in declaration order and closes it with a ')' after
        // longDesc.
        StringBuilder builder = CommonHelpers.newBuilderWithString("QrPaymentOperationType(originalCodes=").append(this.originalCodes).append(", mnemonic=").append(this.mnemonic).append(", shortDesc=").append(this.shortDesc).append(", longDesc=");
        return CommonHelpers.appendStringChar(builder, this.longDesc, ')');
    }

    @Override
    public int hashCode() {
        // Starts from originalCodes' hash times 31, folds in mnemonic and shortDesc through
        // addHashAndMultiply, and adds longDesc's hash last without a further multiply; int
        // overflow wraps silently.
        int result = this.originalCodes.hashCode() * 31;
        int withMnemonic = CommonHelpers.addHashAndMultiply(this.mnemonic, result, 31);
        int withShortDesc = CommonHelpers.addHashAndMultiply(this.shortDesc, withMnemonic, 31);
        return this.longDesc.hashCode() + withShortDesc;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same reference returns true at once; otherwise the other object must be a
        // QrPaymentOperationType with all four fields equal, and null or any other type gives
        // false.
        if(this != o) {
            if(o instanceof QrPaymentOperationType) {
                QrPaymentOperationType other = (QrPaymentOperationType)o;
                if(Intrinsics.areEqual(this.originalCodes, other.originalCodes) && Intrinsics.areEqual(this.mnemonic, other.mnemonic) && Intrinsics.areEqual(this.shortDesc, other.shortDesc) && Intrinsics.areEqual(this.longDesc, other.longDesc)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    static {
        // The Companion is created once when the class initializes and holds no members.
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

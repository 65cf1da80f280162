/*
 * An immutable value object with two required strings (originalCodes, mnemonic) and two optional
 * descriptions. equals and hashCode cover all four fields, and toString prints them. The static
 * empty() routes through the nested Companion to build an instance whose four fields are all empty
 * strings.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardDigitalArt {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String originalCodes;

    @NotNull
    public final String mnemonic;

    @Nullable
    public final String shortDesc;

    @Nullable
    public final String longDesc;

    /**
     * originalCodes and mnemonic are checked before any field is assigned, so a null for either
     * throws and no object is built. shortDesc and longDesc may be null.
     */
    public CardDigitalArt(@NotNull String originalCodes, @NotNull String mnemonic,
                          @Nullable String shortDesc, @Nullable String longDesc) {
        Intrinsics.checkNotNullParameter(originalCodes, "originalCodes");
        Intrinsics.checkNotNullParameter(mnemonic, "mnemonic");
        this.originalCodes = originalCodes;
        this.mnemonic = mnemonic;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
    }

    /**
     * A static entry point for Java callers that hands off to the shared Companion instance.
     */
    @JvmStatic
    @NotNull
    public static final CardDigitalArt empty() {
        return Companion.empty();
    }

    /**
     * Fields are compared in declaration order, stopping at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal, so two instances that both lack shortDesc
     * still match.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CardDigitalArt)) {
            return false;
        } else {
            CardDigitalArt other = (CardDigitalArt)object;
            if (!Intrinsics.areEqual(this.originalCodes, other.originalCodes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mnemonic, other.mnemonic)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shortDesc, other.shortDesc)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.longDesc, other.longDesc);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses a multiplier of 31 over the fields in the same order as equals. A null description
        // adds 0 before the next multiply, which keeps hashCode consistent with the null-tolerant
        // equals.
        int result = this.originalCodes.hashCode();
        result = result * 31 + this.mnemonic.hashCode();
        result = result * 31 + (this.shortDesc == null ? 0 : this.shortDesc.hashCode());
        result = result * 31 + (this.longDesc == null ? 0 : this.longDesc.hashCode());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // The last field's value and the closing ')' are passed to CommonHelpers.appendCharacter,
        // whose returned text is the result.
        return CommonHelpers.appendCharacter(CommonHelpers.newBuilderWithString("CardDigitalArt(originalCodes=")
                .append(originalCodes).append(", mnemonic=").append(mnemonic)
                .append(", shortDesc=").append(shortDesc).append(", longDesc="), longDesc, ')');
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final CardDigitalArt empty() {
            String originalCodes = "";
            String mnemonic = "";
            // The descriptions are "" rather than null, so empty() is not equal to an instance
            // built with null descriptions.
            return new CardDigitalArt(originalCodes, mnemonic, "", "");
        }
    }
}

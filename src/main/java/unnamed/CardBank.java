/*
 * Value holder for a bank's logo link and short description, with equality, hashing and text form
 * all derived from the two nullable fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardBank {
    @Nullable
    public String linkToLogo;

    @Nullable
    public String shortDesc;

    /**
     * Two banks are equal when both fields match, with null matching null.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardBank)) {
            return false;
        } else {
            CardBank bank = (CardBank) other;
            if (!Intrinsics.areEqual(this.linkToLogo, bank.linkToLogo)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.shortDesc, bank.shortDesc);
            }
        }
    }

    /**
     * Null fields hash as 0, so a bank with both fields null hashes to 0, and one with only
     * shortDesc null hashes to 31 times the link's hash.
     */
    @Override
    public int hashCode() {
        String value = this.linkToLogo;
        int shortDescHash = 0;
        int linkHash;
        if (value == null) {
            linkHash = 0;
        } else {
            linkHash = value.hashCode();
        }

        value = this.shortDesc;
        if (value != null) {
            shortDescHash = value.hashCode();
        }

        return linkHash * 31 + shortDescHash;
    }

    /**
     * Produces CardBank(linkToLogo=..., shortDesc=...), with a null linkToLogo printed as null.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("CardBank(linkToLogo=").append(linkToLogo).append(", shortDesc=");
        return CommonHelpers.appendStringChar(builder, shortDesc, ')');
    }
}

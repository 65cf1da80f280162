/*
 * Holds a bank's description and logo link as two nullable public fields and gives the class value
 * semantics: equality, hash and text all come from just those two fields.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A bank as the wallet answers name it: its description and the address of its logo.
 */
public final class Bank {
    @Nullable
    public String description;
    @Nullable
    public String linkToLogo;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Bank)) return false;
        Bank that = (Bank) other;
        // Intrinsics.areEqual counts two nulls as equal, so two banks with both fields unset
        // compare equal.
        return Intrinsics.areEqual(this.description, that.description)
                && Intrinsics.areEqual(this.linkToLogo, that.linkToLogo);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so a bank with no description and linkToLogo "x" hashes to 0 * 31 +
        // "x".hashCode().
        int result = this.description == null ? 0 : this.description.hashCode();
        return result * 31 + (this.linkToLogo == null ? 0 : this.linkToLogo.hashCode());
    }

    @Override
    public String toString() {
        return "Bank(description=" + this.description + ", linkToLogo=" + this.linkToLogo + ')';
    }
}

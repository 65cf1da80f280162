/*
 * Wraps one nullable user identification string with value equality, hashing and a SystemUser(...)
 * text form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SystemUser2 {
    @Nullable
    public String userIdentification;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemUser2)) return false;

        SystemUser2 that = (SystemUser2) o;
        // Intrinsics.areEqual makes two null identifications equal.
        if (!Intrinsics.areEqual(this.userIdentification, that.userIdentification)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null hashes to 0 so that equal objects, including two null identifications, share a
        // hash.
        return userIdentification != null ? userIdentification.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        // The label reads SystemUser, not SystemUser2, followed by the identification and a
        // closing parenthesis.
        return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithString("SystemUser(userIdentification="), this.userIdentification, ')');
    }
}

/*
 * Holds a pair of nullable names plus a system user, with value equality over all three fields and
 * a full-name helper. getFullName joins the first and last names with a space only when both are
 * non-empty. It returns null only when both names are null and treats a single null part as empty.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Customer2 {
    @Nullable
    public String firstName1;
    @Nullable
    public String lastName1;
    @Nullable
    public SystemUser2 systemUser;

    @Nullable
    public final String getFullName() {
        String separator;
        // Example: first "Ana" with last null gives "Ana", and first null with last "" gives ""
        // rather than null.
        if (this.firstName1 == null && this.lastName1 == null) {
            return null;
        }
        StringBuilder newBuilderWithString = CommonHelpers.newBuilderWithString("");
        String firstName = this.firstName1;
        if (firstName == null) {
            firstName = "";
        }
        String firstPart = newBuilderWithString.append(firstName).toString();
        StringBuilder newBuilderWithString2 = CommonHelpers.newBuilderWithString(firstPart);

        // A space separates the names only when both parts are present.
        if (firstPart.length() > 0 && this.lastName1 != null && this.lastName1.length() > 0) {
            separator = " ";
        } else {
            separator = "";
        }
        StringBuilder append = newBuilderWithString2.append(separator);
        String lastName = this.lastName1;
        if (lastName == null) {
            lastName = "";
        }
        return append.append(lastName).toString();
    }

    @Override
    public int hashCode() {
        String first = this.firstName1;
        int userHash = 0;
        // Uses the usual 31-multiplier combination, where null fields contribute 0. The hash
        // covers the same three fields that equals compares null-safely, so equal objects hash
        // alike.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        String last = this.lastName1;
        int hashCode2 = (hashCode + (last == null ? 0 : last.hashCode())) * 31;
        SystemUser2 systemUser2 = this.systemUser;
        if (systemUser2 != null) {
            userHash = systemUser2.hashCode();
        }
        return hashCode2 + userHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "Customer(firstName1=" + this.firstName1 + ", lastName1=" + this.lastName1 + ", systemUser=" + this.systemUser + ')';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Customer2)) {
            return false;
        }
        Customer2 customer2 = (Customer2) obj;
        if (!Intrinsics.areEqual(this.firstName1, customer2.firstName1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName1, customer2.lastName1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemUser, customer2.systemUser)) {
            return false;
        }
        return true;
    }
}

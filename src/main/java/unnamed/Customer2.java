package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * equals and hashCode cover the same three fields, so equal customers always hash alike.
 */
public final class Customer2 {
    @Nullable
    public String firstName1;
    @Nullable
    public String lastName1;
    @Nullable
    public SystemUser2 systemUser;

    @Nullable
    public final String getFullName() {
        String str;
        if (this.firstName1 == null && this.lastName1 == null) {
            return null;
        }
        StringBuilder newBuilderWithString = CommonHelpers.newBuilderWithString("");
        String str2 = this.firstName1;
        if (str2 == null) {
            str2 = "";
        }
        String sb = newBuilderWithString.append(str2).toString();
        StringBuilder newBuilderWithString2 = CommonHelpers.newBuilderWithString(sb);

        // A space separates the names only when both parts are present.
        if (sb.length() > 0 && this.lastName1 != null && this.lastName1.length() > 0) {
            str = " ";
        } else {
            str = "";
        }
        StringBuilder append = newBuilderWithString2.append(str);
        String str3 = this.lastName1;
        if (str3 == null) {
            str3 = "";
        }
        return append.append(str3).toString();
    }

    @Override
    public int hashCode() {
        String str = this.firstName1;
        int i = 0;
        // Fields are combined with the multiplier 31, and a null field contributes 0, which
        // matches the null-aware comparison in equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName1;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        SystemUser2 systemUser2 = this.systemUser;
        if (systemUser2 != null) {
            i = systemUser2.hashCode();
        }
        return hashCode2 + i;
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

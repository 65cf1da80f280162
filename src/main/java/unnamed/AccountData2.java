/*
 * Holds four optional text fields as an immutable value compared by content. Instances are built
 * either with explicit values or with the no-argument constructor, which puts an empty string in
 * every field instead of null. equals, hashCode and toString all cover the same four fields in the
 * same order, so two instances are equal exactly when each pair of fields matches.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AccountData2 {

    @Nullable
    public final String name;
    @Nullable
    public final String alias;
    @Nullable
    public final String operationId;
    @Nullable
    public final String identificationNumber;

    public AccountData2(
            @Nullable final String name,
            @Nullable final String alias,
            @Nullable final String operationId,
            @Nullable final String identificationNumber) {
        this.name = name;
        this.alias = alias;
        this.operationId = operationId;
        this.identificationNumber = identificationNumber;
    }

    /**
     * All fields become empty strings, not null, so this instance is not equal to one built with
     * four nulls.
     */
    public AccountData2() {
        this(
                "",
                "",
                "",
                ""
        );
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountData2)) return false;

        AccountData2 accountData = (AccountData2) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise compares with equals, so a
        // null field never throws here.
        if (!Intrinsics.areEqual(name, accountData.name)) return false;
        if (!Intrinsics.areEqual(alias, accountData.alias)) return false;
        if (!Intrinsics.areEqual(operationId, accountData.operationId)) return false;
        if (!Intrinsics.areEqual(identificationNumber, accountData.identificationNumber)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // A null field adds 0; for example, name "a" with the other three null gives 97 × 31³ =
        // 2889727.
        result = (name != null ? name.hashCode() : 0);
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        result = 31 * result + (operationId != null ? operationId.hashCode() : 0);
        result = 31 * result + (identificationNumber != null ? identificationNumber.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "MyAccountData(name=" + name + ", alias=" + alias + ", operationId=" + operationId + ", identificationNumber=" + identificationNumber + ')';
    }
}

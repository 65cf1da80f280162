/*
 * Value object for three nullable strings; equals and hashCode compare all three fields with null
 * treated as a value, so two instances with matching fields, including matching nulls, are equal
 * and hash alike.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerIdentity {
    @Nullable
    public String firstName1;
    @Nullable
    public String lastName1;
    @Nullable
    public String identificationNumber;

    public CustomerIdentity() {
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CustomerIdentity)) {
            return false;
        } else {
            CustomerIdentity other = (CustomerIdentity)o;
            // areEqual is null-safe: two nulls match, while a null against a string does not.
            if (!Intrinsics.areEqual(this.firstName1, other.firstName1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName1, other.lastName1)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.identificationNumber, other.identificationNumber);
            }
        }
    }

    @Override
    public int hashCode() {
        String value = this.firstName1;
        // The hash is ((a*31)+b)*31+c with null counted as 0; with only identificationNumber set
        // to "a" the steps give 0, 0, then 97.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.lastName1;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.identificationNumber;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        // The label reads Customer, not the class name, and null fields print as the text null.
        StringBuilder sb = (new StringBuilder()).append("Customer(firstName1=");
        String value = this.firstName1;
        sb.append(value).append(", lastName1=");
        value = this.lastName1;
        sb.append(value).append(", identificationNumber=");
        value = this.identificationNumber;
        sb.append(value).append(')');
        return sb.toString();
    }
}

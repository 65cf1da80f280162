/*
 * Value class for a branch, with equality and hashing over address, name and sBranchId and a
 * readable toString.
 */
package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Representa una sucursal.
 */
public final class Branch {
    /** Direccion de la sucursal */
    @NotNull
    public Address2 address;
    /** Nombre de la sucursal */
    @NotNull
    public String name;
    /** Identificador de la sucursal */
    @NotNull
    public String sBranchId;

    @Override
    public boolean equals(@Nullable Object o) {
        // Identity short-circuits the field checks; the instanceof check also returns false for
        // null.
        if (this == o) {
            return true;
        }
        if (!(o instanceof Branch)) {
            return false;
        }
        Branch other = (Branch) o;
        // Objects.equals keeps equals from failing on null fields, although they are annotated
        // NotNull.
        if (!Objects.equals(address, other.address)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(sBranchId, other.sBranchId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The address hash is multiplied by 31, folded with name through CommonHelpers.hashTimes,
        // and sBranchId's hash is added. Unlike equals, this calls hashCode directly on the
        // fields, so all three must be set before the object is hashed.
        int hash = address.hashCode() * 31;
        int combined = CommonHelpers.hashTimes(name, hash, 31);
        return sBranchId.hashCode() + combined;
    }

    @Override
    @NotNull
    public String toString() {
        // Builds text of the form Branch(address=…, name=…, sBranchId=…).
        return CommonHelpers.appendStringCharAndGet(CommonHelpers.newBuilderWithString("Branch(address=").append(address).append(", name=").append(name).append(", sBranchId="),
                sBranchId, ')');
    }
}

/*
 * Data class holding a category type with a code and a short description. It is compared, hashed
 * and printed by all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompanyCategory2 {
    /**
     * All three fields are public and mutable. Changing one while the object sits in a hash-based
     * collection changes its hash.
     */
    @NotNull
    public InsuranceCompany2 categoryType;
    @NotNull
    public String code;
    @NotNull
    public String shortDesc;

    @Override
    public boolean equals(@Nullable Object o) {
        // The same reference is equal. Otherwise categoryType, code and shortDesc must all match
        // via Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof CompanyCategory2) {
                CompanyCategory2 other = (CompanyCategory2) o;
                if (Intrinsics.areEqual(categoryType, other.categoryType)) {
                    if (!Intrinsics.areEqual(code, other.code)) {
                        return false;
                    } else if (!Intrinsics.areEqual(shortDesc, other.shortDesc)) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts as the type's hash times 31, folds in the code through the helper, then
        // adds shortDesc's hash. hashCode is called directly on the fields, so a null field throws
        // NullPointerException.
        int result = categoryType.hashCode() * 31;
        result = CommonHelpers.hashTimes(code, result, 31);
        return shortDesc.hashCode() + result;
    }

    @Override
    @NotNull
    public String toString() {
        // The text begins with "CompanyCategoryBC(" rather than this class's name; any code that
        // reads it must expect that label.
        return new StringBuilder("CompanyCategoryBC(categoryType=").append(categoryType)
                .append(", code=").append(code).append(", shortDesc=").append(shortDesc).append(')').toString();
    }

}

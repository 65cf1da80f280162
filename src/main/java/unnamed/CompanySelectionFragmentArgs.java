/*
 * Holds the navigation arguments for a company-selection destination in a map under the single key
 * "companies". fromBundle copies a Parcelable array out of a Bundle into a typed EftOriginCompany
 * array and stores it. getCompanies reads that entry back, and equals, hashCode and toString all
 * go through it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.pmc.model.EftOriginCompany;

import java.util.Arrays;
import java.util.HashMap;

public class CompanySelectionFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CompanySelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CompanySelectionFragmentArgs __result = new CompanySelectionFragmentArgs();
        // A missing key throws, because the argument has no default. A key that is present but
        // holds null is accepted and stored as null.
        if (!CommonHelpers.bundleHasKey(CompanySelectionFragmentArgs.class, bundle, "companies")) {
            throw new IllegalArgumentException("Required argument \"companies\" is missing and does not have an android:defaultValue");
        }
        Parcelable[] __array = bundle.getParcelableArray("companies");
        EftOriginCompany[] companies;
        if (__array != null) {
            int __length = __array.length;
            // The untyped Parcelable array is copied into a typed array. System.arraycopy throws
            // ArrayStoreException if any element is not an EftOriginCompany.
            companies = new EftOriginCompany[__length];
            System.arraycopy(__array, 0, companies, 0, __length);
        } else {
            companies = null;
        }

        __result.arguments.put("companies", companies);
        return __result;
    }

    @Nullable
    public EftOriginCompany[] getCompanies() {
        return (EftOriginCompany[]) this.arguments.get("companies");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && CompanySelectionFragmentArgs.class == object.getClass()) {
            CompanySelectionFragmentArgs that = (CompanySelectionFragmentArgs) object;
            // Two instances differ when only one of them has the key. When both have it, the
            // arrays are compared with the array's own equals, and a null array matches only
            // another null.
            if (this.arguments.containsKey("companies") != that.arguments.containsKey("companies")) {
                return false;
            } else {
                return this.getCompanies() != null ? this.getCompanies().equals(that.getCompanies()) : that.getCompanies() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash starts at 1 and adds Arrays.hashCode of the array, which is 0 for null, so a
        // null array gives 31*1+0 = 31.
        result = 31 * result + Arrays.hashCode(this.getCompanies());
        return result;
    }

    @Override
    public String toString() {
        return CommonHelpers.newStringBuilder("CompanySelectionFragmentArgs{companies=").append(this.getCompanies()).append("}").toString();
    }
}

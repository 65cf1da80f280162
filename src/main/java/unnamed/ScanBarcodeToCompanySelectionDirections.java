/*
 * Navigation directions that carry an array of origin companies to the company selection screen.
 * The constructor stores the array in a map under the key companies. getArguments copies it into a
 * Bundle as a parcelable array when the key is present. equals, hashCode and toString read the
 * same entry together with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.pmc.model.EftOriginCompany;

import java.util.Arrays;
import java.util.HashMap;

public class ScanBarcodeToCompanySelectionDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker argument is neither stored nor read.
     */
    public ScanBarcodeToCompanySelectionDirections(EftOriginCompany[] companyArray, DirectionsAccessMarker accessMarker) {
        arguments.put("companies", companyArray);
    }

    public int getActionId() {
        // Fixed navigation action id, which also takes part in equals and hashCode.
        return 2131362120;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("companies")) {
            bundle.putParcelableArray("companies", (EftOriginCompany[]) this.arguments.get("companies"));
        }
        return bundle;
    }

    @Nullable
    public EftOriginCompany[] getCompanies() {
        return (EftOriginCompany[]) this.arguments.get("companies");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScanBarcodeToCompanySelectionDirections.class != obj.getClass()) {
            return false;
        }
        ScanBarcodeToCompanySelectionDirections scanBarcodeToCompanySelectionDirections = (ScanBarcodeToCompanySelectionDirections) obj;
        if (this.arguments.containsKey("companies") != scanBarcodeToCompanySelectionDirections.arguments.containsKey("companies")) {
            return false;
        }
        if (getCompanies() == null ? scanBarcodeToCompanySelectionDirections.getCompanies() == null : getCompanies().equals(scanBarcodeToCompanySelectionDirections.getCompanies())) {
            return getActionId() == scanBarcodeToCompanySelectionDirections.getActionId();
        }
        return false;
    }

    public int hashCode() {
        // Example: a null array gives Arrays.hashCode 0, so the result is (0 + 31) * 31 = 961 plus
        // the action id.
        return ((Arrays.hashCode(getCompanies()) + 31) * 31) + getActionId();
    }

    public String toString() {
        // The array is appended with its default object text, not its elements.
        return "ActionScanBarcodeReaderFramentToCompanySelectionFragment(actionId=" + getActionId() + "){companies=" + getCompanies() + "}";
    }
}

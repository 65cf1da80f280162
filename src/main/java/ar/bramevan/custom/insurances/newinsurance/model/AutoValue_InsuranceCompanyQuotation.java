/*
 * Adds Parcelable support to the quotation value. The permission list is written first, then the
 * insurance list, and CREATOR reads two lists back in that order. Each element goes through the
 * parcel's generic per-element list writing, so elements must be values a Parcel can write.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Insurance;

import java.util.ArrayList;

public final class AutoValue_InsuranceCompanyQuotation extends $AutoValue_InsuranceCompanyQuotation {

    public AutoValue_InsuranceCompanyQuotation(
            ArrayList<CustomerOperationPermission> customerOperationPermissionList,
            ArrayList<Insurance> insuranceList) {
        super(customerOperationPermissionList, insuranceList);
    }

    public static final Parcelable.Creator<AutoValue_InsuranceCompanyQuotation> CREATOR
            = new Parcelable.Creator<AutoValue_InsuranceCompanyQuotation>() {
        @Override
        public AutoValue_InsuranceCompanyQuotation createFromParcel(Parcel in) {
            // readArrayList returns an untyped list, so element types are not checked here. A
            // wrong element type shows up only when a caller reads that element.
            return new AutoValue_InsuranceCompanyQuotation(
                    in.readArrayList(InsuranceCompanyQuotation.class.getClassLoader()),
                    in.readArrayList(InsuranceCompanyQuotation.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_InsuranceCompanyQuotation[] newArray(int size) {
            return new AutoValue_InsuranceCompanyQuotation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror createFromParcel. Swapping these two lines would load the
        // insurances as permissions.
        dest.writeList(customerOperationPermissionList);
        dest.writeList(insuranceList);
    }

}

/*
 * Adds Parcelable support to the registration value. Type and plan are written as parcelables and
 * the two lists through generic list writing, always in declaration order. CREATOR reads the same
 * four items in the same order before passing them to the null-checking constructor. Adding or
 * reordering a field means changing writeToParcel and createFromParcel together.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.model.PaymentMethod;

import java.util.ArrayList;

public final class AutoValue_InsuranceRegistration extends $AutoValue_InsuranceRegistration {

    public AutoValue_InsuranceRegistration(
            InsuranceType insuranceType,
            InsurancePlan insurancePlan,
            ArrayList<PaymentMethod> paymentMethods,
            ArrayList<InsuranceCompany> insuranceCompanies) {
        super(insuranceType, insurancePlan, paymentMethods, insuranceCompanies);
    }

    public static final Parcelable.Creator<AutoValue_InsuranceRegistration> CREATOR
            = new Parcelable.Creator<AutoValue_InsuranceRegistration>() {
        @Override
        public AutoValue_InsuranceRegistration createFromParcel(Parcel in) {
            // Reads type, plan, payment methods and companies in the exact order writeToParcel
            // writes them. The lists come back untyped, so their element types are not checked at
            // this point.
            return new AutoValue_InsuranceRegistration(
                    (InsuranceType) in.readParcelable(InsuranceRegistration.class.getClassLoader()),
                    (InsurancePlan) in.readParcelable(InsuranceRegistration.class.getClassLoader()),
                    in.readArrayList(InsuranceRegistration.class.getClassLoader()),
                    in.readArrayList(InsuranceRegistration.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_InsuranceRegistration[] newArray(int size) {
            return new AutoValue_InsuranceRegistration[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with createFromParcel. The two parcelables come first, then
        // the two lists.
        dest.writeParcelable(insuranceType, flags);
        dest.writeParcelable(insurancePlan, flags);
        dest.writeList(paymentMethods);
        dest.writeList(insuranceCompanies);
    }

}

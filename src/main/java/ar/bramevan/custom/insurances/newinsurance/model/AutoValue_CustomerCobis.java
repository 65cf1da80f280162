/*
 * Makes the customer-and-segment value parcelable so it can travel through Android bundles and
 * intents. writeToParcel writes the customer then the segment, and CREATOR reads them back in that
 * same order before handing them to the null-checking constructor. The two methods must therefore
 * change together.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;

public final class AutoValue_CustomerCobis extends $AutoValue_CustomerCobis {

    public AutoValue_CustomerCobis(
            Customer customer,
            BankSegment bankSegment) {
        super(customer, bankSegment);
    }

    public static final Parcelable.Creator<AutoValue_CustomerCobis> CREATOR
            = new Parcelable.Creator<AutoValue_CustomerCobis>() {
        @Override
        public AutoValue_CustomerCobis createFromParcel(Parcel in) {
            // Both fields are loaded with this model's class loader, in the order writeToParcel
            // wrote them. A null read back would make the constructor throw.
            return new AutoValue_CustomerCobis(
                    (Customer) in.readParcelable(CustomerCobis.class.getClassLoader()),
                    (BankSegment) in.readParcelable(CustomerCobis.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CustomerCobis[] newArray(int size) {
            return new AutoValue_CustomerCobis[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(bankSegment, flags);
    }

}

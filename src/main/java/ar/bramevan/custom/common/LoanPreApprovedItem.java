/*
 * Describes a preapproved loan offer as 13 public strings and writes them to a Parcel in
 * declaration order. The class is abstract and declares no CREATOR or Parcel constructor. A
 * concrete subclass must supply both and read these strings back in this same order before any
 * fields of its own.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representa un prestamo preaprobado
 */
public abstract class LoanPreApprovedItem implements Parcelable {

    public String name;
    public String number;
    public String typeShortDesc;
    public String customerOperationId;
    public String currencyShortDesc;
    public String currencyLongDesc;
    public String currencyMnemonic;
    public String productMnemonic;
    public String subProductMnemonic;
    public String subProductShortDesc;
    public String subProductShortDescBank;
    public String alias;
    public String productFamilyMnemonic;

    @Override
    public int describeContents() {
        // Zero, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.typeShortDesc);
        dest.writeString(this.customerOperationId);
        dest.writeString(this.currencyShortDesc);
        dest.writeString(this.currencyLongDesc);
        dest.writeString(this.currencyMnemonic);
        dest.writeString(this.productMnemonic);
        dest.writeString(this.subProductMnemonic);
        dest.writeString(this.subProductShortDesc);
        dest.writeString(this.subProductShortDescBank);
        dest.writeString(this.alias);
        dest.writeString(this.productFamilyMnemonic);
    }
}

/*
 * Makes the seven-count product quantity concrete and Parcelable, writing each count as an int and
 * restoring them through CREATOR.
 */
package ar.bramevan.custom.globalPosition.model;

import android.os.Parcel;

public final class AutoValue_ProductsQuantity extends $AutoValue_ProductsQuantity {

    public AutoValue_ProductsQuantity(
            int currentAccounts,
            int savingAccounts,
            int loans,
            int fixedTerms,
            int mutualFunds,
            int debitCards,
            int creditCards) {
        super(currentAccounts, savingAccounts, loans, fixedTerms, mutualFunds, debitCards, creditCards);
    }

    public static final Creator<AutoValue_ProductsQuantity> CREATOR = new Creator<AutoValue_ProductsQuantity>() {
        @Override
        public AutoValue_ProductsQuantity createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the seven reads map to currentAccounts
            // through creditCards in the order writeToParcel writes them; reordering either side
            // silently swaps counts.
            return new AutoValue_ProductsQuantity(
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_ProductsQuantity[] newArray(int size) {
            return new AutoValue_ProductsQuantity[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds only ints, with no file descriptors, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor parameter order read back in
        // createFromParcel.
        dest.writeInt(currentAccounts);
        dest.writeInt(savingAccounts);
        dest.writeInt(loans);
        dest.writeInt(fixedTerms);
        dest.writeInt(mutualFunds);
        dest.writeInt(debitCards);
        dest.writeInt(creditCards);
    }
}

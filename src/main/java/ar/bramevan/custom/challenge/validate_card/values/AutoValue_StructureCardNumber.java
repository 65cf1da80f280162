/*
 * Makes StructureCardNumber parcelable. writeToParcel writes the card-number list with writeList,
 * and CREATOR rebuilds an instance by reading it back with readArrayList, so both sides must keep
 * this single-list layout.
 */
package ar.bramevan.custom.challenge.validate_card.values;

import android.os.Parcel;

import java.util.List;

@SuppressWarnings("ALL")
public final class AutoValue_StructureCardNumber extends $AutoValue_StructureCardNumber {

    public static final Creator<AutoValue_StructureCardNumber> CREATOR
            = new Creator<AutoValue_StructureCardNumber>() {
        @Override
        public AutoValue_StructureCardNumber createFromParcel(final Parcel in) {
            // The class loader of StructureCardNumber is passed for reading list elements. The
            // unchecked cast relies on the list holding only the strings that writeToParcel wrote.
            return new AutoValue_StructureCardNumber(
                    (List<String>) in.readArrayList(StructureCardNumber.class.getClassLoader()));
        }

        @Override
        public AutoValue_StructureCardNumber[] newArray(final int size) {
            return new AutoValue_StructureCardNumber[size];
        }
    };

    public AutoValue_StructureCardNumber(List<String> numerosTarjeta) {
        super(numerosTarjeta);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeList(numerosTarjeta);
    }
}

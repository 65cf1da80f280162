/*
 * Carries a currency's mnemonic and descriptions between Android components with hand-written
 * Parcelable code; writeToParcel and createFromParcel must keep the same field order, because
 * parcels are read back by position.
 */
package ar.bramevan.custom.renewLoan.data

import android.os.Parcel
import android.os.Parcelable

data class CurrencyCode(val mnemonic: String, val shortDesc: String, val longDesc: String, val originalCodes: String): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mnemonic)
        parcel.writeString(shortDesc)
        parcel.writeString(longDesc)
        parcel.writeString(originalCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel framework finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<CurrencyCode> {
        override fun createFromParcel(parcel: Parcel): CurrencyCode {
            return CurrencyCode(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CurrencyCode?> {
            return arrayOfNulls(size)
        }
    }
}

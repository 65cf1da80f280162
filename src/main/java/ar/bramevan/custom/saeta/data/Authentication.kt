/*
 * Carries four nullable authentication strings between Android components as a Parcelable.
 */
package ar.bramevan.custom.saeta.data

import android.os.Parcel
import android.os.Parcelable

data class Authentication(
    val typeId: String?,
    val schemaId: String?,
    val dynamicTypeId: String?,
    val dynamicWeighting: String?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; changing either order would
     * put values in the wrong fields without an error. Null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeId)
        parcel.writeString(schemaId)
        parcel.writeString(dynamicTypeId)
        parcel.writeString(dynamicWeighting)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Authentication> {
        override fun createFromParcel(parcel: Parcel): Authentication {
            return Authentication(parcel)
        }

        override fun newArray(size: Int): Array<Authentication?> {
            return arrayOfNulls(size)
        }
    }
}

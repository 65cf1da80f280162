/*
 * Holds five nullable credential strings, exposed as plain Java fields through @JvmField, and
 * makes them Parcelable so they can be passed in intents or bundles.
 */
package ar.bramevan.custom.saeta.data

import android.os.Parcel
import android.os.Parcelable

data class HeaderCredentials(
    @JvmField val keyAlias: String?,
    @JvmField val keyValue: String?,
    @JvmField val authMethodSchema: String?,
    @JvmField val authMethodWeighting: String?,
    @JvmField val method: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: keyAlias, keyValue, authMethodSchema,
     * authMethodWeighting, method.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyAlias)
        parcel.writeString(keyValue)
        parcel.writeString(authMethodSchema)
        parcel.writeString(authMethodWeighting)
        parcel.writeString(method)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the framework to rebuild instances. newArray returns
     * an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<HeaderCredentials> {
        override fun createFromParcel(parcel: Parcel): HeaderCredentials {
            return HeaderCredentials(parcel)
        }

        override fun newArray(size: Int): Array<HeaderCredentials?> {
            return arrayOfNulls(size)
        }
    }
}

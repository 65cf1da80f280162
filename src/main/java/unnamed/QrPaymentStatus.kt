/*
 * Parcelable status of a QR payment, read by Gson from JSON keys with the same names; only the two
 * descriptions are declared nullable.
 */
package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QrPaymentStatus(
    @SerializedName("originalCodes") val originalCodes: String,
    @SerializedName("mnemonic") val mnemonic: String,
    @SerializedName("shortDesc") val shortDesc: String?,
    @SerializedName("longDesc") val longDesc: String?
) : Parcelable {
    companion object
}

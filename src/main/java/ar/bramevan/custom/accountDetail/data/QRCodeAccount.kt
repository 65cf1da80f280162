/*
 * Parcelable QR account data; Gson reads qrImageB64 from the JSON key value, and all fields are
 * nullable.
 */
package ar.bramevan.custom.accountDetail.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QRCodeAccount(
    val commerce: QrCommerceRelated?,
    val url: String?,

    @SerializedName("value")
    val qrImageB64: String?
) : Parcelable {

    companion object
}

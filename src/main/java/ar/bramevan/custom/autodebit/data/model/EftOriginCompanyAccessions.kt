package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EftOriginCompanyAccessions(
    @SerializedName("originCustomerName")
    var originCustomerName: String = ""
) : Parcelable {
    /**
     * The double-escaped form must go first; other entities such as "&lt;" are left as they are.
     */
    fun getUnescapedOriginCustomerName(): String {
        //&amp;amp; debería mostrar &
        //&amp; debería mostrar &
        return originCustomerName.replace("&amp;amp;", "&")
            .replace("&amp;", "&")
    }
}

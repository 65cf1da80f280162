package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EftOriginCompanyReversa(
    @SerializedName("originCustomerName")
    @JvmField var originCustomerName: String = ""
) : Parcelable {
    /**
     * Example: "A &amp;amp; B" becomes "A & B"; originCustomerName itself is not modified.
     */
    fun getUnescapedOriginCustomerName(): String {
        //&amp;amp; debería mostrar &
        //&amp; debería mostrar &
        return originCustomerName.replace("&amp;amp;", "&")
            .replace("&amp;", "&")
    }
}

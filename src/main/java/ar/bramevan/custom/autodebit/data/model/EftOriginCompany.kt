package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EftOriginCompany(
    @SerializedName("originCustomerName")
    var originCustomerName: String = ""
) : Parcelable {
    /**
     * Order matters: stripping "&amp;" first would turn "&amp;amp;" into "&amp;" instead of "&".
     */
    fun getUnescapedOriginCustomerName(): String {
        //&amp;amp; debería mostrar &
        //&amp; debería mostrar &
        return originCustomerName.replace("&amp;amp;", "&")
            .replace("&amp;", "&")
    }
}

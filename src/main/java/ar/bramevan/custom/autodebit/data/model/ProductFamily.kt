/*
 * Wraps a single mnemonic, bound by Gson to the JSON key of that name.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductFamily (
    @SerializedName("mnemonic")
    var mnemonic: String? = null
): Parcelable

/*
 * Carries a currency's codes and descriptions as a Parcelable, with Gson mapping each JSON key
 * onto the property of the same name.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Currency(
    @SerializedName("originalCodes")
    var originalCodes: String? = null,
    @SerializedName("mnemonic")
    var mnemonic: String? = null,
    @SerializedName("shortDesc")
    var shortDesc: String? = null,
    @SerializedName("longDesc")
    var longDesc: String? = null
) : Parcelable

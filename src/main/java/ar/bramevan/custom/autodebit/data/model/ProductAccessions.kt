/*
 * Carries a mnemonic, codes and short and long descriptions, filled by Gson from same-named JSON
 * keys and Parcelable for intents or bundles.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductAccessions (
    @SerializedName("mnemonic")
    var mnemonic: String? = null,
    @SerializedName("originalCodes")
    var originalCodes: String? = null,
    @SerializedName("shortDesc")
    var shortDesc: String? = null,
    @SerializedName("longDesc")
    var longDesc: String? = null
): Parcelable

/*
 * Holds a mnemonic, codes and two descriptions, filled by Gson from the named JSON keys and
 * Parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductReversa (
    @SerializedName("mnemonic")
    @JvmField var mnemonic: String? = null,
    @SerializedName("originalCodes")
    @JvmField var originalCodes: String? = null,
    @SerializedName("shortDesc")
    @JvmField var shortDesc: String? = null,
    @SerializedName("longDesc")
    @JvmField var longDesc: String? = null
): Parcelable

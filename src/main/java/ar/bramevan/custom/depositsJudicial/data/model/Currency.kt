/*
 * Describes a currency by mnemonic, original codes and short and long descriptions, all nullable
 * strings mapped from same-named JSON keys and passed between components as a Parcelable.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Currency(
    @SerializedName("mnemonic")
    @JvmField var mnemonic: String? = null,
    @SerializedName("originalCodes")
    @JvmField var originalCodes: String? = null,
    @SerializedName("shortDesc")
    @JvmField var shortDesc: String? = null,
    @SerializedName("longDesc")
    @JvmField var longDesc: String? = null
) : Parcelable

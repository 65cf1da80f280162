/*
 * Holds Currency's four JSON keys as public Java fields, with no getters or setters.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Mnemonic comes first here, so positional construction and component1 differ from Currency.
 */
@Parcelize
data class CurrencyReversa(
    @SerializedName("mnemonic")
    @JvmField var mnemonic: String? = null,
    @SerializedName("originalCodes")
    @JvmField var originalCodes: String? = null,
    @SerializedName("shortDesc")
    @JvmField var shortDesc: String? = null,
    @SerializedName("longDesc")
    @JvmField var longDesc: String? = null
) : Parcelable

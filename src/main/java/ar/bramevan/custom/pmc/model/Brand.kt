/*
 * Carries brand codes and descriptions read from JSON, each null by default; only mnemonic is a
 * public Java field.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Brand(
    @SerializedName("mnemonic") @JvmField var mnemonic: String? = null,
    @SerializedName("originalCodes") var originalCodes: String? = null,
    @SerializedName("shortDesc") var shortDesc: String? = null,
    @SerializedName("longDesc") var longDesc: String? = null
) : Parcelable

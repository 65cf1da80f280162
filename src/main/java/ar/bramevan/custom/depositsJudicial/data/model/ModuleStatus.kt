/*
 * Holds a module status as three optional strings mapped from JSON keys of the same names; without
 * JvmField, Java code reaches them through accessors.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModuleStatus (
    @SerializedName("mnemonic") var mnemonic: String? = null,
    @SerializedName("originalCodes") var originalCodes: String? = null,
    @SerializedName("shortDesc") var shortDesc: String? = null
): Parcelable

/*
 * Parcelable holder for a bank's filial code, mapped from the JSON key filialCode.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Bank(
    @SerializedName("filialCode")
    @JvmField var filialCode: String? = null
) : Parcelable

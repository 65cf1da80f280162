/*
 * Wraps one optional string, read from the JSON key dCuitBanco, that travels between Android
 * components as a Parcelable.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class JudicialPaymentOrder (
    @SerializedName("dCuitBanco") @JvmField var dCuitBanco: String? = null
): Parcelable

/*
 * Carries two optional strings for a judicial order payment; without JvmField, Java callers reach
 * them through generated getters and setters.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class JudicialOrderPayment (
    @SerializedName("cCondIva") var cCondIva: String? = null,
    @SerializedName("dIdTrib") var dIdTrib: String? = null
): Parcelable

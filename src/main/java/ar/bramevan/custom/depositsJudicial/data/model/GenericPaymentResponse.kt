/*
 * Carries a payment result's amount, total amount and execution state as strings from same-named
 * JSON keys.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GenericPaymentResponse(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("executionState")
    var executionState: String? = null,
    @SerializedName("totalAmount")
    var totalAmount: String? = null
): Parcelable

/*
 * Parcelable Gson model carrying only a nullable referenceNumber string, the same shape as Benefit
 * but a distinct type.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BenefitAccessions (
    @SerializedName("referenceNumber")
    var referenceNumber: String? = null
): Parcelable

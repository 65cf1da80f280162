/*
 * Holds an operation id and a date range as nullable strings, read from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so a no-argument instance carries no dates and no id.
 */
@Parcelize
data class CustomerOperationCreditCard(

        @SerializedName("dateFrom")
        var dateFrom: String? = null,

        @SerializedName("dateTo")
        var dateTo: String? = null,

        @SerializedName("operationId")
        var operationId: String? = null

): Parcelable

/*
 * Wraps a customer's identification number for Gson and Parcelable transfer; it starts as null.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Customer(
    @SerializedName("identificationNumber")
    var identificationNumber: String? = null
) : Parcelable

/*
 * Mirrors CustomerOperation but nests CustomerAccessions, defaulting to an empty instance so a new
 * object starts with a non-null customer.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperationAccessions(
    @SerializedName("customer")
    var customer: CustomerAccessions? = CustomerAccessions()
) : Parcelable

/*
 * Nests a Customer under the JSON key customer, defaulting to an empty Customer rather than null.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperation(
    @SerializedName("customer")
    var customer: Customer? = Customer()
) : Parcelable

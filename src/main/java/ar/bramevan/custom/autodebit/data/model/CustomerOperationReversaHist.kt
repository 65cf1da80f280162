/*
 * Nests a CustomerReversaHist under the JSON key customer, defaulting to an empty one rather than
 * null.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperationReversaHist(
    @SerializedName("customer")
    @JvmField var customer: CustomerReversaHist? = CustomerReversaHist()
):Parcelable

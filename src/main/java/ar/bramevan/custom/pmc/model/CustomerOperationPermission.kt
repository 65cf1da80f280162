/*
 * Wraps one CustomerOperation under the JSON key customerOperation, for Gson mapping and
 * Parcelable transfer.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperationPermission(

        @SerializedName("customerOperation")
        @JvmField var customerOperation: CustomerOperation? = CustomerOperation()

): Parcelable

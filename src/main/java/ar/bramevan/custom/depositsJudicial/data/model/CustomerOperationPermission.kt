/*
 * Records credit and debit permission values as strings for one customer operation, which nests a
 * currency and a subproduct; every field defaults to null.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperationPermission(
    @SerializedName("credit")
    @JvmField var credit: String? = null,
    @SerializedName("customerOperation")
    @JvmField var customerOperation: CustomerOperation? = null,
    @SerializedName("debit")
    @JvmField var debit: String? = null
) : Parcelable

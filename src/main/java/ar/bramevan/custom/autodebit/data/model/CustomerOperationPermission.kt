/*
 * Holds one customer operation with its query, credit, debit and others values, which Gson reads
 * from JSON and which Android components pass along as a Parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperationPermission(
    @SerializedName("customerOperation")
    var customerOperation: CustomerOperationAccount? = CustomerOperationAccount(),
    @SerializedName("query")
    var query : String? = null,
    @SerializedName("credit")
    var credit : String? = null,
    @SerializedName("debit")
    var debit : String? = null,
    @SerializedName("others")
    var others : String? = null
):Parcelable

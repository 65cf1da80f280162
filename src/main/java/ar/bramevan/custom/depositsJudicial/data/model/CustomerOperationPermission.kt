package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * credit and debit arrive as strings, and this class neither parses nor validates them.
 */
@Parcelize
data class CustomerOperationPermission(
    @SerializedName("credit")
    var credit: String? = null,
    @SerializedName("customerOperation")
    var customerOperation: CustomerOperation? = null,
    @SerializedName("debit")
    var debit: String? = null
) : Parcelable

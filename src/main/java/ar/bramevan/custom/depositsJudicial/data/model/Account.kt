package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson keeps the defaults
 * for missing keys. An explicit JSON null still replaces them.
 */
@Parcelize
data class Account(
    @SerializedName("accountId")
    var accountId: String? = null,
    @SerializedName("bank")
    var bank: Bank? = Bank(),
    @SerializedName("bukNumber")
    var bukNumber: String? = null,
    @SerializedName("customer")
    var customer: Customer? = Customer(),
    @SerializedName("customerOperationPermission")
    var customerOperationPermission: CustomerOperationPermission? = CustomerOperationPermission(),
    @SerializedName("judicialPaymentOrder")
    var judicialPaymentOrder: JudicialPaymentOrder? = JudicialPaymentOrder(),
    @SerializedName("operationId")
    var operationId: String? = null
) : Parcelable

/*
 * Gson-mapped, Parcelable account record for judicial deposits that nests bank, customer,
 * permission and payment-order objects.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists. Nested objects start as
 * empty instances and ids as null, but all stay nullable and can still be set to null.
 */
@Parcelize
data class Account(
    @SerializedName("accountId")
    @JvmField var accountId: String? = null,
    @SerializedName("bank")
    @JvmField var bank: Bank? = Bank(),
    @SerializedName("bukNumber")
    @JvmField var bukNumber: String? = null,
    @SerializedName("customer")
    @JvmField var customer: Customer? = Customer(),
    @SerializedName("customerOperationPermission")
    @JvmField var customerOperationPermission: CustomerOperationPermission? = CustomerOperationPermission(),
    @SerializedName("judicialPaymentOrder")
    @JvmField var judicialPaymentOrder: JudicialPaymentOrder? = JudicialPaymentOrder(),
    @SerializedName("operationId")
    @JvmField var operationId: String? = null
) : Parcelable

/*
 * Groups an operation's string identifiers with nested subproduct, currency, type and customer
 * objects for Gson mapping and Parcelable transfer.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Nested objects start as empty instances and strings as null, so a new account can be filled
 * field by field.
 */
@Parcelize
data class CustomerOperationAccount(
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("operationId")
    var operationId: String? = null,
    @SerializedName("subproduct")
    var subproduct: Subproduct? = Subproduct(),
    @SerializedName("currency")
    var currency: Currency? = Currency(),
    @SerializedName("type")
    var type: Type? = Type(),
    @SerializedName("customer")
    var customer: Customer? = Customer(),
    @SerializedName("customerOperationId")
    var customerOperationId: String? = null
) : Parcelable

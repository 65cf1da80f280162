/*
 * Joins a customer with card permissions; customer cannot be null, while the permission defaults
 * to an empty instance yet accepts null.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditCardAccount(
    @SerializedName("customer") var customer: Customer = Customer(),
    @SerializedName("customerOperationPermission") var customerOperationPermission: CustomerOperationPermissionCreditCard? = CustomerOperationPermissionCreditCard()
) : Parcelable

/*
 * Carries only a customerOperationPermission, which starts as an empty instance, may be null, and
 * is a public Java field.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditCardPMC(
    @SerializedName("customerOperationPermission") @JvmField var customerOperationPermission: CustomerOperationPermission? =
        CustomerOperationPermission()
) : Parcelable

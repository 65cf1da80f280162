/*
 * Parcelable wrapper for a customer operation permission; formatLabel, also used by toString,
 * gives the product short description and then the masked operation id.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import unnamed.isExcludedChar
import unnamed.mask

@Parcelize
data class AccountReversa(
    @SerializedName("customerOperationPermission")
    @JvmField var customerOperationPermission: CustomerOperationPermissionReversa? = CustomerOperationPermissionReversa()
) : Parcelable {

    fun formatLabel(): String { //{product shortDesc} {masked operationId}
        val shortDesc = customerOperationPermission?.customerOperation?.subproduct?.product?.shortDesc
        // Characters for which isExcludedChar is true are dropped first; a null anywhere in the
        // chain leaves operationId null, which orEmpty then turns into an empty string.
        val operationId = customerOperationPermission?.customerOperation?.operationId?.filter { it.isExcludedChar().not() }
        return "$shortDesc ${operationId.orEmpty().mask()}"
    }

    override fun toString(): String = formatLabel()

}

/*
 * Wraps one CustomerOperationReversa under the JSON key customerOperation, starting with an empty
 * instance instead of null.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperationPermissionReversa(
    @SerializedName("customerOperation")
    @JvmField var customerOperation: CustomerOperationReversa? = CustomerOperationReversa()
):Parcelable

/*
 * Pairs a reversal's operationId with its SubproductReversa for Gson and Parcel transfer, and
 * @JvmField exposes both to Java callers as plain public fields.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperationReversa(
    @SerializedName("operationId")
    @JvmField var operationId: String? = null,
    @SerializedName("subproduct")
    @JvmField var subproduct: SubproductReversa? = SubproductReversa()
):Parcelable

package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A missing subproduct stays an empty SubproductReversa. Only an explicit JSON null clears it.
 */
@Parcelize
data class CustomerOperationReversa(
    @SerializedName("operationId")
    var operationId: String? = null,
    @SerializedName("subproduct")
    var subproduct: SubproductReversa? = SubproductReversa()
):Parcelable

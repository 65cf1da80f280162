/*
 * Parcelable account whose formatLabel, also used by toString, joins the product short description
 * and the masked operation id with a space.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import unnamed.mask

@Parcelize
data class AccountAccessions(
    @SerializedName("operationId")
    var operationId: String? = null,

    @SerializedName("subproduct")
    var subproduct: SubproductAccessions? = SubproductAccessions()

) : Parcelable {

    /**
     * Devuelve [shortDesc de producto] + [separador] + [OperationId mascarado]
     *
     */
    fun formatLabel(): String {

        val shortDesc = subproduct?.product?.shortDesc
        val operationId = operationId

        // A null shortDesc is printed as the text null by the string template.
        var result = "$shortDesc"
        // A null operationId becomes an empty string before mask is applied.
        result += " ${operationId.orEmpty().mask()}"

        return result
    }

    override fun toString(): String = formatLabel()

}

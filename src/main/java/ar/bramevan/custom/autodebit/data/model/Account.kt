package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import unnamed.mask
import unnamed.toCurrencyFormat

@Parcelize
data class Account (
    @SerializedName("overdraftAmount")
    var overdraftAmount: String? = null,

    @SerializedName("customerOperationPermission")
    var customerOperationPermission: CustomerOperationPermission? = CustomerOperationPermission(),

    @SerializedName("availableBalance")
    var availableBalance: String? = null //SALDO

    ) : Parcelable {

    /**
     * Devuelve [shortDesc de producto] + [separador] + [OperationId mascarado]
     * Si [withCurrency] == true agrega [moneda] entre [shortDesc]+[separador] y [OperationId]
     * Si [withBalance] == true agrega [sufijo] [moneda][balance] al final
     *
     * @param withCurrency default -> false
     *
     * @param withBalance default -> true
     *
     */
    fun formatLabel(withCurrency: Boolean = false, withBalance: Boolean = true): String {

        val shortDesc = customerOperationPermission?.customerOperation?.subproduct?.product?.shortDesc
        val operationId = customerOperationPermission?.customerOperation?.operationId
        val currency = customerOperationPermission?.customerOperation?.currency?.shortDesc

        // A null shortDesc or currency is printed as the text "null" rather than left out.
        var result = "$shortDesc"

        if (withCurrency) { result += " $currency" }

        result += " ${operationId.orEmpty().mask()}"

        val balance = availableBalance

        if (withBalance && balance.isNullOrEmpty().not()) { result += " / $currency${balance?.toDouble()?.toCurrencyFormat()}" }

        return result

    }

    /**
     * Overrides the data class toString, so string conversion yields the label with its balance.
     */
    override fun toString(): String = formatLabel()

}

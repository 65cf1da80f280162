/*
 * Describes one autodebit accession as Gson decodes it, with each property tied to its annotated
 * JSON key, and parcels it for passing between Android components. Unlike the autodebit record,
 * amount is numeric here and debitStatus starts null, while the three flags are non-null and
 * default to false.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutodebitAccessions(
    @SerializedName("account") var account: AccountAccessions? = AccountAccessions(),
    @SerializedName("agreementCode") var agreementCode: String? = null,
    @SerializedName("benefit") var benefit: BenefitAccessions? = BenefitAccessions(),
    @SerializedName("customerOperation") var customerOperation: CustomerOperationAccessions? = CustomerOperationAccessions(),
    @SerializedName("allowLowOverride") var allowLowOverride: Boolean = false,
    @SerializedName("debitStatus") var debitStatus: DebitStatus? = null,
    @SerializedName("isLowRestricted") var isLowRestricted: Boolean = false,
    @SerializedName("letsDown") var letsDown: Boolean = false,
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("amountSd") var amountSd: String? = null,
    @SerializedName("invoice") var invoice: InvoiceAccessions? = InvoiceAccessions(),
    @SerializedName("description") var description: String? = null,
    @SerializedName("serviceHolder") var serviceHolder: String? = null
): Parcelable {
    override fun describeContents(): Int {
        // Zero means no file descriptors are written into the parcel.
        return 0
    }
}

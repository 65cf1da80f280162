/*
 * Holds one AutodebitReversaHist entry as Gson reads it from JSON, keyed by the SerializedName
 * strings, and as Parcelize writes it into a Parcel to pass between Android components. Nested
 * objects start as empty instances, flags as false and scalar values as null. A Kotlin-built
 * instance therefore has no null nested object except stopDebitStatusGrouped. Amounts are Double,
 * while dates and reference and sequence numbers stay as unparsed strings.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutodebitReversaHist (
    @SerializedName("account")
    @JvmField var account: AccountReversa? = AccountReversa(),
    @SerializedName("allowLowOverride")
    @JvmField var allowLowOverride: Boolean = false,
    @SerializedName("amount")
    @JvmField var amount: Double? = null,
    @SerializedName("amountSd")
    @JvmField var amountSd: Double? = null,
    @SerializedName("currency")
    @JvmField var currency: CurrencyReversa? = CurrencyReversa(),
    @SerializedName("date")
    @JvmField var date: String? = null,
    @SerializedName("description")
    @JvmField var description: String? = null,
    @SerializedName("dueDate")
    @JvmField var dueDate: String? = null,
    @SerializedName("hasAgreementSd")
    @JvmField var hasAgreementSd: Boolean = false,
    @SerializedName("invoice")
    @JvmField var invoice: InvoiceReversa? = InvoiceReversa(),
    @SerializedName("letsDown")
    @JvmField var letsDown: Boolean = false,
    @SerializedName("referenceNumber")
    @JvmField var referenceNumber: String? = null,
    @SerializedName("agreementCode")
    @JvmField var agreementCode: String? = null,
    @SerializedName("creationDate")
    @JvmField var creationDate: String? = null,
    @SerializedName("targetBranch")
    @JvmField var targetBranch: TargetBranchReversa? = TargetBranchReversa(),
    @SerializedName("customerOperation")
    @JvmField var customerOperation: CustomerOperationReversaHist? = CustomerOperationReversaHist(),
    @SerializedName("automaticDebitNumber")
    @JvmField var automaticDebitNumber: String? = null,
    @SerializedName("dueDateSd")
    @JvmField var dueDateSd: String? = null,
    @SerializedName("retryNumberNext")
    @JvmField var retryNumberNext: String? = null,
    @SerializedName("reverseNumber")
    @JvmField var reverseNumber: String? = null,
    @SerializedName("stopDebitStatusGrouped")
    var stopDebitStatusGrouped: StopDebitStatusGrouped? = null,
    @SerializedName("sequentialTransfer")
    @JvmField var sequentialTransfer: String? = null
): Parcelable

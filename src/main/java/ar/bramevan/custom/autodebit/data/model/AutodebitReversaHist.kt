package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Gson can build this through the no-argument constructor, and
 * keys absent from the JSON keep these defaults. Nested objects start as empty instances, except
 * stopDebitStatusGrouped, which stays null. An explicit JSON null still replaces any default.
 * Dates and number-like identifiers stay unparsed strings, and the Booleans default to false.
 */
@Parcelize
data class AutodebitReversaHist (
    @SerializedName("account")
    var account: AccountReversa? = AccountReversa(),
    @SerializedName("allowLowOverride")
    var allowLowOverride: Boolean = false,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("amountSd")
    var amountSd: Double? = null,
    @SerializedName("currency")
    var currency: CurrencyReversa? = CurrencyReversa(),
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("dueDate")
    var dueDate: String? = null,
    @SerializedName("hasAgreementSd")
    var hasAgreementSd: Boolean = false,
    @SerializedName("invoice")
    var invoice: InvoiceReversa? = InvoiceReversa(),
    @SerializedName("letsDown")
    var letsDown: Boolean = false,
    @SerializedName("referenceNumber")
    var referenceNumber: String? = null,
    @SerializedName("agreementCode")
    var agreementCode: String? = null,
    @SerializedName("creationDate")
    var creationDate: String? = null,
    @SerializedName("targetBranch")
    var targetBranch: TargetBranchReversa? = TargetBranchReversa(),
    @SerializedName("customerOperation")
    var customerOperation: CustomerOperationReversaHist? = CustomerOperationReversaHist(),
    @SerializedName("automaticDebitNumber")
    var automaticDebitNumber: String? = null,
    @SerializedName("dueDateSd")
    var dueDateSd: String? = null,
    @SerializedName("retryNumberNext")
    var retryNumberNext: String? = null,
    @SerializedName("reverseNumber")
    var reverseNumber: String? = null,
    @SerializedName("stopDebitStatusGrouped")
    var stopDebitStatusGrouped: StopDebitStatusGrouped? = null,
    @SerializedName("sequentialTransfer")
    var sequentialTransfer: String? = null
): Parcelable

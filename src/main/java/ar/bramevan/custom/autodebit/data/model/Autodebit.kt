/*
 * Holds one automatic debit record as Gson decodes it, with each property bound to the JSON key in
 * its annotation, and makes it a Parcelable so it can pass between Android components. Money and
 * dates stay as raw strings, and nested parts start as empty instances rather than null.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds writeToParcel and CREATOR from the constructor properties, so each nested type
 * must itself be parcelable.
 */
@Parcelize
data class Autodebit(
    @SerializedName("stopDebitError") var stopDebitError: StopDebitError? = StopDebitError(),
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("dueDate") var dueDate: String? = null,
    @SerializedName("agreementCode") var agreementCode: String? = null,
    @SerializedName("creationDate") var creationDate: String? = null,
    @SerializedName("benefit") var benefit: Benefit? = Benefit(),
    @SerializedName("stopDebitSd") var stopDebitSd: String? = null,
    @SerializedName("targetBranch") var targetBranch: TargetBranch? = TargetBranch(),
    @SerializedName("automaticDebitNumber") var automaticDebitNumber: String? = null,
    @SerializedName("customerOperation") var customerOperation: CustomerOperation? = CustomerOperation(),
    @SerializedName("retryNumberNext") var retryNumberNext: String? = null,
    @SerializedName("referenceNumber") var referenceNumber: String? = null,
    @SerializedName("stopDebitStatus") var stopDebitStatus: StopDebitStatus? = StopDebitStatus(),
    @SerializedName("invoice") var invoice: Invoice? = Invoice(),
    @SerializedName("account") var account: Account? = Account()
): Parcelable {
    override fun describeContents(): Int {
        // Zero declares that the parcel carries no file descriptors or other special objects.
        return 0
    }
}

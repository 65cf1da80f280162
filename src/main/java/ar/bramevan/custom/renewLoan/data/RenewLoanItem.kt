/*
 * Represents one renewable loan: raw service strings come in through fromJson or the constructor,
 * and display labels such as the installment count, next due date and rate are derived from them
 * when the object is built. Only the raw fields and checkedState are written to a parcel, so the
 * formatted values are computed again whenever an item is unparceled.
 */
package ar.bramevan.custom.renewLoan.data

import android.os.Parcel
import android.os.Parcelable
import unnamed.DateUtils
import unnamed.JsonObject
import unnamed.JsonPathUtils
import unnamed.MoneyFormat

class RenewLoanItem(
        var operationId: String? = "",
        private val loanTypeCode: String? = null,
        val averageInstallmentAmount: String? = null,
        private val numberOfUnpaidInstallments: String? = null,
        private val termId: String? = null,
        private val nextInstallmentDate: String? = null,
        private val annualInterestRate: String? = null,
        private val enableClient: String? = null,
        val loPrincipalAmount: String? = null,
        var checkedState:Boolean = true):Parcelable{

    /**
     * Properties initialise in declaration order, so these formatted values must stay above the
     * labels that read them; if moved below, labelProxVenc and labelTna would read null.
     */
    private val _nextInstallmentDate = DateUtils.formatServiceDateToDisplay(nextInstallmentDate)
    private val _principalAmmount = MoneyFormat.formatStringAmount(loPrincipalAmount)

    private val _averageInstallmentAmount = MoneyFormat.formatStringAmount(averageInstallmentAmount)
    private val _annualInterestRate = MoneyFormat.formatStringAmount(annualInterestRate)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationId)
        parcel.writeString(loanTypeCode)
        parcel.writeString(averageInstallmentAmount)
        parcel.writeString(numberOfUnpaidInstallments)
        parcel.writeString(termId)
        parcel.writeString(nextInstallmentDate)
        parcel.writeString(annualInterestRate)
        parcel.writeString(enableClient)
        parcel.writeString(loPrincipalAmount)
        // Stored as one byte, 1 for true and 0 for false; createFromParcel treats any non-zero
        // byte as true.
        parcel.writeByte(if (checkedState) 1 else 0)
    }

    val labelLoan = loanTypeCode
    /**
     * Only the exact value N disables an item; null, empty or any other code leaves it enabled.
     */
    val disabled: Boolean = enableClient == "N"

    val labelNroPrestamo = operationId
    /**
     * Unpaid installments over the total term, for example 3 unpaid with termId 12 gives 3/12.
     */
    val labelCuota = "$numberOfUnpaidInstallments/$termId"
    val labelProxVenc = _nextInstallmentDate
    val labelTna = "$_annualInterestRate%"

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenewLoanItem> {

        @JvmStatic
        fun fromJson(root: JsonObject): RenewLoanItem {
            val item: RenewLoanItem

            //Load info
            val loan = (root.optJsonObject("loan")) ?: throw IllegalStateException("Required value was null.")
            if (loan == loan){
                val operationId = loan.optString("operationId", "")
                // Nested values are read by dotted path; a missing path or a value that is not a
                // string falls back to an empty string.
                val loanTypeCode = JsonPathUtils.getByPath("loanType.loanTypeCode", loan) as? String ?: ""
                val loPrincipalAmount = loan.optString("loPrincipalAmount", "")
                val averageInstallmentAmount = loan.optString("averageInstallmentAmount", "")
                val numberOfUnpaidInstallments = loan.optString("numberOfUnpaidInstallments", "")
                val termId = JsonPathUtils.getByPath("term.termId", loan) as? String ?: ""
                val nextInstallmentDate = loan.optString("nextInstallmentDate", "")
                val annualInterestRate = loan.optString("annualInterestRate", "")
                val enableClient = loan.optString("enableClient", "")

                item = RenewLoanItem(operationId, loanTypeCode, averageInstallmentAmount, numberOfUnpaidInstallments, termId, nextInstallmentDate, annualInterestRate, enableClient, loPrincipalAmount)
            }else{
                item = RenewLoanItem()
            }

            return item
        }

        override fun createFromParcel(parcel: Parcel): RenewLoanItem {
            // Values are read in the exact order writeToParcel wrote them, which is also the
            // constructor's parameter order.
            return RenewLoanItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readByte() != 0.toByte())
        }

        override fun newArray(size: Int): Array<RenewLoanItem?> {
            return arrayOfNulls(size)
        }
    }
}

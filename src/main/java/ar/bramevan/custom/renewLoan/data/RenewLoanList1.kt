/*
 * Holds only a loan's operation id and principal amount, built from the same loan JSON shape as
 * RenewLoanItem and parceled by hand in field order.
 */
package ar.bramevan.custom.renewLoan.data

import android.os.Parcel
import android.os.Parcelable
import unnamed.JsonObject
import unnamed.MoneyFormat

/**
 * Both constructor values have defaults, so the no-argument form gives an empty operationId and a
 * null loPrincipalAmount.
 */
class RenewLoanList1(var operationId: String? = "", val loPrincipalAmount: String? = null):Parcelable{

    private val _principalAmmount = MoneyFormat.formatStringAmount(loPrincipalAmount)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationId)
        parcel.writeString(loPrincipalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenewLoanList1> {

        @JvmStatic
        fun fromJson(root: JsonObject): RenewLoanList1 {
            // A missing loan object throws IllegalStateException; missing fields inside it become
            // empty strings.
            val loan = (root.optJsonObject("loan")) ?: throw IllegalStateException("Required value was null.")
            return if (loan == loan){
                val operationId = loan.optString("operationId", "")
                val loPrincipalAmount = loan.optString("loPrincipalAmount", "")
                RenewLoanList1(operationId, loPrincipalAmount)
            }else{
                RenewLoanList1()
            }
        }

        override fun createFromParcel(parcel: Parcel): RenewLoanList1 {
            // Reads the two strings in the order writeToParcel wrote them; either may come back
            // null.
            return RenewLoanList1(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RenewLoanList1?> {
            return arrayOfNulls(size)
        }
    }
}

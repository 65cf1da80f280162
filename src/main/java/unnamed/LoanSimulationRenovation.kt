/*
 * Holds two lists parsed from a renewal loan simulation JSON: RenewLoanList1 entries and LoanInfo
 * entries. fromJson reads the two shortDesc values by path once and passes them to every
 * LoanInfo.fromJson call, then parses each array when it is present. Any exception during parsing
 * makes it return an instance with both lists null instead of throwing.
 */
package unnamed

import ar.bramevan.custom.renewLoan.data.RenewLoanList1
import java.util.ArrayList

class LoanSimulationRenovation(
    val loanSimulationRenovationList1: ArrayList<RenewLoanList1>? = null,
    val loanSimulationRenovationList2: ArrayList<LoanInfo>? = null
) {

    companion object {
        fun fromJson(json: JsonObject): LoanSimulationRenovation {
            try{
                val loanSimulationList: java.util.ArrayList<LoanInfo> = java.util.ArrayList<LoanInfo>()

                val arrayListRenewLoanList1: java.util.ArrayList<RenewLoanList1> =
                    java.util.ArrayList<RenewLoanList1>()

                // Read once before the loops; the as String casts below throw when a path yields
                // null or a non-String, and the catch turns that into the empty result.
                val amortizationType = JsonPathUtils.getByPath("amortizationType.shortDesc",json)
                val interestVariableType = JsonPathUtils.getByPath("interestVariableType.shortDesc",json)

                // A missing array leaves its list empty, not null, in the successful result.
                json.u("loanSimulationRenovationList2")?.let {
                    for (i in 0 until it.h()) {
                        val loanJson = it.e(i)
                        loanSimulationList.add(
                            LoanInfo.fromJson(
                                loanJson,
                                amortizationType as String,
                                interestVariableType as String
                            )
                        )
                    }
                }
                json.u("loanSimulationRenovationList1")?.let {
                    for (j in 0 until it.h()) {
                        val renewLoanJson = it.e(j)
                        arrayListRenewLoanList1.add(RenewLoanList1.fromJson(renewLoanJson))
                    }
                }
                return LoanSimulationRenovation(loanSimulationRenovationList1 = arrayListRenewLoanList1
                   , loanSimulationRenovationList2 = loanSimulationList)
            }catch (ex: Exception){
                ex.message
            }
            // Reached only after an exception; callers then get both lists null, unlike the empty
            // lists a successful parse gives for missing arrays.
            return LoanSimulationRenovation()
        }
    }

}

/*
 * Bundles the session, renewable loans, currency and loanFrom and loanTo values passed to
 * RenewLoanActivity; @Parcelize generates its parceling.
 */
package ar.bramevan.custom.renewLoan.data

import android.os.Parcelable
import ar.bramevan.communication.services.common.values.UserSession
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RenewLoanContext(val userData: UserSession, val loans: ArrayList<RenewLoanItem>, val currencyCode: CurrencyCode, val loanFrom: String, val loanTo: String): Parcelable

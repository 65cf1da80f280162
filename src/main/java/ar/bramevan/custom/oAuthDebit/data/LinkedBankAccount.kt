/*
 * Parcelable bank account record whose accountType is "CVU" when bukNumber starts with "000" and
 * "CBU" otherwise, including when bukNumber is null. For example, "0001…" gives CVU.
 */
package ar.bramevan.custom.oAuthDebit.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class LinkedBankAccount(
        @JvmField val bank: String?,
        @JvmField val logo: String?,
        val centralBankCode: String?,
        val bukNumber: String?,
        @JvmField val lastDigits: String?
) : Parcelable {

    val accountType: String
        get() {
            return if (bukNumber != null && bukNumber.startsWith(prefix = "000")) {
                "CVU"
            } else {
                "CBU"
            }
        }

    companion object
}

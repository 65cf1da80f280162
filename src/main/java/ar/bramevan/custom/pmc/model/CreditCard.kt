/*
 * Pairs a card's account and state, both defaulting to empty objects rather than null, so a bare
 * instance needs no null checks.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditCard(
    @SerializedName("creditCardAccount") var creditCardAccount: CreditCardAccount = CreditCardAccount(),
    @SerializedName("creditCardState") @JvmField var creditCardState: CreditCardState = CreditCardState()
) : Parcelable

/*
 * Wraps one CreditCardPMC under the creditCard key; it starts empty but may become null.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditCardCollection(
    @SerializedName("creditCard") @JvmField var creditCard: CreditCardPMC? = CreditCardPMC()
) : Parcelable

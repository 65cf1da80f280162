/*
 * Wraps a single CreditCard under the JSON key creditCard, for Gson mapping and Parcelable
 * transfer.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The field is declared non-null and defaults to a new CreditCard instead of null.
 */
@Parcelize
data class SingleSelectCreditCardDetailResponse(

        @SerializedName("creditCard")
        @JvmField var creditCard: CreditCard = CreditCard()

): Parcelable

/*
 * Holds a card verification value read from the JSON key "cardVerificationValue"; it stays null
 * when that key is absent.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GenericCreditCardSecurityCode(
  @SerializedName("cardVerificationValue")
  var cardVerificationValue: String? = null
) : Parcelable

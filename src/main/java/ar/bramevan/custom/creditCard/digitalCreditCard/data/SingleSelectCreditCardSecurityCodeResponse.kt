/*
 * Wraps a security code under the JSON key "generic"; when built without arguments it holds an
 * empty code object, not null.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SingleSelectCreditCardSecurityCodeResponse(
  @SerializedName("generic")
  var generic: GenericCreditCardSecurityCode = GenericCreditCardSecurityCode()
) : Parcelable

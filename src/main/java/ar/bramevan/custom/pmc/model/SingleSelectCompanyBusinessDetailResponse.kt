/*
 * Carries a list of CreditCardCollection entries and an identification number from JSON, mapped by
 * Gson and passable as a Parcelable.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to null, so callers must handle a missing list as well as an empty one.
 */
@Parcelize
data class SingleSelectCompanyBusinessDetailResponse(
        @SerializedName("creditCard")
        @JvmField var creditCard: List<CreditCardCollection>? = null,

        @SerializedName("identificationNumber")
        @JvmField var identificationNumber: String? = null
): Parcelable

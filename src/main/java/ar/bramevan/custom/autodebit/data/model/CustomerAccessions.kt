/*
 * Structurally identical to Customer, but a distinct type, so neither can be passed in the other's
 * place.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerAccessions(
    @SerializedName("identificationNumber")
    var identificationNumber: String? = null
) : Parcelable

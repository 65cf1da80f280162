/*
 * Invoice fields mapped from JSON by Gson and passed as a Parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The company defaults to an empty instance; both numbers default to null.
 */
@Parcelize
data class Invoice(
    @SerializedName("invoiceNumber")
    var invoiceNumber: String? = null,

    @SerializedName("identificationNumber")
    var identificationNumber: String? = null,

    @SerializedName("eftOriginCompany")
    var eftOriginCompany: EftOriginCompany? = EftOriginCompany()
) : Parcelable

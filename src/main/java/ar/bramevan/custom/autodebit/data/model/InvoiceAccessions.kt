/*
 * Pairs an invoice's origin company with its identification number, read from JSON and parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The company defaults to an empty instance, not null.
 */
@Parcelize
data class InvoiceAccessions(
    @SerializedName("eftOriginCompany")
    var eftOriginCompany: EftOriginCompanyAccessions? = EftOriginCompanyAccessions(),

    @SerializedName("identificationNumber")
    var identificationNumber: String? = null
) : Parcelable

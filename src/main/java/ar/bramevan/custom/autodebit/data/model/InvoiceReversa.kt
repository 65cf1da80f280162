/*
 * Pairs an invoice number with its origin company, read from JSON and parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both properties are exposed to Java as plain public fields.
 */
@Parcelize
data class InvoiceReversa(
    @SerializedName("eftOriginCompany")
    @JvmField var eftOriginCompany: EftOriginCompanyReversa? = EftOriginCompanyReversa(),

    @SerializedName("invoiceNumber")
    @JvmField var invoiceNumber: String? = null
) : Parcelable

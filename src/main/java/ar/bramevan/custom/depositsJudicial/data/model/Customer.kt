/*
 * Identifies a customer by first and last name, identification number and identification type,
 * each mapped from the same-named JSON key.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Fields are exposed as public JVM fields, and identificationType alone defaults to an empty
 * IdentificationType rather than null.
 */
@Parcelize
data class Customer(
    @SerializedName("firstName1")
    @JvmField var firstName1: String? = null,
    @SerializedName("identificationNumber")
    @JvmField var identificationNumber: String? = null,
    @SerializedName("identificationType")
    @JvmField var identificationType: IdentificationType? = IdentificationType(),
    @SerializedName("lastName1")
    @JvmField var lastName1: String? = null
) : Parcelable

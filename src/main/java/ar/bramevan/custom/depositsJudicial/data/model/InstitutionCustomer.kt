/*
 * Holds the customer side of an institution as two optional strings, which Gson fills from JSON
 * keys of the same names.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstitutionCustomer (
    @SerializedName("entityMIS") @JvmField var entityMIS: String? = null,
    @SerializedName("name") @JvmField var name: String? = null
): Parcelable

/*
 * Carries a customer's identificationNumber as a nullable string, exposed to Java as a public
 * field.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerReversaHist(
    @SerializedName("identificationNumber")
    @JvmField var identificationNumber: String? = null
):Parcelable

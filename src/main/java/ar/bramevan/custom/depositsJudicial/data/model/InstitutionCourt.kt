/*
 * Describes a court by its description and locality; the locality defaults to an empty Locality,
 * so a new instance never holds a null locality.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstitutionCourt (
    @SerializedName("courtDescription") @JvmField var courtDescription: String? = null,
    @SerializedName("locality") @JvmField var locality: Locality? = Locality()
): Parcelable

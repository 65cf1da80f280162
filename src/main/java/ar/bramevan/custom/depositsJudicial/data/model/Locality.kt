/*
 * Holds a locality's short description, the only field Gson maps for it, which stays null until
 * set.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Locality (
    @SerializedName("shortDesc") @JvmField var shortDesc: String? = null
): Parcelable

/*
 * Pairs a court number with its institution, both mapped from same-named JSON keys and parcelable.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Unlike courtNumber, institution starts as an empty Institution rather than null.
 */
@Parcelize
data class Court(
    @SerializedName("courtNumber")
    @JvmField var courtNumber: String? = null,
    @SerializedName("institution")
    @JvmField var institution: Institution? = Institution()
) : Parcelable

/*
 * Wraps the object Gson reads from the "eftAccessions" key; it starts as a new
 * AutodebitReversaHist, not null.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EftAccessionsReversaHist(
    @SerializedName("eftAccessions")
    @JvmField var autodebit: AutodebitReversaHist? = AutodebitReversaHist()
) : Parcelable

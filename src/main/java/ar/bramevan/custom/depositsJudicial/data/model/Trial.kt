/*
 * Describes a court case read from JSON: the court, the parties, the file and trial identifiers,
 * and the year, all kept as nullable text except the court.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Trial constructor(
    @SerializedName("bis")
    @JvmField var bis: String? = null,
    @SerializedName("court")
    @JvmField var court: Court? = Court(),
    @SerializedName("coverSheet")
    @JvmField var coverSheet: String? = null,
    @SerializedName("defendant")
    @JvmField var defendant: String? = null,
    @SerializedName("fileId")
    @JvmField var fileId: String? = null,
    @SerializedName("plaintiff")
    @JvmField var plaintiff: String? = null,
    @SerializedName("trialNumber")
    @JvmField var trialNumber: String? = null,
    @SerializedName("year")
    @JvmField var year: String? = null,
) : Parcelable

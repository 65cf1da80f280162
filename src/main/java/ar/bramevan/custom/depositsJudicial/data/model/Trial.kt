package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Year and trialNumber are kept as text, not numbers. Court defaults to an empty instance, so a
 * missing key leaves it non-null.
 */
@Parcelize
data class Trial constructor(
    @SerializedName("bis")
    var bis: String? = null,
    @SerializedName("court")
    var court: Court? = Court(),
    @SerializedName("coverSheet")
    var coverSheet: String? = null,
    @SerializedName("defendant")
    var defendant: String? = null,
    @SerializedName("fileId")
    var fileId: String? = null,
    @SerializedName("plaintiff")
    var plaintiff: String? = null,
    @SerializedName("trialNumber")
    var trialNumber: String? = null,
    @SerializedName("year")
    var year: String? = null,
) : Parcelable

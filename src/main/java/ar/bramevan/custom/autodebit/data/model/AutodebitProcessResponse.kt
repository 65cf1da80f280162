/*
 * Gson-mapped Parcelable wrapper for the eftAccessions JSON object; a Kotlin-built instance starts
 * with an empty AutodebitAccessions.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutodebitProcessResponse (
    @SerializedName("eftAccessions")
    var eftAccessions: AutodebitAccessions? = AutodebitAccessions()
):Parcelable

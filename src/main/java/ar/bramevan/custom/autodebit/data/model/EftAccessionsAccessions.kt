/*
 * Maps the JSON key eftAccessions onto the property autodebit, which starts as an empty
 * AutodebitAccessions.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EftAccessionsAccessions(
    @SerializedName("eftAccessions")
    var autodebit: AutodebitAccessions? = AutodebitAccessions()
):Parcelable

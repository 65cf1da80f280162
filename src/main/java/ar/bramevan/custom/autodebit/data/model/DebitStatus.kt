/*
 * Describes a debit status through internal values, a mnemonic, original codes and short and long
 * descriptions, all nullable strings mapped onto JSON keys of the same names.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DebitStatus(
    @SerializedName("internalValues")
    var internalValues: String? = null,
    @SerializedName("mnemonic")
    var mnemonic: String? = null,
    @SerializedName("originalCodes")
    var originalCodes: String? = null,
    @SerializedName("shortDesc")
    var shortDesc: String? = null,
    @SerializedName("longDesc")
    var longDesc: String? = null
):Parcelable

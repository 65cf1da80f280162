/*
 * Holds a single optional mnemonic read from JSON by Gson; parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Type(
	@SerializedName("mnemonic")
	var mnemonic: String? = null
) : Parcelable

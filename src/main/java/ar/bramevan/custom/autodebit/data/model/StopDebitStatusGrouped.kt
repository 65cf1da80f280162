/*
 * Carries the same four nullable JSON fields as StopDebitStatus, read by Gson and parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Here mnemonic is the first constructor parameter, which matters for positional arguments and
 * componentN order.
 */
@Parcelize
data class StopDebitStatusGrouped(
	@SerializedName("mnemonic")
	var mnemonic: String? = null,
	@SerializedName("originalCodes")
	var originalCodes: String? = null,
	@SerializedName("shortDesc")
	var shortDesc: String? = null,
	@SerializedName("longDesc")
	var longDesc: String? = null
) : Parcelable

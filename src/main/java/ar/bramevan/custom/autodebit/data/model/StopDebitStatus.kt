/*
 * Holds a stop-debit status that Gson reads from JSON, and parcels it so it can be passed between
 * Android components.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null.
 */
@Parcelize
data class StopDebitStatus(
	@SerializedName("originalCodes")
	var originalCodes: String? = null,
	@SerializedName("mnemonic")
	var mnemonic: String? = null,
	@SerializedName("shortDesc")
	var shortDesc: String? = null,
	@SerializedName("longDesc")
	var longDesc: String? = null
) : Parcelable

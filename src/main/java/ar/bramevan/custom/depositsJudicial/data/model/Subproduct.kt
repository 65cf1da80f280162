/*
 * Wraps a single product, typed as Currency and read from the "product" JSON key, which starts as
 * null.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Subproduct constructor(
	@SerializedName("product")
	@JvmField var product: Currency? = null
) : Parcelable

/*
 * Wraps a ProductAccessions read by Gson, which defaults to an empty instance rather than null.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubproductAccessions(
	@SerializedName("product")
	var product: ProductAccessions? = ProductAccessions()
) : Parcelable

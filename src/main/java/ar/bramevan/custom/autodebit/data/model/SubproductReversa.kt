/*
 * Wraps a ProductReversa read by Gson; @JvmField exposes product to Java as a plain field.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubproductReversa(
	@SerializedName("product")
	@JvmField var product: ProductReversa? = ProductReversa()
) : Parcelable

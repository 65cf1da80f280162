/*
 * Describes a subproduct read from JSON by Gson, with its codes, descriptions, a canItProfiling
 * value and a nested Product.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Unlike the string fields, product defaults to a new Product, so an absent key leaves an empty
 * Product rather than null.
 */
@Parcelize
data class Subproduct(
	@SerializedName("originalCodes")
	var originalCodes: String? = null,
	@SerializedName("product")
	var product: Product? = Product(),
	@SerializedName("subproductId")
	var subproductId: String? = null,
	@SerializedName("mnemonic")
	var mnemonic: String? = null,
	@SerializedName("canItProfiling")
	var canItProfiling: String? = null,
	@SerializedName("shortDesc")
	var shortDesc: String? = null,
	@SerializedName("longDesc")
	var longDesc: String? = null
) : Parcelable

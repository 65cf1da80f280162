/*
 * Holds one product as Gson reads it from JSON, with each field bound to the key in its
 * annotation, and is Parcelable so it can move between Android components.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Family and type start as empty nested objects instead of null, but all fields stay nullable.
 */
@Parcelize
data class Product (
    @SerializedName("productFamily")
    var productFamily: ProductFamily? = ProductFamily(),
    @SerializedName("originalCodes")
    var originalCodes: String? = null,
    @SerializedName("codeBank")
    var codeBank: String?= null,
    @SerializedName("shortDescBank")
    var shortDescBank: String?= null,
    @SerializedName("mnemonic")
    var mnemonic: String? = null,
    @SerializedName("shortDesc")
    var shortDesc: String? = null,
    @SerializedName("longDescBank")
    var longDescBank: String? = null,
    @SerializedName("longDesc")
    var longDesc: String? = null,
    @SerializedName("productType")
    var productType: ProductType? = ProductType()


): Parcelable

/*
 * Holds the same branchId as TargetBranch, but @JvmField makes it a public Java field.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TargetBranchReversa(
	@SerializedName("branchId")
	@JvmField var branchId: String? = null
) : Parcelable

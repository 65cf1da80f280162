/*
 * A parcelable holder for the user session that the activity receives as its intent extra.
 */
package ar.bramevan.custom.saludTraditum.data

import android.os.Parcelable
import ar.bramevan.communication.services.common.values.UserSession
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaludTraditumContext(
    @JvmField val userData: UserSession
) : Parcelable

/*
 * Wraps a process name and the chosen accession into a navigation request for the confirmation
 * screen. The request type is private, so callers get it only from the companion factory, typed as
 * a plain NavDirections.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

/**
 * Safe-args directions (menu_autodebit) of the accession detail: on to the confirmation of the
 * process with the accession shown.
 */
class ActionAutodebitAccessionDetailDirections private constructor() {
    private data class ActionAutodebitAccessionDetail(
        val process: String,
        val autodebitAccessionSelected: EftAccessionsAccessions
    ) : NavDirections {
        override val actionId: Int = R.id.action_autodebitAccessionDetailFragment_to_autodebitAccessionsConfirmationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("process", this.process)
                // A fresh Bundle is built on each read, so changing it leaves the request
                // untouched; the accession is stored by casting it to Parcelable.
                result.putParcelable("autodebitAccessionSelected", this.autodebitAccessionSelected as Parcelable)
                return result
            }
    }

    companion object {
        fun actionAutodebitAccessionDetail(process: String, autodebitAccessionSelected: EftAccessionsAccessions): NavDirections =
            ActionAutodebitAccessionDetail(process, autodebitAccessionSelected)
    }
}

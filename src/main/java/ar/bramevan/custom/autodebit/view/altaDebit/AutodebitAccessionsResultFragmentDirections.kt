/*
 * Builds the navigation directions that leave the accession result screen. The first companion
 * function takes no arguments, so a plain action id is enough. The second wraps the process and
 * the optional accession in a private data class, whose arguments getter builds a new Bundle on
 * each read.
 */
package ar.bramevan.custom.autodebit.view.altaDebit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

/**
 * Safe-args directions (menu_autodebit) of the accession result: back to the accessions list, or
 * to the detail of the accession that was processed.
 */
class AutodebitAccessionsResultFragmentDirections private constructor() {
    /**
     * Kotlin builds equals and hashCode for a data class from its constructor properties only:
     * process and autodebitAccession. actionId is a body property, so it takes no part in them.
     */
    private data class ActionAutodebitAccessionsResultFragmentToAccessionsResultDetailFragment(
        val process: String,
        val autodebitAccession: EftAccessionsAccessions?
    ) : NavDirections {
        override val actionId: Int = R.id.action_autodebitAccessionsResultFragment_to_autodebitAccessionDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("process", this.process)
                // The key is written even when the accession is null, so the receiving side finds
                // the key with a null value in it.
                result.putParcelable("autodebitAccession", this.autodebitAccession as Parcelable?)
                return result
            }
    }

    companion object {
        fun actionAutodebitAccessionsResultFragmentToAutodebitAccessionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_autodebitAccessionsResultFragment_to_autodebitAccessionsFragment)

        fun actionAutodebitAccessionsResultFragmentToAccessionsResultDetailFragment(
            process: String,
            autodebitAccession: EftAccessionsAccessions?
        ): NavDirections = ActionAutodebitAccessionsResultFragmentToAccessionsResultDetailFragment(process, autodebitAccession)
    }
}

/*
 * Creates the navigation action from the accession confirmation screen to its result. The
 * companion factory returns a private data class whose actionId is that action and whose arguments
 * getter builds a new Bundle from the four values each time it is read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

/**
 * Safe-args directions (menu_autodebit) of the accession confirmation: to the result, with the
 * service reply or the error message; read there by AutodebitAccessionsResultFragmentArgs.
 */
class AutodebitAccessionDirections private constructor() {
    /**
     * Being private, it can only be created through actionToResultAccession; as a data class it is
     * equal to another with the same four values.
     */
    private data class ActionToResultAccession(
        val autodebitsProcessed: AutodebitProcessResponse?,
        val autodebitsSelected: EftAccessionsAccessions?,
        val message: String,
        val process: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_autodebitAccessionsConfirmationFragment_to_autodebitAccessionsResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null value stays null through the nullable cast, and a non-null model must
                // implement Parcelable or the cast throws ClassCastException.
                result.putParcelable("autodebitsProcessed", this.autodebitsProcessed as Parcelable?)
                result.putParcelable("autodebitsSelected", this.autodebitsSelected as Parcelable?)
                // These keys must match the names the result screen reads its arguments by.
                result.putString("message", this.message)
                result.putString("process", this.process)
                return result
            }
    }

    companion object {
        /**
         * Either model may be null, while message and process are required strings.
         */
        fun actionToResultAccession(
            autodebitsProcessed: AutodebitProcessResponse?,
            autodebitsSelected: EftAccessionsAccessions?,
            message: String,
            process: String
        ): NavDirections = ActionToResultAccession(autodebitsProcessed, autodebitsSelected, message, process)
    }
}

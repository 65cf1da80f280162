package ar.bramevan.custom.autodebit.view.stopDebit

import android.os.Bundle
import androidx.navigation.NavDirections
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessions

/**
 * Safe-args directions (menu_autodebit) of the stop confirmation: to the result, with the process
 * and the debits the service processed; read there by AutodebitResultFragmentArgs.
 */
class AutodebitConfirmationFragmentDirections private constructor() {
    private data class ActionAutodebitConfirmation(
        val process: String,
        val autodebitsProcessed: Array<EftAccessions>
    ) : NavDirections {
        override val actionId: Int = R.id.action_autodebitConfirmationFragment_to_autodebitResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("process", process)
                result.putParcelableArray("autodebitsProcessed", autodebitsProcessed)
                return result
            }
    }

    companion object {
        fun actionAutodebitConfirmation(process: String, autodebitsProcessed: Array<EftAccessions>): NavDirections =
            ActionAutodebitConfirmation(process, autodebitsProcessed)
    }
}

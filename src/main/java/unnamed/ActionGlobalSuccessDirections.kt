package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import ar.bramevan.R

/**
 * Global navigation of the barcode payment flow to its success screen: the subtitle shown and the
 * three flags the screen reads.
 */
data class ActionGlobalSuccessDirections(
    val subtitle: String,
    val devolverActivo: Boolean,
    val startAgain: Boolean,
    val goToPs: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_global_success

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("subtitle", subtitle)
            putBoolean("devolverActivo", devolverActivo)
            putBoolean("startAgain", startAgain)
            putBoolean("goToPs", goToPs)
        }
}

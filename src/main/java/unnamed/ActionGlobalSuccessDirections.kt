package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import ar.bramevan.R

/**
 * Global navigation of the barcode payment flow to its success screen, GeneralPMCOkFragment: the
 * subtitle is the message it shows (okMsg) and goToPs its go-to-services-payment button, under the
 * argument names GeneralPmcOkFragmentArgs reads; no ticket button and no SUBE logo.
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
            putString("okMsg", subtitle)
            putBoolean("showTicketsBtn", false)
            putBoolean("isSube", false)
            putBoolean("showGoToServicesPayment", goToPs)
            putBoolean("devolverActivo", devolverActivo)
            putBoolean("startAgain", startAgain)
        }
}

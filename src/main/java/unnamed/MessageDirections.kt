package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import ar.bramevan.R

/**
 * Navigation of the QR activation's terms step to its success screen (GeneralSuccessFragment): the
 * message shown, whether it tells of a success, and an optional title.
 */
data class MessageDirections(
    val message: String,
    val hasSuccess: Boolean,
    val title: String?
) : NavDirections {

    override val actionId: Int = R.id.action_activate_qr_accept_to_success

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("message", message)
            putBoolean("hasSuccess", hasSuccess)
            putString("title", title)
        }
}

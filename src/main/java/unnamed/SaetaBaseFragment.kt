package unnamed

/**
 * Base of the SAETA start menu: the BaseFragment helpers plus an error dialog that can close the
 * SAETA activity.
 */
open class SaetaBaseFragment : BaseFragment() {

    /** With [finish] the activity closes once the dialog is dismissed; a null message shows empty. */
    fun showErrorMessage(message: String?, finish: Boolean) {
        showError(message.orEmpty(), finish)
    }
}

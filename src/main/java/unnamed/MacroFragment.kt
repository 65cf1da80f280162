package unnamed

import ar.bramevan.R

/**
 * Base of the app's screens hosted by a MacroActivityBase: the loading dialog and the host
 * toolbar, on top of the host helpers of BaseFragment.
 */
open class MacroFragment : BaseFragment() {

    /**
     * Shows the progress dialog of the host. Does nothing while detached or without a host.
     */
    open fun showLoading() {
        val activity = getMacroActivity()
        if (!isDetached && activity != null) ProgressDialogManager.getInstance().showDialog(activity)
    }

    override fun hideLoading() {
        if (!isDetached) ProgressDialogManager.getInstance().dismissDialog()
    }

    /**
     * Whether the host's loading may stay over the screen as it opens: false takes the progress
     * dialog down, true leaves it as the host left it. It shows no dialog of its own, which only the
     * screen's own button, lying under it, would take down.
     */
    fun showLoading(show: Boolean) {
        if (!show) hideLoading()
    }

    /**
     * With a message the dialog shows that text instead of the plain spinner.
     */
    fun setLoading(loading: Boolean, message: String? = null) {
        if (!loading) {
            hideLoading()
        } else if (message != null) {
            getMacroActivity()?.showMessage(message)
        } else {
            showLoading()
        }
    }

    /**
     * The title and subtitle go to the custom title of the host toolbar; showUp decides the back
     * arrow.
     */
    fun setupToolbar(showUp: Boolean, title: String? = null, subtitle: String? = null) {
        getMacroActivity()?.setCustomTitle(showUp, title, subtitle, R.drawable.icon_back_button)
    }

    /** Shows or hides the up arrow of the host toolbar. */
    fun showBackButton(show: Boolean) {
        val host = getMacroActivity() ?: return
        if (show) host.supportActionBar?.setDisplayHomeAsUpEnabled(true) else host.hideBackButton()
    }
}

/*
 * Base for SAETA activities that implements the ScreenView callbacks. Loading and messages go to
 * the ProgressDialogManager singleton, and toolbar setup goes to the support action bar.
 * Subclasses set blockBackButtonOnHideShowUp before fragments call setupToolbar.
 */
package ar.bramevan.custom.saeta

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import ar.bramevan.MacroAppCompatActivity
import unnamed.ProgressDialogManager
import unnamed.ScreenView

abstract class SaetaBaseActivity : MacroAppCompatActivity(), ScreenView {

    var navHostFragment: NavHostFragment? = null
    var blockBackButtonOnHideShowUp = false

    override fun showProgress() {
        // Showing progress only hides the back button; no dialog is opened here.
        hideBackButton()
    }

    override fun showMessage(message: String) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, message)
    }

    override fun hideLoading() {
        ProgressDialogManager.getInstance().dismissDialog()
    }

    /**
     * With showUp false, the back button is hidden and blockBackButton is cleared only when the
     * flag is off. With showUp true, blockBackButton is cleared only when the flag is on.
     */
    override fun setupToolbar(toolbar: Toolbar, showUp: Boolean) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (!showUp) {
            hideBackButton()
            if (!blockBackButtonOnHideShowUp) {
                blockBackButton = false
            }
        } else {
            if (blockBackButtonOnHideShowUp) {
                blockBackButton = false
            }
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through the normal back handling.
        onBackPressed()
        return true
    }

    override fun onBackPressed2() {
        ProgressDialogManager.getInstance().dismissDialog()
    }

    override fun getScreenTitle(): String {
        return "MB"
    }

    override fun getFunctionality(): String? {
        return "SAETA"
    }
}

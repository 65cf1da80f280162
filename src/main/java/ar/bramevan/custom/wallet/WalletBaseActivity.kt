/*
 * Base for wallet screens. It loads a navigation graph into the NavHostFragment found by id,
 * optionally with a start destination and default arguments, and then navigates within it. It also
 * maps view-navigator calls onto the shared progress dialog, analytics tracking and session
 * handling. The hasOverrideBackpress flag, set through setProgressVisible, makes both back and up
 * presses finish with result 434 instead of the normal back behaviour.
 */
package ar.bramevan.custom.wallet

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavArgument
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import ar.bramevan.MacroAppCompatActivity
import java.util.HashMap
import unnamed.AnalyticsTracker2
import unnamed.AppSessionStore
import unnamed.ProgressDialogManager
import unnamed.SystemUserSession
import unnamed.ViewNavigator

abstract class WalletBaseActivity : MacroAppCompatActivity(), ViewNavigator {
    /**
     * Set by each of the three graph setup methods; navigateTo(NavDirections) does nothing until
     * one of them has run.
     */
    private var navHostFragment: NavHostFragment? = null

    override fun hideKeyboard() {
        ProgressDialogManager.getInstance().showDialog(this)
    }

    private var hasOverrideBackpress = false

    fun setupNavGraphWithArguments(navFragment: Int, graphId: Int, startId: Int?, parameters: HashMap<String, Any>) {
        // The cast throws if the id does not name a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(navFragment) as NavHostFragment
        val navController = navHostFragment?.navController
        val graph = navController?.navInflater?.inflate(graphId)

        // Each map entry becomes a graph-level argument whose default is the map value; for
        // example, an entry "id" to 7 adds an argument id that defaults to 7.
        for (key in parameters.keys) {

            val arg = NavArgument.Builder().setDefaultValue(parameters[key]).build()
            graph?.addArgument(key, arg)
        }
        // The graph is assigned only after its arguments and start destination are in place,
        // because assigning it navigates to the start destination.
        if (graph != null) {
            if (startId != null) {
                graph.setStartDestination(startId)
            }

            navHostFragment?.navController?.graph = graph
        }
    }

    fun setNavGraph(navFragment: Int, graphId: Int) {
        navHostFragment = supportFragmentManager.findFragmentById(navFragment) as NavHostFragment
        navHostFragment?.navController?.setGraph(graphId)
    }

    override fun showError(message: String) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, message)
    }

    override fun setProgressVisible(hasOverrideBackpress: Boolean) {
        this.hasOverrideBackpress = hasOverrideBackpress
    }

    /**
     * blockBackButtonOnHideShowUp decides which branch clears blockBackButton: when it is false,
     * hiding the back arrow clears it, and when it is true, showing the arrow clears it.
     */
    override fun configureToolbar(toolbar: Toolbar, showGoBackActionBar: Boolean) {
        setSupportActionBar(toolbar)
        val mActionBar = supportActionBar
        if (!showGoBackActionBar) {
            hideBackButton()
            if (!blockBackButtonOnHideShowUp)
                blockBackButton = false
        } else {
            if (blockBackButtonOnHideShowUp)
                blockBackButton = false
            mActionBar?.setDisplayHomeAsUpEnabled(true)
            mActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The feedback update is best effort: any exception is printed, and the session logout still
     * runs.
     */
    override fun showMessage(transaction: String) {
        try {
            val sessionManager = AppSessionStore.PreferencesSessionStore(this)
            val miFeedback = sessionManager.feedbackProperties
            if (miFeedback != null) {
                miFeedback.tipoCierre = "0"
                sessionManager.setFeedbackProperties(miFeedback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SystemUserSession.logout(transaction, this)
    }

    override fun navigateTo(action: String) {
        AnalyticsTracker2.trackAction(this, action)
    }

    override fun showTitle(item: String) {
        AnalyticsTracker2.trackItem(this, item)
    }

    override fun getScreenTitle(): String {
        return "MB"
    }

    /**
     * With the override flag set, back finishes the activity with result 434 and skips the default
     * back handling.
     */
    override fun onBackPressed() {
        if (hasOverrideBackpress) {
            setResult(434)
            finish()
        } else super.onBackPressed()

    }

    /**
     * Up always reports handled; without the override flag it falls back to onBackPressed.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (hasOverrideBackpress) {
            setResult(434)
            finish()
        } else onBackPressed()
        return true
    }

    override fun openUrl(systemUserId: String) {
        SystemUserSession.saveSystemUserId(systemUserId)
    }

    var blockBackButtonOnHideShowUp = false


    override fun clearInput() {
        ProgressDialogManager.getInstance().dismissDialog()
    }

    fun navigateTo(navDirection: NavDirections) {
        navHostFragment?.navController?.navigate(navDirection)
    }

    /**
     * Works like setupNavGraphWithArguments without any arguments, except that the start
     * destination is required.
     */
    fun setNavGraphWithStart(navFragment: Int, graphId: Int, startId: Int) {
        navHostFragment = supportFragmentManager.findFragmentById(navFragment) as NavHostFragment
        val navController = navHostFragment?.navController
        val graph = navController?.navInflater?.inflate(graphId)

        if (graph != null) {
            graph.setStartDestination(startId)
            navHostFragment?.navController?.graph = graph
        }
    }
}

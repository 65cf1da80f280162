/*
 * Runs the autodebit screen. On creation it gets three view models tied to this activity and
 * copies the user from the "extraData" bundle into each one. It then inflates the layout, sets up
 * the toolbar and loads the navigation graph into the host fragment. Any non-null message posted
 * to a view model's messagePopup opens an error dialog. Fragments call back through the listener
 * methods to show results, check roles or close the screen, so onCreate must have run first.
 */
package ar.bramevan.custom.autodebit.view

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.communication.services.common.entities.SecurityItem
import ar.bramevan.custom.login.UserData
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.AutodebitReversalViewModel
import unnamed.AutodebitViewModel
import unnamed.AutodebitViewModel2
import unnamed.BaseDataBinding2
import unnamed.MacroUtils.Severity

class AutodebitActivity : MacroAppCompatActivity(), OnAutodebitFragmentInteractionListener {

    lateinit var viewModel: AutodebitViewModel2
    lateinit var viewModelAccessions: AutodebitViewModel
    lateinit var viewModelReversa: AutodebitReversalViewModel
    lateinit var binding : BaseDataBinding2
    var userData : UserData? = null
    var securityItems : ArrayList<SecurityItem>? = null

    override fun getFunctionality(): String = ""

    override fun getScreenTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using this activity as the ViewModelProvider owner keeps each instance for the
        // activity's lifetime, including configuration changes.
        viewModel = ViewModelProvider(this)[AutodebitViewModel2::class.java]
        viewModelAccessions = ViewModelProvider(this)[AutodebitViewModel::class.java]
        viewModelReversa = ViewModelProvider(this)[AutodebitReversalViewModel::class.java]
        // Without the "extraData" bundle, userData and securityItems stay null and the view models
        // get no user.
        intent.getBundleExtra("extraData")?.let {
            userData = it.getParcelable("userData")
            userData?.let { user ->
                viewModel.apply {
                    userData = user
                }
                viewModelAccessions.apply {
                    userData = user
                }
                viewModelReversa.apply {
                    userData = user
                }
            }
            // isValid relies on this list, so callers must launch the activity with "userRoles"
            // inside "extraData".
            securityItems = it.getParcelableArrayList("userRoles")
        }
        // The binding has to exist before setSupportActionBar, because the toolbar comes from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_autodebit)
        setSupportActionBar(binding.toolbar)
        if (null != supportActionBar) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.host_fragment_container) as NavHostFragment?
        navHostFragment!!.let {
            val navController = it.navController
            navController.setGraph(R.navigation.menu_autodebit)
        }
        // Each observer is bound to this activity's lifecycle, and the show methods drop null
        // values.
        viewModel.messagePopup.observe(this, this::showMainMessage)
        viewModelAccessions.messagePopup.observe(this, this::showAccessionsMessage)
        viewModelReversa.messagePopup.observe(this, this::showReversaMessage)
    }

    private fun showMainMessage(message: String?) {
        message?.let {
            showErrorMessage(it)
        }
    }

    private fun showAccessionsMessage(message: String?) {
        message?.let {
            showErrorMessage(it)
        }
    }

    private fun showReversaMessage(message: String?) {
        message?.let {
            showErrorMessage(it)
        }
    }

    override fun showMessage(message: String, title: String) {
        showBottomSheet(message, title, R.drawable.ic_result_error)
    }

    override fun setFlag(message: String, flag: Boolean) {
        showMessageDialog(
            message,
            getString(R.string.srxarg_title_messageError),
            flag
        )
    }

    override fun onResult(message: String, title: String) {
        showBottomSheet(message, title, R.drawable.ic_result_ok)
    }

    // A role matches an item id directly or the id without its four-character prefix
    override fun isValid(rol : String): Boolean {
        // For example, item id "ABCDpay" with role "xpay" matches, because the role contains
        // "pay". The id "pay" alone gives the same result, because it contains nothing longer than
        // the role.
        return securityItems!!.any {
            (it.securityItemId.length > 4 && rol.contains(it.securityItemId.substring(4))) || it.securityItemId.contains(rol)
        }
    }

    fun showErrorMessage(message: String) {
        showStatusDialog(
            message,
            Severity.ERROR,
            R.string.srxarg_title_messageError,
            { showHome ->
                finishIf(false, showHome)
            }
        )
    }

    override fun onRetry2() {
        hideBackButton()
    }

    override fun onStart2() {
        blockBackButton = false
    }

    override fun onCancel() {
        finish()
    }

    override fun onFinish() {
        // The value loadMovements passes to its callback is never used, and the activity closes
        // once the callback fires.
        loadMovements {
            onFinishRequested(it)
        }
    }

    private fun onFinishRequested(any: Any) {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, and super still gets the item
        // afterward.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}

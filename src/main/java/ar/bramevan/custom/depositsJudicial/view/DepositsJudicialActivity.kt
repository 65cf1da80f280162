/*
 * Hosts the judicial deposit navigation graph and answers the DepositsJudicialInteractionListener
 * callbacks that its fragments make. onCreate copies the user data and the "enums" JSON array from
 * the "extraData" bundle into the activity-scoped JudicialPaymentViewModel before it inflates the
 * layout. It then attaches the nav graph and observes messagePopup to show error dialogs.
 * Fragments that use activityViewModels get this same view model instance.
 */
package ar.bramevan.custom.depositsJudicial.view

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.login.UserData
import unnamed.AppBarBinding
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.DepositsJudicialInteractionListener
import unnamed.JudicialPaymentViewModel
import unnamed.MacroUtils
import unnamed.JsonArray

class DepositsJudicialActivity : MacroAppCompatActivity(), DepositsJudicialInteractionListener {

    lateinit var viewModel: JudicialPaymentViewModel
    lateinit var binding: AppBarBinding
    var userData: UserData? = null
    var enums = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so fragments that get it through activityViewModels see the
        // same userData and enums.
        viewModel = ViewModelProvider(this).get(JudicialPaymentViewModel::class.java)

        val extraData = intent.getBundleExtra("extraData")
        extraData?.apply {
            userData = getParcelable("userData")
            enums = getString("enums").toString()
            // The enums array is pushed to the view model only when userData is present; otherwise
            // the view model keeps its own values.
            userData?.let {
                viewModel.userData = it
                viewModel.enums = JsonArray(enums)
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposits_judicial)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The nav host fragment exists only once setContentView has inflated the layout, so the
        // graph must be set after it.
        val host = supportFragmentManager.findFragmentById(R.id.deposits_judicial_navHostFragment) as NavHostFragment?
        host!!.navController.setGraph(R.navigation.nav_deposits_judicial)
        // Each value posted to messagePopup opens an error dialog; showErrorMessage ignores null.
        viewModel.messagePopup.observe(this) { showErrorMessage(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reports the menu interaction to the tracker, closing it also when an exception is thrown
        ClickTracker.onOptionsItemSelected(item)
        try {
            // The toolbar up arrow is treated as a back press, and the item is still passed on to
            // super.
            if (item.itemId == android.R.id.home) {
                onBackPressed()
            }
            return super.onOptionsItemSelected(item)
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.OptionsItemSelected)
        }
    }

    override fun getScreenTitle() = ""
    override fun getFunctionality() = ""

    override fun hideBack() {
        hideBackButton()
    }

    override fun unblockBackButton() {
        blockBackButton = false
    }

    override fun showMessage(message: String, finishAfter: Boolean) {
        showMessageDialog(message, getString(R.string.lbl_main_home_screen_title), finishAfter)
    }

    override fun closeScreen() {
        finish()
    }

    override fun requestMovements() {
        // The activity finishes once loadMovements delivers its callback, whatever value it
        // carries.
        loadMovements { finishFromObserver(it) }
    }

    private fun showErrorMessage(message: String?) {
        message?.let {
            // The dialog's callback flag is handed to finishIf together with true.
            showStatusDialog(it, MacroUtils.Severity.ERROR, R.string.lbl_main_home_screen_title) {
                    finsh -> finishIf(true, finsh)
            }
        }
    }

    private fun finishFromObserver(start: Any?) {
        finish()
    }
}

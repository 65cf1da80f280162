/*
 * Lets the user switch the wallet session on or off, with a checked switch meaning the session is
 * being turned off. Turning the switch on opens a confirmation dialog. Confirming sends
 * requestCustomerResponse with false, while cancelling puts the switch back. Turning it off sends
 * the request with true. Disabling the switch serves as a marker: a change made while it is
 * disabled only re-enables it and sends nothing. onSessionResponse closes the progress dialog and
 * sets the activity result. After a successful response that reports an inactive session, it also
 * clears the stored wallet credentials.
 */
package ar.bramevan.custom.wallet.sesion

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.ApplicationContext
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import kotlinx.android.synthetic.main.activity_sesion_modo.*
import unnamed.AppSessionStore.PreferencesSessionStore
import unnamed.CustomerViewModel
import unnamed.HtmlHighlight
import unnamed.ProgressDialogManager
import unnamed.ViewModelFactory2
import unnamed.ServiceErrorResult
import unnamed.SessionMode
import unnamed.Result4
import unnamed.SuccessResult
import unnamed.UserSessionRepository

/**
 * [SesionModoActivity] screen to activate/deactivate user session in wallet
 */
class SesionModoActivity : MacroAppCompatActivity() {

    companion object {
        const val CUSTOMER_ID_KEY = "CUSTOMER_ID_KEY"
        const val HAS_SESION_MODO_ACTIVE = "HAS_SESION_MODO_ACTIVE"
        const val PASSWORD_REQUIRED = 1
        const val SESSION_ACTIVATED = 2

        const val FUNCTIONALITY = "SESION_MODO"
    }

    lateinit var viewModel: CustomerViewModel
    var customerId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sesion_modo)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        blockBackButton = false

        val extras = intent.extras
        // A missing id leaves an empty string, which is still sent to the view model.
        customerId = extras?.getString(CUSTOMER_ID_KEY) ?: ""

        // The switch shows the inverse of the active flag. For example, HAS_SESION_MODO_ACTIVE
        // true leaves it unchecked, and a missing bundle defaults to true, so it starts unchecked.
        switch_sesion_modo.isChecked = !(extras?.getBoolean(HAS_SESION_MODO_ACTIVE) ?: true)

        val repository = UserSessionRepository()
        val factory = ViewModelFactory2(repository)
        val viewModelProvider = ViewModelProvider(this, factory)
        viewModel = viewModelProvider[CustomerViewModel::class.java]

        val text1 = text_descripcion_value_1
        val rem = getString(R.string.modo_subtile_remark)
        val desc = getString(R.string.sesion_modo_descripcion_1, rem)
        // Each description is formatted with its remark inserted, and then that same remark text
        // is highlighted inside the result.
        val content =
            HtmlHighlight.highlightText(this, desc, rem)
        text1.text = content

        val text2 = text_descripcion_value_2
        val rem2 = getString(R.string.saeta_subtile_remark)
        val desc2 = getString(R.string.sesion_modo_descripcion_2, rem2)
        val content2 =
            HtmlHighlight.highlightText(this, desc2, rem2)
        text2.text = content2

        viewModel.response.observe(this) { onSessionResponse(it) }

        // The listener is attached after the initial isChecked assignment, so the starting state
        // does not fire a request.
        switch_sesion_modo.setOnCheckedChangeListener { button, isChecked ->
            onSessionSwitchChanged(button, isChecked)
        }
    }
    private fun onSessionSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val title = resources.getString(R.string.sesion_modo_dialog_title)
            val msg = resources.getString(R.string.sesion_modo_dialog_message)

            val onPositiveBtnClick = DialogInterface.OnClickListener { di, button -> onDisableConfirmed(di, button) }
            val onNegativeBtnClick = DialogInterface.OnClickListener { di, button -> onDisableCancelled(di, button) }

            val alertLayout = View.inflate(this, R.layout.dialog_basic, null)
            alertLayout.findViewById<TextView>(R.id.title).text = title
            alertLayout.findViewById<TextView>(R.id.message).text = msg

            val builder = AlertDialog.Builder(this)
                .setView(alertLayout)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, onPositiveBtnClick)
                .setNegativeButton(R.string.cancel, onNegativeBtnClick)

            builder.create().show()
        } else if (switch_sesion_modo.isEnabled) {
            ProgressDialogManager.getInstance().showDialog(this)
            switch_sesion_modo.isEnabled = false
            viewModel.requestCustomerResponse(customerId, true)
        } else {
            // This branch handles the uncheck made by updateSession while the switch is disabled.
            // It only re-enables the switch, with no request.
            switch_sesion_modo.isEnabled = true
        }
    }

    private fun onDisableConfirmed(di: DialogInterface, button: Int) {
        // The enabled check skips the request if the switch is already locked.
        if (switch_sesion_modo.isEnabled) updateSession(di, false)
    }

    private fun onDisableCancelled(di: DialogInterface, button: Int) {
        updateSession(di, true)
    }

    private fun updateSession(di: DialogInterface, checked: Boolean) {
        // Disabling happens before the uncheck below, so the listener it fires takes the re-enable
        // branch instead of sending a request.
        switch_sesion_modo.isEnabled = false

        if (!checked) {
            ProgressDialogManager.getInstance().showDialog(this)
            viewModel.requestCustomerResponse(customerId, false)
        } else {
            switch_sesion_modo.isChecked = false
        }
        di.dismiss()
    }

    private fun onSessionResponse(l: Result4<*>) {
        when (l) {
            is SuccessResult<*> -> {
                ProgressDialogManager.getInstance().dismissDialog()
                switch_sesion_modo.isEnabled = true
                // On success a checked switch yields PASSWORD_REQUIRED (1), and an unchecked one
                // yields SESSION_ACTIVATED (2).
                setResult(if (switch_sesion_modo.isChecked) PASSWORD_REQUIRED else SESSION_ACTIVATED)
                val data = l.data as SessionMode?

                // Clear wallet credentials after deactivating session
                if (data != null && !data.isSessionActive) {
                    // Uses the application context, so the credentials store does not depend on
                    // this activity.
                    val sessionStore = PreferencesSessionStore(ApplicationContext.appContext)
                    sessionStore.clearWalletCredentials()
                }
            }
            is ServiceErrorResult -> {
                ProgressDialogManager.getInstance().dismissDialog()
                // On error the mapping is the reverse of the success case: an unchecked switch
                // yields PASSWORD_REQUIRED.
                setResult(if (!switch_sesion_modo.isChecked) PASSWORD_REQUIRED else SESSION_ACTIVATED)
                val errorMessage = l.serviceError.errorMessage
                showErrorMessage(
                    errorMessage.takeIf { !it.isNullOrEmpty() }
                        ?: "Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.",
                    true
                )
            }
            else -> {
                ProgressDialogManager.getInstance().dismissDialog()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, including the up arrow, acts as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun getFunctionality() = FUNCTIONALITY

    override fun getScreenTitle(): String = "MB"
}

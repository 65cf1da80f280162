/*
 * Collects a password and sends it for validation through the WalletTransferViewModel shared at
 * activity scope. Tapping continue checks that the field is not empty, then hands the password to
 * validatePassword with a success callback and an error handler that both hold this fragment.
 * showInvalidAttempt is public so those helpers can report a failed attempt; it counts failures
 * and tells showErrorAndFinish whether fewer than three have happened.
 */
package ar.bramevan.virtualWallet.collect.pay.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import com.google.android.material.textfield.TextInputLayout
import unnamed.CollectPayErrorHandler3
import unnamed.CollectPayValidateCallback
import unnamed.MessageFragment
import unnamed.WalletTransferViewModel

class CollectPayValidateCredentialsFragment : MessageFragment(){

    val viewModel: WalletTransferViewModel by activityViewModels()

    /**
     * Counts failed validations for this fragment instance; it is not kept in savedInstanceState,
     * so a recreated fragment starts again at 0.
     */
    private var intentos = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_credentials_simple, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupToolbar(toolbar)
        val continueBtn: CustomFontButton = requireView().findViewById(R.id.continue_btn)

        continueBtn.setOnClickListener { _ ->
            hideKeyboardFor()
            val tilPassword: TextInputLayout = requireView().findViewById(R.id.user_pass_til)
            // The !! throws if the layout's TextInputLayout holds no EditText.
            val editText: EditText = tilPassword.editText!!
            var hasError = false
            // TextUtils.isEmpty is true for null or zero-length text, so a password of only spaces
            // passes this check.
            if (TextUtils.isEmpty(editText.text)) {
                hasError = true
                tilPassword.error = getString(R.string.mandatory_field)
            }
            if (!hasError) {

                // Only reached with a non-empty field; the empty case just shows the
                // mandatory-field error and sends nothing.
                notifyActivityReset()

                val password = requireView().findViewById<TextInputLayout>(R.id.user_pass_til).editText?.text.toString()
                viewModel.validatePassword(password, CollectPayValidateCallback(this@CollectPayValidateCredentialsFragment),
                        CollectPayErrorHandler3(this@CollectPayValidateCredentialsFragment)
                )
            }
        }
    }

    fun showInvalidAttempt(){
        notifyActivity()
        // The count goes up before the check: the first and second failures pass true, the third
        // and later ones pass false.
        intentos++
        showErrorAndFinish(Error(getString(R.string.auth_invalida)),(intentos < 3))
    }
}

/*
 * Asks for a password before a QR payment and runs the payment once the password is accepted. A
 * tap on continue hides the keyboard and marks an empty field with an error. Otherwise it hands
 * the text to the view model for validation. On success it shows a message, opens the system user
 * and calls pay, mapping each outcome to a PaymentActionResult for the host activity. On failure
 * it sends InvalidPassword to CheckoutActivity.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

import com.google.android.material.textfield.TextInputLayout

import unnamed.MessageFragment
import unnamed.PaymentActivityCallback
import unnamed.QrPaymentViewModel

class ValidateCredentialsFragment : MessageFragment() {
    private val viewModel: QrPaymentViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_user_credentials_simple, container, false)

        // The layout is passed to the click handler, which reads its EditText and sets its error.
        val credentials = v.findViewById<TextInputLayout>(R.id.user_pass_til)
        val continueBtn = v.findViewById<CustomFontButton>(R.id.continue_btn)

        continueBtn.setOnClickListener { onContinueClick(credentials, it) }
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The default title is replaced in e-commerce mode before setupToolbar applies the
        // toolbar.
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(getString(R.string.pay_money_title))

        if (viewModel.isEcommerceModo) {
            requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(getString(R.string.pagar_con_modo))
        }

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onContinueClick(credentials: TextInputLayout, view: View) {
        validatePassword(credentials)
    }

    private fun validatePassword(credentials: TextInputLayout) {
        hideKeyboardFor(this)
        var error = false
        // The !! throws if the layout holds no EditText; isEmpty rejects only zero length, so a
        // password of spaces passes.
        credentials.editText!!.let {
            if (TextUtils.isEmpty(it.text)) {
                credentials.error = getString(R.string.mandatory_pass)
                error = true
            }
        }
        if (!error) {
            // Called before the request starts; nothing else changes on screen until a callback
            // arrives.
            notifyActivityReset()

            viewModel.validatePassword(
                password = credentials.editText?.text.toString(),
                success = { startSecureTransaction() },
                failure = {
                    (requireActivity() as? CheckoutActivity)?.execute(CheckoutActions.InvalidPassword)
                }
            )

        }
    }

    private fun startSecureTransaction() {
        val message = getString(R.string.make_secure_transaction)
        showActivityMessage(message)
        // The system user is opened with the view model's user id before the payment starts.
        openSystemUser(viewModel.userData.systemUserId())
        // Each callback reports a fixed result: OK_SIMPLE, ERROR_SIMPLE or DELAYED_SIMPLE. The
        // error message and the delay are not used. Without a PaymentActivityCallback host, the
        // outcome goes nowhere.
        viewModel.pay(
            context = requireContext(),
            makeSuccessPayQr = {
                (requireActivity() as? PaymentActivityCallback)
                    ?.actionPayment(PaymentActionResult.OK_SIMPLE)
            },
            makeErrorPayQr = { message ->
                (requireActivity() as? PaymentActivityCallback)
                    ?.actionPayment(PaymentActionResult.ERROR_SIMPLE)
            },
            delayedConfirmationAction = { delay ->
                (requireActivity() as? PaymentActivityCallback)
                    ?.actionPayment(PaymentActionResult.DELAYED_SIMPLE)
            }
        )
    }
}

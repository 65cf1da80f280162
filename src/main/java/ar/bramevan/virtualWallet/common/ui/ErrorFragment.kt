/*
 * Shows an error screen whose title, message, icon and button label come from navigation
 * arguments, with fallbacks when they are absent. When fromEcommerce is set it becomes a retry
 * screen: a store button appears, and a main-looper Handler schedules makeRedirection. After five
 * seconds that runnable clears the stored e-commerce values, opens the callback URL in a Custom
 * Tab and finishes the activity. Either button cancels the pending redirection first, and
 * onDestroyView cancels it too so it cannot fire after the view is gone. Outside e-commerce,
 * closing either finishes the activity or navigates back, depending on finishOnClose.
 */
package ar.bramevan.virtualWallet.common.ui

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_error.*
import unnamed.ErrorFragmentArgs
import unnamed.MessageFragment
import unnamed.WalletCardStorage

internal class ErrorFragment : MessageFragment() {

    val args: ErrorFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_error, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        args.title?.let { toolbar.title = it }
        // A null message falls back to the generic unknown-error string.
        errorDescription.text = args.message
            ?: getString(R.string.unknow_error)
        // Messages over 100 characters drop to 15sp; for example, a 120-character message gets the
        // smaller size, while a 100-character one keeps the layout's size.
        if (errorDescription.text.length > 100) {
            errorDescription.textSize = 15F
        }
        // -1 marks an unset icon or button text, which leaves the layout's defaults in place.
        if (args.icon != -1)
            errorIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), args.icon)
            )
        if (args.buttonText != -1)
            cmdListo.setText(args.buttonText)
        // These e-commerce overrides run after the title and button text set above, so they
        // replace whatever values the arguments supplied.
        if (args.fromEcommerce) {
            toolbar.title = getString(R.string.pagar_con_modo)
            cmdListo.text =
                getString(R.string.btn_reintentar)
            cmdTienda.setVisibility(View.VISIBLE)
            cmdTienda.setOnClickListener {
                onStoreClick(
                    it
                )
            }
        }
        applyToolbar(toolbar, false)
        cmdListo.setOnClickListener { onCloseClick(it) }
        if (args.fromEcommerce) {
            // The handler is created only in e-commerce mode; in every other case it stays null
            // and the safe calls on it do nothing.
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed(makeRedirection, 5000)
        }
    }

    // Sends the user back to the store after a delay when coming from e-commerce
    private val makeRedirection = Runnable {
        openPaymentUrl()
        requireActivity().finish()
    }

    private var handler: Handler? = null

    private fun onStoreClick(v: View) {
        handler?.removeCallbacks(
            makeRedirection
        )
        openPaymentUrl()
        requireActivity().finish()
    }
    private fun onCloseClick(v: View) {
        handleErrorAction()
    }

    private fun handleErrorAction() {
        if (args.fromEcommerce) {
            handler?.removeCallbacks(makeRedirection)
            // A retry returns to payment-method selection with openNewCard set to false.
            val bundle = Bundle()
            bundle.putBoolean("openNewCard", false)
            findNavController().navigate(
                R.id.action_generalErrorFragment_to_selectPaymentMethodFragment,
                bundle
            )
        } else if (!args.fromEcommerce && args.finishOnClose) {
            requireActivity().finish()
        } else {
            navigateBack()
        }
    }

    override fun onDestroyView() {
        handler?.removeCallbacks(makeRedirection)
        super.onDestroyView()
    }

    private fun openPaymentUrl() {
        // All five e-commerce keys are reset, four to empty strings and is_qr_code_ecommerce to
        // "false", before the Custom Tab opens, so the stored state no longer reads as a payment
        // in progress.
        WalletCardStorage.savePrincipalValue(
            "qrcode_ecom_in_prog",
            "",
            requireContext()
        )
        WalletCardStorage.savePrincipalValue(
            "qr_code_ecommerce",
            "",
            requireContext()
        )
        WalletCardStorage.savePrincipalValue(
            "is_qr_code_ecommerce",
            "false",
            requireContext()
        )
        WalletCardStorage.savePrincipalValue(
            "url_success_ecommerce",
            "",
            requireContext()
        )
        WalletCardStorage.savePrincipalValue(
            "url_ecommerce",
            "",
            requireContext()
        )
        val ecommerceIntent = CustomTabsIntent.Builder().build()
        ecommerceIntent.launchUrl(requireContext(), Uri.parse(args.qrEcomModoCallback))
    }

    companion object
}

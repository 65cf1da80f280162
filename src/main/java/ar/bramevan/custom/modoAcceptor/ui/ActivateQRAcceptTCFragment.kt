/*
 * Shows a screen where the user accepts terms and then starts QR activation for the email passed
 * in navigation arguments. The layout is inflated in onCreateView and wired up in onViewCreated.
 * The activate button follows the accept switch, which the user can toggle directly or which is
 * turned on by opening the terms dialog. Clicking activate asks the activity-scoped view model to
 * start activation, observes the returned result for the view's lifetime, and then navigates to a
 * message screen.
 */
package ar.bramevan.custom.modoAcceptor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import ar.bramevan.custom.saeta.ui.TyCDialogFragment
import unnamed.AccountViewModel2
import unnamed.ActivateQRAcceptTCFragmentArgs
import unnamed.ActivateQrBinding2
import unnamed.EmailMasker
import unnamed.HtmlHighlight
import unnamed.MacroFragment
import unnamed.MessageDirections

class ActivateQRAcceptTCFragment : unnamed.MacroFragment() {
    private lateinit var binding: unnamed.ActivateQrBinding2
    /**
     * Scoped to the host activity, so any other fragment in the same activity that asks for
     * AccountViewModel2 this way gets this same instance.
     */
    private val viewModel: unnamed.AccountViewModel2 by activityViewModels()
    private val args: unnamed.ActivateQRAcceptTCFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = unnamed.ActivateQrBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            txtEmail.text = unnamed.EmailMasker.maskEmail(args.email, 10)
            btnActivateQr.setOnClickListener { onActivateClick(it) }
            messageTyc.text = unnamed.HtmlHighlight.highlightText(
                requireContext(),
                getString(R.string.text_check_terms_and_conds),
                getString(R.string.terms_and_conds_extract)
            )
            messageTyc.setOnClickListener {
                showTermsDialog()
            }
            // The button's enabled state mirrors the switch, so unchecking the switch disables
            // activation again.
            acceptSwitch.setOnCheckedChangeListener { _, isChecked ->
                binding.btnActivateQr.isEnabled = isChecked
            }
        }

    }

    private fun onActivateClick(view: View) {
        startActivation()
    }

    private fun showTermsDialog() {
        // Opening the terms counts as acceptance: setting the switch here fires its listener,
        // which enables the activate button.
        binding.acceptSwitch.isChecked = true
        val tycWebDialog = TyCDialogFragment.newInstance(
            getString(R.string.url_tyc_normativo_qr),
            concept = "tyc-cobro-qr",
            addTimeInFilename = true,
            false
        )
        // The dialog is added with the tag "tyc" through the activity's fragment manager rather
        // than this fragment's child manager.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(tycWebDialog, "tyc")
            .commit()
    }


    private fun startActivation() {

        // The observer is bound to viewLifecycleOwner, so it stops receiving results once the view
        // is destroyed and needs no manual removal.
        viewModel.startActivation(args.email
        ).observe(
            viewLifecycleOwner,
            this::onActivationCompleted
        )
    }

    private fun onActivationCompleted(success: Boolean?) {
        // Clears the loading state before moving on to the message screen.
        cancelLoading()
        getNavController()?.navigate(
            MessageDirections(
                message = getString(R.string.qr_instam),
                hasSuccess = true,
                null
            )
        )

    }


}

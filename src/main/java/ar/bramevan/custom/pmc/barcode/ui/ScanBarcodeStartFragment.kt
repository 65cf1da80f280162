/*
 * Shows a continue button that, when tapped, stores show_welcome_barcode as false in the session
 * preferences and navigates to the barcode reader.
 */
package ar.bramevan.custom.pmc.barcode.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import unnamed.AppSessionStore
import unnamed.ContinueButtonBinding
import unnamed.MacroFragment

class ScanBarcodeStartFragment : MacroFragment() {
    lateinit var binding: ContinueButtonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContinueButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener {
            markWelcomeShownAndNavigate()
        }
    }

    private fun markWelcomeShownAndNavigate() {
        // The flag is saved before navigating, so it persists even when getNavController() returns
        // null and no navigation happens.
        AppSessionStore.PreferencesSessionStore(requireContext()).putValue("show_welcome_barcode", false)
        getNavController()?.navigate(
            ScanBarcodeStartFragmentDirections.actionScanBarcodeToScanBarcodeReader()
        )
    }
}

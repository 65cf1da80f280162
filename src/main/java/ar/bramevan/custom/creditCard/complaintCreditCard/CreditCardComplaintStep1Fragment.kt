/*
 * Runs the first step of a card complaint flow, where the user picks a location option. Checking
 * an option enables Continue, which stores the matching location tag in the activity-scoped view
 * model and navigates to the provider or international step. The home button and system back both
 * report an abandonment with the current tag and the screen name set in onCreate, then finish the
 * host activity.
 */
package ar.bramevan.custom.creditCard.complaintCreditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import java.util.Locale
import unnamed.CreditCardComplaintStep1Binding
import unnamed.CreditCardPauseViewModel
import unnamed.DenunciaLauncher
import unnamed.MacroFragment

class CreditCardComplaintStep1Fragment : MacroFragment() {

    /**
     * Scoped to the activity, so the location written here is visible to later step fragments
     * sharing the same view model.
     */
    private val viewModel: CreditCardPauseViewModel by activityViewModels()

    lateinit var binding : CreditCardComplaintStep1Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "denuncia_ubicacion"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreditCardComplaintStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Continue is enabled as soon as either location option is checked; any other selection in
        // the group leaves it disabled.
        binding.radioGroupLocation.setOnCheckedChangeListener { _, _ ->
            binding.btnContinue.isEnabled = binding.optInCountry.isChecked || binding.rbNegativeOne.isChecked
        }

        binding.btnContinue.setOnClickListener {
            viewModel.localization = getLocalization()
            when {
                binding.optInCountry.isChecked -> getNavController()?.navigate(CreditCardComplaintStep1FragmentDirections.actionCreditCardComplaintStep1FragmentToCreditCardComplaintStepProviderFragment())
                // The international step receives the origin label "STEP1" and the brand code
                // uppercased with Locale.ROOT, so the result does not depend on the device
                // language.
                binding.rbNegativeOne.isChecked -> getNavController()?.navigate(CreditCardComplaintStep1FragmentDirections.actionCreditCardComplaintStep1FragmentToCreditCardComplaintStepInternationalFragment(
                    "STEP1", viewModel.card.brandShortDesc.uppercase(Locale.ROOT)))
            }
        }

        binding.gotoHomeBtn.setOnClickListener {
            DenunciaLauncher.Companion.startAbandono(requireContext(), viewModel.getOriginType(), viewModel.createSummary(), getLocalization(), screenName!!, DenunciaLauncher.AbandonoMethod.CANCEL)
            requireActivity().finish()
        }

        // Enabled from creation and registered with viewLifecycleOwner below, so it is removed
        // when the view is destroyed.
        val callback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                DenunciaLauncher.Companion.startAbandono(requireContext(), viewModel.getOriginType(), viewModel.createSummary(), getLocalization(), screenName!!, DenunciaLauncher.AbandonoMethod.BACK)
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Returns null when neither option is checked, and the abandonment calls pass that null on as
     * is.
     */
    fun getLocalization(): DenunciaLauncher.UbicacionTag? = when {
        binding.rbNegativeOne.isChecked -> DenunciaLauncher.UbicacionTag.INTERNACIONAL
        binding.optInCountry.isChecked -> DenunciaLauncher.UbicacionTag.NACIONAL
        else -> null
    }

}

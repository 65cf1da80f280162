/*
 * Shows an information screen for a credit card complaint, choosing its screen name, message and
 * contact rows from the navigation arguments `step` and `branch`. `onCreate` sets the screen name
 * and asks for option menu callbacks. `onViewCreated` fills in the message and binds the phone
 * links through `TelephoneLinkBinder`. The first step shows one contact row and the second shows
 * two, with the `VISA` branch using its own strings. The home button reports `RESULT_OK` and
 * closes the host activity.
 */
package ar.bramevan.custom.creditCard.complaintCreditCard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import unnamed.ActivatedSuccessBinding
import unnamed.CreditCardPauseViewModel
import unnamed.ComplaintFirstShare
import unnamed.ComplaintFragmentArgs
import unnamed.ComplaintShareAction
import unnamed.ComplaintVisaSecondShare
import unnamed.CreditCardComplaintShare
import unnamed.MacroFragment
import unnamed.TelephoneLinkBinder

class CreditCardGeneralInfoComplaintFragment: MacroFragment() {

    /**
     * Both `step` and `branch` come from these arguments, and they are read in `onCreate` and
     * again in `onViewCreated`.
     */
    private val args by navArgs<ComplaintFragmentArgs>()

    private val viewModel by activityViewModels<CreditCardPauseViewModel>()

    /**
     * Assigned in `onCreateView`; any use before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: ActivatedSuccessBinding

    private fun onGotoHomeClick(view: View) {
        // The result is set before `finish()` so that an activity started for a result receives
        // `RESULT_OK` rather than the default canceled result.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only "STEP1" and "STEP2" are matched; any other step leaves `screenName` at the value
        // inherited from `MacroFragment`.
        when (args.step) {
            "STEP2" -> {
                screenName = "denuncia_ubicacion_informacion"
            }
            "STEP1" -> {
                screenName = "denuncia_ubicacion_detalle"
            }
        }
        // Without this call `onPrepareOptionsMenu` below would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivatedSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the mic item only while this fragment contributes to the menu, then lets the
        // superclass finish preparing it.
        menu.findItem(R.id.menu_mic).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An unmatched step leaves the message and both contact rows as the layout inflated them.
        when(args.step) {
            "STEP1" -> {
                binding.txtMessage.setText(R.string.complaint_creditcard_generalinfo_step1_message)
                // The match is exact and case-sensitive, so any other value, such as "visa", takes
                // the Mastercard strings.
                if(args.branch == "VISA") {
                    // In step one the last argument is `false`, while step two passes a share
                    // action built from this fragment.
                    TelephoneLinkBinder.bindTextAndDial(
                        binding.txtContact,
                        binding.txtContactTel,
                        R.string.complaint_creditcard_generalinfo_step1_contact_before_visa_plain,
                        R.string.complaint_creditcard_generalinfo_step1_contact_visa_num,
                        false,
                    )
                } else {
                    TelephoneLinkBinder.bindTextAndDial(
                        binding.txtContact,
                        binding.txtContactTel,
                        R.string.complaint_creditcard_generalinfo_step1_contact_before_mastercard_plain,
                        R.string.complaint_creditcard_generalinfo_step1_contact_mastercard_num,
                        false,
                    )
                }
                // Step one hides the second contact row, so only one number is shown.
                binding.txtContact2.visibility = View.GONE
                binding.txtContact2Tel.visibility = View.GONE
            }
            "STEP2" -> {
                binding.txtMessage.setText(R.string.complaint_creditcard_generalinfo_step2_message)
                // The second row is made visible explicitly here, so step two does not rely on the
                // layout default.
                binding.txtContact2.visibility = View.VISIBLE
                binding.txtContact2Tel.visibility = View.VISIBLE

                if(args.branch == "VISA") {
                    // Each of the four step-two rows gets a different share action class, each
                    // constructed with this fragment.
                    TelephoneLinkBinder.bindTextAndDial(
                        binding.txtContact,
                        binding.txtContactTel,
                        R.string.complaint_creditcard_generalinfo_step2_contact_before_visa_plain,
                        R.string.complaint_creditcard_generalinfo_step2_contact1_visa_num,
                        ComplaintShareAction(this)
                    )

                    TelephoneLinkBinder.bindTextAndDial(
                        binding.txtContact2,
                        binding.txtContact2Tel,
                        R.string.complaint_creditcard_generalinfo_step2_contact2_before_visa_plain,
                        R.string.complaint_creditcard_generalinfo_step2_contact2_visa_num,
                        ComplaintVisaSecondShare(this)
                    )

                } else {
                    TelephoneLinkBinder.bindTextAndDial(
                        binding.txtContact,
                        binding.txtContactTel,
                        R.string.complaint_creditcard_generalinfo_step2_contact_before_mastercard_plain,
                        R.string.complaint_creditcard_generalinfo_step2_contact1_mastercard_num,
                        ComplaintFirstShare(this)
                    )

                    TelephoneLinkBinder.bindTextAndDial(
                        binding.txtContact2,
                        binding.txtContact2Tel,
                        R.string.complaint_creditcard_generalinfo_step2_contact2_before_mastercard_plain,
                        R.string.complaint_creditcard_generalinfo_step2_contact2_mastercard_num,
                        CreditCardComplaintShare(this)
                    )
                }
            }
        }


        // The home button is wired for every step, including unmatched ones.
        binding.gotoHomeBtn.setOnClickListener {
            onGotoHomeClick(it)
        }
    }

    companion object {
        /** The activity's complaint view model, for the share actions of the contact rows. */
        @JvmStatic
        fun viewModelOf(fragment: CreditCardGeneralInfoComplaintFragment): CreditCardPauseViewModel = fragment.viewModel
    }
}

/*
 * Shows an error screen whose text arrives as a navigation argument and lets the user leave the
 * flow. Its retry button asks the host, through LifecycleCallbacks, to finish. The title comes
 * from the card held in the activity-scoped ViewModel. While the screen is shown, the host's back
 * button and the info menu item are hidden.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import unnamed.CreditCardPauseViewModel
import unnamed.LifecycleCallbacks
import unnamed.MacroFragment
import unnamed.ResultScreenBinding2

class DigitalCreditCardErrorFragment : MacroFragment() {

    /**
     * Shared with the host activity, which must already have initialized it with the card before
     * this fragment's view is created.
     */
    private val viewModel: CreditCardPauseViewModel by activityViewModels()

    private var messageError: String = ""
    private var mListener: LifecycleCallbacks? = null

    private lateinit var binding: ResultScreenBinding2
    private val args: DigitalCreditCardErrorFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement LifecycleCallbacks, or attaching throws immediately.
        if (context is LifecycleCallbacks) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnDigitalCreditCardFragmentInteractionListener")
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the info action so it cannot navigate away from the error screen.
        val item1 = menu.findItem(R.id.macro_menu_info_id)
        item1.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the message is ready before onViewCreated fills the text view.
        messageError = args.messageError
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultScreenBinding2.inflate(inflater, container, false)

        val title = viewModel.creditCardItem.brandLongDesc
        setCustomTitle(true, title, viewModel.creditCardItem.getDisplayName(requireContext()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the host to hide its back button, leaving the retry button as the way out.
        mListener?.onHideBackRequested()
        // An empty argument falls back to the generic service-error text, which matches what the
        // activity passes when the error has no message.
        if (messageError.isNotEmpty())
            binding.tvMessageResult.text = messageError
        else
            binding.tvMessageResult.text = getString(R.string.txt_error_service_msj)

        binding.btnReintetar.setOnClickListener { view -> onRetryClick(view) }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so callbacks are not sent to an activity this fragment has left.
        mListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onRetryClick(view: View) {
        // The activity answers by calling finish(), so retrying closes the whole flow rather than
        // repeating a request.
        mListener?.onFinishRequested()
    }


}

/*
 * Shows the outcome of a reversal or reversal-cancel request. The navigation arguments carry an
 * optional process response, a fallback message, the process code and the selected accession, all
 * read in onCreate. A response being present means success: a check icon and a message from the
 * view model looked up by process. Without one, it shows an alert with the given message and hides
 * the follow-up buttons. The host activity must implement OnAutodebitFragmentInteractionListener;
 * the finish and start buttons hand control to it, and the reversa button navigates back to the
 * reversal list.
 */
package ar.bramevan.custom.autodebit.view.reversaDebit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist
import unnamed.AutodebitReversaResultFragmentArgs
import unnamed.AutodebitReversalViewModel
import unnamed.NavigationHelper
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.ResultScreenBinding

class AutodebitReversaResultFragment : Fragment() {

    lateinit var binding: ResultScreenBinding

    private val viewModel: AutodebitReversalViewModel by activityViewModels()
    private val args: AutodebitReversaResultFragmentArgs by navArgs()

    /**
     * Null means the request failed, which selects the alert branch in onViewCreated.
     */
    private var autodebitsProcessed : AutodebitProcessResponse? = null
    var message: String? = ""
    var autodebitsSelected: EftAccessionsReversaHist? = null
    var process: String? = ""
    var mListener: OnAutodebitFragmentInteractionListener? = null

    override fun onAttach(
        context: Context
    ) {
        super.onAttach(
            context
        )
        // Attaching to an activity that lacks the listener fails immediately instead of leaving
        // button clicks silently ignored.
        if (context !is OnAutodebitFragmentInteractionListener) {
            throw RuntimeException(context.toString() + " must implement OnAutodebitFragmentInteractionListener")
        }
        mListener = context
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val args = this.args
        autodebitsProcessed = args.autodebitResultProcess
        message = args.message
        process = args.process
        autodebitsSelected = args.autodebitsSelected
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ResultScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach; the click handlers use safe calls, so no callbacks reach an activity
        // that is gone.
        mListener = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is told on every view creation, before the result is drawn, including when
        // the view is rebuilt.
        mListener?.onRetry2()

        autodebitsProcessed?.let{ resultProcess ->
            with(binding) {
                binding.ivResult.apply {
                    setImageResource(R.drawable.ic_check_success_cobrar)
                }
               binding.tvPerfect.visibility = VISIBLE
                // A process code other than these two keeps the success icon but leaves the
                // message text unchanged from the layout.
                if(process == "PROCESS_REVERSA_ADHESION") {
                    binding.tvMessageResult.text =
                        viewModel.getLongDescriptionByMnemonic("REVERSE_OK")
                }
                else if(process == "PROCESS_ANULA_REVERSA_ADHESION"){
                    // After a cancellation succeeds, the way back to the reversal list is hidden.
                    binding.btnGoReversa.visibility = GONE
                    binding.tvMessageResult.text =
                        viewModel.getLongDescriptionByMnemonic("REVERSE_ANNUL_OK")
                }
            }
        } ?: run {
            with(binding){
                binding.ivResult.apply {
                    setImageResource(R.drawable.ic_alert)
                }
                binding.tvPerfect.visibility = GONE
                binding.btnGotoMyTickets.visibility = GONE
                binding.btnGoReversa.visibility = GONE
                // The message comes straight from the arguments and may be null or empty.
                binding.tvMessageResult.text = message
                binding.btnGoToStart.setBackgroundResource(R.drawable.bg_button_retry)
                // On failure the start button is restyled to a white-text retry look, so it
                // becomes the main action.
                binding.btnGoToStart.setTextColor(ContextCompat.getColor(requireContext(), com.qualevik.fidosdklib.R.color.white))
            }
        }

        binding.btnGotoMyTickets.setOnClickListener {
            mListener?.onFinish()
        }

        binding.btnGoToStart.setOnClickListener {
            mListener?.onCancel()
        }

        // This navigation is wired in both branches, but the button is hidden on failure and after
        // a successful cancellation.
        binding.btnGoReversa.setOnClickListener{
            NavigationHelper.navigateSafely(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_autodebitReversaResultFragment_to_autodebitReversaFragment)
            )
        }
    }
}

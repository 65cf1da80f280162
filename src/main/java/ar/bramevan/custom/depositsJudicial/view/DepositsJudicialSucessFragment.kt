/*
 * Shows the outcome of a processed judicial payment, received as a navigation argument, on a
 * success layout. The host activity must implement DepositsJudicialInteractionListener. onAttach
 * stores it, and onCreate replaces the default response with the argument. onViewCreated hides
 * back navigation, sets the result image, and picks the message and the visibility of the tickets
 * button from the response's execution state. The two buttons forward to the listener: one closes
 * the screen and the other requests movements. onDetach clears the listener.
 */
package ar.bramevan.custom.depositsJudicial.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ar.bramevan.custom.depositsJudicial.data.model.GenericPaymentResponse
import ar.bramevan.custom.depositsJudicial.data.model.ProcessAccountJudicialPaymentResponse

import unnamed.DepositsJudicialSuccessFragmentArgs
import unnamed.DepositsJudicialInteractionListener
import unnamed.ResultBinding

class DepositsJudicialSucessFragment : Fragment() {
    lateinit var binding: ResultBinding
    private val args: DepositsJudicialSuccessFragmentArgs by navArgs()
    private var mListener: DepositsJudicialInteractionListener? = null
    /**
     * Overwritten in onCreate. Because it is nullable, the let in onViewCreated skips the message
     * and button setup when it is null.
     */
    private var resultTransferProcessed: ProcessAccountJudicialPaymentResponse? =
        ProcessAccountJudicialPaymentResponse()

    /**
     * Interface implementada en la actividad contenedora para comunicar el fragmento con la actividad.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener fails at attach time with a RuntimeException.
        if (context is DepositsJudicialInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnDepositsJudicialFragmentInteractionListener"
            )
        }
    }

    /**
     * Parseamos los parametros pasados al fragmento.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads this field to choose the message.
        resultTransferProcessed = args.autodebitsProcessed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the ?. calls on the listener do nothing.
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener?.hideBack()
        binding.ivResult.setImageResource(com.indra.siga.commons.R.drawable.ico_grande_tilde)
        // Shown every time, whatever the execution state.
        binding.tvPerfect.visibility = View.VISIBLE
        resultTransferProcessed?.let {
            val generic: GenericPaymentResponse? = it.generic
            // Null when generic or its executionState is null.
            val msg = generic?.executionState
            // Kotlin's String?.equals accepts a null receiver, so a missing state gives false. The
            // comparison is case-sensitive: "L" shows the 064 message and the tickets button,
            // while "l", null or any other value shows 065 and hides the button.
            if (msg.equals("L")) {
                binding.tvMessageResult.text = getString(R.string.GA112_FRULE_064)
                binding.btnGotoMyTickets.visibility = View.VISIBLE
            } else {
                binding.tvMessageResult.text = getString(R.string.GA112_FRULE_065)
                // GONE also removes the button's space from the layout.
                binding.btnGotoMyTickets.visibility = View.GONE
            }
        }

        // Ends the flow through the host activity.
        binding.btnGoToStart.setOnClickListener { button ->
            mListener?.closeScreen()
        }

        // Only reachable when the state was "L", since the button is hidden otherwise.
        binding.btnGotoMyTickets.setOnClickListener { button ->
            mListener?.requestMovements()
        }
    }
}

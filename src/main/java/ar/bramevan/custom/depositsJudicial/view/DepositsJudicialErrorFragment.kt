/*
 * Shows an error message, received as a navigation argument, in a result layout, with one button
 * that closes the screen. The host activity must implement DepositsJudicialInteractionListener.
 * onAttach stores it, onCreate reads the message, onCreateView inflates the binding, and
 * onViewCreated hides back navigation, fills the text and wires the button. onDetach clears the
 * listener, so later callbacks do nothing.
 */
package ar.bramevan.custom.depositsJudicial.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import unnamed.DepositsJudicialErrorFragmentArgs
import unnamed.DepositsJudicialInteractionListener
import unnamed.ResultFragmentBinding

/**
 * Fragmento que muestra mensajes de error.
 */
class DepositsJudicialErrorFragment : Fragment() {

    private val args: DepositsJudicialErrorFragmentArgs by navArgs()
    /**
     * Starts empty, so if it is never set, the default resource text is shown.
     */
    private var messageError: String = ""
    lateinit var binding: ResultFragmentBinding
    private var mListener: DepositsJudicialInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener fails here with a RuntimeException, so the
        // fragment never runs without one.
        if (context is DepositsJudicialInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnDepositsJudicialFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before the view exists, so onViewCreated can use it.
        messageError = args.messageError
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener?.hideBack()


        // An empty string shows the default resource text. Any other string, even blank spaces, is
        // shown as is.
        if (messageError.isNotEmpty())
            binding.tvMessageResult.text = messageError
        else binding.tvMessageResult.text = getString(R.string.GA112_FRULE_070_5)

        // Tapping asks the host to close the screen. If no listener is attached, nothing happens.
        binding.btnReintetar.setOnClickListener { button ->
            mListener?.closeScreen()
        }
    }
}

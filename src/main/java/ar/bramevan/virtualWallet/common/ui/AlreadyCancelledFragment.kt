/*
 * Shows a screen saying the operation was already cancelled, with one done button and a toolbar
 * without a back button. The finishOnClose navigation argument decides whether the button ends the
 * activity with result 200 or only navigates back.
 */
package ar.bramevan.virtualWallet.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_already_cancelled.*
import unnamed.AlreadyCancelledFragmentArgs
import unnamed.MessageFragment

internal class AlreadyCancelledFragment : MessageFragment() {

    private val args: AlreadyCancelledFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_already_cancelled, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        applyToolbar(toolbar, false)

        cmdListo.setOnClickListener {
            onDoneClick(it)
        }
    }

    private fun onDoneClick(v: View) {
        // setResult must come before finish so the caller receives 200.
        if(args.finishOnClose) {
            requireActivity().setResult(200)
            requireActivity().finish()
        } else {
            navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

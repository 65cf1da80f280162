/*
 * Shows a success screen built from navigation arguments: an optional toolbar title, a message and
 * a button label. The button either finishes the hosting activity or navigates back, depending on
 * finishOnClose.
 */
package ar.bramevan.virtualWallet.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_success.*
import unnamed.SuccessFragmentArgs
import unnamed.MessageFragment

class SuccessFragment : MessageFragment() {

    private val args: SuccessFragmentArgs by navArgs()

    private fun onFinishClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // When true, the whole activity ends instead of popping one screen, and when false,
        // navigateBack chooses the destination.
        if (args.finishOnClose) {
            requireActivity().finish()
        } else {
            navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_success, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null title keeps the toolbar's layout title, while a null message below is shown as
        // empty text.
        args.title?.let { title ->
            toolbar.title = title
        }

        success_desc.text = args.message ?: ""
        applyToolbar(toolbar, navHeader = false)
        // -1 keeps the button's default text
        if (args.buttonText != -1) {
            // setText(Int) treats buttonText as a string resource id, so any value other than -1
            // must name an existing string or the lookup throws.
            cmdListo.setText(args.buttonText)
        }
        cmdListo.setOnClickListener {
            onFinishClicked(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

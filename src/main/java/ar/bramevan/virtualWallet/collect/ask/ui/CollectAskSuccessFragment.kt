/*
 * Shows the screen that follows a collect request and lets the user send the request message
 * through WhatsApp. The button passes the activity-scoped view model's messageToSend to
 * WhatsAppSender. Only a successful send sets sendingMessage, and onResume reads that flag to
 * finish the host activity.
 */
package ar.bramevan.virtualWallet.collect.ask.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_success_ask.*
import unnamed.AccountsViewModel
import unnamed.MessageFragment
import unnamed.ResultCallback3
import unnamed.WhatsAppSender

class CollectAskSuccessFragment: MessageFragment() {

    private val viewModel: AccountsViewModel by activityViewModels()

    /**
     * Set only in the send callback's success branch and never cleared, so every later resume of
     * this fragment finishes the activity.
     */
    var sendingMessage = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyToolbar(toolbar, false)

        cmdListo.setOnClickListener {
            val messageToSend = viewModel.messageToSend
            WhatsAppSender(this, "", messageToSend).send(object : ResultCallback3<Boolean> {
                // Errors are dropped, so the flag stays false and coming back to this screen
                // leaves it open.
                override fun onError(error: Error) {
                }

                override fun onSuccess(result: Boolean) {
                    sendingMessage = true
                }

            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_success_ask, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Close the flow once the user comes back from sending the message
        if (sendingMessage) {
            requireActivity().finish()
        }
    }
}

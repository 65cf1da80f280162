/*
 * Shows the receipt screen after a wallet transfer, reading the amount, target and reference
 * number from the WalletTransferViewModel shared at activity scope. onActivityCreated fills the
 * texts and wires three buttons: one closes the host activity, one shares a message through
 * WhatsAppSender, and one asks the view model for the transfer status and goes to the no-ticket
 * screen when no item comes back. The enviado flag makes the host activity finish the next time
 * this fragment resumes.
 */
package ar.bramevan.virtualWallet.collect.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_ticket_send_money_pay.*
import unnamed.DataResult
import unnamed.MessageFragment
import unnamed.TargetData
import unnamed.TicketSentCallback
import unnamed.TypedBaseCallback
import unnamed.VirtualWalletTransfer
import unnamed.WalletActivityItem
import unnamed.WalletTransferViewModel
import unnamed.WhatsAppSender

class CollectPayTicketFragment : MessageFragment(){

    private val viewModel: WalletTransferViewModel by activityViewModels()

    /**
     * Public so code outside this class can set it; within this class it is only read, in
     * onResume.
     */
    var enviado = false


    override fun onResume() {
        super.onResume()
        // Once enviado is true, coming back to this fragment closes the host activity instead of
        // showing the receipt again.
        if(enviado)
            requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_send_money_pay, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        applyToolbar(toolbar,false)

        // replace removes every ',00' in the amount, so '1.500,00' shows as '1.500' while
        // '1.500,50' is left unchanged. Both casts throw if the transfer or its target data is
        // null or of another type.
        txtMessage.text = getString(R.string.text_message_cta_fav,
            viewModel.getFormattedCouponAmount().replace(",00",""),
            ((viewModel.virtualWalletTransfer as VirtualWalletTransfer).targetData as TargetData).firstName)


        txtTransaccion.text = getString(R.string.send_money_ticket_transaccion, (viewModel.virtualWalletTransfer as VirtualWalletTransfer).coreReferenceNumber)
        // This overwrites the text set above, so the target name is what txtMessage finally shows.
        txtMessage.text = viewModel.getTransferTargetName()
        cmdListo.setOnClickListener ({
            requireActivity().finish()
        })

        btnWhatsApp.setOnClickListener({
            sendWhatsApp()
        })

        cmdVerTicket.setOnClickListener { _ ->
            loadTicket()
        }
    }

    private fun sendWhatsApp(){
        // The shared message carries the target name and the amount with ',00' removed, the same
        // way as the on-screen text.
        val message = getString(R.string.MODO_wsp_message,
                    viewModel.getTransferTargetName(),
                    viewModel.getFormattedCouponAmount().replace(",00",""))

        // Inside apply, this is the sender, so the fragment is passed to TicketSentCallback with
        // the qualified this@.
        WhatsAppSender(this,null,message).apply { send(TicketSentCallback(this@CollectPayTicketFragment)) }
    }

    private fun loadTicket(){
        showActivityMessage("Cargando...")
        // Each tap makes a new LiveData, so each request gets its own result stream; observing
        // with viewLifecycleOwner drops the observer when the view is destroyed.
        val liveData = MutableLiveData<TypedBaseCallback<WalletActivityItem>>()
        viewModel.sendTransferStatus(liveData)
        liveData.observe(viewLifecycleOwner, Observer  {
            // notifyActivity runs on every emission, before the result is checked.
            notifyActivity()
            when(val result = it){
                is DataResult<*> -> {
                    // A DataResult with data leads nowhere here; only a null payload or a result
                    // of any other type goes to the no-ticket screen.
                    if(result.data == null) {
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_ticketSendMoneyFragment_to_noTicketFragment2))
                    }
                }
                else -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_ticketSendMoneyFragment_to_noTicketFragment2))
                }
            }
        })
    }
}

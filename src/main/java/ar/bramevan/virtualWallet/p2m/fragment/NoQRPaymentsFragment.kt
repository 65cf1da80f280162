/*
 * Message screen shown when QR payments are not available. It sets up its toolbar through
 * applyToolbar, and its single button closes the whole hosting activity instead of going back one
 * fragment.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_no_qr_payments.*
import unnamed.MessageFragment

class NoQRPaymentsFragment : MessageFragment() {
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        applyToolbar(toolbar, false)
        cmdVolver.setOnClickListener {
            // Finishing the activity leaves the entire payment flow, not only this screen.
            requireActivity().finish()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_no_qr_payments, container, false)
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

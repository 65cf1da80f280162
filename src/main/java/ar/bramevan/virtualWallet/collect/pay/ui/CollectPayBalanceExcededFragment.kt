/*
 * Shows the message screen for a payment that exceeds the balance. It applies the toolbar and has
 * a single button that finishes the host activity.
 */
package ar.bramevan.virtualWallet.collect.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_balance_exceded_pay.*
import unnamed.MessageFragment

class CollectPayBalanceExcededFragment: MessageFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyToolbar(toolbar, false)

        // Finishing the activity, rather than navigating back, closes all the fragments it hosts
        // in one step.
        cmdFinalizar.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_balance_exceded_pay, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Static card-payment information screen. It inflates its layout, and after the activity is
 * created it sets up the toolbar and makes the back button call navigateBack. onDestroyView adds
 * nothing beyond the parent's behaviour.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import unnamed.MessageFragment

class InformationCardPaymentFragment : MessageFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_information_card_payment, container, false)
    }


    /**
     * Runs after onCreateView has returned the inflated view, so requireView and the toolbar and
     * cmdBack lookups find their views here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupToolbar(toolbar)
        requireView().findViewById<CustomFontButton>(R.id.cmdBack).setOnClickListener {
            navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

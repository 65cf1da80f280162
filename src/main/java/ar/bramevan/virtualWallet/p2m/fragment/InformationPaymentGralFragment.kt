/*
 * General payment message screen whose text can come from navigation arguments. It inflates its
 * layout, and after the activity is created it sets up the toolbar and shows the optional message.
 * Its button closes the whole activity instead of navigating back as the other information screens
 * do.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import unnamed.InformationPaymentGralFragmentArgs
import unnamed.MessageFragment

class InformationPaymentGralFragment : MessageFragment() {
    /**
     * Read lazily from the fragment's arguments bundle the first time args is accessed, which
     * happens in onActivityCreated.
     */
    private val args: InformationPaymentGralFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_information_gral_payment, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupToolbar(toolbar)
        // Only replaces the text when a message was passed. Otherwise the layout's own text stays.
        args.message?.let { message ->
            requireView().findViewById<TextView>(R.id.textViewGralMessage).setText(message)
        }
        // Finishing the activity ends this screen along with anything beneath it in the same
        // activity.
        requireView().findViewById<CustomFontButton>(R.id.cmdBack).setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

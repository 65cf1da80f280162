/*
 * Shows a first-use notice for the QR card and then forwards the user to the QR screen. The close
 * icon pops back. The label beside the checkbox also toggles it. The main button can record an
 * opt-out under "QR_FIRST_USE" and then navigates on, passing along the card data it received in
 * its own navigation arguments.
 */
package ar.bramevan.custom.saeta.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import unnamed.BaseFragment
import unnamed.FirstUseFragmentArgs
import unnamed.QrFirstUseToMiQrDirections

class QRFirstUseFragment : BaseFragment() {

    val args: FirstUseFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131559056, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContent()
        view.findViewById<ImageView>(R.id.btn_cancel).setOnClickListener {
            findNavController().navigateUp()
        }
        // The label is a second tap target for the checkbox: it flips the box's current state
        // rather than setting a fixed value.
        view.findViewById<TextView>(R.id.textview_dont_show).setOnClickListener {
            view.findViewById<CheckBox>(R.id.checkbox_dont_show_again).isChecked =
                !view.findViewById<CheckBox>(R.id.checkbox_dont_show_again).isChecked
        }
        view.findViewById<CustomFontButton>(R.id.btn_mi_saeta).setOnClickListener {
            // False is written only when the box is ticked; an unticked box writes nothing, so any
            // earlier stored value stays as it was.
            if (view.findViewById<CheckBox>(R.id.checkbox_dont_show_again).isChecked)
                saveBooleanPreference("QR_FIRST_USE", false)
            // virtualCardQr is the only positional argument of the generated direction; cardNumber
            // and name travel as extra map entries below.
            val action = QrFirstUseToMiQrDirections.actionQrFirstUseToMiQr(args.virtualCardQr)
            // Optional arguments go straight into the action's argument map
            action.arguments.put("cardNumber", args.cardNumber)
            action.arguments.put("name", args.name)
            findNavController().navigate(action)
        }
    }
}

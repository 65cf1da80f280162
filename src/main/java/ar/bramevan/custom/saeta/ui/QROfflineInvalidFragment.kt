/*
 * Shows a fixed notice with no input or state: both the close icon and the accept button call
 * navigateUp, so either tap returns to the previous destination.
 */
package ar.bramevan.custom.saeta.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import androidx.navigation.fragment.findNavController
import unnamed.BaseFragment

class QROfflineInvalidFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131559057, container, false)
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

        // Same effect as the close icon; nothing is recorded before leaving.
        view.findViewById<CustomFontButton>(R.id.btn_accept).setOnClickListener {
            findNavController().navigateUp()
        }
    }

}

/*
 * Shows the fingerprint information step and reports the user's choice to the hosting context
 * through SelectionListener. onAttach requires the host to implement that listener, onCreateView
 * binds the layout and wires three click targets, and onDetach drops the listener so later clicks
 * send nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

class FingerprintInfoFragment : Fragment() {
    var listenerInteraction: SelectionListener? = null
    lateinit var binding: FpdBinding

    fun onInfoClicked(view: View) {
        showDialog()
    }

    fun onAcceptClicked(view: View) {
        // Accept reports 2002 to the host; exit reports 2001.
        listenerInteraction?.onSelected(2002)
    }

    fun onExitClicked(view: View) {
        listenerInteraction?.onSelected(2001)
    }

    private fun showDialog() {
        // Built on the hosting activity, so it must only be called while attached; the dialog
        // background is set on its window before it is shown.
        val alertDialog = AlertDialog.Builder(this.activity as Activity).apply {
            setView(R.layout.fingerprint_info_alert)
            setPositiveButton(R.string.dismiss) { dialog, _ ->
                run {
                    dialog.dismiss()
                }
            }
        }.create()
        alertDialog.window?.decorView?.setBackgroundResource(R.drawable.dialog_bg)
        alertDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SelectionListener fails at attach time with
        // NotImplementedError instead of at the first click.
        listenerInteraction = (context as? SelectionListener)
            ?: throw NotImplementedError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_forgot_pass_daon_information, container, false)
        binding = FpdBinding.bind(view)
        // Only when FidoSession.isRegister is false is the layout's message replaced with the
        // fingerprint description.
        if (!FidoSession.isRegister) {
            binding.tvMsgFpd.text = getString(R.string.fingerprint_description)
        }
        binding.llRecommendationsFpd.setOnClickListener { onInfoClicked(it) }
        binding.btnFpd.setOnClickListener { onAcceptClicked(it) }
        binding.btnFpdExit.setOnClickListener { onExitClicked(it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listenerInteraction = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        RecoveryLauncher.trackScreen(requireContext(), RecoveryLauncher.RecoveryScreen.RECUPERO_CLAVE_SELECCION_BIOM_MACRO.tag)
    }

    companion object
}

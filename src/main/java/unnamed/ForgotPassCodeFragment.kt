/*
 * Shows a password-code screen with an image, a message and a confirm button, and on confirm hands
 * the stored error code back to the host through SelectionListener. newInstance packs the code and
 * entry type into the arguments Bundle, onCreate reads them back, onAttach requires the host to be
 * a listener, and onDetach drops it. The message and the image swap are applied only under
 * ForgotUserPassActivity, while the size and margin changes depend on the session flags alone.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity
import ar.bramevan.virtualWallet.R

class ForgotPassCodeFragment : Fragment() {

    private lateinit var binding: CpBinding
    private var listenerInteraction: SelectionListener? = null
    private var codeError = 0
    private var entryType = ""

    companion object {
        @JvmStatic
        fun newInstance(codeError :Int, entryType: String) =
            ForgotPassCodeFragment().apply {
                arguments = Bundle().apply {
                    putInt("codeError", codeError)
                    putString("entryType", entryType)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SelectionListener, otherwise attaching throws
        // NotImplementedError, so the fragment cannot sit in any other activity.
        if (context is SelectionListener)
            listenerInteraction = context
        else
            throw NotImplementedError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            codeError = it.getInt("codeError")
            // The non-null assertion crashes if the Bundle lacks "entryType", so instances should
            // come from newInstance.
            entryType = it.getString("entryType")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.cp, container, false)
        binding = CpBinding.bind(view)

        // True when any of the three session checks holds; it drives both the image swap and the
        // layout changes below.
        val isLoginEnabled = BanelcoSessionHelper.isSelecta() || BanelcoSessionHelper.isSegmentFlag() || BanelcoSessionHelper.isEmpresaSelecta()

        if (activity is ForgotUserPassActivity) {

            if (!isLoginEnabled){
                binding.ivCp.setImageResource(R.drawable.ic_null_password)
            }

            // Only the two entry-name strings pick a message, and any other entryType leaves the
            // text blank.
            val message : String = if (entryType == getString(R.string.pos_entry_name)){
                getString(2131954445)
            } else if (entryType == getString(R.string.app_entry_name)){
                getString(2131954443)
            } else {
                ""
            }
            binding.tvCp.text = message
        }

        binding.btnCp.setOnClickListener(this::onConfirmClicked)

        if (isLoginEnabled) {

            // setMargins and the width and height below take raw pixels, not dp, so these sizes do
            // not scale with screen density.
            val pp = binding.tvCp.layoutParams as ConstraintLayout.LayoutParams
            pp.setMargins(0, 110, 0, 0)
            binding.tvCp.layoutParams = pp

            binding.ivCp.layoutParams!!.width = 405
            binding.ivCp.layoutParams!!.height = 340
            val pi = binding.ivCp.layoutParams as ConstraintLayout.LayoutParams
            pi.setMargins(0, 50, 0, 0)
            binding.ivCp.layoutParams = pi

        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listenerInteraction = null
    }

    private fun onConfirmClicked(view: View) {
        // After onDetach the listener is null, so a late click does nothing.
        listenerInteraction?.onSelected(codeError)
    }
}

/*
 * Shows an error screen for a failed attempt identified by an integer code and reports the user's
 * button choice to the host activity through SelectionListener. newInstance stores the code and a
 * last-attempt flag in the arguments, onCreate reads them back, and onCreateView uses them to pick
 * the main button text, hide the exit button on the last attempt and swap the recommendation text
 * for code 1501. Tapping the recommendation text opens a dialog that either close control cancels.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import ar.bramevan.custom.widget.CustomFontButton

class CodeErrorFragment : Fragment() {
    private var codeError: Int = 0
    private lateinit var binding: FadLayoutBinding
    private var isLastAttempt = false

    /**
     * Set in onAttach and cleared in onDetach; the safe calls in the click handlers do nothing
     * while it is null.
     */
    private var listenerInteraction: SelectionListener? = null

    companion object {
        @JvmStatic
        fun newInstance(codeError: Int, isLastAttempt: Boolean) =
            CodeErrorFragment().apply {
                arguments = Bundle().apply {
                    putInt("codeError", codeError)
                    putBoolean("isLastAttempt", isLastAttempt)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SelectionListener, otherwise attaching fails with
        // NotImplementedError.
        if (context is SelectionListener) {
            listenerInteraction = context
        } else {
            throw NotImplementedError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was created without arguments, codeError stays 0 and isLastAttempt stays
        // false.
        arguments?.let {
            codeError = it.getInt("codeError")
            isLastAttempt = it.getBoolean("isLastAttempt")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fail_attempts_daon_information, container, false)
        binding = FadLayoutBinding.bindView(view)

        if (isLastAttempt) {
            binding.btnFad.text = getString(R.string.banelco_error_btnlast)
            binding.btnFadExit.visibility = View.GONE
        } else {
            binding.btnFad.text = getString(R.string.banelco_error_btn)
        }

        binding.btnFad.setOnClickListener {
            // The main button passes the received code back unchanged, while the exit button below
            // sends the fixed value 3.
            listenerInteraction?.onSelected(codeError)
        }

        binding.btnFadExit.setOnClickListener {
            listenerInteraction?.onSelected(3)
        }

        if (codeError == 1501) {
            binding.tvRecommendationsFad.setText(R.string.banelco_error_recommendations_1501)
        }

        binding.tvRecommendationsFad.setOnClickListener {
            showErrorDialog()
        }

        // For these session segments the title gets a 143-pixel top margin and the image a fixed
        // 375×330 size; setMargins and LayoutParams width and height take raw pixels, not dp.
        if (BanelcoSessionHelper.isSelecta() || BanelcoSessionHelper.isSegmentFlag() || BanelcoSessionHelper.isEmpresaSelecta()) {
            val layoutParams =
                binding.tvFad.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 143, 0, 0)
            binding.tvFad.layoutParams = layoutParams

            binding.ivFad.layoutParams.width = 375
            binding.ivFad.layoutParams.height = 330
            val lp = binding.ivFad.layoutParams as ConstraintLayout.LayoutParams
            // Re-assigning the layout params makes the view apply the width and height that were
            // changed in place above.
            binding.ivFad.layoutParams = lp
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

    private fun showErrorDialog() {
        val dialogLayout = View.inflate(requireActivity(), R.layout.info_recommendation_dimo, null)
        val icClose: ImageView = dialogLayout.findViewById(R.id.ivCloseRecommendation)
        val btnClose: CustomFontButton =
            dialogLayout.findViewById(R.id.btnCloseRecommendation)
        val dialogBox = AlertDialog.Builder(requireActivity())
            .setView(dialogLayout)
            .create()
        // The transparent window background leaves the inflated layout as the only visible dialog
        // surface.
        dialogBox.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBox.show()
        // Both the close icon and the close button cancel the same dialog instance.
        icClose.setOnClickListener {
            dialogBox.cancel()
        }
        btnClose.setOnClickListener {
            dialogBox.cancel()
        }
    }
}

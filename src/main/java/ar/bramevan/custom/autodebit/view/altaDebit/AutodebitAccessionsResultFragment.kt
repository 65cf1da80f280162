/*
 * Shows the outcome screen after an autodebit accession process, using navigation arguments that
 * onCreate copies into fields and onViewCreated reads to build the layout. A non-null processed
 * response selects the success layout, whose message and optional clickable alert depend on the
 * process code and on the selected accession's amount; otherwise the message from the arguments is
 * shown. Button taps either hand control back to the hosting activity through its listener or
 * navigate to the accessions list or to the detail screen.
 */
package ar.bramevan.custom.autodebit.view.altaDebit

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

import com.qualevik.fidosdklib.R

import unnamed.AutodebitAccessionsResultFragmentArgs
import unnamed.AutodebitViewModel
import unnamed.NavigationHelper
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.PaymentResultBinding

class AutodebitAccessionsResultFragment : Fragment() {

    /**
     * Scoped to the hosting activity rather than to this fragment; here it only supplies the alert
     * description text.
     */
    private val viewModel: AutodebitViewModel by activityViewModels()
    lateinit var binding: PaymentResultBinding
    private var process: String = ""
    private var message = ""
    private var autodebitsProcessed: AutodebitProcessResponse? = null
    private var autodebitsSelected: EftAccessionsAccessions? = null
    private val args: AutodebitAccessionsResultFragmentArgs by navArgs()
    private var mListener: OnAutodebitFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener throws, so the button callbacks
        // can rely on the listener until onDetach clears it.
        if (context is OnAutodebitFragmentInteractionListener) {
            this.mListener = context
        } else {
            throw RuntimeException("$context must implement OnAutodebitFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are copied into fields before the view exists, so onViewCreated and
        // navigateToAccessions read only these fields.
        val customBundleDetail = args

        this.autodebitsProcessed = customBundleDetail.autodebitsProcessed
        this.message = customBundleDetail.message
        this.process = customBundleDetail.process
        this.autodebitsSelected = customBundleDetail.autodebitsSelected
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = PaymentResultBinding.inflate(inflater, container, false)

        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        this.mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is notified every time the view is created, before any layout decision is made.
        this.mListener?.onRetry2()
        // The alert box starts hidden and is shown only in the non-zero amount branch below.
        binding.llAlertMsjDebitosActivos.visibility = View.GONE

        if (this.autodebitsProcessed != null) {
            binding.ivResult.setImageResource(2131232471)
            binding.tvPerfect.visibility = View.VISIBLE
            if (process == "PROCESS_BAJA_ADHESION") {
                binding.tvMessageResult.text = getString(2131952069)
                // A null selection fails the first check, but a null amount passes the second
                // because null != 0.0, so a selection without an autodebit still gets the alert.
                // Only an amount of exactly 0.0 reaches the else-if and shows the accessions
                // button.
                if (autodebitsSelected != null && autodebitsSelected?.autodebit?.amount != 0.0) {
                    // The message comes as "text|link|text"; the middle part becomes clickable
                    val msjAlert =
                        viewModel.getProcessEnumDescription("BAJA_DEBIT_MSG_DEBITVALID").split("|")

                    // The description needs at least two separators, and any parts after the third
                    // are dropped. For example, the parts "Pay ", "here" and " now" give "Pay here
                    // now", and the span below covers indices 4 to 8.
                    val bigDebitsTicket = msjAlert[0] + msjAlert[1] + msjAlert[2]

                    val spannableString = SpannableString(bigDebitsTicket)

                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            navigateToAccessions()
                        }

                        // This runs whenever the text is drawn, so requireContext needs the
                        // fragment to still be attached at that time.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = ContextCompat.getColor(
                                requireContext(),
                                2131099702
                            )
                        }
                    }
                    spannableString.setSpan(
                        clickableSpan,
                        msjAlert[0].length,
                        msjAlert[0].length + msjAlert[1].length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.tvMessageAlert.text = spannableString
                    // LinkMovementMethod is what lets the span receive taps, and the transparent
                    // highlight hides the pressed background.
                    binding.tvMessageAlert.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvMessageAlert.highlightColor = Color.TRANSPARENT
                    binding.tvMessageAlert.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            2131099925
                        )
                    )
                    binding.llAlertMsjDebitosActivos.visibility = View.VISIBLE
                    binding.btnGoAdhesiones.visibility = View.GONE
                } else if (autodebitsSelected?.autodebit?.amount == 0.0) {
                    binding.btnGoAdhesiones.visibility = View.VISIBLE
                }
            } else if (process == "PROCESS_ANULA_BAJA_ADHESION") {
                binding.btnGoAdhesiones.visibility = View.GONE
                binding.tvMessageResult.text = getString(2131952064)
            }
        } else {
            // On the failure path, the start button is the only one of the three buttons left
            // visible, and it is restyled.
            binding.ivResult.setImageResource(2131232468)
            binding.tvPerfect.visibility = View.GONE
            binding.btnGotoMyTickets.visibility = View.GONE
            binding.btnGoAdhesiones.visibility = View.GONE
            binding.tvMessageResult.text = this.message
            binding.btnGoToStart.setBackgroundResource(2131232237)
            binding.btnGoToStart.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

        // These listeners are set in both branches, and a hidden button simply never fires its
        // listener.
        binding.btnGotoMyTickets.setOnClickListener {
            mListener?.onFinish()
        }

        binding.btnGoToStart.setOnClickListener {
            mListener?.onCancel()
        }
        // This opens the accessions list without passing any arguments.
        binding.btnGoAdhesiones.setOnClickListener {
            NavigationHelper.navigateSafely(
                findNavController(),
                AutodebitAccessionsResultFragmentDirections.actionAutodebitAccessionsResultFragmentToAutodebitAccessionsFragment()
            )
        }
    }

    /**
     * Called when the alert link is tapped; it passes the process code and the possibly null
     * selected accession to the detail screen.
     */
    private fun navigateToAccessions() {
        NavigationHelper.navigateSafely(
            findNavController(),
            AutodebitAccessionsResultFragmentDirections
                .actionAutodebitAccessionsResultFragmentToAccessionsResultDetailFragment(
                    process,
                    autodebitsSelected
                )
        )
    }
}

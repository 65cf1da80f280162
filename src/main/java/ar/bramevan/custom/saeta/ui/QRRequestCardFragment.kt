/*
 * Lets the user accept the terms and request a virtual card QR through the shared
 * VirtualCardViewModel. The btnAction navigation argument decides several things: the button
 * label, the title and subtitle, whether the subtitle or the check group is visible, and which
 * handler receives the load result. Both handlers feed handleResult. On success it stores a
 * token-stripped JSON copy under "QR_INFO" and navigates to the success destination. On a service
 * error it shows the error message.
 */
package ar.bramevan.custom.saeta.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import com.google.gson.Gson
import unnamed.BaseFragment
import unnamed.CallResult
import unnamed.HtmlHighlighter
import kotlin.time.DurationUnit
import unnamed.AppUtils
import unnamed.QRRequestCardFragmentDirections
import unnamed.QrRequestCardFragmentArgs
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.VirtualCardQr
import unnamed.VirtualCardViewModel

class QRRequestCardFragment : BaseFragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so the same instance is
     * shared with other fragments of that activity and outlives this view.
     */
    private val viewModel by activityViewModels<VirtualCardViewModel>()
    val args: QrRequestCardFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131559058, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        view.findViewById<TextView>(R.id.message_tyc).text = HtmlHighlighter.highlightMatch(
            requireContext(),
            getString(R.string.text_check_terms_and_conds),
            getString(R.string.terms_and_conds_extract)
        )
        // Ticking the box first also enables the request button through the checked listener
        // below, then the terms page opens.
        view.findViewById<TextView>(R.id.message_tyc).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.checkbox_tyc).isChecked = true
            onTermsLinkClicked(it)
        }
        view.findViewById<CheckBox>(R.id.checkbox_tyc)
            .setOnCheckedChangeListener { _, isChecked ->
                view.findViewById<CustomFontButton>(R.id.btn_request_card).isEnabled = isChecked
            }

        // The checked-change listener only reacts to later changes, so the button's starting
        // disabled state has to be set here.
        view.findViewById<CustomFontButton>(R.id.btn_request_card).isEnabled = false
        // btnAction is a string resource id used both as the label and as the key of the two
        // switches. A value matching neither branch leaves the title and subtitle as inflated, and
        // the button gets no click listener.
        view.findViewById<CustomFontButton>(R.id.btn_request_card).text = getString(args.btnAction)
        when (args.btnAction) {
            2131952260 -> view.findViewById<TextView>(R.id.title).text =
                getString(2131954355)

            2131952329 -> view.findViewById<TextView>(R.id.title).text =
                getString(2131954356)
        }

        when (args.btnAction) {
            2131952260 -> {
                view.findViewById<TextView>(R.id.subtitle).text =
                    getString(2131955734)
                view.findViewById<CustomFontButton>(R.id.btn_request_card).setOnClickListener {
                    val message = getString(R.string.requiring)
                    this.showLoading(message)
                    // The result LiveData is observed with viewLifecycleOwner, so delivery stops
                    // when this view is destroyed; this path passes sendPin true.
                    viewModel.loadCardDetails().observe(viewLifecycleOwner, ::requestSuccess)
                }
                view.findViewById<TextView>(R.id.subtitle).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.group_of_check_linearLayout).visibility =
                    View.GONE
            }

            // This branch differs in three ways: results go to requestError, which passes sendPin
            // false, the subtitle is hidden, and the check group is shown instead.
            2131952329 -> {
                view.findViewById<TextView>(R.id.subtitle).text =
                    getString(2131954379)
                view.findViewById<CustomFontButton>(R.id.btn_request_card).setOnClickListener {
                    val message = getString(R.string.requiring)
                    this.showLoading(message)
                    viewModel.loadCardDetails().observe(viewLifecycleOwner, ::requestError)
                }
                view.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.group_of_check_linearLayout).visibility =
                    View.VISIBLE
            }
        }
    }

    private fun requestSuccess(qm: CallResult<VirtualCardQr>) {
        handleResult(qm, 2131953914, true)
    }

    private fun requestError(qm: CallResult<VirtualCardQr>) {
        handleResult(qm, 2131955396, false)
    }

    /**
     * firstMessage is a string resource id for the first navigation argument. sendPin decides
     * whether the full card JSON or null is passed on. Any CallResult other than these two
     * subtypes only hides the loading indicator.
     */
    private fun handleResult(qm: CallResult<VirtualCardQr>, firstMessage: Int, sendPin: Boolean) {
        this.hideLoading()
        when (qm) {
            is SuccessState -> {
                showRemainingTime(qm.data.timeUntil(DurationUnit.MINUTES))
                // The saved copy goes through withoutToken(), while the navigation argument, when
                // sent, serializes the full qm.data.
                saveString("QR_INFO", Gson().toJson(qm.data.withoutToken()))
                findNavController().navigate(
                    QRRequestCardFragmentDirections.actionQrRequestCardToQrCardSuccess(
                        getString(firstMessage),
                        getString(2131955938),
                        qm.data.cardNumber,
                        if (sendPin) Gson().toJson(qm.data) else null,
                        args.btnAction
                    )
                )
            }

            is ServiceErrorResult -> {
                // A null error message is shown as an empty string.
                showError(qm.serviceError.errorMessage.orEmpty())
            }
        }
    }

    private fun onTermsLinkClicked(view: View) {
        // The terms URL is read from the tapped view's tag.
        val urlTermsAndConditions = view.tag.toString()
        val action = AppUtils.createInfo(urlTermsAndConditions, null, "saeta-tyc")
        // An extra flag is put straight into the action's argument map, alongside whatever
        // createInfo already set.
        action.arguments.put("addTimeInFilename", true)
        findNavController().navigate(action)
    }
}

/*
 * Screen that either associates an existing virtual card or requests a new one, depending on the
 * btnAction argument passed through navigation. onViewCreated sets the title, the subtitle, the
 * terms checkbox and the main button's handler for that mode. A click shows loading and observes a
 * view-model call. associateObserver and requestObserver both route the result through
 * handleResult, which stores the card data and opens the success screen. A second button starts a
 * recharge through preRechargeObserver.
 */
package ar.bramevan.custom.saeta.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import com.google.gson.Gson
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CardRequestFragmentArgs
import unnamed.CardRequestToSuccessCardNumberDirections
import unnamed.ServiceErrorResult
import unnamed.CallResult
import unnamed.HtmlHighlighter
import unnamed.SuccessState
import kotlin.time.DurationUnit
import unnamed.VirtualCardQr
import unnamed.VirtualCardViewModel

class CardRequestFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for this type
     * shares the same instance and its virtualBook and card state.
     */
    private val viewModel: VirtualCardViewModel by activityViewModels()
    /**
     * btnAction is a string resource id that serves three roles: it is the main button's label, it
     * selects the mode in onViewCreated, and it is passed on to the success screen.
     */
    val args by navArgs<CardRequestFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131558829, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTool()

        requireView().findViewById<ImageView>(R.id.btn_cancel).setOnClickListener(::onCancelClick)

        requireView().findViewById<TextView>(R.id.message_tyc).apply {
            // Highlights the terms extract inside the full checkbox message.
            text = HtmlHighlighter.highlightMatch(
                requireContext(),
                getString(R.string.text_check_terms_and_conds),
                getString(R.string.terms_and_conds_extract)
            )
        }
        // Tapping the message opens the terms and also ticks the box (see onTermsClick).
        requireView().findViewById<TextView>(R.id.message_tyc).setOnClickListener(::onTermsClick)

        requireView().findViewById<CheckBox>(R.id.checkbox_tyc).setOnCheckedChangeListener(::onTycCheckedChanged)

        // Where the terms checkbox is shown, the button stays disabled until the box is ticked;
        // onTycCheckedChanged and onTermsClick then enable it.
        requireView().findViewById<CustomFontButton>(R.id.btn_request_card).isEnabled = false
        requireView().findViewById<CustomFontButton>(R.id.btn_request_card).text = getString(args.btnAction)

        // The button label passed by the previous screen decides whether the card is associated or requested
        when (args.btnAction) {
            // Associate mode needs no terms acceptance, so the checkbox group is hidden and the
            // button is enabled right away.
            2131952260 -> {
                requireView().findViewById<TextView>(R.id.title).text = getString(2131954355)
                requireView().findViewById<TextView>(R.id.subtitle).text = getString(2131955734)
                requireView().findViewById<CustomFontButton>(R.id.btn_request_card).setOnClickListener(::onAssociateClick)
                requireView().findViewById<TextView>(R.id.subtitle).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.group_of_check_linearLayout).visibility = View.GONE
                requireView().findViewById<CustomFontButton>(R.id.btn_request_card).isEnabled = true
            }
            // Request mode hides the subtitle and leaves the button disabled until the terms
            // checkbox enables it.
            2131952329 -> {
                requireView().findViewById<TextView>(R.id.title).text = getString(2131954356)
                requireView().findViewById<TextView>(R.id.subtitle).text = getString(2131954379)
                requireView().findViewById<CustomFontButton>(R.id.btn_request_card).setOnClickListener(::onRequestClick)
                requireView().findViewById<TextView>(R.id.subtitle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.group_of_check_linearLayout).visibility = View.VISIBLE
            }
        }

        // This button is wired in every mode and starts the recharge flow independently of the
        // card request.
        requireView().findViewById<CustomFontButton>(R.id.btn_request_other_card).setOnClickListener(::onPreRechargeClick)
    }

    private fun onAssociateClick(v: View) {
        val text = getString(R.string.linking)
        showLoading(text)
        // The observation is tied to the view lifecycle, so it is dropped when the view is
        // destroyed.
        viewModel.loadCardDetails().observe(viewLifecycleOwner, associateObserver)
    }

    private fun onPreRechargeClick(v: View) {
        val text = getString(R.string.preparing_recharge)
        showLoading(text)
        viewModel.loadRechargeData().observe(viewLifecycleOwner, preRechargeObserver)
    }

    /**
     * The associate and request paths share handleResult and differ only in the resource id of the
     * success title.
     */
    private val associateObserver = Observer<CallResult<VirtualCardQr>> { res ->
        res.handleResult(2131953914)
    }

    /**
     * hideLoading runs before either outcome; a CallResult that is neither success nor service
     * error only hides the loading.
     */
    private val preRechargeObserver = Observer<CallResult<Boolean>> {
        hideLoading()
        when (it) {
            is SuccessState -> findNavController().navigate(ActionOnlyNavDirections(R.id.action_go_to_success_pre_recharge))
            is ServiceErrorResult -> showError(it.serviceError.errorMessage.orEmpty(), true)
        }
    }

    private fun onCancelClick(v: View) {
        // The destination depends on the virtual book: with one or more entries a cancel dialog
        // opens, and with an empty book the recharge cancel configuration screen opens.
        if (viewModel.virtualBook.size > 0)
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_go_to_cancel_dialog))
        else
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_go_to_recharge_cancel_config))
    }

    private fun onTycCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
         // The request button is enabled only while the box is ticked; unticking disables it
         // again.
         requireView().findViewById<CustomFontButton>(R.id.btn_request_card).isEnabled = isChecked
    }

    private fun onRequestClick(v: View) {
        val text = getString(R.string.requiring)
        showLoading(text)
        viewModel.loadCardDetails().observe(viewLifecycleOwner, requestObserver)
    }

    private fun onTermsClick(v: View) {
        // Setting isChecked to a new value fires onTycCheckedChanged, so opening the terms also
        // enables the request button.
        requireView().findViewById<CheckBox>(R.id.checkbox_tyc).isChecked = true
        // The info destination is built from the message view's tag as a string, so the layout
        // must set that tag.
        findNavController().navigate(AppUtils.createInfo(v.tag.toString(), null, "saeta-tyc"))
    }

    private val requestObserver = Observer<CallResult<VirtualCardQr>> { res ->
        res.handleResult(2131955396)
    }

    /**
     * Shared result handler that hides loading before branching. On success it shows the time left
     * as reported by timeUntil in whole minutes, persists the card and navigates. On a service
     * error it shows the message, or an empty one when that message is null.
     */
    fun CallResult<VirtualCardQr>.handleResult(text: Int) {
        hideLoading()
        when (this) {
            is SuccessState -> {
                showRemainingTime(data.timeUntil(DurationUnit.MINUTES))
                // The token is stripped before serialization, so the JSON saved under QR_INFO
                // never contains it.
                val json = Gson().toJson(data.withoutToken())
                saveString("QR_INFO", json)

                // The success screen receives the title from text, the card number and the
                // original btnAction, so it can tell which mode completed.
                findNavController().navigate(CardRequestToSuccessCardNumberDirections(
                    getString(text),
                    getString(2131955394),
                    data.cardNumber,
                    null,
                    args.btnAction,
                    null
                ))
            }
            is ServiceErrorResult -> showError(serviceError.errorMessage.orEmpty(), true)
        }
    }
}

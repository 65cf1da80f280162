/*
 * Runs the loan-renewal configuration screen, where the user picks an amount and a term for the
 * selected loans, accepts the terms switch and continues. The fragment observes the
 * activity-shared LoanRenewalViewModel for the loan list, the configuration bounds and terms,
 * amount validity and the confirmation step. The amount text field and the amount seek bar update
 * each other, and the seekAmmountChange flag lets text written by the seek bar skip the
 * reformatting pass. Continue is enabled only while the switch is on and the parsed amount
 * validates. Submitting calls startRenewConfiguration, and handleStep reacts to each posted step
 * and then resets it to Idle.
 */
package ar.bramevan.custom.renewLoan.ui

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker2
import unnamed.AppUtils
import unnamed.LoanRenewalStep
import unnamed.LoanRenewalAdapter
import unnamed.LoanRenewalViewModel
import unnamed.MacroFragment
import unnamed.MoneyFormat
import unnamed.PersonalLoansBinding
import unnamed.RenewLoansAnimatorListener
import unnamed.Term
import unnamed.renewLoansSubmit

class RenewLoansConfigurationFragment : MacroFragment() {

    /**
     * Scoped to the activity, so the loans, configuration and step LiveData are shared with other
     * fragments hosted by the same activity.
     */
    val viewModel: LoanRenewalViewModel by activityViewModels()

    lateinit var binding: PersonalLoansBinding

    /**
     * Whole-number bounds from the configuration; seek bar progress is an offset from minAmount,
     * so amount = minAmount + progress.
     */
    var minAmount = 0
    var maxAmount = 0
    /**
     * Elapsed-realtime time of the last accepted terms-switch change, used to reject changes that
     * come within 1000 ms of it.
     */
    var mLastSwitchTime = 0L
    var shortAnimationDuration: Int = 0

    /**
     * Last formatted text the watcher wrote; onTextChanged reformats only when the text differs
     * from it.
     */
    var currentAmmount = ""
    var primaryColor: Int = 0
    /**
     * Set by the amount seek bar just before it writes text; onTextChanged clears it and skips
     * reformatting for that one change.
     */
    var seekAmmountChange = false
    /**
     * Kept so that submitConfiguration can send the configured minimum unchanged when the typed
     * amount equals its whole part.
     */
    var loanMinOriginal: String? = null

    lateinit var adapterLoansList: LoanRenewalAdapter
    lateinit var terms: ArrayList<Term>
    var fromAmount: String? = null
    var toAmount: String? = null

    /**
     * Held as a field so the same Observer instance is registered for the step LiveData.
     */
    private val stepObserver = Observer<LoanRenewalStep> {
        handleStep(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PersonalLoansBinding.inflate(inflater, container, false)
        viewItem="Solicitud_RenovacionPrestamo_2";

        adapterLoansList = LoanRenewalAdapter()
        binding.recyclerViewLoans.adapter = adapterLoansList

        // The adapter's listLoans is reached through the class rather than an instance; it is
        // replaced only when at least one loan is checked, so an update with nothing checked
        // leaves the previous list on screen.
        viewModel._loans.observe(viewLifecycleOwner) { loanList ->
            val selectedLoans = loanList.filter { it.checkedState }
            if (selectedLoans.isNotEmpty()) {
                LoanRenewalAdapter.listLoans.clear()
                LoanRenewalAdapter.listLoans.addAll(selectedLoans)
                adapterLoansList.notifyDataSetChanged()
            }
        }

        viewModel._confirmationStep.observe(viewLifecycleOwner, stepObserver)

        viewModel._renewLoanConfiguration.observe(viewLifecycleOwner) { loan ->
            minAmount = loan.minAmountInt
            maxAmount = loan.maxAmountInt
            fromAmount = loan.fromAmount
            toAmount = loan.toAmount
            loanMinOriginal = loan.loanMin

            // The amount starts at the maximum, which matches the seek bar progress set to its
            // full range below.
            binding.ammountEdittext.setText(getString(R.string.amount_formatted, toAmount))

            binding.maxAmmountText.setText(getString(R.string.amount_formatted, loan.toAmount))
            binding.ammountRangeText.text = getString(R.string.amount_range_formatted, loan.fromAmount, loan.toAmount)
            // With min 10000 and max 50000 the bar runs 0..40000, and progress 40000 stands for
            // 50000.
            binding.ammountSeekBar.max = maxAmount - minAmount
            binding.ammountSeekBar.progress = maxAmount - minAmount

            // When the loanTo value from the renewal context exceeds the allowed maximum, a
            // message showing that amount becomes visible; otherwise loanNumber's visibility is
            // left as it is.
            val utilizedLoan = viewModel.renewLoanContext.loanTo.toDouble()
            if (utilizedLoan > loan.maxAmountDouble) {
                binding.loanNumber.visibility=View.VISIBLE
                binding.loanNumber.text =
                    HtmlCompat.fromHtml(
                        getString(R.string.renew_continue_amount,
                        MoneyFormat.formatWholeAmount(utilizedLoan)
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // The term bar indexes terms from 0 to size - 1 and starts on the last one; termText's
            // tag holds the term id that submit and navigation read later.
            terms = loan.terms!!
            binding.termSeekBar.max = terms.size - 1
            binding.termSeekBar.progress = binding.termSeekBar.max
            binding.termText.text = getString(R.string.term_formatted, loan.getMaxTermId())
            binding.termText.tag = loan.getMaxTermId()
        }

        viewModel._invalidAmmount.observe(viewLifecycleOwner) { invalid ->
            showAmountValidity(invalid)
        }

        // Captured before any error styling is applied, so the valid style can restore the field's
        // original color.
        primaryColor = binding.ammountEdittext.currentTextColor
        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        binding.loansHeader.setOnClickListener { toggleLoansList() }
        binding.acceptTycSwitch.setOnCheckedChangeListener { button, check ->
            onTermsSwitchChanged(button, check)
        }
        binding.howToBtn.setOnClickListener { openTermsAndConditions() }
        binding.btnPreguntas.setOnClickListener { openPrivacyPolicy() }
        binding.imgPreguntas.setOnClickListener { openPrivacyPolicy() }

        // Stays disabled until the switch is on and the amount validates.
        binding.btnContinueConfiguration.isEnabled = false
        binding.btnContinueConfiguration.setOnClickListener { submitConfiguration() }

        binding.termSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                try {
                    // The tag is updated along with the text because submitConfiguration and the
                    // Navigate step read the term from the tag.
                    val term = terms[progress].termId
                    binding.termText.text = getString(R.string.term_formatted, term)
                    binding.termText.tag = term
                } catch (e: Exception) {
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.ammountEdittext.addTextChangedListener(object : TextWatcher {
            private var textBefore: String? = null
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Saved so onTextChanged can tell a deletion (shorter text) from an insertion.
                textBefore = s.toString()
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (!seekAmmountChange) {
                    if (s.toString() != currentAmmount) {
                        // Reformatea el importe escrito y reubica el cursor
                        try {
                            // Detached while setText runs so the rewrite does not re-enter this
                            // watcher; both the success path and the catch path re-attach it.
                            binding.ammountEdittext.removeTextChangedListener(this)
                            val cleanString = viewModel.sanitizeAmount(s.toString()).toDouble()
                            val formatted =
                                getString(R.string.amount_formatted, MoneyFormat.formatWholeAmount(cleanString))
                            currentAmmount = formatted
                            binding.ammountEdittext.setText(formatted)
                            // cursorOffset is the number of characters formatting added. If it
                            // added 3 and the user typed at start 4, the cursor goes to 4 + 3 + 1
                            // = 8, capped at the text length. Deleting more than one character at
                            // once sends the cursor to the end.
                            val cursorOffset = formatted.length - s.length
                            val sel: Int = if (textBefore!!.length > s.length) {
                                if (textBefore!!.length - s.length > 1) formatted.length else start + cursorOffset
                            } else {
                                val next = start + cursorOffset + 1
                                if (next > binding.ammountEdittext.length()) binding.ammountEdittext.length() else next
                            }
                            binding.ammountEdittext.setSelection(sel)
                            binding.ammountEdittext.addTextChangedListener(this)
                        } catch (e: Exception) {
                            binding.ammountEdittext.addTextChangedListener(this)
                            binding.ammountEdittext.setSelection(binding.ammountEdittext.length())
                        }
                    }
                } else {
                    // The seek bar already wrote formatted text, so reformatting is skipped once
                    // and the flag is cleared.
                    seekAmmountChange = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                // A valid amount moves the amount seek bar to amount - minAmount. That
                // programmatic move reaches the seek listener with fromUser false, so it does not
                // write the text again. Continue is enabled only if the switch is also on.
                val currentAmount = viewModel.parseAmount(s)
                if (viewModel.validateAmount(currentAmount)) {
                    binding.ammountSeekBar.progress = currentAmount - minAmount
                    binding.btnContinueConfiguration.isEnabled = binding.acceptTycSwitch.isChecked
                    viewModel.amountSelected = currentAmount.toString()
                } else {
                    binding.btnContinueConfiguration.isEnabled = false
                }
            }
        })

        binding.ammountSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user write the text; progress set from afterTextChanged
                // arrives with fromUser false, which prevents a feedback loop between the two
                // controls.
                if (fromUser) {
                    try {
                        seekAmmountChange = true
                        // Focus is cleared before the text is replaced by the rounded value.
                        binding.ammountEdittext.clearFocus()
                        val value = roundToStep(progress)
                        val formatted = MoneyFormat.formatWholeAmount(value.toDouble())
                        binding.ammountEdittext.setText(
                            getString(R.string.amount_formatted, formatted)
                        )
                        viewModel.amountSelected = formatted
                    } catch (e: Exception) {}
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The destination list has a single fixed entry and the spinner is disabled; submit and
        // navigation read selectedItem as a String.
        val dataDestino = listOf("CONSUMO PERSONAL")
        val spinnerArrayAdapter = ArrayAdapter(
            requireActivity(), android.R.layout.simple_spinner_item, dataDestino
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.destinySpinner.adapter = spinnerArrayAdapter
        binding.destinySpinner.setSelection(1)
        binding.destinySpinner.isEnabled = false

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-derives the button state with the same rule as afterTextChanged and the switch
        // listener: switch on and the current text validates.
        binding.btnContinueConfiguration.isEnabled =
            if (!binding.acceptTycSwitch.isChecked) false
            else viewModel.validateAmount(
                viewModel.parseAmount(binding.ammountEdittext.text)
            )
    }

    /**
     * Switches the range text, amount field and amount label between red_error styling with the
     * invalid background and the normal white styling, which restores primaryColor captured in
     * onCreateView.
     */
    private fun showAmountValidity(invalid: Boolean) =
        if (!invalid) {
            binding.ammountRangeText.text = getString(R.string.amount_range_invalid_formatted, fromAmount, toAmount)
            binding.ammountRangeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_error))
            binding.ammountEdittext.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_error))
            binding.ammountEdittext.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.amount_text_background_invalid))
            binding.loanAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_error))
        } else {
            binding.ammountRangeText.text = getString(R.string.amount_range_formatted, fromAmount, toAmount)
            binding.ammountRangeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.ammountEdittext.setTextColor(primaryColor)
            binding.ammountEdittext.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.action_bar_color))
            binding.loanAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }

    private fun toggleLoansList() {
        if (binding.contentLoans.visibility == View.GONE) {
            // Alpha is set to 0 and the view made visible first so the fade-in can be seen;
            // setListener(null) drops a listener left from an earlier fade-out, which a
            // ViewPropertyAnimator would otherwise reuse for this animation.
            binding.contentLoans.alpha = 0f
            binding.contentLoans.visibility = View.VISIBLE
            binding.contentLoans.animate()
                .alpha(1f)
                .setDuration(shortAnimationDuration.toLong())
                .setListener(null)
            binding.gIndicator.isSelected = true
        } else {
            // The fade-out hands completion to RenewLoansAnimatorListener; gIndicator's selected
            // state tracks whether the list is open.
            binding.contentLoans.animate()
                .alpha(0f)
                .setDuration(shortAnimationDuration.toLong())
                .setListener(RenewLoansAnimatorListener(this))
            binding.gIndicator.isSelected = false
        }
    }

    private fun onTermsSwitchChanged(button: CompoundButton, check: Boolean) {
        // Ignora cambios repetidos dentro de un segundo
        if (SystemClock.elapsedRealtime() - mLastSwitchTime < 1000) {
            // Puts the switch back to its previous state without updating mLastSwitchTime, so the
            // window is measured from the last accepted change.
            button.isChecked = !check
            return
        }
        mLastSwitchTime = SystemClock.elapsedRealtime()

        if (check) {
            AnalyticsTracker2.trackEvent(requireActivity(), "Renovacion_TyC_REN")
            binding.btnContinueConfiguration.isEnabled =
                viewModel.validateAmount(viewModel.parseAmount(binding.ammountEdittext.text))
        } else {
            binding.btnContinueConfiguration.isEnabled = false
        }
    }

    private fun submitConfiguration() {
        val currentTerm = binding.termText.tag.toString()
        // Strips dots, "$", spaces and commas, then appends ".00"; empty text gives "". For
        // example, "$ 12.345" becomes "12345.00".
        var amount = binding.ammountEdittext.text?.toString()
            ?.takeIf { it != "" }
            ?.replace(".", "")?.replace("$", "")?.replace(" ", "")?.replace(",", "")
            ?.plus(".00") ?: ""
        val origin = amount.stripDecimals()
        val origin2 = loanMinOriginal!!.stripDecimals()
        // If loanMin is "10000.50" and the typed amount gives "10000.00", both whole parts are
        // "10000", so loanMinOriginal is used. The decimal form only reaches analytics, because
        // the call below sends amount.stripDecimals().
        if (origin == origin2) {
            amount = loanMinOriginal ?: amount
        }
        val destiny = binding.destinySpinner.selectedItem as String

        AnalyticsTracker2.setCustomValue("Renovación_Importe_REN", amount)
        AnalyticsTracker2.setCustomValue("Renovación_Plazo_REN", currentTerm)
        AnalyticsTracker2.trackEvent(requireActivity(), "Renovación_Continuar_2_REN")

        lifecycleScope.launch {
            // The loading state set here is cleared in handleStep when a Pending, Confirmed or
            // Navigate step arrives; the two lambdas request the terms and the privacy policy when
            // startRenewConfiguration calls them.
            setLoading(true)
            viewModel.startRenewConfiguration(currentTerm, amount.stripDecimals(), destiny, {
                viewModel.requestTyC()
            }, {
                viewModel.requestPrivacyPolicy()
            })
        }
    }

    private fun handleStep(step: LoanRenewalStep) {
        when (step) {
            is LoanRenewalStep.Pending -> {
                cancelLoading()
                openTermsAndConditions()
            }
            is LoanRenewalStep.Confirmed -> {
                cancelLoading()
                openPrivacyPolicy()
            }
            is LoanRenewalStep.Navigate -> {
                cancelLoading()
                // Passes the tag term id, amountSelected and the spinner's destination to the
                // confirmation screen.
                getNavController()?.navigate(R.id.renewLoanConfirmationFragment, bundleOf("termId" to binding.termText.tag.toString(),
                    "amount" to viewModel.amountSelected, "fundDestiny" to binding.destinySpinner.selectedItem as String))
            }
            else -> Unit
        }
        // Each handled step is replaced by Idle so LiveData does not deliver it again to a new
        // observer, for example after the view is recreated; Idle itself triggers nothing, so this
        // reset does not repeat.
        if (step !is LoanRenewalStep.Idle) {
            viewModel._confirmationStep.postValue(LoanRenewalStep.Idle)
        }
    }

    private fun openPrivacyPolicy() {
        val link = viewModel.linkToPF
        // With no link yet, the links are loaded with cpf = true; otherwise the link opens in a
        // Custom Tab.
        if (link.isNullOrEmpty()) {
            lifecycleScope.launch { submitSolicitudRenovacion(cpf = true, tyc = false) }
        } else {
            val uri = Uri.parse(link)
            CustomTabsIntent.Builder().build()
                .launchUrl(requireContext(), uri)
        }
    }

    private fun openTermsAndConditions() {
        val link = viewModel.linkToTyc
        // With no link yet, the links are loaded with tyc = true; otherwise the app navigates to
        // the destination built by AppUtils.createInfo.
        if (link.isNullOrEmpty()) {
            lifecycleScope.launch { submitSolicitudRenovacion(cpf = false, tyc = true) }
        }  else {
            getNavController()?.navigate(AppUtils.createInfo(viewModel.linkToTyc!!, null, "tyc-renovacion-prestamos"))
        }
    }

    /**
     * Loads the terms and privacy-policy links (renewLoansSubmit); the step it posts for the
     * document asked for opens it once its link is known.
     */
    private suspend fun submitSolicitudRenovacion(cpf: Boolean, tyc: Boolean) = renewLoansSubmit(this, cpf, tyc)

    /**
     * Both endpoints are returned exactly; other values are floored to a multiple of the step by
     * integer division. With a step of 500 and minAmount 10000, progress 1234 gives 11234, which
     * becomes 11000.
     */
    private fun roundToStep(progress: Int): Int {
        val realAmount = minAmount + progress
        val step = AppUtils.calculateNiceStep(
            minAmount.toDouble(),
            maxAmount.toDouble(),
            getString(R.string.personal_loan_step_factor).toDouble()
        )

        return if (realAmount == minAmount || realAmount == maxAmount) realAmount
        else (realAmount / step.toInt()) * step.toInt()
    }

    /**
     * Returns the text before the first dot, or the whole string if there is no dot; "12345.00"
     * becomes "12345".
     */
    private fun String.stripDecimals(): String {
        var next = this
        val dot = next.indexOf(".")
        if (dot >= 0) {
            next = next.substring(0, dot)
        }
        return next
    }
}

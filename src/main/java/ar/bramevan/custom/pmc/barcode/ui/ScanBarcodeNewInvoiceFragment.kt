/*
 * Shows the invoice read from a scanned barcode and lets the user pick a payment source,
 * optionally enter a different amount, and then pay, check a balance or link the invoice.
 * onCreateView copies the shared view model's barcodeResponse into mInvoice and mCompany, fills
 * the views, builds the spinner from viewModel.accounts and registers the observers. Each spinner
 * change first disables the buttons. An account enables them again at once, while a card starts a
 * detail load whose observers later enable them or reset the spinner to position 0. submitPayment
 * validates the amount and the selection before calling sendAdhesion.
 */
package ar.bramevan.custom.pmc.barcode.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.pmc.model.EftOriginCompany
import ar.bramevan.custom.pmc.model.Invoice
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse
import ar.bramevan.model.Currency
import com.google.gson.Gson
import unnamed.AllowableAmountType
import unnamed.BanelcoSessionHelper
import unnamed.BarcodeViewModel
import unnamed.BillPaymentBinding
import unnamed.DateUtils
import unnamed.Event2
import unnamed.InvoiceHelper
import unnamed.MacroFragment
import unnamed.MoneyFormat
import unnamed.ProgressDialogManager

class ScanBarcodeNewInvoiceFragment : MacroFragment() {
    /**
     * Scoped to the activity, so barcodeResponse, accounts and userData are shared with the other
     * fragments of the same activity.
     */
    private val viewModel: BarcodeViewModel by activityViewModels()
    /**
     * mInvoice and mCompany are assigned only inside the barcodeResponse block of onCreateView.
     */
    private lateinit var binding: BillPaymentBinding
    private lateinit var mInvoice: Invoice
    private lateinit var mCompany: EftOriginCompany
    /**
     * elapsedRealtime, in milliseconds, of the last accepted toggle of the other-amount switch;
     * the starting value of 0 lets the first toggle through.
     */
    private var mLastClickTime: Long = 0
    private var mediosPago: List<Any?>? = null

    private val accountItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position 0 counts as no selection. Passing false keeps the buttons disabled and
            // starts no card check.
            onAccountSelectionChanged(binding.accountsSpinner.selectedItemPosition != 0)
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private val btnPayListener = View.OnClickListener { onBtnPayClick() }

    private val onCheckSwitchOtherAmount =
        CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onOtherAmountSwitchChanged(button, isChecked)
        }

    private fun submitPayment() {
        binding.apply {

            // Validation runs in two independent parts, the amount and then the selection. Both
            // set or clear their field errors, so every failing field shows an error after one
            // press.
            val otherAmount = otherAmountInputLayout.editText?.text
            val hasAllowableAmountDifferentFromDebt = mCompany.hasAllowableAmountDifferentFromDebt()
            // True only when the company allows another amount, the switch is on and the field
            // holds text.
            val validOtherAmount =
                hasAllowableAmountDifferentFromDebt && otherAmountSwitch.isChecked
                        && otherAmount != null && otherAmount.isNotEmpty()
            // A null editable becomes the string "null" and parses to null. "abc" also gives null,
            // and "150.5" gives 150.5.
            val parsedOtherAmount = otherAmount.toString().toDoubleOrNull()
            // An unparsable invoice amount is compared as 0.0.
            val parsedDebtAmount = mInvoice.amount.toDoubleOrNull() ?: 0.0
            var validOtherAmountSwitch = true
            if (hasAllowableAmountDifferentFromDebt && otherAmountSwitch.isChecked) {
                if (validOtherAmount && parsedOtherAmount != null && parsedOtherAmount > 0) {
                    // With a debt of 100, DIFERENT_TO_DEBT rejects exactly 100.
                    // GREATER_THAN_OR_EQUAL_TO_DEBT rejects 90 but accepts 120, which clears the
                    // error.
                    if ((viewModel.barcodeResponse?.invoice?.resolveAllowableAmountType() == AllowableAmountType.DIFERENT_TO_DEBT)
                        && (parsedOtherAmount == parsedDebtAmount)
                    ) {
                        validOtherAmountSwitch = false
                        otherAmountInputLayout.error = getString(R.string.invoice_error_no_debt_player_amount_equals)
                    } else if ((viewModel.barcodeResponse?.invoice?.resolveAllowableAmountType() == AllowableAmountType.GREATER_THAN_OR_EQUAL_TO_DEBT)
                        && (parsedOtherAmount < parsedDebtAmount)
                    ) {
                        validOtherAmountSwitch = false
                        otherAmountInputLayout.error = getString(R.string.invoice_error_no_debt_player_amount_greater)
                    } else otherAmountInputLayout.error = null
                } else {
                    // Reached when the text is empty, unparsable or not above zero. Text that is
                    // present but fails gets the requested-amount message. An empty field gets the
                    // warning message.
                    validOtherAmountSwitch = false
                    if (validOtherAmount) {
                        otherAmountInputLayout.error = getString(R.string.invoice_error_no_debt_player_requested_amount_null)
                    } else
                        otherAmountInputLayout.error = getString(R.string.invoice_error_no_debt_player_msg_warning)
                }
            } else otherAmountInputLayout.error = null

            val validAccountSelect: Boolean
            if (accountsSpinner.selectedItemPosition == 0) {
                validAccountSelect = false
                accountsSpinner.error = getString(R.string.invoice_error_payment_type)
            } else {
                validAccountSelect = true
                accountsSpinner.error = null
            }

            if (validOtherAmountSwitch && validAccountSelect) {
                // An empty field stores null as amountAtFirstDue, so the invoice never carries an
                // empty string there.
                val amountAtFirstDue = if (!TextUtils.isEmpty(binding.otherAmountInput.text))
                    binding.otherAmountInput.text.toString() else null
                mInvoice.amountAtFirstDue = amountAtFirstDue
                val account = accountsSpinner.selectedItem
                // Only an AccountItem is submitted. Any other selection passes validation without
                // sending anything.
                if (account is AccountItem) {
                    showMessage(getString(R.string.security_transaction_loading_msg))
                    viewModel.sendAdhesion(
                        account,
                        otherAmountSwitch.isChecked,
                        otherAmountInput.text.toString()
                    )
                }
            }
        }
    }

    private fun onBtnPayClick() {
        submitPayment()
    }

    private fun onBtnBalanceClick() {
        sendAccountOrCardSelection()
    }

    private fun onBtnLinkClick() {
        viewModel.moveToStep(Event2.LinkInvoice(mCompany, mInvoice))
    }

    private fun onOtherAmountSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // Toggles less than a second apart are reverted
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            val invertedMode = !isChecked
            button.isChecked = invertedMode
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        val editable = binding.otherAmountInputLayout.editText?.text

        // The field is cleared in both directions, so a hidden field never carries an old amount
        // into submitPayment.
        editable?.clear()
        if (isChecked) {
            binding.otherAmountInputLayout.setVisibility(View.VISIBLE)
        } else {
            binding.otherAmountInputLayout.setVisibility(View.GONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BillPaymentBinding.inflate(inflater, container, false)

        // When barcodeResponse is null, none of the view setup runs. The button listeners and
        // observers below are still registered.
        viewModel.barcodeResponse?.run {

            val invoice = if (this@run.invoice != null) {
                Invoice().apply {
                    firstDueDate = DateUtils.formatServiceDateToDisplay(this@run.invoice?.firstDueDate)
                    identificationNumber =
                        this@run.invoice?.eftOriginCompany?.originCustomerId?.identificationNumber

                    amount = this@run.invoice?.amount
                    invoiceNumber = this@run.invoice?.invoiceNumber
                    // Currency is rebuilt from the JSON form of the response's currency.
                    currency = Currency(this@run.invoice?.currency?.toJson())
                }
            } else {
                Invoice()
            }



            mInvoice = invoice

            mCompany = this.invoice?.eftOriginCompany?.toEftOriginCompany() ?: EftOriginCompany()

            // Starts with all buttons disabled until a valid selection is made.
            onAccountSelectionChanged(false)
            binding.paymentIdTitle.text = this.invoice?.eftOriginCompany?.label
            binding.companyName.text = this.invoice?.eftOriginCompany?.originCustomerName
            if(this.invoice != null && this.invoice!!.isWithInvoicePayment()){
                binding.dueDateContainer.visibility = View.VISIBLE
                binding.dueDate.text = DateUtils.formatServiceDateToDisplay(this.invoice!!.firstDueDate)
            }else{
                binding.dueDateContainer.visibility = View.GONE
            }

            // An invoice paid without debt shows "-" instead of a formatted amount.
            val debtAmount = if (this.invoice != null && this.invoice!!.isWithoutDebtPayment()) {
                "-"
            } else {
                MoneyFormat.formatStringAmount(this.invoice?.amount)
            }

            binding.amount.text = getString(
                R.string.amount,
                this.invoice?.currency?.shortDesc ?: "$",
                debtAmount
            )
            binding.paymentId.text = this.invoice?.eftOriginCompany?.originCustomerId?.identificationNumber


            val medios = viewModel.accounts

            // The list is filtered before it becomes spinner data. toMutableList gives the adapter
            // its own list object.
            InvoiceHelper.removeCardItems(medios)

            mediosPago = medios

            val adapter1 = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                mediosPago!!.toMutableList()
            )

            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.accountsSpinner.adapter = adapter1
            binding.accountsSpinner.onItemSelectedListener = accountItemSelectedListener

            binding.otherAmountInputLayout.setIntegerMaxLength(resources.getInteger(R.integer.integer_str_length))
            binding.otherAmountInputLayout.setDecimalMaxLength(resources.getInteger(R.integer.decimal_str_length))


            // The switch listener is attached only here. Without it, toggling neither shows the
            // input nor clears it.
            if (mCompany.hasAllowableAmountDifferentFromDebt()) {
                binding.otherAmountContainer.visibility = View.VISIBLE;

                binding.otherAmountSwitch
                    .setOnCheckedChangeListener(onCheckSwitchOtherAmount)

            } else {
                binding.otherAmountContainer.visibility = View.GONE
            }

            if (this.invoice != null) {
                val typeAmount = this.invoice?.eftOriginCompany?.typeAllowableAmount

                val lpTypeAmount = typeAmount?.mnemonic

                // These mnemonics match the allowable-amount types checked in submitPayment. For a
                // no-debt invoice, the switch is forced on and locked, so the user must enter an
                // amount. When the listener is attached, setting isChecked also shows the input
                // field.
                if (lpTypeAmount == "GREATER_THAN_OR_EQUAL_TO_DEBT" || lpTypeAmount == "DIFERENT_TO_DEBT") {
                    if (this.invoice!!.isWithoutDebtPayment()) {
                        binding.otherAmountSwitch.isChecked = true
                        binding.otherAmountSwitch.isEnabled = false
                    }
                }
            }
        }
        binding.btnPay.setOnClickListener(btnPayListener)
        binding.btnBalance.setOnClickListener { onBtnBalanceClick() }
        binding.btnLink.setOnClickListener { onBtnLinkClick() }

        // Delivers the result of loadCardDetail, started by onAccountSelectionChanged for a card.
        viewModel.infoDetailCard.observe(viewLifecycleOwner) {
            // The value is parsed again from its string form, so that string must be JSON that
            // matches SingleSelectCreditCardDetailResponse.
            val creditCardDetailResponseObject = Gson().fromJson(
                it.toString(),
                SingleSelectCreditCardDetailResponse::class.java
            )

            // The response is ignored unless a CardItem is still selected when it arrives, for
            // example if the selection has moved to an account or to position 0.
            val selectedPaymentMethod = binding.accountsSpinner.selectedItem as? CardItem
                ?: return@observe

            val error = creditCardDetailResponseObject.creditCard.creditCardState.longDesc

            // A non-empty long description is treated as a card error. The spinner then returns to
            // position 0, and the selection listener disables the buttons.
            if (error != null && error != "") {
                ProgressDialogManager.getInstance().dismissDialog()
                (requireActivity() as MacroAppCompatActivity).showMessageDialog(
                    error,
                    getString(R.string.accept),
                    false
                )
                binding.accountsSpinner.setSelection(0)


            } else {
                // A MASTER brand card, in any letter case, is accepted at this point. Other brands
                // get the gender copied into userData and then sendLink, and the progress dialog
                // is left open here.
                if (selectedPaymentMethod.brandMnemonic.equals(
                        "MASTER",
                        ignoreCase = true
                    )
                ) {
                    ProgressDialogManager.getInstance().dismissDialog()
                    setButtonsEnabled(true)

                } else {

                    viewModel.userData = viewModel.userData.toBuilder().setGender(
                        InvoiceHelper.getStringField(
                            "us.BanelcoSystemUser",
                            "basicIndividualData.sexCode.mnemonic"
                        )
                    ).build()

                    viewModel.sendLink(
                        viewModel.userData,
                        selectedPaymentMethod,
                        selectedPaymentMethod.number
                    )

                }

            }
        }
        // Any non-null detail error dismisses the dialog and resets the selection, which disables
        // the buttons.
        viewModel.messagePopupDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                ProgressDialogManager.getInstance().dismissDialog()
                showError(it)
                binding.accountsSpinner.setSelection(0)

            }
        }

        viewModel.infoPusadoCard.observe(viewLifecycleOwner) {

            val creditCardState =
                InvoiceHelper.getCreditCardPauseState(it)


            // A pause state of DISABLED, in any case, shows the paused message and resets the
            // selection. Any other state dismisses the dialog and enables the buttons.
            if (creditCardState.equals("DISABLED", ignoreCase = true)) {
                ProgressDialogManager.getInstance().dismissDialog()
                (requireActivity() as MacroAppCompatActivity).showMessageDialog(
                    InvoiceHelper.getEnumLongDescription("PAUSEDSTATE"),
                    getString(R.string.accept),
                    false
                )
                binding.accountsSpinner.setSelection(0)
            } else {
                ProgressDialogManager.getInstance().dismissDialog()
                setButtonsEnabled(true)
            }
        }

        // A non-null pause-check message still enables the buttons rather than blocking payment.
        viewModel.messagePopupPausado.observe(viewLifecycleOwner) {

            if (it != null) {
                ProgressDialogManager.getInstance().dismissDialog()
                setButtonsEnabled(true)

            }
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The three actions are always enabled or disabled together.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.btnPay.isEnabled = enabled
        binding.btnBalance.isEnabled = enabled
        binding.btnLink.isEnabled = enabled
    }

    /**
     * An AccountItem or a CardItem moves to the balance step. Any other selection does nothing.
     */
    private fun sendAccountOrCardSelection() {

        val selectedPaymentMethod = binding.accountsSpinner.selectedItem

        if (selectedPaymentMethod is AccountItem) {

            viewModel.moveToStep(Event2.GetBalance(selectedPaymentMethod))

        } else if (selectedPaymentMethod is CardItem) {
            viewModel.moveToStep(Event2.GetBalance(selectedPaymentMethod))
        }

    }

    /**
     * Maps the selection to an index: 0 for none, 1 for an account, 2 for a card. Only index 1
     * enables the buttons here, and cards wait for the observers above.
     */
    private fun onAccountSelectionChanged(isInitialized: Boolean) {

        setButtonsEnabled(false)
        var accountIndex = 0

        if (isInitialized) {

            accountIndex = binding.accountsSpinner.selectedItem.let { selectedItem ->
                var selectedAccountIndex = 0
                if (selectedItem is AccountItem)
                    selectedAccountIndex = 1
                else if (selectedItem is CardItem) {
                    selectedAccountIndex = 2
                    ProgressDialogManager.getInstance()
                        .showDialog(requireActivity())


                    val expirationPeriod = (selectedItem).periodOfValidity

                    // A non-empty periodOfValidity is treated as out of date. The spinner is reset
                    // without loading card details.
                    if (expirationPeriod != null && expirationPeriod.isNotEmpty()) {

                        ProgressDialogManager.getInstance().dismissDialog()
                        (requireActivity() as MacroAppCompatActivity).showMessageDialog(
                            InvoiceHelper.getEnumLongDescription("OUTOFDATE"),
                            getString(R.string.accept),
                            false
                        )
                        binding.accountsSpinner.setSelection(0)

                    } else {

                        // The card detail request uses the user id from the current session.
                        val selectedCligeId = BanelcoSessionHelper.getUserId()
                        viewModel.loadCardDetail(selectedItem, selectedCligeId)
                    }
                }

                selectedAccountIndex
            }
        }

        if (accountIndex == 1) {
            setButtonsEnabled(isInitialized)
        }
    }
}

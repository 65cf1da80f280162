/*
 * Runs the judicial deposit entry screen, where the user picks an account-number type (judicial
 * account number or CBU), types that number, enters an amount and picks a debit account whose
 * overdraft amount covers it. Text watchers on the amount and account fields decide when Continue
 * is enabled, and every amount edit rebuilds the debit-account list and clears any chosen account.
 * Continue checks the number's length and the amount, then asks the activity-scoped view model to
 * check the account. The view model's LiveData results open a confirmation dialog, navigate to the
 * success or error screen, or show progress dialogs and alerts. The handlers share the chosen type
 * code, its maximum length and the selected debit account.
 */
package ar.bramevan.custom.depositsJudicial.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.depositsJudicial.data.model.ProcessAccountJudicialPaymentResponse
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse
import unnamed.CmmException
import unnamed.JsonArray
import unnamed.JsonObject
import unnamed.JsonUtils
import unnamed.JudicialAccountBinding
import unnamed.JudicialPaymentViewModel
import unnamed.MacroUtils
import unnamed.ProgressDialogManager
import unnamed.DepositsJudicialInteractionListener
import java.util.Locale

class DepositsJudicialAccountRegisterFragment : Fragment() {

    /**
     * Host activity, set in onAttach and cleared in onDetach; every call goes through ?. so calls
     * made after detach do nothing.
     */
    private var mListener: DepositsJudicialInteractionListener? = null

    lateinit var binding: JudicialAccountBinding
    /**
     * Scoped to the activity, so data such as enums and mDebitAccounts is shared with the other
     * fragments of the same activity.
     */
    private val viewModel: JudicialPaymentViewModel by activityViewModels()

    /**
     * Type code sent to the service: "NUM_CTA_JUDICIAL" or "CBU", set in onTypeItemSelected; empty
     * until a type is chosen.
     */
    private var valueTypeAccountJudicial = ""

    /**
     * Debit account chosen in the account list; every amount edit sets it back to null, and
     * onAccountInfoSelected passes it to the confirmation dialog.
     */
    private var accountSelect: AccountItem? = null

    /**
     * Required length of the account field: 15 for a judicial account, 22 for a CBU. It stays 0
     * until a type is chosen, and with 0 the length check in validateAndSubmit cannot fail.
     */
    private  var maxLengthCbuCta: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host does not implement the listener interface, so the fragment cannot
        // attach to any other activity.
        if (context is DepositsJudicialInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnDepositsJudicialFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is set here, so nothing may touch it before onCreateView runs.
        binding = JudicialAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the host is not a MacroAppCompatActivity.
        val toolbar = (activity as MacroAppCompatActivity).supportActionBar
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.title_deposits_judicial))
            toolbar.setDisplayHomeAsUpEnabled(true)
        }

        mListener?.unblockBackButton()
        var mnemonic = ""

        // Looks in the enum list for JUDICIAL_DEBIT_MSG_DYNAMIC and uses its longDesc as the
        // screen title. Any exception (null enums through !!, or a mnemonic that is not a String)
        // is printed, and the title stays empty.
        try {
            val enums = viewModel.enums
            for (j in 0 until enums!!.size()) {
                val elementMnemonic = JsonUtils.getPathValue("enum.mnemonic", enums[j]) as String
                if ("JUDICIAL_DEBIT_MSG_DYNAMIC" == elementMnemonic) {
                    mnemonic = JsonUtils.getPathValue("enum.longDesc", enums[j]).toString()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvTitle.text = mnemonic
        binding.btnContinue.setOnClickListener { onContinueClick(it) }
        // Starting state: the account field stays disabled until a type is chosen, and Continue
        // stays disabled until the watchers and the account selection enable it.
        binding.tilCuentaCbu.editText?.isEnabled = false
        binding.btnContinue.isEnabled = false

        binding.spAccount.setText(this.getString(R.string.hint_debit_account), false)
        binding.spAccount.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_gray_spinner
            )
        )


        // Waits for the first frame in which the layout has a nonzero height, then removes itself
        // so the padding is set once. Returning false cancels that frame's draw, so the next frame
        // is drawn with the new padding.
        binding.tilAccout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {

                if (binding.tilAccout.height > 0) {
                    binding.tilAccout.viewTreeObserver.removeOnPreDrawListener(this)
                    updateSpinnerPadding(
                        binding.spAccount.hasFocus(),
                        !binding.spAccount.text.isNullOrEmpty(),
                        binding.spAccount
                    )
                    return false
                }
                return true
            }

        })

        binding.tilCuentaCbu.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Enables Continue only if the amount parses, the amount is at least 0, the
                // account field is not empty and a debit account is chosen. Example: amount "100",
                // account "123" and no debit account chosen leaves Continue disabled.
                binding.btnContinue.isEnabled =
                    binding.tilImporte.editText?.text.toString()
                        .toDoubleOrNull() != null && binding.tilImporte.editText?.text.toString()
                        .toDouble() >= 0 && binding.tilCuentaCbu.editText?.text.toString().length > 0 && accountSelect != null
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        binding.tilImporte.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // If any condition fails, the account selection is reset. In either branch
                // afterTextChanged runs next and resets the selection and disables Continue
                // anyway, so after any amount edit the user has to choose a debit account again.
                if (binding.tilImporte.editText?.text.toString()
                        .toDoubleOrNull() == null || binding.tilImporte.editText?.text.toString()
                        .toDouble() < 0 || !(binding.tilCuentaCbu.editText?.text.toString().length > 0)
                    || accountSelect == null
                ) {
                    binding.spAccount.setText(getString(R.string.hint_debit_account), false)
                    binding.spAccount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_gray_spinner
                        )
                    )
                    binding.tilAccout.isEnabled = false
                    accountSelect = null
                    binding.btnContinue.isEnabled = false
                } else {
                    binding.btnContinue.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {

                binding.spAccount.setText(getString(R.string.hint_debit_account), false)
                binding.spAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_gray_spinner
                    )
                )
                binding.tilAccout.isEnabled = false
                accountSelect = null
                binding.btnContinue.isEnabled = false
                binding.noAvailableBalance.visibility = View.GONE
                // Adds a leading zero, turning ".5" into "0.5". The insert fires this watcher
                // again, and that second pass sees no leading dot.
                if (s.toString().startsWith(".")) {
                    s.insert(0, "0")
                }

                // Loads the debit accounts for "RF-13-00" into the shared view model each time the
                // amount is not empty; the !! throws if the utility returns null.
                if (s.toString().isNotEmpty()) {
                    binding.tilAccout.isEnabled = true
                    val accountsAvailables = ArrayList<AccountItem>()
                    viewModel.mDebitAccounts =
                        MacroUtils.getDebitAccounts("RF-13-00") as ArrayList<AccountItem>?
                    if (viewModel.mDebitAccounts!!.size > 0) {
                        for (elementCta in viewModel.mDebitAccounts!!) {
                            // Keeps only accounts whose overdraft amount is positive and at least
                            // the amount typed. Example: for amount 500, an account with 800 is
                            // kept, while accounts with 300 or 0 are dropped.
                            if (elementCta.toAccount().overdraftAmount.toString()
                                    .toDouble() >= binding.tilImporte.editText?.text.toString()
                                    .toDouble() && elementCta.toAccount().overdraftAmount.toString()
                                    .toDouble() > 0
                            ) {
                                accountsAvailables.add(elementCta)
                            }
                        }
                        if (accountsAvailables.size > 0) {
                            val selectAdapterTransDebAccount = ArrayAdapter(
                                requireContext(),
                                R.layout.spinner_item, accountsAvailables
                            )
                            binding.spAccount.setAdapter(selectAdapterTransDebAccount)
                            // The focus and item-click listeners are attached only when at least
                            // one account qualifies.
                            binding.spAccount.onFocusChangeListener =
                                View.OnFocusChangeListener { v, hasFocus ->
                                    onAccountFocusChanged(v, hasFocus)
                                }

                            binding.spAccount.onItemClickListener =
                                AdapterView.OnItemClickListener { parent, view, position, id ->
                                    onAccountItemClick(parent, view, position, id)
                                }
                        } else {
                            // No account covers the amount, so the list is cleared back to the
                            // hint and the no-balance notice is shown.
                            binding.spAccount.setText(getString(R.string.hint_debit_account), false)
                            binding.spAccount.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_gray_spinner
                                )
                            )
                            binding.tilAccout.isEnabled = false
                            accountSelect = null
                            binding.noAvailableBalance.visibility = View.VISIBLE
                        }
                    } else {
                        // The user has no debit accounts at all; the message is shown with the
                        // true flag.
                        mListener?.showMessage(getString(R.string.transfers_no_accounts_error), true)
                    }

                }
            }

        })





        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        // onTypeItemSelected compares the selection against the first label text, so any change to
        // that label must be made in both places.
        val accountTypes = ArrayList<String>()
        accountTypes.add("Número de Cuenta Judicial")
        accountTypes.add("CBU")

        val selectAdapterAccountType = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item, accountTypes
        )
        binding.spTypeCta.setAdapter(selectAdapterAccountType)
        // The hint is set as the field's text rather than added as a list item, so the item
        // handlers compare the selection against this string.
        binding.spTypeCta.setText(getString(R.string.hint_typeCtaSelectContact), false)




        binding.tilTypeAccout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (binding.tilTypeAccout.height > 0) {
                    binding.tilTypeAccout.viewTreeObserver.removeOnPreDrawListener(this)
                    updateSpinnerPadding(
                        binding.spTypeCta.hasFocus(),
                        !binding.spTypeCta.text.isNullOrEmpty(),
                        binding.spTypeCta
                    )
                    return false
                }
                return true
            }

        })

        binding.spTypeCta.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_gray_spinner
            )
        )

        binding.spTypeCta.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onTypeFocusChanged(v, hasFocus)
            }
        binding.spTypeCta.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onTypeItemClick(parent, view, position, id)
            }


        // An account-check result from validateAndSubmit arrives here and can open the
        // confirmation dialog.
        viewModel.infoAccountJudicialSelect.observe(viewLifecycleOwner
        ) { value -> onAccountInfoSelected(value) }


        // Loading
        viewModel.loadingScreen.observe(viewLifecycleOwner, Observer { show: Boolean? ->
            onLoadingChanged(
                show
            )
        })


        // The !! throws if the view model posts a null message.
        viewModel.loadingScreenMessage.observe(viewLifecycleOwner, Observer { message: String? ->
            onLoadingMessageChanged(
                message!!
            )
        })


        viewModel.alertMessage.observe(viewLifecycleOwner, Observer { message: String? ->
            onAlertMessageChanged(
                message
            )
        })

        // Limits the integer and decimal digits of the amount using values from the integer
        // resources.
        binding.tilImporte.setIntegerMaxLength(resources.getInteger(R.integer.max_length_IntAccount))
        binding.tilImporte.setDecimalMaxLength(resources.getInteger(R.integer.max_length_DecimalAccount))


        viewModel.transferJudicialProcessed.observe(
            viewLifecycleOwner
        ) { result -> onTransferJudicialProcessed(result) }
    }

    /**
     * A ProcessAccountJudicialPaymentResponse navigates to the success screen, and a CmmException
     * navigates to the error screen. Any other value is ignored. The IllegalArgumentException that
     * Navigation throws when the current destination has no such action is caught and dropped.
     */
    private fun onTransferJudicialProcessed(result: Any?) {

        if (result is ProcessAccountJudicialPaymentResponse) {
            val action = ar.bramevan.custom.depositsJudicial.view.DepositsJudicialAccountRegisterFragmentDirections
                .actionDepositsJudicialAccountRegisterFragmentToDepositsJudicialSucessFragment(
                    result
                )

            try {
                findNavController().navigate(action)
            } catch (exc: IllegalArgumentException) {
                exc.message
            }

        } else if (result is CmmException) {
            val message = result.cmmError.message.toString()

            // An empty error message causes no navigation, so the user stays on this screen.
            if (message.isNotEmpty()) {
                val action =
                    ar.bramevan.custom.depositsJudicial.view.DepositsJudicialAccountRegisterFragmentDirections
                        .actionGlobalCreditCardDigitalErrorFragment(
                            message
                        )
                try {
                    findNavController().navigate(action)
                } catch (exc: java.lang.IllegalArgumentException) {
                    exc.message
                }
            }
        }
    }

    private fun onContinueClick(view: View) {
        this.validateAndSubmit()
    }

    /**
     * Checks the account length before the amount, so one click shows at most one field error.
     * Example: with CBU chosen and 20 digits typed, 20 < 22 shows error_cbuInvalid and nothing is
     * sent. Errors set here are not cleared by this method.
     */
    private fun validateAndSubmit(){
        var isValid = true
        var amount =  java.lang.Double.parseDouble(binding.tilImporte.editText?.text.toString())

        // Takes the typed length as a string and parses it back, which gives the same number as
        // the length itself.
        if (binding.tilCuentaCbu.editText!!.text.length.toString()
                .toInt() < maxLengthCbuCta
        ) {
            if (maxLengthCbuCta == 15) {
                binding.tilCuentaCbu.error = getString(R.string.error_ctaJudicialInvalid)

            }else if (maxLengthCbuCta == 22) {
                binding.tilCuentaCbu.error = getString(R.string.error_cbuInvalid)
            }
            isValid = false
        } else if (amount <= 0) {
            binding.tilImporte.error = getString(R.string.error_amountInvalid)
            isValid = false
        }

        // Builds the product filter in the order current account, saving account, concentrator,
        // and sends it with fixed arguments. The result comes back through
        // infoAccountJudicialSelect to onAccountInfoSelected.
        if (isValid) {
            // Build service inputs
            val typeAccount = valueTypeAccountJudicial
            val account = binding.tilCuentaCbu.editText?.text.toString()

            //concentrator
            val jConcentrator = JsonObject()
            JsonUtils.putMnemonic(
                "CONCENTRATOR",
                "product.mnemonic",
                jConcentrator
            )
            //currentAccount
            val jCurrentAccount = JsonObject()
            JsonUtils.putMnemonic(
                "CURRENT_ACCOUNT",
                "product.mnemonic",
                jCurrentAccount
            )
            //savingAccount
            val jSavingAccount = JsonObject()
            JsonUtils.putMnemonic(
                "SAVING_ACCOUNT",
                "product.mnemonic",
                jSavingAccount
            )

            val productsList = JsonArray()
            productsList.add(jCurrentAccount)
            productsList.add(jSavingAccount)
            productsList.add(jConcentrator)

            // Check selected account status
            viewModel.selectAccountJudicialPayment(
                "SAVING_ACCOUNT",
                productsList,
                "S",
                "17588",
                typeAccount, account
            )
        }

    }

    private fun onCancelClick(view: View) {
        mListener?.closeScreen()
    }

    private fun onTypeItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        this.onTypeItemSelected(parent, view,position)
    }

    private fun onTypeFocusChanged(v: View, hasFocus: Boolean) {
        updateSpinnerPadding(hasFocus, !binding.spTypeCta.text.isNullOrEmpty(), binding.spTypeCta)
    }

    /**
     * Any item other than the hint sets the type code and its required length. It then clears the
     * account field, limits its input to that length, enables it and disables Continue.
     */
    private fun onTypeItemSelected(parent: AdapterView<*>, view: View?, position: Int) {
        val itemSelect = parent.getItemAtPosition(position).toString()


        if (itemSelect != getString(R.string.hint_typeCtaSelectContact)) {
            binding.spTypeCta.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_magenta_hot_pink
                )
            )

            if (itemSelect == "Número de Cuenta Judicial") {
                valueTypeAccountJudicial = "NUM_CTA_JUDICIAL"
                maxLengthCbuCta = 15
            }else{
                valueTypeAccountJudicial = "CBU"
                maxLengthCbuCta = 22
            }
            // Clearing the text fires the account watcher, which recomputes Continue; the line
            // after the filter disables Continue again regardless.
            binding.tilCuentaCbu.editText?.setText("")
            // Replacing the filter array removes any filters the field had before and keeps only
            // the new length limit, so longer pasted input is cut.
            binding.tilCuentaCbu.editText?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLengthCbuCta)
            )
            binding.tilCuentaCbu.editText?.isEnabled = true
            binding.btnContinue.isEnabled = false
        } else {
            // Choosing the hint disables the account field and greys out the clicked row; the view
            // must be a TextView or the cast throws.
            binding.tilCuentaCbu.editText?.isEnabled = false
            (view as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_gray_spinner
                )
            )
        }
    }


    private fun onAccountItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        this.onAccountItemSelected(parent, view,position)
    }

    private fun onAccountFocusChanged(v: View, hasFocus: Boolean) {

        updateSpinnerPadding(hasFocus, !binding.spAccount.text.isNullOrEmpty(), binding.spAccount)

    }

    /**
     * Casts the item to AccountItem before comparing it with the hint, so every list item must be
     * an AccountItem. Checks the overdraft rule again, using the same condition as the list
     * filter. Continue is enabled only if the amount and the account field are also filled.
     */
    private fun onAccountItemSelected(parent: AdapterView<*>, view: View?, position: Int) {
        var isValid = false
        val itemSelect = parent.getItemAtPosition(position).toString()
        accountSelect = (parent.getItemAtPosition(position) as AccountItem)

        if (itemSelect != getString(R.string.hint_debit_account)) {
            if (accountSelect?.overdraftAmount.toString()
                    .toDouble() >= binding.tilImporte.editText?.text.toString()
                    .toDouble() && accountSelect?.overdraftAmount.toString()
                    .toDouble() > 0
            ) {
                isValid = true


                binding.spAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_magenta_hot_pink
                    )
                )

                if (binding.tilImporte.editText?.text.toString()
                        .toDoubleOrNull() != null && binding.tilImporte.editText?.text.toString()
                        .toDouble() >= 0 && binding.tilCuentaCbu.editText?.text.toString().length > 0
                ) {
                    binding.btnContinue.isEnabled = true
                }


            }

            // The account does not cover the amount, so the selection is reset and the no-balance
            // notice is shown.
            if (!isValid) {
                binding.spAccount.setText(this.getString(R.string.hint_debit_account), false)
                binding.spAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_gray_spinner
                    )
                )

                binding.tilAccout.isEnabled = false
                accountSelect = null
                binding.noAvailableBalance.visibility = View.VISIBLE

            }
        } else {
            (view as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_gray_spinner
                )
            )
            binding.btnContinue.isEnabled = false
        }
    }

    /**
     * Only true shows the progress dialog; false and null both dismiss it.
     */
    private fun onLoadingChanged(show: Boolean?) {
        if (show == true) {
            ProgressDialogManager.getInstance().showDialog(context)
        } else {
            ProgressDialogManager.getInstance().dismissDialog()
        }
    }

    /**
     * An empty message dismisses the dialog instead of showing a blank one.
     */
    private fun onLoadingMessageChanged(message: String) {
        if (!message.isEmpty()) {
            ProgressDialogManager.getInstance().showDialogWithMessage(context, message)
        } else {
            ProgressDialogManager.getInstance().dismissDialog()
        }
    }

    /**
     * Null or empty alerts are ignored; the others are shown with the false flag.
     */
    private fun onAlertMessageChanged(message: String?) {
        if (message != null && !message.isEmpty()) {
            mListener?.showMessage(message, false)
        }
    }

    private fun onAccountInfoSelected(accountInfoSelected: SelectAccoutJudicialPaymentResponse?) {
        if (accountInfoSelected != null) {
            var moduleStatus = viewModel.infoModuleStatus
            // The flow continues only when the module status mnemonic is ONLINE or
            // OFFLINE_BALANCE. Otherwise the mnemonic text itself is shown as the message, and a
            // null mnemonic becomes "null".
            var closeModule = moduleStatus?.moduleStatus?.mnemonic == "ONLINE" || moduleStatus?.moduleStatus?.mnemonic == "OFFLINE_BALANCE"
            if (!closeModule) {
                mListener?.showMessage(
                    moduleStatus?.moduleStatus?.mnemonic.toString(),
                    true
                )

            } else {

                // Formats the amount with two decimals and a dot separator whatever the device
                // locale. Example: "1234.5" becomes "1234.50".
                val selectedAmount = java.lang.String.format(
                    Locale.ENGLISH, "%.2f",
                    java.lang.Double.parseDouble(
                        binding.tilImporte.editText?.text.toString()
                    )
                )
                val accountDetails = accountSelect
                val fragment = DepositsJudicialConfirmationFragment()
                val args = Bundle()
                args.putParcelable("arg_cuenta_judicial", accountInfoSelected)
                args.putString("arg_importe", selectedAmount)
                args.putParcelable("arg_cuenta_select", accountDetails)
                args.putParcelable("arg_statusModule", moduleStatus)
                fragment.arguments = args
                // The confirmation dialog receives the checked account, the formatted amount, the
                // chosen debit account and the module status under fixed argument keys.
                fragment.show(requireActivity().supportFragmentManager, "DepositsJudicialConfirmationFragment")
            }

        }
    }

    /**
     * With focus or text, the field gets 60 px of left padding and no bottom padding. Otherwise
     * the bottom padding is the sum of the top offsets from spTypeCta up to tilTypeAccout;
     * spTypeCta is used for both fields. Example: spTypeCta top 20 inside a child at top 8 of
     * tilTypeAccout gives 28.
     */
    private fun updateSpinnerPadding(
        hasFocus: Boolean,
        hasText: Boolean,
        autoCompleteTextView: AutoCompleteTextView
    ) {
        if (hasFocus || hasText) {
            autoCompleteTextView.setPadding(60, 0, 0, 0)
            return
        }
        // Bottom padding is the type selector's offset inside its input layout
        var src: View = binding.spTypeCta
        var acum = 0
        val target = binding.tilTypeAccout.id
        do {
            acum += src.top
            src = src.parent as View
        } while (src.id != target)
        autoCompleteTextView.setPadding(60, 0, 0, acum)
    }

}

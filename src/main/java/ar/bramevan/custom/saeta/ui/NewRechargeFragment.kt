/*
 * Runs a screen that recharges a card: the user picks an amount and a debit account, types a card
 * number and can also link the card under an alias. Picking an amount refills the account spinner
 * from the activity-scoped view model. Text watchers copy the input into preview views and clear
 * error marks as the user types. Tapping recharge checks the fields in a fixed order, then shows a
 * confirmation dialog. Confirming it builds a VirtualCard and observes the view model's recharge
 * result, which leads to a success screen or an error message.
 */
package ar.bramevan.custom.saeta.ui

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton

import unnamed.AlertDialogBuilder
import unnamed.Account2
import unnamed.BaseFragment
import unnamed.CardDetailsDialog
import unnamed.CallResult
import unnamed.NameInputFilters
import unnamed.RechargeToSuccessDirections
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.SystemUserSession
import unnamed.VirtualCard
import unnamed.VirtualCardQr
import unnamed.VirtualCardViewModel
import unnamed.ShortDescriptor

/**
 * Acts as the item-selected listener for both spinners and tells them apart by the parent view id
 * in onItemSelected.
 */
class NewRechargeFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Scoped to the host activity, so the amounts, accounts and virtual book are shared with other
     * fragments of that activity.
     */
    private val viewModel: VirtualCardViewModel by activityViewModels()

    /**
     * Set only inside the context check in onViewCreated; onItemSelected reads it without a check,
     * so the adapter must exist before any spinner selection arrives.
     */
    private lateinit var adapterAccount: ArrayAdapter<Account2>
    /**
     * Holds the title colour taken before any error colouring, so each set*Error(false) can
     * restore it; it stays null if no context was attached.
     */
    private var defaultTextColor: ColorStateList? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_recharge, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        if (context != null) {
            val adapterAmount = ArrayAdapter(
                requireContext(),
                R.layout.simple_spinner_item,
                viewModel.rechargeAmountsList
            )
            adapterAmount.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            view.findViewById<Spinner>(R.id.spinner_select_amount).adapter = adapterAmount
            view.findViewById<Spinner>(R.id.spinner_select_amount).onItemSelectedListener = this

            // Filled first with the accounts for position -1, before any amount is chosen; later
            // amount selections replace this list.
            adapterAccount = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                viewModel.getAccountsForRecharge(-1)
            )
            view.findViewById<Spinner>(R.id.spinner_select_account_debit).adapter = adapterAccount
            view.findViewById<Spinner>(R.id.spinner_select_account_debit).onItemSelectedListener =
                this

            // Taken from title_alias alone, but the same colour is used to restore all three error
            // titles.
            defaultTextColor = view.findViewById<TextView>(R.id.title_alias).textColors
        }

        // The alias fields start hidden and are shown only while the link switch is checked.
        view.findViewById<Group>(R.id.group_alias).visibility = View.GONE

        view.findViewById<Switch>(R.id.switch_link_saeta_card)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Check if card number is already in virtual book
                    val cardNumber = view
                        .findViewById<EditText>(R.id.editText_number_card).text.toString()

                    // first throws when no virtual book entry matches, and the catch turns that
                    // into false; for example, a book holding card 123 with 123 typed gives true.
                    val cardHasAlias = try {
                        viewModel.virtualBook.first { it.cardNumber == cardNumber }
                        true
                    } catch (e: Exception) {
                        false
                    }

                    // A card already in the book cannot be linked again, so a blocking message is
                    // shown and the switch is turned back off.
                    if (cardHasAlias) {
                        val message = getString(R.string.card_already_in_book)
                        val dialog: Dialog = AlertDialogBuilder(activity as Activity).createMessageDialog(
                            message,
                            null,
                            { dialogInterface, which ->
                                BaseFragment.onMessageDialogClick(dialogInterface, which)
                            },
                            null, null, null, null,
                            R.drawable.exception_card
                        )
                        dialog.setCancelable(false)
                        dialog.show()

                        // Prevent setting alias switch to checked,
                        // and finish function execution
                        view.findViewById<Switch>(R.id.switch_link_saeta_card).isChecked = false
                        // Leaves early so the visibility code below does not show the alias group
                        // for the rejected check.
                        return@setOnCheckedChangeListener
                    }
                }

                // The alias is cleared both when the switch is checked and when it is unchecked,
                // so an old alias never carries over.
                view.findViewById<Group>(R.id.group_alias).visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                view.findViewById<EditText>(R.id.editText_alias).text.clear()
                if (isChecked) {
                    view.findViewById<EditText>(R.id.editText_alias).requestFocus()
                }
            }

        // Lets the label toggle the switch, which runs the checked-change listener above with its
        // duplicate check.
        view.findViewById<TextView>(R.id.textview_switch_alias).setOnClickListener {
            view.findViewById<Switch>(R.id.switch_link_saeta_card).apply {
                isChecked = !isChecked
            }
        }

        view.findViewById<EditText>(R.id.editText_alias).filters = NameInputFilters.Companion.createFilters()

        view.findViewById<EditText>(R.id.editText_alias).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Copies each alias edit into the alias_card preview and clears any alias error shown
            // from a failed submit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                view.findViewById<TextView>(R.id.alias_card).text =
                    view.findViewById<EditText>(R.id.editText_alias).text.toString()
                setAliasError(false)
            }
        })
        view.findViewById<EditText>(R.id.editText_number_card).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Any change to the card number unchecks the switch, so the virtual book check runs
            // again against the new number when the user re-links.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (view.findViewById<Switch>(R.id.switch_link_saeta_card).isChecked) {
                    view.findViewById<Switch>(R.id.switch_link_saeta_card).isChecked = false
                }
                view.findViewById<TextView>(R.id.number_card).text =
                    view.findViewById<EditText>(R.id.editText_number_card).text
                setCardNumberError(false)
            }
        })
        view.findViewById<CustomFontButton>(R.id.btn_recharge)
            .setOnClickListener(btnRechargeClickListener)
    }

    /**
     * Selections from spinners other than these two are ignored.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spinner_select_account_debit -> {
                setAccountError(false)
            }

            // Swaps the account list for the one that matches the chosen amount position.
            R.id.spinner_select_amount -> {
                adapterAccount.clear()
                adapterAccount.addAll(viewModel.getAccountsForRecharge(position))
                adapterAccount.setNotifyOnChange(true)

                if (activity == null) {
                } else {
                    // this code works only if a single account prevails
                    if (adapterAccount.count == 1) {
                        AlertDialogBuilder(requireActivity()).createMessageDialog(
                            getString(R.string.error_fondos_insuficientes),
                            null,
                            { _, _ ->
                                requireView().findViewById<Spinner>(R.id.spinner_select_amount)
                                    .performClick()
                            },
                        ).show()
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

    /**
     * Shows or hides the account error text and switches the account title between amber and the
     * saved default colour; only submitRecharge sets the error, and selecting an account clears
     * it.
     */
    private fun setAccountError(isError: Boolean){
        if(isError){
            requireView().findViewById<TextView>(R.id.message_error_account)
                .visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.title_account_debit).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.md_amber_900)
            )
        }else{
            requireView().findViewById<TextView>(R.id.message_error_account)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.title_account_debit)
                .setTextColor(defaultTextColor)
        }
    }

    /**
     * Same pattern for the alias field; set by submitRecharge when linking without an alias,
     * cleared on each alias edit.
     */
    private fun setAliasError(isError: Boolean){
        if(isError){
            requireView().findViewById<TextView>(R.id.message_error_alias)
                .visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.title_alias).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.md_amber_900)
            )
        }else{
            requireView().findViewById<TextView>(R.id.message_error_alias)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.title_alias)
                .setTextColor(defaultTextColor)
        }
    }

    /**
     * Same pattern for the card number; set when the number is empty on submit, cleared on each
     * number edit.
     */
    private fun setCardNumberError(isError: Boolean){
        if(isError){
            requireView().findViewById<TextView>(R.id.message_error_card_number)
                .visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.title_number_card).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.md_amber_900)
            )
        }else{
            requireView().findViewById<TextView>(R.id.message_error_card_number)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.title_number_card)
                .setTextColor(defaultTextColor)
        }
    }

    /**
     * Kept as a field so a single listener instance forwards each tap to submitRecharge with this
     * fragment.
     */
    private val btnRechargeClickListener = View.OnClickListener {
        submitRecharge(origin = this)
    }

    /**
     * Checks stop at the first failure and return, so only one error shows per tap; with account
     * position 0 and an empty card number, only the account error appears.
     */
    private fun submitRecharge(origin: NewRechargeFragment) {
        val view = origin.requireView()


        view.findViewById<Spinner>(R.id.spinner_select_account_debit).let {
            // Position 0 counts as no account chosen.
            if(it.selectedItemPosition==0){
                setAccountError(true)
                return
            }
        }

        view.findViewById<EditText>(R.id.editText_number_card).let {
            if (it.text.isEmpty()) {
                setCardNumberError(true)
                return
            }
        }

        view.findViewById<Switch>(R.id.switch_link_saeta_card).let {
            // An alias is required only when the card is being linked.
            if (it.isChecked) {
                view.findViewById<EditText>(R.id.editText_alias).let { editText ->
                    if (editText.text.isEmpty()) {
                        setAliasError(true)
                        return
                    }
                }
            }
        }

        origin.prepareSubmit()

        // The dialog shows the card, alias, amount and account as text; its confirm button starts
        // the recharge and cancel only dismisses it.
        CardDetailsDialog(origin.activity as Activity).createCardDialog(
            view.findViewById<EditText>(R.id.editText_number_card).text.toString(),
            view.findViewById<EditText>(R.id.editText_alias).text.toString(),
            view.findViewById<Spinner>(R.id.spinner_select_amount).selectedItem.toString(),
            view.findViewById<Spinner>(R.id.spinner_select_account_debit).selectedItem.toString(),
            R.string.confirm_button, { _, _ ->

                val message = origin.getString(R.string.make_secure_transaction)
                // The loading indicator stays up until rechargeObserver receives a result.
                origin.showLoading(message)

                // clear current user session data
                origin.viewModel.clearUserSession()

                // Card number and alias are read again at confirm time, so they reflect the fields
                // when the user confirms.
                val cardNumber =
                    view.findViewById<EditText>(R.id.editText_number_card).text.toString()
                val alias = view.findViewById<EditText>(R.id.editText_alias).text.toString()

                val virtualCard = VirtualCard(
                    timestamp = "",
                    status = "",
                    alias = alias,
                    isDisabled = false,
                    cardNumber = cardNumber
                )

                view.findViewById<Spinner>(R.id.spinner_select_amount).let {
                    // The amount spinner's items must be ShortDescriptor and the account spinner's
                    // items Account2, or these casts throw; shortDesc is what is sent as the
                    // amount.
                    val rechargeAmount = it.selectedItem as ShortDescriptor

                    view.findViewById<Spinner>(R.id.spinner_select_account_debit).let {
                        val selectedAccount = it.selectedItem as Account2

                        // The switch state decides whether the alias is linked; observing with
                        // viewLifecycleOwner stops delivery once this fragment's view is
                        // destroyed.
                        origin.viewModel.rechargeCard(
                            virtualCard = virtualCard,
                            amount = rechargeAmount.shortDesc,
                            origin = selectedAccount,
                            linkAlias = view.findViewById<Switch>(R.id.switch_link_saeta_card).isChecked
                        ).observe(origin.viewLifecycleOwner, origin.rechargeObserver)
                    }
                }
            }, R.string.cancel_button,
            { dialog, _ -> dialog.dismiss() }).show()
    }

    /**
     * Hides loading on every emission, then logs success or failure before acting; any other
     * result state only hides the loading indicator.
     */
    private val rechargeObserver = Observer<CallResult<VirtualCardQr>> {
        hideLoading()
        when (it) {
            is SuccessState -> {
                SystemUserSession.logTransactionWithContext("RECARGA-SAETA-CUENTA-OK", requireActivity())
                // The success screen receives the recharge title and the success message, with its
                // remaining three arguments left null.
                findNavController().navigate(
                    RechargeToSuccessDirections(
                        getString(R.string.recharge_saeta_card),
                        getString(R.string.success_sending_operation),
                        null,
                        null,
                        null
                    )
                )
            }
            is ServiceErrorResult -> {
                SystemUserSession.logTransactionWithContext("RECARGA-SAETA-CUENTA-FAIL", requireActivity())
                // A missing error message becomes an empty string instead of null.
                showError(it.serviceError.errorMessage.orEmpty())
            }
            else -> {}
        }

    }
}

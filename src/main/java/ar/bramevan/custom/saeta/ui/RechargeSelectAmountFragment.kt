/*
 * Lets the user pick a recharge amount and a debit account for a card passed in as JSON, confirm
 * in a dialog, and submit the recharge through the activity-scoped view model. Choosing an amount
 * refills the account spinner with the accounts the view model returns for that amount position,
 * and a one-entry result raises an insufficient-funds dialog that reopens the amount spinner. The
 * recharge button checks the account position, then shows a confirmation dialog: OK calls
 * rechargeCard and observes its result, while reject restores the button. Success navigates to a
 * result screen, saving QR info first for own cards, and a service error shows its message.
 */
package ar.bramevan.custom.saeta.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ar.bramevan.R

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_recharge_select_account.*

import unnamed.Account2
import unnamed.BaseFragment
import unnamed.CardAccount
import unnamed.CardDetailsDialog
import unnamed.RechargeToSuccessDirections
import kotlin.time.DurationUnit
import unnamed.CallResult
import unnamed.AlertDialogBuilder
import unnamed.RechargeSelectAmountFragmentArgs
import unnamed.ServiceErrorResult
import unnamed.ShortDescriptor
import unnamed.SuccessState
import unnamed.SystemUserSession
import unnamed.VirtualCardQr
import unnamed.VirtualCardViewModel
import unnamed.enableButtonDelayed

class RechargeSelectAmountFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

	private val args by navArgs<RechargeSelectAmountFragmentArgs>()

	/**
	 * Scoped to the activity, so the amounts list, accounts and recharge call are shared with
	 * other fragments of the same activity.
	 */
	private val viewModel: VirtualCardViewModel by activityViewModels()

	private lateinit var adapterAccount: ArrayAdapter<Account2>
	/**
	 * Captured in onViewCreated so showAccountError(false) can restore the title's original
	 * colours after the error colour.
	 */
	private var defaultTextColor: ColorStateList? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.activity_recharge_select_account, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)

		setupToolbar(toolbar)

		spinner_select_amount.adapter = ArrayAdapter(
			requireContext(),
			R.layout.spinner_item_custom,
			viewModel.rechargeAmountsList
		).apply {
			setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
		}

		// The fragment listens to both spinners, and onItemSelected tells them apart by view id.
		spinner_select_amount.onItemSelectedListener = this

		// Built with -1 before any amount is chosen; onSelectedAccountDebitSaeta replaces its
		// contents whenever the amount spinner reports a selection.
		adapterAccount = ArrayAdapter(
			requireContext(),
			androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
			viewModel.getAccountsForRecharge(-1)
		)
		spinner_select_account_debit.adapter = adapterAccount

		spinner_select_account_debit.onItemSelectedListener = this

		// The nav argument is a JSON string of a CardAccount, parsed once here and captured by the
		// button's click listener.
		val selectedCard: CardAccount = Gson().fromJson(args.selectedCard, CardAccount::class.java)

		editText_alias.setText(selectedCard.alias)
		editText_number_card.setText(selectedCard.cardNumber)

		defaultTextColor = title_account_debit.textColors

		btn_recharge.setOnClickListener {
			showRechargeConfirmation(selectedCard)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * An amount selection rebuilds the account list, while an account selection only clears the
	 * missing-account error.
	 */
	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		if (parent?.id == R.id.spinner_select_account_debit) {
			showAccountError(false)
		} else if (parent?.id == R.id.spinner_select_amount) {
			onSelectedAccountDebitSaeta(position)
		}
	}

	override fun onNothingSelected(parent: AdapterView<*>?) {
		//  nothing
	}

	/**
	 * The argument is the position picked in the amount spinner, and it is passed straight to
	 * getAccountsForRecharge.
	 */
	private fun onSelectedAccountDebitSaeta(selectedAccount: Int) {

		adapterAccount.apply {
			clear()
			addAll(viewModel.getAccountsForRecharge(selectedAccount))
			setNotifyOnChange(true)
		}

		// a single entry left means no account can pay the selected amount
		if (activity != null && adapterAccount.count == 1) {
			AlertDialogBuilder(requireActivity()).createMessageDialog(
				getString(R.string.error_fondos_insuficientes),
				null,
				{ _, _ ->
					spinner_select_amount.performClick()
				}
			).show()
		}
	}

	private fun showRechargeConfirmation(selectedCard: CardAccount) {

		// position 0 means no debit account was chosen
		if (spinner_select_account_debit.selectedItemPosition == 0) {
			showAccountError(true)
			return
		}

		showLoading()
		// Disabled so a second tap cannot open another dialog while this one is up;
		// onCancelRecharge enables it again.
		btn_recharge.isEnabled = false

		CardDetailsDialog(activity as Activity).createCardDialog(
			selectedCard.cardNumber,
			selectedCard.alias,
			spinner_select_amount.selectedItem.toString(),
			spinner_select_account_debit.selectedItem.toString(),
			R.string.btn_ok,
			{ dialog, which ->
				onConfirmRecharge(selectedCard, dialog, which)
			},
			R.string.btn_reject,
			{ dialog, which -> onCancelRecharge(dialog, which) }
		)
			.show()
	}

	private fun onConfirmRecharge(selectedCard: CardAccount, dialog: DialogInterface, which: Int) {
		val data = getString(R.string.make_secure_transaction)
		showLoading(data)

		viewModel.clearUserSession()

		// The amount sent is the ShortDescriptor's shortDesc, not the toString text shown in the
		// dialog, and the cast requires rechargeAmountsList to hold ShortDescriptor items.
		val amount = (spinner_select_amount.selectedItem as ShortDescriptor).shortDesc
		val account = spinner_select_account_debit.selectedItem as Account2

		// Each confirm observes a freshly returned LiveData tied to viewLifecycleOwner, so the
		// observer is removed when the view is destroyed.
		viewModel.rechargeCard(
			selectedCard,
			amount,
			account,
			false
		).observe(viewLifecycleOwner) { result ->
			onAccountResult(selectedCard, result)
		}

		enableButtonDelayed(btn_recharge, 4000L)
	}

	private fun onCancelRecharge(dialog: DialogInterface, which: Int) {
		hideLoading()
		btn_recharge.isEnabled = true
	}

	private fun onAccountResult(selectedCard: CardAccount, result: CallResult<*>) {
		hideLoading()
		// The when has no else branch, so any other CallResult only hides the loading indicator.
		when (result) {
			is SuccessState -> {
				SystemUserSession.logTransactionWithContext("RECARGA-SAETA-CUENTA-OK", requireActivity())
				// Only own cards carry a QR: result.data is cast to VirtualCardQr, the minutes
				// left are shown, and a tokenless copy is stored under QR_INFO before the full
				// data goes to the success screen.
				if (selectedCard.ownCard) {

					val virtualCardQr = result.data as VirtualCardQr
					showRemainingTime((virtualCardQr.timeUntil(DurationUnit.MINUTES)))
					saveString("QR_INFO", Gson().toJson(virtualCardQr.withoutToken()))

					findNavController().navigate(
						RechargeToSuccessDirections(
							getString(R.string.title_recharge),
							getString(R.string.label_new_qr_generate),
							Gson().toJson(result.data),
							selectedCard.cardNumber,
							null
						)
					)
				} else {
					findNavController().navigate(
						RechargeToSuccessDirections(
							getString(R.string.title_recharge),
							getString(R.string.account_recharge_done),
							null,
							null,
							null
						)
					)
				}
			}

			is ServiceErrorResult -> {
				SystemUserSession.logTransactionWithContext("RECARGA-SAETA-CUENTA-FAIL", requireActivity())
				// A null error message is shown as an empty string.
				showError(result.serviceError.errorMessage.orEmpty(), true)
			}
		}
	}

	/**
	 * true shows the error label and paints the title in the danger colour, while false hides the
	 * label and restores defaultTextColor.
	 */
	private fun showAccountError(isError: Boolean) {
		if (isError) {
			message_error_account.visibility = View.VISIBLE
			title_account_debit.setTextColor(
				ContextCompat.getColor(
					requireContext(),
					R.color.label_danger
				)
			)
		} else {
			message_error_account.visibility = View.GONE
			title_account_debit.setTextColor(defaultTextColor)
		}
	}
}

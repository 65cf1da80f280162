/*
 * Collects the amount and a concept for paying a collect request, and routes the user on by which
 * accounts can cover that amount. When the view is ready it shows a loading message and asks the
 * shared view model for the wallet coupon. Each coupon result fills in the amount and customer
 * name, and then feeds the concept list into the spinner. The continue button is enabled only
 * while the amount parses above zero and the spinner position is above zero. Continuing stores the
 * chosen concept, loads accounts, keeps those that cover the amount in the view model and
 * navigates; any service error ends the screen through showErrorAndFinish.
 */
package ar.bramevan.virtualWallet.collect.pay.ui

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.ui.widget.MaterialSpinner
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import unnamed.DescriptionValue
import unnamed.HtmlTextUtils
import unnamed.InputAmountCollectDirections
import unnamed.MessageFragment
import unnamed.ProductDescriptor
import unnamed.ServiceError
import unnamed.Utils
import unnamed.WalletCoupon
import unnamed.WalletTransferViewModel

class CollectPayInputAmountFragment : MessageFragment(), AdapterView.OnItemSelectedListener {

	/**
	 * Scoped to the activity, so the select-account screen reads the same coupon, accounts and
	 * selections that this screen writes.
	 */
	private val viewModel: WalletTransferViewModel by activityViewModels()

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

		requireView().findViewById<CustomFontButton>(R.id.buttonContinuar).setOnClickListener { onContinueClicked() }
		requireView().findViewById<TextView>(R.id.lblSaludo).text = getString(R.string.hello, viewModel.userData.firstName())

		// SPINNER CONCEPTOS
		val conceptsAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_item_custom, ArrayList<DescriptionValue>())
		conceptsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_custom)
		requireView().findViewById<MaterialSpinner>(R.id.spinnerReasonSents).adapter = conceptsAdapter
		// The fragment is its own listener, so every spinner change re-checks whether the form is
		// complete.
		requireView().findViewById<MaterialSpinner>(R.id.spinnerReasonSents).onItemSelectedListener = this

		// amount
		val message = getString(R.string.loading_coupon)
		// The loading message stays up until notifyActivity runs, either after the concepts are
		// bound or in processError.
		showActivityMessage(message)
		viewModel.getWalletCoupon { e -> processError(e) }.observe(viewLifecycleOwner, Observer { it: WalletCoupon? ->
			if (it != null) {
				requireView().findViewById<EditText>(R.id.editAmount).setText(viewModel.getFormattedCouponAmount())
				// Uses "Contacto" when the coupon has no customer or the customer has no name.
				val sba: CharSequence = it.customer?.name ?: "Contacto"
				HtmlTextUtils.setFormattedHtml(requireView().findViewById<TextView>(R.id.txtNombre), R.string.collect_paga_name, sba)
			}
			// Concepts are requested only when the view model holds none yet, so a list loaded
			// earlier is reused.
			if (viewModel.getConcepts().value.isNullOrEmpty()) {
				viewModel.loadConcepts()
			}
			viewModel.getConcepts().observe(viewLifecycleOwner, Observer { cargarConceptos(conceptsAdapter, it) })
		})
		requireView().findViewById<EditText>(R.id.editAmount).isEnabled = false
		// PlainTextTransformation hands back the text unchanged, so the amount shows as typed.
		requireView().findViewById<EditText>(R.id.editAmount).transformationMethod = PlainTextTransformation()
		// Returning true consumes the touch; each touch event resets the text to the initial
		// amount string.
		requireView().findViewById<EditText>(R.id.editAmount).setOnTouchListener { view: View, event: MotionEvent ->
			requireView().findViewById<EditText>(R.id.editAmount).setText(R.string.initial_amount)
			showKeyboard(requireView().findViewById<EditText>(R.id.editAmount))
			true
		}
		// Every text change re-evaluates the continue button against the current amount and
		// concept.
		requireView().findViewById<EditText>(R.id.editAmount).doAfterTextChanged {
			requireView().findViewById<CustomFontButton>(R.id.buttonContinuar).isEnabled = isFormComplete()
		}
		requireView().findViewById<EditText>(R.id.editAmount).requestFocus()
	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_input_amount_pay, container, false)
	override fun onDestroyView() { super.onDestroyView() }

	// Shows the amount as plain text while keeping the password input behaviour
	class PlainTextTransformation : PasswordTransformationMethod() {
		override fun getTransformation(source: CharSequence, view: View): CharSequence { return source }
	}

	/**
	 * Replaces the adapter contents with the given list, then preselects a concept and clears the
	 * loading message.
	 */
	private fun cargarConceptos(conceptsAdapter: ArrayAdapter<DescriptionValue>, it: List<DescriptionValue>) {
		conceptsAdapter.clear()
		conceptsAdapter.addAll(it)
		conceptsAdapter.notifyDataSetChanged()
		val spinner: MaterialSpinner = requireView().findViewById(R.id.spinnerReasonSents)
		val concepts: List<DescriptionValue>? = viewModel.getConcepts().value
		if (concepts != null) {
			var p = -1
			var ii = 0
			val size: Int = concepts.size
			// Scans for the first concept whose longDesc is "Varios" and sets p to its index plus
			// one. For example, "Varios" at index 2 gives setSelection(3), and no match leaves p
			// at -1.
			while (true) {
				if (ii >= size) {
					break
				}
				// Each element is cast to ProductDescriptor to read longDesc.
				if ((concepts[ii] as ProductDescriptor).longDesc == "Varios") {
					p = ii + 1
					break
				}
				ii++
			}
			spinner.setSelection(p)
		} else {
			spinner.setSelection(-1)
		}
		notifyActivity()
	}

	private fun onContinueClicked() {
		submitConceptAndLoadAccounts()
	}

	private fun submitConceptAndLoadAccounts() {
		hideKeyboardFor()
		// The selected spinner item is stored as the concept before any account loading starts.
		viewModel.conceptSentSel = requireView().findViewById<MaterialSpinner>(R.id.spinnerReasonSents).selectedItem as DescriptionValue
		val message = getString(R.string.accounts_loading)
		showActivityMessage(message)
		// goNext runs when accounts load; processError runs on a service error.
		viewModel.loadAccounts({ goNext() }) { e -> processError(e) }
	}

	/**
	 * With accounts loaded, keeps those whose balance covers the typed amount and goes on to choose
	 * one, or to the balance-exceeded screen when none does; without accounts, to the account
	 * onboarding.
	 */
	private fun goNext() {
		notifyActivity()
		val accounts = viewModel.accounts
		if (!accounts.isNullOrEmpty()) {
			// The amount is parsed again from the field, not taken from the coupon.
			val amount = Utils.parseAmount(requireView().findViewById<EditText>(R.id.editAmount).text)
			// Cleared first because filterTo appends, so a second continue would otherwise add the
			// same accounts twice.
			viewModel.banelcoDebitAccountsValid.clear()
			accounts.filterTo(viewModel.banelcoDebitAccountsValid) { it.coversAmount(amount) }
			if (viewModel.banelcoDebitAccountsValid.size > 0) {
				findNavController().navigate(R.id.action_inputAmountCollectFragment_to_selectAccountFragment2)
			} else {
				findNavController().navigate(R.id.action_inputAmountCollectFragment_to_balanceExcededFragment2)
			}
		} else {
			// With no accounts, the user goes to the onboarding flow with the pay title and
			// flowResumeFromOB as the destination to return to.
			findNavController().navigate(InputAmountCollectDirections(getString(R.string.pay_money_title), R.id.flowResumeFromOB))
		}
	}

	private fun processError(e: ServiceError) {
		// Wraps the service message in an Error so both failure paths share one handler.
		processError(Error(e.safeErrorMessage))
	}

	private fun processError(e: Error) {
		notifyActivity()
		showErrorAndFinish(e, true)
	}

	private fun isFormComplete(): Boolean {
		val editAmount = requireView().findViewById<EditText>(R.id.editAmount)
		// Position 0 never counts as a chosen concept, and an amount of exactly zero keeps the
		// form incomplete.
		return (Utils.parseAmount(editAmount.text) > 0.00) && requireView().findViewById<MaterialSpinner>(R.id.spinnerReasonSents).selectedItemPosition > 0
	}

	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		requireView().findViewById<CustomFontButton>(R.id.buttonContinuar).isEnabled = isFormComplete()
	}

	/**
	 * Clearing the selection always disables continue.
	 */
	override fun onNothingSelected(parent: AdapterView<*>?) { requireView().findViewById<CustomFontButton>(R.id.buttonContinuar).isEnabled = false }


}

/*
 * Lets the user pick which covering account pays the collect request, then creates the transfer.
 * It reads banelcoDebitAccountsValid and selectedAccount from the activity-scoped view model,
 * which the amount screen filled in. It shows them in a list through AccountSelectAdapter, and the
 * heading text depends on how many accounts there are. On continue, the chosen account is stored
 * and createTransfer runs, leading to the confirmation screen on success or closing with the error
 * message on failure.
 */
package ar.bramevan.virtualWallet.collect.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import unnamed.AccountSelectAdapter
import unnamed.IntListener
import unnamed.HtmlTextUtils
import unnamed.MessageFragment
import unnamed.ServiceError
import unnamed.WalletTransferViewModel

class CollectPaySelectAccountFragment : MessageFragment(), IntListener {

	private val viewModel: WalletTransferViewModel by activityViewModels()
	/**
	 * The adapter is given this fragment as its IntListener; onValue passes a position on to
	 * adapter.selectPosition.
	 */
	private val adapter = AccountSelectAdapter(this)

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

		adapter.setAccounts(viewModel.banelcoDebitAccountsValid, viewModel.selectedAccount)
		val monto = viewModel.getFormattedCouponAmount()
		val contacto = viewModel.getCustomerName()
		// Exactly one account uses the singular text and hides the list title; zero or several use
		// the plural text and show it.
		if (viewModel.banelcoDebitAccountsValid.size == 1) {
			HtmlTextUtils.setFormattedHtml(requireView().findViewById<TextView>(R.id.lblConfCuenta), R.string.conf_cuenta_envio_dinero_single, monto, contacto)
			requireView().findViewById<TextView>(R.id.lblCuentas).visibility = View.GONE
		} else {
			HtmlTextUtils.setFormattedHtml(requireView().findViewById<TextView>(R.id.lblConfCuenta), R.string.conf_cuenta_envio_dinero_multi, monto, contacto)
			requireView().findViewById<TextView>(R.id.lblCuentas).visibility = View.VISIBLE
		}

		val layoutManager = LinearLayoutManager(context)
		requireView().findViewById<RecyclerView>(R.id.account_from).layoutManager = layoutManager
		requireView().findViewById<RecyclerView>(R.id.account_from).adapter = adapter
		requireView().findViewById<CustomFontButton>(R.id.cmdContinuar).setOnClickListener { onContinueClicked() }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_select_account, container, false)
	override fun onDestroyView() { super.onDestroyView() }
	override fun onResume() {
		super.onResume()
		// Binds the accounts again on resume so the list matches the view model's current values
		// when the user comes back.
		adapter.setAccounts(viewModel.banelcoDebitAccountsValid, viewModel.selectedAccount)
	}
	override fun onValue(i: Int) { adapter.selectPosition(i) }

	/**
	 * The transfer exists: on to the confirmation screen.
	 */
	private fun goNext() {
		notifyActivity()
		findNavController().navigate(R.id.action_selectAccountFragment_to_confirmationSendMoneyFragment2)
	}

	private fun processError(e: ServiceError) {
		notifyActivity()
		showErrorAndFinish(Error(e.safeErrorMessage), true)
	}

	private fun onContinueClicked() {
		saveSelectedAccount()
	}

	private fun saveSelectedAccount() {
		notifyActivityReset()
		val selectedPosition = adapter.selectedPosition
		// A selectedPosition of -1 means no row is chosen, which gives a null item.
		val selectedItem = if (selectedPosition > -1) adapter.accounts[selectedPosition] else null
		// With no account chosen, the activity is notified again and nothing is stored or created.
		if (selectedItem == null) {
			notifyActivity()
			return
		}
		viewModel.selectAccount(selectedItem.accountItem)
		// goNext runs when the transfer is created; processError shows the message and finishes
		// the screen.
		viewModel.createTransfer({ goNext() }) { e -> processError(e) }
	}
}

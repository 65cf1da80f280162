/*
 * First step of a collect request. The user enters an amount and a reason, and continuing stores
 * both in the activity-scoped AccountsViewModel and navigates to account selection. The view is
 * wired in onActivityCreated: it creates the AmountInput helper and enables the continue button
 * only for a positive amount. If the view model asks for it, accounts are loaded behind a loading
 * message before the form is shown. A load error navigates to the global error screen, which
 * closes the flow when dismissed.
 */
package ar.bramevan.virtualWallet.collect.ask.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

import unnamed.AccountsViewModel
import unnamed.AmountInput
import unnamed.MessageFragment

class CollectAskInputAmountFragment : MessageFragment() {
    private val viewModel by activityViewModels<AccountsViewModel>()
    private lateinit var inputAmountHelper: AmountInput

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_input_amount_ask, container, false)
    }

    /**
     * Navigation starts before the values are read. The reason and amount come from this
     * fragment's view and go into the activity-scoped view model, where later screens of the flow
     * can reach them.
     */
    private fun submitAmount(){
        findNavController().navigate(
            CollectAskInputAmountFragmentDirections.actionInputAmountCollectFragmentToSelectAccountFragment2())
        val reason = requireView().findViewById<EditText>(R.id.editMotivo).text.toString()
        val amount = inputAmountHelper.amount
        viewModel.description = reason
        viewModel.setAmount(amount)
    }

    private fun refreshAmountHelper() {
        inputAmountHelper.focusEditText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The 300 ms delay lets the focus request run after the view and the amount helper exist.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshAmountHelper()
        }, 300)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        val txtSaludo = requireView().findViewById<TextView>(R.id.lblSaludo)
        txtSaludo.text = getString(R.string.hello, viewModel.userData.firstName())
        val cmdContinuar = requireView().findViewById<CustomFontButton>(R.id.buttonContinuar)
        cmdContinuar.setOnClickListener { submitAmount() }
        inputAmountHelper = AmountInput(requireContext(), requireView().findViewById(R.id.layoutInput))
        // A null amount counts as 0.0, so an empty field keeps the button disabled, while an
        // amount of 0.5 enables it.
        inputAmountHelper.onTextChangeListener = {
            cmdContinuar.isEnabled = (inputAmountHelper.amount ?: 0.0) > 0.0
        }
        inputAmountHelper.setAmount(null)
        if (viewModel.updateRequired) {
            showActivityMessage(getString(R.string.accounts_loading))
            viewModel.loadAccounts({ showContent() }, { navigateWithTitle(it.safeErrorMessage) })
        } else {
            showContent()
        }
    }

    private fun showContent() {
        requireView().findViewById<ConstraintLayout>(R.id.loadingView).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout).visibility = View.VISIBLE
        showCustomToast(getString(R.string.collect_ask_toast), Toast.LENGTH_LONG)
    }

    private fun navigateWithTitle(message: String) {
        // Error screens opened from here finish the activity on close and carry the collect title.
        val action =  CollectAskInputAmountFragmentDirections.actionInputAmountCollectFragmentToGlobalError(message!!)
        action.setFinishOnClose(true)
        action.setTitle(getString(R.string.collect_title))
        return findNavController().navigate(action)
    }

    override fun onResume() {
        super.onResume()
        inputAmountHelper.focusEditText()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

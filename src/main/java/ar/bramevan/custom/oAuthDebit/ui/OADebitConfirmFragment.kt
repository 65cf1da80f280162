/*
 * Shows the confirmation screen for a pull from a linked account, filling its labels from
 * selections held in the activity-scoped LinkedAccountsViewModel. On confirm it runs a two-stage
 * chain: the button first requests a security header from the soft token, saveHeaderObs passes
 * that header to viewModel.pull, and pullObserver navigates to the success or failure result
 * according to the Boolean it receives.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections

import ar.bramevan.communication.services.common.entities.SecurityHeader

import unnamed.AppUtils3
import unnamed.EmailMasker
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment
import unnamed.ResultScreen
import unnamed.TransferConfirmBinding

class OADebitConfirmFragment : MacroFragment() {

    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    private lateinit var binding: TransferConfirmBinding

    private val pullObserver = Observer(this@OADebitConfirmFragment::handlePullResult)

    private fun handlePullResult(aResult: Boolean?) {
        // A null result keeps the loading state and navigates nowhere, so only true or false end
        // loading.
        aResult?.let { cancelLoading() }

        when(aResult) {
            true -> getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_bankPullConfirm_to_resultSuccess))
            false -> getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_bankPullConfirm_to_resultFailure))
            else -> { }
        }
    }

    private val saveHeaderObs = Observer<SecurityHeader> { header ->
        cancelLoading()
        hideLoading2()
        // Observed with viewLifecycleOwner, so the subscription ends when the view is destroyed.
        viewModel.pull(header).observe(viewLifecycleOwner, pullObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.screenName = ResultScreen.ScreenData.CONFIRMATION.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.CONFIRMATION
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = TransferConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the goTicket action while this screen is shown.
        menu.findItem(R.id.goTicket).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            if (viewModel.isOffHost) {
                messageOffHost.visibility = View.VISIBLE
            }
            txtMotive.text = viewModel.selectedReason?.longDesc ?: "-"
            txtAmount.text = AppUtils3.formatDollarAmountNoCents(viewModel.selectedAmount)
            txtAccount.text = viewModel.selectedAccount?.run {
                "${bank ?: ""}\nCA$....$lastDigits"
            } ?: "-"
            txtAccount2.text = viewModel.selectedMacroAccount?.run {
                "Banco Macro\n${productType}$${EmailMasker.mask(accountNumber)}"
            } ?: "-"
            btnConfirm.isEnabled = true
            // Each tap requests a new header and adds another observer on the returned LiveData.
            btnConfirm.setOnClickListener {
                showMessage(getString(2131955581))
                viewModel.createHeaderFromSoftToken().observe(viewLifecycleOwner, saveHeaderObs)
            }
        }
    }
}

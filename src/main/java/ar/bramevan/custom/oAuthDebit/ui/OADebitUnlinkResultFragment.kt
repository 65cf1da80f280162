/*
 * Shows the success screen after a bank account is unlinked, reading the removed account from
 * navigation arguments and sharing the activity-scoped LinkedAccountsViewModel with the rest of
 * the flow. onCreate tags the screen and hides back navigation, onCreateView inflates the binding,
 * and onViewCreated fills it with a bank-specific message. The home button finishes the whole
 * activity, while the continue button prunes the view model's cached lists and posts the next step
 * for whatever observes currentStep.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment
import unnamed.ResultScreen
import unnamed.SuccessScreenBinding
import unnamed.UnlinkResultFragmentArgs

class OADebitUnlinkResultFragment : MacroFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that callback runs.
     */
    lateinit var binding: SuccessScreenBinding

    /**
     * Scoped to the activity, so other fragments in the flow see the same lists this screen
     * filters.
     */
    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    private val args: UnlinkResultFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenName = ResultScreen.ScreenData.RESULT.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.RESULT

        showBackButton(false)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuccessScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_help).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The removed account's bank is placed into the success message string.
        binding.txtMessage.text = getString(R.string.unlink_account_success_message, args.accountToRemove.bank)
        binding.gotoHomeBtn.setOnClickListener {
            requireActivity().finish()
        }
        binding.gotoContinueFlow.setOnClickListener() {
            removeBankAccounts()
        }
    }

    // Drops the unlinked bank from the cached lists and moves to the next step
    private fun removeBankAccounts() {
        hideLoading2()
        val model = viewModel
        val centralBankCode = args.accountToRemove.centralBankCode

        // Both lists are filtered by the same central bank code so they stay in step, for example
        // codes 011 and 285 with 285 removed leaves only 011; both lists must already be non-null
        // here.
        model.linkedAccount = model.linkedAccount!!.filter {
            it.centralBankCode != centralBankCode
        }
        model.linkedAccountResponse = model.linkedAccountResponse!!.filter {
            // An entry that is null or lacks a consent or bank yields null, which never equals the
            // code, so such entries are kept.
            it?.accountConsent?.bank?.centralBankCode != centralBankCode
        }

        // Any remaining account sends AccountsLoaded with the pruned responses; an empty list
        // sends Started instead, and postValue delivers the step asynchronously on the main
        // thread.
        if ((model.linkedAccount?.size ?: 0) > 0) {
            model.currentStep.postValue(LinkedAccountsViewModel.CurrentStep.AccountsLoaded(model.linkedAccountResponse))
        } else {
            model.currentStep.postValue(LinkedAccountsViewModel.CurrentStep.Started())
        }
    }
}

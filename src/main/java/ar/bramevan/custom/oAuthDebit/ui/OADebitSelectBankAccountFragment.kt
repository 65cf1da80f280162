/*
 * Shows the user's linked bank accounts from an activity-scoped view model and turns each user
 * action into a view-model call whose LiveData result decides where to navigate. Adding an account
 * builds an OAuth authorization URL with a PKCE challenge, opens it in a Custom Tab and registers
 * this fragment for the deep link that comes back through applyHeaders. A confirmed consent sets
 * up the account-selection route, and while lastBankConsent is set the list is narrowed to that
 * bank. Selecting an account verifies it and leads to the debit flow or an invalid-grant screen,
 * and removing one asks for confirmation before the delete request.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import ar.bramevan.R
import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount

import unnamed.AccountsLayoutBinding
import unnamed.AppUtils3
import unnamed.HeadersConsumer
import unnamed.LinkedAccountsViewModel
import unnamed.LinkedBankAccountAdapter
import unnamed.LinkedBankAccountListener
import unnamed.DividerItemDecoration
import unnamed.Logger3
import unnamed.MacroFragment
import unnamed.OADebitSelectBankToAccountDirections
import unnamed.OADebitSelectBankToInvalidGrantDirections
import unnamed.Result5
import unnamed.ResultScreen
import unnamed.ServiceErrorResult3
import unnamed.ValueResult

class OADebitSelectBankAccountFragment : MacroFragment(), HeadersConsumer, LinkedBankAccountListener {

    /**
     * Scoped to the activity, so values such as lastBankConsent, userCuit and linkedAccount
     * outlive this fragment and are shared with other fragments of the same activity.
     */
    val viewModel: LinkedAccountsViewModel by activityViewModels()

    lateinit var binding: AccountsLayoutBinding
    lateinit var addCard: CardView

    /**
     * Set in onAccountSelected and read in the service-error branch of handleRevokeResult for the
     * bank name.
     */
    var selectedAccount: LinkedBankAccount? = null
    var adapter: LinkedBankAccountAdapter? = null

    var finishing = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the screen name and the view model's current screen are set before any view exists.
        screenName = ResultScreen.ScreenData.SELECT_SOURCE_ACCOUNT.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.SELECT_SOURCE_ACCOUNT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        finishing = false
    }

    private fun onAddCardClicked(view: View) {
        showLoading()
        // If the CUIT check returns false, launchOAuthConsent does nothing, so the loading
        // indicator shown above is not cancelled here.
        viewModel.checkUserCuit().observe(viewLifecycleOwner) {
            launchOAuthConsent(it)
        }
    }

    private fun onOtherAccountsClicked(view: View){
        // Clearing the consent means the next onViewCreated shows the full list, keeps the add
        // card visible and builds the adapter with true as its first argument.
        viewModel.lastBankConsent = null
        val dir = ActionOnlyNavDirections(R.id.action_other_accounts)
        findNavController().navigate(dir)
    }

    private fun onConsentCheckResult(b: Boolean) {
        if(b){
            cancelLoading()
            // Navigation needs both a successful confirmation and a consent stored in the view
            // model; if confirmation returns false, loading stays shown.
            viewModel.lastBankConsent?.also {
                val dir = ActionOnlyNavDirections(R.id.action_select_account)
                findNavController().navigate(dir)
            }
        }
    }

    private fun onRemoveAccountConfirmed(
        removedAccount: LinkedBankAccount,
        answer: Any?
    ) {
        showLoading()
        viewModel.requestDeleteAccount(removedAccount.centralBankCode)
            .observe(viewLifecycleOwner) {
                onAccountRemovalFinished(removedAccount, it)
            }
    }

    private fun onAccountRemovalFinished(
        removedAccount: LinkedBankAccount,
        result: Boolean?
    ) {
        // Any non-null result ends loading, but only true navigates, and it passes the removed
        // account on to the next destination.
        if (result != null) {
            cancelLoading()
        }
        if (result == true) {
            val navDirections = OADebitSelectBankToAccountDirections(removedAccount)
            findNavController().navigate(navDirections)
        }
    }

    private fun launchOAuthConsent(b: Boolean) {
        if(b){
            cancelLoading()

            // When userCuit is null, loading has already been cancelled but no tab opens.
            viewModel.userCuit?.also { cuit ->
                val id = getString(R.string.consent_client_id)
                val currentUri = getString(R.string.oauth_consent_id)

                // A new state and code challenge are generated on every launch, and
                // code_challenge_method=S256 declares the challenge as the SHA-256 PKCE form.
                val state = viewModel.generateState()
                val chal = viewModel.generateCodeChallenge()

                val url = "$currentUri"+
                        "?bcra_id=00285"+
                        "&client_id=$id"+
                        "&state=$state"+
                        "&code_challenge=$chal"+
                        "&code_challenge_method=S256"+
                        "&user_identifier=$cuit"
                val intent = CustomTabsIntent.Builder()
                // Turns off the share action in the tab's menu.
                intent.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                val customTabsIntent = intent.build()

                // Registered before the tab opens, so the redirect deep link can be handed back to
                // this fragment as a HeadersConsumer.
                AppUtils3.setDeepLinkListener(this, requireActivity())
                customTabsIntent.launchUrl(
                    requireContext(),
                    Uri.parse(url)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)
        // If linkedAccount is null, no adapter is created, and the filtering step below is skipped
        // because adapter stays null.
        viewModel.linkedAccount?.also {
            adapter = LinkedBankAccountAdapter(
                viewModel.lastBankConsent == null,
                it,
                this
            )
            binding.recyclerAccounts?.also { recyclerEntidades ->
                recyclerEntidades.adapter = adapter
                // The same half-margin pixel size is passed for both divider arguments.
                val metrics = resources.getDimensionPixelSize(R.dimen.margin_half)
                recyclerEntidades.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        metrics,
                        metrics
                    )
                )
            }
        }

        addCard = binding.root.findViewById(R.id.add_account_card)
        addCard.setOnClickListener { onAddCardClicked(it) }

        binding.btnOtherAccounts.setOnClickListener { onOtherAccountsClicked(it) }

        // After a consent, only accounts whose centralBankCode equals the consented code remain;
        // for example, consent "007" keeps only accounts with code "007".
        viewModel.lastBankConsent?.also { bankCodeConsent ->

        adapter?.also { adapterAccounts ->
            adapterAccounts.items = viewModel.linkedAccount!!.filter {
                bankCodeConsent == it.centralBankCode
            }
            adapterAccounts.notifyDataSetChanged()
        }

            // With a consent pending, adding is hidden and the other-accounts button, which clears
            // the consent, is shown instead.
            binding.addCardGroup.visibility = View.GONE
            binding.btnOtherAccounts.visibility = View.VISIBLE
            viewModel.lastBankConsent?.also {
            }
        }
    }

    override fun applyHeaders(headers: HashMap<String, String>) {
        Logger3.INSTANCE.log("deep", "se llego a fragmento con informacion:\n$headers")
        // The bank id and code are read from the callback headers and may be null if those keys
        // are absent.
        if (viewModel.isValidCallback(headers)) {
            showLoading()
            val bankId = headers["bcra_id"]
            val code = headers["code"]
            viewModel.confirmConsent(bankId,code)
                .observe(viewLifecycleOwner){
                    onConsentCheckResult(it)
                }
        } else if(!"production".equals("production", ignoreCase = false)) {
            // Error details are only shown outside production builds
            if(headers.contains("error")) {
                // The path entry is dropped so the error text shows only the remaining callback
                // entries.
                headers.remove("path")
                viewModel.showError("Información del error:\n$headers")
            } else {
                viewModel.showError(getString(R.string.oa_debit_cant_login))
            }
        } else {
            viewModel.showError(getString(R.string.oa_debit_cant_login))
        }
    }

    private fun handleRevokeResult(result: Result5<*>?) {

        // Loading stays shown only for a null result; a ValueResult cancels it and navigates only
        // when data is true and both selectedAccount and listAmounts on the view model are
        // non-null.
        when(result) {
            is ValueResult -> {
                cancelLoading()
                if (result.data == true) {
                    viewModel.selectedAccount?.apply{

                        viewModel.listAmounts?.also {
                            getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_deeplink_debit))
                        }

                    }

                }
            }
            is ServiceErrorResult3 -> {
                cancelLoading()
                // Falls back to "---" when no bank is known and to the default string when the
                // view model has no revoke message.
                val bank = selectedAccount?.bank ?: "---"
                val message = viewModel.messageRevoke ?: getString(R.string.default_message_revoke)
                val dir = OADebitSelectBankToInvalidGrantDirections(bank, message, null)
                findNavController().navigate(dir)
            }
            null -> {}
        }
    }

    override fun onAccountSelected(selectedAccount: LinkedBankAccount) {
        // Stored on the fragment so the error branch of handleRevokeResult can name the bank.
        this.selectedAccount = selectedAccount
        if (this.selectedAccount != null) {
            showLoading()
            viewModel.verifyWalletTokenPullTransferAction(this.selectedAccount!!)
                .observe(viewLifecycleOwner){
                    handleRevokeResult(it)
                }
        }
    }

    override fun onAccountAction(account: LinkedBankAccount) {
        // The dialog has an empty title and a message formatted with the bank name; the lambda's
        // argument is passed on as answer, which onRemoveAccountConfirmed does not read, so
        // deletion starts whenever the dialog invokes the lambda.
        getMacroActivity()?.showDialogWithTitle(
            "", getString(
                R.string.remove_account_confirmation,
                account.bank
            ),
            R.string.cancel, R.string.accept
        )
        { removedAccount ->
            onRemoveAccountConfirmed(account, removedAccount)
        }
    }
}

/*
 * Shows an invalid-grant screen for a bank and offers two ways forward: reconnect through the
 * bank's OAuth consent page in a Custom Tab, or clear the selection and reload linked accounts.
 * Reconnecting needs the user's CUIT. If the shared view model lacks it, the CUIT is fetched first
 * and the tab opens only once that check succeeds. Before the tab opens, the fragment registers
 * itself as the deep link listener. applyHeaders then receives the callback data as a map and,
 * when the view model accepts it, confirms consent and moves on to account selection.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import unnamed.AddAccountSuccessBinding
import unnamed.AppUtils3
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.HeadersConsumer
import unnamed.InvalidGrantFragmentArgs
import unnamed.Logger3
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment
import unnamed.ResultScreen

class OADebitInvalidGrantFragment: MacroFragment(), HeadersConsumer {
    /**
     * Scoped to the activity, so the CUIT, selected account and lastBankConsent are shared with
     * the other screens of the flow.
     */
    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    lateinit var binding: AddAccountSuccessBinding
    /**
     * args.bank is the bank name placed into the invalid-grant message.
     */
    private val args: InvalidGrantFragmentArgs by navArgs()

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the close action on this screen before the base class prepares the rest of the
        // menu.
        menu.findItem(R.id.closeButton).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = ResultScreen.ScreenData.INVALID_ACCOUNT.screenName
        // Records the current screen in the shared view model as well as in this fragment.
        viewModel.currentScreen = ResultScreen.ScreenData.INVALID_ACCOUNT
        setupToolbar(false)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddAccountSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtMessage.text = getString(R.string.invalid_message, args.bank)
        binding.btnAddAccount.setOnClickListener {
            ClickTracker.enterClick(it)
            try {
                // With no CUIT cached, the check runs first and startConsentOnCuit opens the tab
                // only on a true result that leaves the CUIT set.
                if (viewModel.userCuit == null) {
                    hideLoading2()
                    // Observing with viewLifecycleOwner stops delivery once the view is destroyed;
                    // every emission is passed to startConsentOnCuit.
                    viewModel.checkUserCuit().observe(viewLifecycleOwner) { checkUserCuit->
                        startConsentOnCuit(checkUserCuit)
                    }
                } else {
                    launchConsentTab()
                }
            } finally {
                // The finally block pairs every enterClick with an exitClick, even if the handler
                // throws.
                ClickTracker2.exitClick(ClickTracker2.ClickEvent.Clicked)
            }
        }
        binding.btnSelectOther.setOnClickListener {
            ClickTracker.enterClick(it)
            try {
                hideLoading2()
                // The selection is cleared before the reload so the next screen starts with no
                // account chosen.
                viewModel.selectedAccount = null
                viewModel.loadLinkedAccounts()
            } finally {
                ClickTracker2.exitClick(ClickTracker2.ClickEvent.Clicked)
            }
        }
    }

    // Opens the bank's PKCE authorization page in a custom tab
    @SuppressLint("WrongConstant")
    private fun launchConsentTab() {
        val clientId = getString(R.string.consent_client_id)
        // The !! relies on the callers: both call sites run only after checking that userCuit is
        // non-null.
        val userCuit = viewModel.userCuit!!
        // Each launch asks the view model for a fresh state and code challenge; S256 declares the
        // challenge as SHA-256 based under PKCE.
        val state = viewModel.generateState()
        val codeChallenge = viewModel.generateCodeChallenge()

        val link = getString(R.string.consent_base_url) +
                "?bcra_id=00285&client_id=$clientId&state=$state&code_challenge=$codeChallenge&code_challenge_method=S256&user_identifier=$userCuit"

        val customTabsIntentBuilder = CustomTabsIntent.Builder()
        // Turns off the share action in the Custom Tab toolbar.
        customTabsIntentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        val customTabsIntent = customTabsIntentBuilder.build()
        // The listener is registered before the tab launches, so it is already in place when the
        // callback arrives.
        AppUtils3.setDeepLinkListener(this, requireActivity())
        customTabsIntent.launchUrl(requireContext(), Uri.parse(link))
    }

    override fun applyHeaders(data: HashMap<String, String>) {
        Logger3.INSTANCE.log("deep", "se llego a fragmento con informacion:\n$data")
        when {
            // For a valid callback, bcra_id and code are read from the map; a missing key is
            // passed on as null.
            viewModel.isValidCallback(data) -> {
                //aqui obtenemos el codigo y el bcra
                hideLoading2()
                viewModel.confirmConsent(data["bcra_id"], data["code"]).observe(viewLifecycleOwner) {
                    navigateOnBankConsent(it)
                }
            }
            // error details are only shown outside production builds
            !"production".contains("production") && data.containsKey("error") -> {
                // The path entry is dropped so it does not appear in the displayed details.
                data.remove("path")
                viewModel.showError("Información del error:\n$data")
            }
            else -> viewModel.showError(getString(R.string.oa_debit_cant_login))
        }
    }

    /**
     * A false result does nothing here, and navigation also needs lastBankConsent to be set.
     */
    private fun navigateOnBankConsent(success: Boolean) {
        if (success) {
            cancelLoading()
            if (viewModel.lastBankConsent != null)
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_invalidGrantFragment_to_selectAccountFragment))
        }
    }

    /**
     * Opens the tab only when the check reports true and the CUIT is actually present afterwards.
     */
    private fun startConsentOnCuit(canGoOnCuit: Boolean) {
        if (canGoOnCuit) {
            cancelLoading()
            if (viewModel.userCuit != null)
                launchConsentTab()
        }
    }



}

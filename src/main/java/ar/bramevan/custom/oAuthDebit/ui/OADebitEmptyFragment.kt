/*
 * Shows the empty state for linked debit accounts and runs the consent flow that links one. A
 * click checks the user's CUIT through the shared view model, builds an authorization URL with
 * state and a PKCE code challenge, and opens it in a Custom Tab. Before that, it registers this
 * fragment as the deep link listener. The result comes back through applyHeaders, which validates
 * the headers and confirms the consent. The fragment moves to the added-account screen only when
 * the view model then holds a last bank consent.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ar.bramevan.R
import unnamed.AddAccountEmptyBinding
import unnamed.AppUtils3
import unnamed.HeadersConsumer
import unnamed.LinkedAccountsViewModel
import unnamed.Logger3
import unnamed.MacroFragment
import unnamed.ResultScreen

class OADebitEmptyFragment : MacroFragment(), HeadersConsumer {

    /**
     * Set in onCreateView; reading it before then throws an UninitializedPropertyAccessException.
     */
    lateinit var binding: AddAccountEmptyBinding
    /**
     * Scoped to the activity, so userCuit, lastBankConsent and currentScreen are shared with the
     * other fragments of the flow.
     */
    val viewModel: LinkedAccountsViewModel by activityViewModels()
    /**
     * Receives the result of confirmConsent; a false value does nothing, not even cancelLoading.
     */
    private fun onLastBankConsentLoaded(empty: Boolean){
        if (empty) {
            cancelLoading()
            if (viewModel.lastBankConsent != null) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.actAddEmptyToAdded))
            }
        }
    }

    private fun onAddAccountClicked(view: View) {
        hideLoading()
        // Each click adds a new observer tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.checkUserCuit().observe(viewLifecycleOwner, ::launchConsentUrl)
    }

    private fun launchConsentUrl(empty: Boolean){
        if (empty){
            cancelLoading()
            // If userCuit is null, only cancelLoading runs and no browser is opened.
            if (viewModel.userCuit != null){
                val clientId = getString(R.string.consent_client_id)
                val cuit = viewModel.userCuit!!
                val state = viewModel.generateState()
                val codeChallenge = viewModel.generateCodeChallenge()
                // Each value is appended as it is, with no URL encoding, so the parameters reach
                // the server exactly as the view model and resources return them.
                val url = StringBuilder().apply {
                    append(getString(R.string.debito_authorization_url))
                    append("?bcra_id=00285&client_id=")
                    append(clientId)
                    append("&state=")
                    append(state)
                    append("&code_challenge=")
                    append(codeChallenge)
                    // S256 tells the server the challenge was derived with SHA-256, as PKCE
                    // defines.
                    append("&code_challenge_method=S256")
                    append("&user_identifier=")
                    append(cuit)
                }.toString()

                val intentBuilder = CustomTabsIntent.Builder()
                // Turns off the share action, so the URL carrying state and challenge is not
                // offered for sharing.
                intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                val customTabsIntent = intentBuilder.build()

                // Registered before the tab is launched, so this fragment is set as the listener
                // before the browser can return.
                AppUtils3.setDeepLinkListener(this, requireActivity())
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view exists, so both values are in place before any later
        // call needs them.
        screenName = ResultScreen.ScreenData.EMPTY_STATE.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.EMPTY_STATE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddAccountEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator stays up until a button click or the callback clears it.
        showLoading(true)
        binding.btnAddAccount.setOnClickListener {
            onAddAccountClicked(it)
        }
    }

    /**
     * Called with the deep link's parameters once the browser returns; only header keys are
     * logged, not their values.
     */
    override fun applyHeaders(headers: HashMap<String, String>) {
        Logger3.INSTANCE.log("deep","se llego a fragmento con informacion:\n${headers.keys}")
        if (viewModel.isValidCallback(headers)){
            hideLoading()
            // Only bcra_id and code are sent on; either may be null if the header is absent.
            viewModel.confirmConsent(headers["bcra_id"], headers["code"]).observe(viewLifecycleOwner, ::onLastBankConsentLoaded)
        } else {
            // Error details are only shown outside production builds
            if (!"production".equals("production", ignoreCase = false)) {
                if (headers.containsKey("error")) {
                    headers.remove("path")
                    viewModel.showError("Información del error:\n$headers")
                    return
                }
            }
            // Shown for every callback that fails validation.
            viewModel.showError(getString(R.string.oa_debit_cant_login))

        }
    }
}

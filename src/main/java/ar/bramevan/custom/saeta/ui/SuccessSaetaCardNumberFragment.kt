/*
 * Shows a success screen after a card number step, filling the toolbar title, message and card
 * number from navigation arguments and offering a home button plus one primary action chosen by
 * role. If a virtual card QR string was passed, the primary action opens the QR screen for users
 * with the QR role. Otherwise users with the RECARGA role get either a prepare-recharge or a
 * view-cards action, picked by comparing the passed button text resource, and without the matching
 * role the button is hidden. The load actions show a loading indicator and observe a call result
 * from the activity-scoped VirtualCardViewModel against the view lifecycle; the handlers then hide
 * the indicator and either navigate or show the service error.
 */
package ar.bramevan.custom.saeta.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import com.google.gson.Gson
import unnamed.BaseFragment
import unnamed.Card
import unnamed.CardAccount
import unnamed.CallResult
import unnamed.Role
import unnamed.ScreenView
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.SuccessSaetaCardNumberFragmentArgs
import unnamed.VirtualCardViewModel

class SuccessSaetaCardNumberFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the role checks, customer name, soft token check and
     * loads below share one VirtualCardViewModel instance with other fragments of that activity.
     */
    private val viewModel: VirtualCardViewModel by activityViewModels()
    private val args: SuccessSaetaCardNumberFragmentArgs by navArgs()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_success_saeta_card_number, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = args.title
        (activity as? ScreenView)?.setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar), false)
        requireView().findViewById<TextView>(R.id.success_desc_card_number).text = args.message ?: ""
        requireView().findViewById<TextView>(R.id.card_number_value).text = args.cardNumber
        requireView().findViewById<CustomFontButton>(R.id.btn_go_to_inicio).setOnClickListener {
            onHomeClick(it)
        }
        
        // The QR branch takes priority: when a QR string is present the recharge and card-list
        // actions are never offered, whatever roles the user holds.
        val qr = args.virtualCardQR
        if(qr != null){
            // show QR button
            if(viewModel.hasRole(Role.QR)){
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).text = getString(R.string.btn_ver_mi_qr)
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).setOnClickListener {
                    onQrClick(qr, it)
                }
            }else{
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).visibility = View.GONE
            }
        }else{
            // buttonTextRes is a string resource id and is compared by id below; only an exact
            // match with btn_preparar_pago selects the recharge flow, and any other id falls
            // through to the view-cards action.
            val buttonText = args.buttonTextRes
            if(viewModel.hasRole(Role.RECARGA)){
                // show prepare recharge or view cards button
                if(buttonText == R.string.btn_preparar_pago){
                    // The label shown is btn_preparar_pago_2 rather than the passed resource, so
                    // the passed id only picks the action, not the text.
                    requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).text = getString(R.string.btn_preparar_pago_2)
                    requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).setOnClickListener {
                        onPrepareRechargeClick(it)
                    }
                }
                else{
                    requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).text = getString(R.string.btn_ver_tarjetas)
                    requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).setOnClickListener {
                        onLoadCardsClick(it)
                    }
                }
            }

            else{
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).visibility = View.GONE
            }
        }
    }

    // Observers
    private val bookObserver = Observer<CallResult<Boolean>> { res ->
        onBookResult(res)
    }

    /**
     * Kept as a field so every click registers the same observer instance on the data returned by
     * loadRechargeData.
     */
    private val prepareRechargeObserver = Observer<CallResult<Boolean>> { res ->
        onPrepareRechargeResult(res)
    }

    // Listeners
    private fun onHomeClick(v: View) {
        findNavController().navigate(SuccessSaetaCardNumberFragmentDirections.toHome())
    }

    private fun onLoadCardsClick(v: View){
        showLoading(getString(R.string.loading_cards))
        // Observed against viewLifecycleOwner, so results stop arriving once the view is
        // destroyed; the loading indicator shown above stays until onBookResult hides it.
        viewModel.loadVirtualBook().observe(viewLifecycleOwner, bookObserver)
    }

    private fun onQrClick(virtualCardQR: String, v: View){
        navigateToQr(virtualCardQR)
    }

    private fun onPrepareRechargeClick(v: View){
        // Without a soft token no loading is shown and no recharge data is requested; the user
        // only gets the soft-token prompt.
        if(viewModel.hasSoftToken()){
            showLoading(getString(R.string.preparing_recharge))
            viewModel.loadRechargeData().observe(viewLifecycleOwner, prepareRechargeObserver)
        }else{
            showSoftTokenRequired()
        }
    }

    // Handlers
    private fun onBookResult(res: CallResult<Boolean>) {
        // Hidden before branching so the indicator from the click goes away on every result,
        // including result kinds the when below does not match, which end here with nothing else
        // done.
        hideLoading()
        when(res){
            is SuccessState -> findNavController().navigate(SuccessSaetaCardNumberFragmentDirections.actionToVirtualCardBook())
            is ServiceErrorResult -> showError(res.serviceError.errorMessage.orEmpty(), true)
        }
    }

    private fun onPrepareRechargeResult(res: CallResult<Boolean>) {
        hideLoading()

        val name = viewModel.getCustomerName()
        val number = args.cardNumber
        // The card number comes from navigation args and the name and institution id from the
        // shared view model; the account is built before the result is checked but only used on
        // success.
        val cardRechargeData = CardAccount("", viewModel.saetaContext.institutionId(), name, Card(number, true, true))

        when(res){
            is SuccessState -> {
                // The account travels as a Gson JSON string because the navigation action takes it
                // as a string argument; the second argument is passed as null.
                val action = SuccessSaetaCardNumberFragmentDirections.actionDetailClickedToPrepare(Gson().toJson(cardRechargeData), null)
                findNavController().navigate(action)
            }
            is ServiceErrorResult -> showError(res.serviceError.errorMessage.orEmpty(), true)
        }
    }

    // routers
    private fun navigateToQr(qr: String){
        val action = SuccessSaetaCardNumberFragmentDirections.actionToMiQr(qr)
        // Card number and name are set on the action after it is built from the QR string, so the
        // QR screen receives all three values.
        action.cardNumber = args.cardNumber
        action.name = viewModel.getCustomerName()
        findNavController().navigate(action)
    }
}

/*
 * Shows a generic success screen whose title, message and optional finish-button label come from
 * navigation arguments. The secondary button becomes a QR shortcut when a virtual card QR string
 * was passed and the user holds the QR role. It becomes a view-cards action when no QR was passed
 * and the user holds the RECARGA role, and is hidden otherwise. The finish button either closes
 * the hosting activity or navigates home, depending on finishOnClose. Loading cards shows a
 * loading indicator and observes the result from the activity-scoped VirtualCardViewModel for the
 * view lifecycle, then hides the indicator and opens the card book or shows the service error.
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
import unnamed.BaseFragment
import unnamed.CallResult
import unnamed.Role
import unnamed.SuccessSaetaFragmentArgs
import unnamed.ScreenView
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.VirtualCardViewModel

class SuccessSaetaFragment : BaseFragment() {

    /**
     * Activity-scoped, so the roles, customer name and card book load are shared with other
     * fragments hosted by the same activity.
     */
    private val viewModel: VirtualCardViewModel by activityViewModels()
    private val args: SuccessSaetaFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_success_saeta, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ScreenView)?.setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar), false)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = args.title
        requireView().findViewById<TextView>(R.id.success_desc).text = args.message
        // A buttonText of -1 leaves the finish button with the label from its layout; any other
        // value is applied as a string resource id.
        if(args.buttonText != -1){
            requireView().findViewById<CustomFontButton>(R.id.btn_ir_inicio_success).setText(args.buttonText)
        }

        val qr = args.virtualCardQR
        // A present QR string decides the branch first, so the view-cards action is only offered
        // when no QR was passed.
        if(qr != null){
            // show QR button
            if(viewModel.hasRole(Role.QR)){
                requireView().findViewById<CustomFontButton>(R.id.btn_ir_recarga).text = getString(R.string.btn_ver_mi_qr_mayuscula)
                requireView().findViewById<CustomFontButton>(R.id.btn_ir_recarga).setOnClickListener {
                    onQrClick(qr, it)
                }
            }else{
                requireView().findViewById<CustomFontButton>(R.id.btn_ir_recarga).visibility = View.GONE
            }
        }
        else{
            if(viewModel.hasRole(Role.RECARGA)){
                // show view cards button
                requireView().findViewById<CustomFontButton>(R.id.btn_ir_recarga).text = getString(R.string.btn_ver_tarjetas)
                requireView().findViewById<CustomFontButton>(R.id.btn_ir_recarga).setOnClickListener {
                    onLoadCardsClick(it)
                }
            }

            else{ 
                requireView().findViewById<CustomFontButton>(R.id.btn_ir_recarga).visibility = View.GONE
            }
        }
        requireView().findViewById<CustomFontButton>(R.id.btn_ir_inicio_success).setOnClickListener {
            onFinishClick(it)
        }
    }

    // Observers
    private val bookObserver = Observer<CallResult<Boolean>> { res ->
        onBookResult(res)
    }

    // Listeners
    private fun onFinishClick(v: View) {
        // finishOnClose decides whether finishing closes the whole hosting activity or stays in it
        // and navigates to home.
        if(args.finishOnClose){
            // Close on finish
            requireActivity().finish()
        }else{
            // Back to home
            findNavController().navigate(SuccessSaetaFragmentDirections.toHome())
        }
    }

    private fun onLoadCardsClick(v: View){
        showLoading(getString(R.string.loading_cards))
        // Observed against viewLifecycleOwner, so no result is delivered after the view is
        // destroyed; the loading indicator stays up until onBookResult runs.
        viewModel.loadVirtualBook().observe(viewLifecycleOwner, bookObserver)
    }

    private fun onQrClick(virtualCardQR: String, v: View){
        navigateToQr(virtualCardQR)
    }

    // Handlers
    private fun onBookResult(res: CallResult<Boolean>) {
        // Hidden before branching so the indicator goes away for every result, even a result kind
        // the when below does not match, which then does nothing more.
        hideLoading()
        when(res){
            is SuccessState -> findNavController().navigate(SuccessSaetaFragmentDirections.actionToVirtualCardBook())
            is ServiceErrorResult -> showError(res.serviceError.errorMessage.orEmpty(), true)
        }
    }

    // routers
    private fun navigateToQr(qr: String){
        val action = SuccessSaetaFragmentDirections.actionToMiQr(qr)
        action.arguments.put("cardNumber", args.cardNumber)
        action.arguments.put("name", viewModel.getCustomerName())
        findNavController().navigate(action)
    }
}

/*
 * Screen shown for an empty card book, offering two paths: obtaining a virtual card or starting a
 * recharge. The card path asks the shared view model whether a virtual card exists. On success it
 * opens CardRequestFragment in associate or request mode. The recharge path requires a soft token
 * first, then loads recharge data and navigates on success. Each path shows loading before its
 * call, and its observer hides the loading before acting on the result.
 */
package ar.bramevan.custom.saeta.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import unnamed.ActionEmptyBookToCardRequestDirections
import unnamed.BaseFragment
import unnamed.ServiceErrorResult
import unnamed.CallResult
import unnamed.SuccessState
import unnamed.VirtualCardViewModel

class EmptyBookFragment : BaseFragment() {

    private val viewModel: VirtualCardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131558883, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<CardView>(R.id.btn_request_card).setOnClickListener(::onBelongClick)

        requireView().findViewById<CustomFontButton>(R.id.btn_new_recharge).setOnClickListener(::onNewRechargeClick)
    }

    private fun onBelongClick(v: View) {
        showLoading()
        viewModel.checkHasVirtualCard().observe(viewLifecycleOwner, belongObserver)
    }

    private fun onNewRechargeClick(v: View) {
        // Without a soft token, no request is made and the user is prompted instead.
        if (viewModel.hasSoftToken()) {
            showLoading()
            viewModel.loadRechargeData().observe(viewLifecycleOwner, preRechargeObserver)
        } else {
            showSoftTokenRequired()
        }
    }

    private val belongObserver = Observer<CallResult<Boolean>> {
        hideLoading()
        when (it) {
            is SuccessState -> {
                // An own card not yet bound to this device is associated, otherwise a new one is requested
                val btnAction = if (viewModel.ownVirtualCard?.associatedToDevice == false) 2131952260 else 2131952329
                findNavController().navigate(ActionEmptyBookToCardRequestDirections(btnAction))
            }
            is ServiceErrorResult -> showError(it.serviceError.errorMessage.orEmpty(), true)
        }
    }

    private val preRechargeObserver = Observer<CallResult<Boolean>> {
        hideLoading()
        when (it) {
            is SuccessState -> findNavController().navigate(ActionOnlyNavDirections(2131362005))
            is ServiceErrorResult -> showError(it.serviceError.errorMessage.orEmpty(), true)
        }
    }


}

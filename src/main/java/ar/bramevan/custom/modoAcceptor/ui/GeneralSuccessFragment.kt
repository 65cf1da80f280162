/*
 * Shows the QR activation success screen and hands the user's next choice back through the shared
 * activity view model. It hides loading as soon as the view exists. Each button then posts a new
 * AccountState2 to activityStep, and whatever observes that value decides what happens next.
 */
package ar.bramevan.custom.modoAcceptor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.AccountState2
import unnamed.AccountViewModel2
import unnamed.MacroFragment
import unnamed.QrActivationSuccessBinding

class GeneralSuccessFragment : unnamed.MacroFragment() {

    private lateinit var binding: unnamed.QrActivationSuccessBinding

    private val viewModel: unnamed.AccountViewModel2 by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = unnamed.QrActivationSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading(false)

        binding.run {

            gotoHomeBtn.setOnClickListener { onHomeClick(it) }

            btnActivateQr.setOnClickListener {
                onShowQrClick(it)
            }
        }
    }

    private fun onShowQrClick(view: View) {
        // postValue delivers the state later on the main thread. qrCodeAccount must already be set
        // when this is clicked, since the !! throws if it is null.
        viewModel.activityStep.postValue(unnamed.AccountState2.QrCode(
            viewModel.qrCodeAccount!!
        ))
    }


    private fun onHomeClick(view: View) {

        viewModel.activityStep.postValue(unnamed.AccountState2.Success())
    }
}

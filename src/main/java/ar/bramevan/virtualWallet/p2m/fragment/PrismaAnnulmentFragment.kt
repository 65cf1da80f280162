/*
 * Shows the date and coupon identifier of the payment cancellation held in the shared QR payment
 * view model. It also offers a refund path that opens the QR camera screen in annulment mode. A
 * help link opens an external help page through a dialog. If no cancellation is present, the
 * fields keep their layout text and the refund button gets no listener.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

import unnamed.DateFormatter
import unnamed.MessageFragment
import unnamed.PrismaAnnulmentToQrCameraRefundDirections
import unnamed.QrPaymentViewModel

class PrismaAnnulmentFragment : MessageFragment() {

    /**
     * This is the activity-scoped instance, so it holds the cancellation set by earlier screens of
     * the same flow.
     */
    private val viewModel: QrPaymentViewModel by activityViewModels<QrPaymentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_prisma_annulment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.prismaAnnulmentToolbar)
        setupToolbar(toolbar )

        // The refund listener is attached only when cancellation data exists, so a missing
        // cancellation leaves the button inert.
        viewModel.paymentCancellation?.let {
            requireView().findViewById<TextView>(R.id.payment_date)
                .text = DateFormatter.formatDate(it.qrCodePaymentDate)
            requireView().findViewById<TextView>(R.id.coupon_number)
                .text = it.qrCodePaymentId

            requireView().findViewById<CustomFontButton>(R.id.refundWithQr)
                .setOnClickListener { onRefundClick(it) }
        }

        requireView().findViewById<TextView>(R.id.cancellation_modo_help).setOnClickListener {
            onHelpClick(it)
        }
    }


    @Suppress("UNUSED_PARAMETER")
    private fun onRefundClick(view: View?) {
        // The annulment flag is set on the action before navigating, so the camera screen opens in
        // refund mode.
        val action = PrismaAnnulmentToQrCameraRefundDirections(null)
        action.setAnnulment(true)
        findNavController().navigate(action)
    }


    @Suppress("UNUSED_PARAMETER")
    private fun onHelpClick(view: View?) {
        // The help page address is passed to showGoOutMacroDialog, which opens it through a
        // dialog.
        showGoOutMacroDialog("https://ayuda.modo.com.ar/support/solutions/folders/66000175257")
    }
}

/*
 * Shows a virtual card's QR code with its number, holder name, balance and last update, and offers
 * a recharge action. onViewCreated makes the window secure, forces full brightness and fills the
 * text from navigation arguments. It then sets the primary button from the offline flag and role,
 * and decodes the QR argument from JSON into a VirtualCardQr for showVirtualCard to draw. A tap
 * runs startRecharge, whose result reaches onPreRechargeResult through preRechargeObserver and
 * either navigates onward or shows an error. previousBrightness carries the saved brightness from
 * onViewCreated to onDestroyView.
 */
package ar.bramevan.custom.saeta.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import com.google.gson.Gson
import java.text.ParseException
import java.util.Date
import java.util.EnumMap
import unnamed.BaseFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import unnamed.CallResult
import unnamed.Card
import unnamed.CardAccount
import unnamed.DateFormatFactory
import unnamed.LateInitDelegate
import unnamed.MoneyFormatter
import unnamed.QrFragmentArgs
import unnamed.QrResultAction
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.Role
import unnamed.VirtualCardViewModel
import unnamed.VirtualCardQr

class MiQrFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the offline flag, roles, soft token and customer name come from
     * state the activity's other fragments share.
     */
    private val viewModel: VirtualCardViewModel by activityViewModels()
    private val args: QrFragmentArgs by navArgs()
    /**
     * Written in onViewCreated before onDestroyView reads it back, following the normal view
     * lifecycle order.
     */
    private var previousBrightness: Float by LateInitDelegate()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mi_qr_layout, container, false)
    }

    override fun onDestroyView() {
        // Brightness is restored in onDestroyView. Any exception here is swallowed so that
        // super.onDestroyView still runs.
        try {
            val params = requireActivity().window.attributes
            params.screenBrightness = previousBrightness
            requireActivity().window.attributes = params
        } catch (e: Exception) {
            val message = "Exception $e"
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FLAG_SECURE is passed as both value and mask, so only that flag changes; the window's
        // content is then kept out of screenshots and non-secure displays.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        try {
            val params = requireActivity().window.attributes
            // The current brightness is saved before it is forced up, so that onDestroyView can
            // restore it.
            previousBrightness = params.screenBrightness
            // 1.0f is full brightness; the saved value may be the negative no-override default,
            // which hands control back to the system when restored.
            params.screenBrightness = 1.0f
            // Reassigning attributes is what applies the change; editing the returned object alone
            // is not enough.
            requireActivity().window.attributes = params
        } catch (e: Exception) {
            val message = "Exception $e"
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            setupToolbar(toolbar)
        }

        // A null argument leaves the layout's own text in place.
        args.cardNumber?.let { cardNumber ->
            requireView().findViewById<TextView>(R.id.card_number).text = cardNumber
        }

        args.name?.let { fullName ->
            requireView().findViewById<TextView>(R.id.name).text = fullName
        }

        // Offline always hides the recharge button, whatever the role; online, the button appears
        // only for Role.RECARGA.
        if (viewModel.isOffline) {
            requireView().findViewById<CardView>(R.id.img_offline).isVisible = true
            requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).isVisible = false
        } else {
            requireView().findViewById<CardView>(R.id.img_offline).isVisible = false
            if (viewModel.hasRole(Role.RECARGA)) {
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).apply {
                    isVisible = true
                    setOnClickListener(::onRechargeClicked)
                }
            } else {
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).isVisible = false
            }
        }

        // A null argument leaves the QR and balance views untouched; any exception from decoding
        // or drawing shows the qr_not_avaliable error instead.
        args.virtualCardQR?.let { qr ->
            try {
                val card = Gson().fromJson(qr, VirtualCardQr::class.java)
                showVirtualCard(card)
            } catch (e: Exception) {
                showError(getString(R.string.qr_not_avaliable), true)
            }
        }
    }

    private fun showVirtualCard(cardQr: VirtualCardQr) {
        val imageView = requireView().findViewById<ImageView>(R.id.image_qr)
        val qrText = cardQr.qr
        // The encoder is asked for the same size as the bitmap, so the pixel loop below covers the
        // bitmap exactly.
        val width = 1200
        val height = 1200
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()
        val bitMatrix: BitMatrix
        try {

            val hintMap = EnumMap<EncodeHintType, Any>(
                    EncodeHintType::class.java
            )
            // Level M can recover roughly 15% damaged codewords, and a one-module margin keeps the
            // code large within the 1200-pixel square.
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
            hintMap[EncodeHintType.MARGIN] = 1
            bitMatrix = writer.encode(qrText,
                    BarcodeFormat.QR_CODE, width, height, hintMap)
            for (i in 0 until width) {
                for (j in 0 until height) {
                    // Copies the matrix pixel by pixel: 1200 × 1200 gives 1,440,000 setPixel calls
                    // on the main thread.
                    bmp.setPixel(i, j, if (bitMatrix.get(i, j)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (ex: WriterException) {
            ex.message
        }

        // Also runs when encoding throws, in which case the loop never wrote any pixels.
        imageView.setImageBitmap(bmp)

        val cBal = cardQr.currentBalance
        requireView().findViewById<TextView>(R.id.balance_value).text = getString(R.string.txt_ins_vlcom_saldo_disponible, MoneyFormatter.Companion.formatAmount(cBal))
        val lBal = cardQr.lastBalanceUpdate

        var cDate: Date?
        try {
            // Only the numeric pattern is tried here, so a textual value lands in the catch and
            // cDate stays null, leaving the time argument of the message null.
            cDate = lBal?.let { DateFormatFactory.createFormatter("yyyyMMddHHmmssSSSZ").parse(it) }
        } catch (e: ParseException) {
            cDate = null
            e.printStackTrace()
        }

        // The update date arrives either as a numeric timestamp or as a textual date
        var uiDate: String? = null
        val lastUpdate = cardQr.lastBalanceUpdate
        if (lastUpdate != null) {
            try {
                // The first character selects the pattern: a digit means the numeric timestamp,
                // anything else the month-name format.
                if (Character.isDigit(lastUpdate[0])) {
                    val updateDate = DateFormatFactory.createFormatter("yyyyMMddHHmmssSSSZ").parse(lastUpdate)
                    uiDate = DateFormatFactory.createFormatter("dd/MM/yyyy").format(updateDate)
                } else {
                    val updateDate = DateFormatFactory.createFormatter("MMM d yyyy hh:mm:ss:SSSa").parse(lastUpdate)
                    uiDate = DateFormatFactory.createFormatter("dd/MM/yyyy").format(updateDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // The date comes from uiDate and the time from cDate. Either can be null and is passed to
        // the format string as is.
        requireView().findViewById<TextView>(R.id.balance_message).text = getString(R.string.txt_ins_vlcom_mensaje_saldo,
            uiDate,
            cDate?.let { DateFormatFactory.createFormatter("HH:mm").format(it) })
    }

    /**
     * Kept as a field so every observe call registers the same instance, tied to
     * viewLifecycleOwner.
     */
    private val preRechargeObserver = Observer<CallResult<Boolean>> {
        onPreRechargeResult(it)
    }

    private fun onRechargeClicked(view: View) {
        startRecharge()
    }

    private fun startRecharge() {
        // Without a soft token no loading is shown and showSoftTokenRequired runs instead.
        if (viewModel.hasSoftToken()) {
            // Without a card number the click does nothing.
            args.cardNumber?.let {
                val msg = getString(R.string.preparing_recharge)
                showLoading(msg)
                viewModel.loadRechargeData().observe(viewLifecycleOwner, preRechargeObserver)
            }
        } else {
            showSoftTokenRequired()
        }
    }

    private fun onPreRechargeResult(result: CallResult<Boolean>) {
        // Hidden before the result is examined, so the loading state ends for every result type.
        hideLoading()
        val name = viewModel.getCustomerName()
        // The non-null assertion relies on startRecharge only starting the load when cardNumber is
        // present.
        val cardNumber = args.cardNumber!!
        val cardData = CardAccount("", viewModel.saetaContext.institutionId(), name, Card(cardNumber, true, true))

        // A success navigates with the card serialized to JSON. A service error shows its message
        // or an empty one, and any other result only dismisses loading.
        when (result) {
            is SuccessState -> findNavController().navigate(
                QrResultAction(Gson().toJson(cardData), null)
            )
            is ServiceErrorResult -> showError(result.serviceError.errorMessage.orEmpty())
            else -> {
            }
        }
    }
}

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
import unnamed.BarcodeFormat
import unnamed.BitMatrix
import unnamed.CardRole
import unnamed.CallResult
import unnamed.ChannelViewModel
import unnamed.Card
import unnamed.DateFormatFactory
import unnamed.EncodeHintType
import unnamed.ErrorCorrectionLevel
import unnamed.LateInitDelegate
import unnamed.MoneyFormatter
import unnamed.MultiFormatWriter
import unnamed.ProcessingException
import unnamed.QrFragmentArgs
import unnamed.QrResultAction
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.VirtualCard
import unnamed.VirtualCardQr

class MiQrFragment : BaseFragment() {
    private val viewModel: ChannelViewModel by activityViewModels()
    private val args: QrFragmentArgs by navArgs()
    private var previousBrightness: Float by LateInitDelegate()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mi_qr_layout, container, false)
    }

    override fun onDestroy() {
        // Brightness is restored in onDestroy, not in onDestroyView. Any exception here is
        // swallowed so that super.onDestroy still runs.
        try {
            val params = requireActivity().window.attributes
            params.screenBrightness = previousBrightness
            requireActivity().window.attributes = params
        } catch (e: Exception) {
            val message = "Exception $e"
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FLAG_SECURE keeps the QR out of screenshots, screen recordings and non-secure displays
        // for as long as this window is shown.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        try {
            val params = requireActivity().window.attributes
            // The current brightness is saved before it is forced up, so that onDestroy can
            // restore it.
            previousBrightness = params.screenBrightness
            // 1.0f is the maximum window brightness.
            params.screenBrightness = 1.0f
            requireActivity().window.attributes = params
        } catch (e: Exception) {
            val message = "Exception $e"
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            setupToolbar(toolbar)
        }

        args.cardNumber?.let { cardNumber ->
            requireView().findViewById<TextView>(R.id.card_number).text = cardNumber
        }

        args.name?.let { fullName ->
            requireView().findViewById<TextView>(R.id.name).text = fullName
        }

        // When offline, the recharge button is hidden whatever the card's roles.
        if (viewModel.isOffline) {
            requireView().findViewById<CardView>(R.id.img_offline).isVisible = true
            requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).isVisible = false
        } else {
            requireView().findViewById<CardView>(R.id.img_offline).isVisible = false
            if (viewModel.hasRole(CardRole.RECARGA)) {
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).apply {
                    isVisible = true
                    setOnClickListener(::onRechargeClicked)
                }
            } else {
                requireView().findViewById<CustomFontButton>(R.id.btn_primary_action).isVisible = false
            }
        }

        args.virtualCardQR?.let { qr ->
            try {
                // Malformed JSON shows an error dialog, and no QR or balance is drawn.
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
        // The matrix is requested at the same 1200x1200 size as the bitmap, so each (i, j) maps
        // one-to-one onto a pixel. If encoding throws, the bitmap is still set, left as created.
        val width = 1200
        val height = 1200
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()
        val bitMatrix: BitMatrix
        try {

            val hintMap = EnumMap<EncodeHintType, Any>(
                    EncodeHintType::class.java
            )
            // Level M lets a scan recover from roughly 15% damaged modules. MARGIN is the quiet
            // zone, in modules, around the code.
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
            hintMap[EncodeHintType.MARGIN] = 1
            bitMatrix = writer.encode(qrText,
                    BarcodeFormat.QR_CODE, width, height, hintMap)
            // i is the x column and j is the y row, for both setPixel and get.
            for (i in 0 until width) {
                for (j in 0 until height) {
                    bmp.setPixel(i, j, if (bitMatrix.get(i, j)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (ex: ProcessingException) {
            ex.message
        }

        imageView.setImageBitmap(bmp)

        val cBal = cardQr.currentBalance
        requireView().findViewById<TextView>(R.id.balance_value).text = getString(R.string.txt_ins_vlcom_saldo_disponible, MoneyFormatter.formatMoney(cBal))
        val lBal = cardQr.lastBalanceUpdate

        var cDate: Date?
        try {
            // Only the numeric format is tried here. A textual lastBalanceUpdate fails to parse,
            // so cDate is null and no time reaches the message.
            cDate = lBal?.let { DateFormatFactory.create("yyyyMMddHHmmssSSSZ").parse(it) }
        } catch (e: ParseException) {
            cDate = null
            e.printStackTrace()
        }

        // The update date arrives either as a numeric timestamp or as a textual date
        var uiDate: String? = null
        val lastUpdate = cardQr.lastBalanceUpdate
        if (lastUpdate != null) {
            try {
                // A leading digit selects the numeric pattern. Anything else is parsed as a
                // month-name date with AM/PM.
                if (Character.isDigit(lastUpdate[0])) {
                    val updateDate = DateFormatFactory.create("yyyyMMddHHmmssSSSZ").parse(lastUpdate)
                    uiDate = DateFormatFactory.create("dd/MM/yyyy").format(updateDate)
                } else {
                    val updateDate = DateFormatFactory.create("MMM d yyyy hh:mm:ss:SSSa").parse(lastUpdate)
                    uiDate = DateFormatFactory.create("dd/MM/yyyy").format(updateDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        requireView().findViewById<TextView>(R.id.balance_message).text = getString(R.string.txt_ins_vlcom_mensaje_saldo,
            uiDate,
            cDate?.let { DateFormatFactory.create("HH:mm").format(it) })
    }

    /**
     * A single observer instance is kept, and each observation is tied to viewLifecycleOwner.
     */
    private val preRechargeObserver = Observer<CallResult<Boolean>> {
        onPreRechargeResult(it)
    }

    private fun onRechargeClicked(view: View) {
        startRecharge()
    }

    private fun startRecharge() {
        if (viewModel.hasSoftToken()) {
            // Without a card number, nothing is loaded and no progress is shown.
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
        // Progress is hidden for every result, including states that no branch below handles.
        hideLoading()
        val name = viewModel.getFullName()
        // This is only reached through startRecharge, which observes the result only when
        // cardNumber is non-null.
        val cardNumber = args.cardNumber!!
        val cardData = VirtualCard(card = Card(cardNumber, isMain = true), name = name, daviplataId = "", phone = "")

        when (result) {
            is SuccessState -> findNavController().navigate(
                QrResultAction(Gson().toJson(cardData), null)
            )
            is ServiceErrorResult -> showError(result.serviceError.message, inDialog = true)
            else -> {
            }
        }
    }
}

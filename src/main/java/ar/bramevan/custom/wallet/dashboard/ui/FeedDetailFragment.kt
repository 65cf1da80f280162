/*
 * Shows the detail screen for one wallet feed entry. It takes the entry's FeedData2 from the
 * activity-scoped CarrouselViewModel's selected item, or else from a JSON argument.
 * buildCustomFields turns that data into MenuItemData rows, and FeedDetailSection.populate
 * displays them. Inside ModoDashboardActivity the title goes through the dashboard alert; any
 * other host gets the fragment's own toolbar. The receipt area can be captured as a cache JPEG and
 * shared through a FileProvider URI or downloaded, which needs a storage-permission round trip on
 * older Android versions.
 */
package ar.bramevan.custom.wallet.dashboard.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState
import ar.bramevan.custom.wallet.dashboard.ModoDashboardActivity
import ar.bramevan.custom.wallet.payments.AnnulmentRefundActivity
import ar.bramevan.virtualWallet.R as VirtualWalletR
import ar.bramevan.virtualWallet.p2m.data.ProductType
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch
import unnamed.CardSubproduct
import unnamed.CardType
import unnamed.CarrouselViewModel
import unnamed.ClickTracker
import unnamed.DateFormatter
import unnamed.FeedData2
import unnamed.FeedDetailBinding
import unnamed.FeedDetailSection
import unnamed.MacroFragment
import unnamed.MaskUtil
import unnamed.MenuItemData
import unnamed.PaymentType
import unnamed.ProgressDialogManager
import unnamed.QrCodePayment
import unnamed.RoleType
import unnamed.RowType
import unnamed.ScreenshotUtils
import unnamed.Utils
import unnamed.WalletCard
import unnamed.WalletCardBrand

class FeedDetailFragment : MacroFragment() {

    /**
     * Set only when the host is ModoDashboardActivity. While it is null the cancel button stays
     * hidden and the feed data can come only from the arguments bundle.
     */
    private var viewModel: CarrouselViewModel? = null
    /**
     * Assigned in onCreateView. onViewCreated and the capture methods read it, so it must not be
     * touched before the view exists.
     */
    private lateinit var binding: FeedDetailBinding
    /**
     * Each downloadReceipt call that gets a written file sets this flag. The first denial shown
     * clears it, so a denied request produces at most one error message.
     */
    private var showAlertIfPermissionDenied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity through ViewModelProvider(requireActivity()), so selectedFeedItem
        // is the one chosen on the dashboard before this screen opened.
        if (requireActivity() is ModoDashboardActivity) {
            viewModel = ViewModelProvider(requireActivity()).get(CarrouselViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedDetailBinding.inflate(inflater, container, false)
        applyBackgroundColor(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = "Detalle"

        // Inside the dashboard the title goes through showAlert and the refresh listener is
        // cleared. Any other host shows this fragment's own app bar and installs it as the
        // activity's support action bar with an up arrow.
        if (requireActivity() is ModoDashboardActivity) {
            showAlert(true, title)
            setRefreshListener(null)
        } else {
            binding.appBarLayout.visibility = View.VISIBLE
            val activity = requireActivity() as MacroAppCompatActivity
            val toolbar = binding.toolbar
            toolbar.title = title

            // title is the non-empty literal above, so the custom title layout is hidden whenever
            // it is found.
            if (title.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.customTitleLayout)?.let {
                    it.visibility = View.GONE
                }
            }

            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24)
            activity.setSupportActionBar(toolbar)
            val actionbar = activity.supportActionBar
            activity.blockBackButton = false
            actionbar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

        // The view model's selected item wins. The JSON argument written by newInstance is parsed
        // only when there is no view model or its item has no feedData.
        val feedItem = viewModel?.selectedFeedItem

        val fx = feedItem?.feedData ?: run {
            val gson = Gson()
            // A missing argument gives Gson.fromJson a null string, which yields null, so fx stays
            // null.
            gson.fromJson(arguments?.getString(ARG_FEED_DATA), FeedData2::class.java)
        }

        // ix takes the operation's shortDesc as its title and an empty row list. buildCustomFields
        // fills that list, and the order of its add calls is the display order.
        val ix = if (fx != null) {
            FeedDetailSection(fx.feedOperationText?.shortDesc ?: "", arrayListOf())
        } else {
            null
        }

        if (fx != null) {
            // ix is non-null whenever fx is, so this !! cannot fail.
            buildCustomFields(fx, ix!!)
        }

        // This runs even when fx is null; in that case the row list passed is null.
        FeedDetailSection.Companion.populate(
            requireActivity(),
            binding.detailContainer,
            ix?.customFields
        )

        if (viewModel != null) {
            // Cancel appears only when the user has the cancellation role, the view model's entry
            // is a PAYMENT and it is approved. A null feedItem makes both comparisons false.
            binding.btnCancel.isVisible = viewModel!!.hasModoRole(RoleType.ROL_CANCELATION)
                    && feedItem?.feedData?.isOfType(PaymentType.PAYMENT) == true
                    && feedItem?.isApproved() == true

            // track runs in finally, so the click is recorded even if launching the refund throws.
            binding.btnCancel.setOnClickListener {
                ClickTracker.onClickEnter(it)
                try {
                    launchAnnulmentRefund(this)
                } finally {
                    ClickTracker.track(ClickTracker.ClickEvent.Clicked)
                }
            }
        } else {
            binding.btnCancel.isVisible = false
        }

        // Without feed arguments the receipt can be downloaded unless it comes from a cashback or coupon
        binding.btnDownload.isVisible = arguments?.getString(ARG_FEED_DATA) != null
                || (viewModel != null && viewModel!!.selectedFeedItem?.let {
            // A selected item whose referenceContext is null passes both checks, so download is
            // enabled for it.
            it.referenceContext != "CASHBACK" && it.referenceContext != "COUPON"
        } == true)

        // Share mirrors the download button, so both show or neither does.
        binding.btnShare.isVisible = binding.btnDownload.isVisible

        binding.btnShare.setOnClickListener {
            ClickTracker.onClickEnter(it)
            try {
                shareReceipt(this)
            } finally {
                ClickTracker.track(ClickTracker.ClickEvent.Clicked)
            }
        }

        binding.btnDownload.setOnClickListener {
            ClickTracker.onClickEnter(it)
            try {
                downloadReceipt()
            } finally {
                ClickTracker.track(ClickTracker.ClickEvent.Clicked)
            }
        }
    }

    /**
     * Builds the QrCodePayment and WalletCard that AnnulmentRefundActivity takes from the selected
     * feed item, then starts it for result with request code 100. It dereferences viewModel with
     * !!. The cancel listener that calls it is only set when viewModel is non-null.
     */
    private fun launchAnnulmentRefund(fragment: FeedDetailFragment) {
        val gson = Gson()
        // The JSON round trip converts the feed's qrCodePayment into a new QrCodePayment instance,
        // so assigning walletCard below does not modify the feed object.
        val qrCodePayment: QrCodePayment =
            gson.fromJson(Gson().toJson(fragment.viewModel!!.selectedFeedItem?.feedData?.qrCodePayment), QrCodePayment::class.java)

        val walletCard = fragment.viewModel!!.selectedFeedItem?.feedData?.walletCard?.let {
            // Only the last digits, brand, bank short description and product type are copied from
            // the feed's card. Every other field gets an empty string, an empty CardSubproduct or
            // null. A feed with no card falls back to WalletCard.empty().
            WalletCard(
                "",
                "",
                it.operationIdLastDigits ?: "",
                WalletCardBrand(
                    it.walletCardBrand?.mnemonic ?: "",
                    it.walletCardBrand?.shortDesc ?: "",
                    it.walletCardBrand?.longDesc ?: ""
                ),
                it.cardBank?.shortDesc ?: "",
                ProductType(
                    it.walletProductType?.mnemonic ?: "",
                    it.walletProductType?.shortDesc ?: "",
                    it.walletProductType?.longDesc ?: "",
                    0
                ),
                "",
                "",
                CardSubproduct(""),
                null
            )
        } ?: WalletCard.empty()

        qrCodePayment.walletCard = walletCard

        (fragment.viewModel!!.savedState as GlobalPositionSavedState).walletToken()?.let {

            // The user context combines the saved session with the wallet token converted by
            // toToken().
            val userContext = (fragment.viewModel!!.savedState as GlobalPositionSavedState).userSession()
                .toUserContext(it.toToken())

            fragment.startActivityForResult(
                AnnulmentRefundActivity.createIntent(
                    fragment.requireActivity(),
                    userContext,
                    fragment.viewModel!!.hasModoRole(RoleType.ROL_CANCELATION),
                    qrCodePayment,
                    true
                ),
                100
            )
        }
    }

    /**
     * Captures binding.container as a bitmap, writes it to comprobante.jpg in the cache images
     * folder and starts an ACTION_SEND intent for the file. Each call overwrites the same file.
     * Any file error prints the stack trace and ends the method without sharing.
     */
    private fun shareReceipt(fragment: FeedDetailFragment) {
        val bitmap = ScreenshotUtils.toBitmap(binding.container)

        // File resolves "/images/" as a child of cacheDir, so the slashes do not escape the cache
        // directory.
        val directory = File(fragment.requireContext().cacheDir, "/images/")
        if (!directory.exists()) {
            if (!directory.mkdir()) return
            directory.mkdirs()
        }

        // The name is fixed, so every capture replaces the previous image.
        val fileImage = File(directory, "comprobante.jpg")
        try {
            val fos = FileOutputStream(fileImage.toString())
            // 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // The authority must match a FileProvider registered for this app whose paths cover the
        // cache images folder. Otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            fragment.requireContext(),
            "ar.bramevan.fileprovider",
            fileImage
        )

        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI without holding any storage
        // permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.type = "image/jpg"
        // The intent is started directly from the fragment's context, with no chooser wrapped
        // around it.
        fragment.requireContext().startActivity(share)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 matches launchAnnulmentRefund. Only result code 200 returns the user to
        // the dashboard; any other result leaves this screen in place.
        if (requestCode == 100 && resultCode == 200) {
            getNavController()?.navigate(FeedDetailFragmentDirections.navigateBackToDashboard())
        }
    }

    /**
     * Writes the same cache JPEG as shareReceipt. Once storage permission is settled, it shows a
     * progress dialog and passes the file to download inside lifecycleScope.
     * onRequestPermissionsResult calls it again after a grant, which captures and writes the image
     * a second time.
     */
    fun downloadReceipt() {
        val bitmap = ScreenshotUtils.toBitmap(binding.container)

        val directory = File(requireContext().cacheDir, "/images/")
        if (!directory.exists()) {
            if (!directory.mkdir()) return
            directory.mkdirs()
        }
        val fileImage = File(directory, "comprobante.jpg")
        try {
            val fos = FileOutputStream(fileImage.toString())
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            // The try expression evaluates to the file on success and to null on either exception,
            // so the let block runs only after a successful write.
            fileImage
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }?.let { file ->
            var permissionGranted = true
            showAlertIfPermissionDenied = true
            // Below Android 11 (API 30) WRITE_EXTERNAL_STORAGE is checked. From API 30 on no
            // permission is requested and permissionGranted stays true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // A detached fragment has a null context, which makes the comparison false and
                // treats the permission as missing.
                permissionGranted = context?.let {
                    ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } == PackageManager.PERMISSION_GRANTED

                if (permissionGranted.not()) {
                    // The request is only issued here. The download itself waits for
                    // onRequestPermissionsResult, which calls downloadReceipt again on a grant.
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        WRITE_EXTERNAL_STORAGE_RQ
                    )
                }
            }

            // Right after a request is issued this is false, so neither the dialog nor the
            // download starts yet.
            if (permissionGranted) {
                ProgressDialogManager.getInstance()
                    .showDialogWithMessage(requireContext(), "Preparando...")
                // The coroutine belongs to the fragment's lifecycle and is cancelled if the
                // fragment is destroyed. download receives the fragment itself.
                lifecycleScope.launch {
                    file.download(this@FeedDetailFragment)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the storage request code is handled; any other request code does nothing here.
        if (requestCode == WRITE_EXTERNAL_STORAGE_RQ) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadReceipt()
            } else {
                // Scans from the end for any denied entry; with the single permission requested
                // this means grantResults[0]. For example, [DENIED] shows the error once and
                // clears the flag. A later denial shows nothing until downloadReceipt sets the
                // flag again.
                for (i in grantResults.size - 1 downTo 0) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (showAlertIfPermissionDenied) {
                            showAlertIfPermissionDenied = false
                            showError(getString(R.string.error_storage_permissions))
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Appends detail rows to ix.customFields in display order, picking each row by comparing the
     * operation mnemonic with PaymentType names. Each block first computes a nullable value and
     * adds a row only when that value is non-null, so an unknown or null mnemonic just leaves rows
     * out. If customFields itself is null, no row is added.
     */
    fun buildCustomFields(fx: FeedData2, ix: FeedDetailSection) {
        // The merchant header appears only for CANCELLATION, PAYMENT_WITH_TRANSFER and PAYMENT,
        // and only when the commerce name is present.
        if (((fx.feedOperationText?.mnemonic == PaymentType.CANCELLATION.name)
                    || (fx.feedOperationText?.mnemonic == PaymentType.PAYMENT_WITH_TRANSFER.name)
                    || (fx.feedOperationText?.mnemonic == PaymentType.PAYMENT.name))
            && (fx.qrCodePayment?.commerce?.name != null)
        ) {
            ix.customFields?.add(
                MenuItemData(
                    fx.getFeedDescription(),
                    fx.qrCodePayment?.commerce?.name,
                    fx.getFeedIcon(),
                    null,
                    RowType.HEADER,
                    0
                )
            )
        }

        // Header text without a value. For TRANSFER_RECEIVE a longDesc "A" becomes "A dinero".
        // TRANSFER_SEND shows the transfer status or "-", and CASHBACK shows a fixed message.
        // COUPON and all other types get no row.
        val amountText = when (fx.feedOperationText?.mnemonic) {
            PaymentType.TRANSFER_RECEIVE.name -> fx.feedOperationText?.longDesc?.let { "$it dinero" }
            PaymentType.TRANSFER_SEND.name -> {
                fx.virtualWalletTransfer?.transferStatus?.longDesc ?: "-"
            }
            PaymentType.COUPON.name -> {
                null
            }
            PaymentType.CASHBACK.name -> {
                "Recibiste un reintegro 🎉"
            }
            else -> null
        }
        amountText?.let {
            ix.customFields?.add(
                MenuItemData(
                    it,
                    null,
                    fx.getFeedIcon(),
                    null,
                    RowType.HEADER,
                    0
                )
            )
        }

        // The coupon and transfer branches format the amount inside a template and give "-" when
        // it is missing. The payment and cashback branches pass the possibly null amount straight
        // to formatCurrencyNoCents.
        val amountValueText = when (fx.feedOperationText?.mnemonic) {
            PaymentType.COUPON.name -> {
                "${
                    fx.walletCoupon?.amount?.let { Utils.formatCurrencyNoCents(it.toDouble()) }
                        ?: "-"
                }"
            }
            PaymentType.TRANSFER_SEND.name -> {
                "${
                    fx.virtualWalletTransfer?.singularTransaction?.targetDataTransaction?.amount?.let { Utils.formatCurrencyNoCents(it.toDouble()) }
                        ?: "-"
                }"
            }
            PaymentType.TRANSFER_RECEIVE.name -> {
                "${
                    fx.virtualWalletTransfer?.singularTransaction?.targetDataTransaction?.amount?.let { Utils.formatCurrencyNoCents(it.toDouble()) }
                        ?: "-"
                }"
            }
            PaymentType.CANCELLATION.name -> {
                Utils.formatCurrencyNoCents(fx.qrCodePayment?.amount)
            }
            PaymentType.PAYMENT_WITH_TRANSFER.name -> {
                Utils.formatCurrencyNoCents(fx.qrCodePayment?.amount)
            }
            PaymentType.PAYMENT.name -> {
                Utils.formatCurrencyNoCents(fx.qrCodePayment?.amount)
            }
            PaymentType.CASHBACK.name -> {
                Utils.formatCurrencyNoCents(fx.cashback?.cashbackDetail?.amount)
            }
            else -> {
                null
            }
        }

        amountValueText?.let {
            ix.customFields?.add(
                MenuItemData(
                    "Monto ${if (fx.feedOperationText?.mnemonic == PaymentType.COUPON.name) "pedido" else ""}",
                    it,
                    R.drawable.ic_cash_24,
                    null,
                    RowType.NORMAL,
                    0
                )
            )
        }

        // The payment method text is built only for the three payment types. Installments are
        // appended only for non-debit cards with a non-zero count, and a missing count counts as
        // 0. For example, 1 gives " - 1 cuota" and 3 gives " - 3 cuotas".
        val sourceText = if (fx.feedOperationText?.mnemonic == PaymentType.CANCELLATION.name
            || fx.feedOperationText?.mnemonic == PaymentType.PAYMENT_WITH_TRANSFER.name
            || fx.feedOperationText?.mnemonic == PaymentType.PAYMENT.name
        ) {
            val installments = fx.qrCodePayment?.installmentsAmount ?: 0
            val installmentsText =
                if (fx.walletCard?.walletProductType?.mnemonic != CardType.DEBIT_CARD.name && installments != 0) {
                    if (installments == 1) " - 1 cuota" else " - $installments cuotas"
                } else {
                    ""
                }

            // With a card, the text has two lines: brand and bank, then product type and last
            // digits plus installments. The branch's value is the final toString, not sb.
            if (fx.walletCard != null) {
                val sb = StringBuilder()

                sb.append(fx.walletCard?.walletCardBrand?.shortDesc ?: "Tarjeta").append(' ')
                    .append(fx.walletCard?.cardBank?.shortDesc ?: "-").append('\n')
                    .append(
                        (fx.walletCard?.walletProductType?.shortDesc)
                            ?: "Tarjeta"
                    ).append(' ')
                    .append(fx.walletCard?.operationIdLastDigits ?: "XXXX").append(installmentsText).toString()
            } else {
                // Without a card, the bank-transfer source is used instead. If that is missing
                // too, sourceText is null and the row is skipped.
                fx.singularPaymentWithTransfer?.sourceDataTransaction?.let { tx ->
                    val sb = StringBuilder()

                    val accountType = tx.customerOperation?.subproduct?.product?.shortDesc ?: ""
                    // The text is the bank description, a newline, then the account type, a
                    // literal '$' and the masked operation id. A missing id is masked from "XXXX".
                    sb.append(tx.bank?.description ?: "-")
                        .append('\n')
                        .append(accountType).append('$')
                        .append(
                            MaskUtil.maskOperationId(
                                tx.customerOperation?.operationId ?: "XXXX"
                            )
                        ).toString()
                }
            }
        } else {
            null
        }

        sourceText?.let {
            val productType = fx.walletCard?.walletProductType?.mnemonic
            val cardBrand = fx.walletCard?.walletCardBrand?.mnemonic
            val bankDescription = fx.singularPaymentWithTransfer?.sourceDataTransaction?.bank?.description
            // Transfer payments get the local bank icon only when the bank description contains
            // "Macro". Card payments pick a brand drawable, with Visa split into credit and debit.
            // A Visa card of any other product type falls through to the generic card, and other
            // operation types also use the generic card icon.
            val icon = when (fx.feedOperationText?.mnemonic) {
                PaymentType.PAYMENT_WITH_TRANSFER.name -> {
                    if (bankDescription?.contains("Macro") == true) VirtualWalletR.drawable.ic_macro_payment else null
                }
                PaymentType.CANCELLATION.name, PaymentType.PAYMENT.name -> {
                    when {
                        productType == "CREDIT_CARD" && cardBrand == "VISA" -> VirtualWalletR.drawable.card_visa_feed
                        productType == "DEBIT_CARD" && cardBrand == "VISA" -> VirtualWalletR.drawable.card_visa_debito_feed
                        cardBrand == "MASTER" -> VirtualWalletR.drawable.card_master_feed
                        cardBrand == "AMEX" -> VirtualWalletR.drawable.card_amex_feed
                        cardBrand == "MAESTRO" -> VirtualWalletR.drawable.card_maestro
                        cardBrand == "CABAL" -> VirtualWalletR.drawable.card_cabal
                        else -> VirtualWalletR.drawable.ic_card_24
                    }
                }
                else -> {
                    VirtualWalletR.drawable.ic_card_24
                }
            }
            ix.customFields?.add(
                MenuItemData(
                    "Medio de pago",
                    it,
                    icon,
                    if (fx.isOfType(PaymentType.PAYMENT_WITH_TRANSFER)
                        && bankDescription?.contains("Macro") != true
                    ) fx.singularPaymentWithTransfer?.sourceDataTransaction?.bank?.linkToLogo
                    else null,
                    RowType.NORMAL,
                    0
                )
            )
        }

        // The sender row for transfers takes name, bank and account description from the source
        // side of singularTransaction, on three lines. Missing parts become empty lines rather
        // than dropping the row. It is labelled "Desde la cuenta de" for received transfers and
        // "Desde" for sent ones.
        val sourceTx = fx.singularTransaction?.sourceDataTransaction
        when (fx.feedOperationText?.mnemonic) {
            PaymentType.TRANSFER_RECEIVE.name,
            PaymentType.TRANSFER_SEND.name -> {
                StringBuilder()
                    .append(sourceTx?.customerOperation?.customer?.getFullName() ?: "").append('\n')
                    .append(sourceTx?.bank?.description ?: "").append('\n')
                    .append(sourceTx?.customerOperation?.describe() ?: "")
                    .toString()
            }
            else -> null
        }?.let { value ->
            ix.customFields?.add(
                MenuItemData(
                    if (fx.isOfType(PaymentType.TRANSFER_RECEIVE)) "Desde la cuenta de" else "Desde",
                    value,
                    null,
                    fx.singularTransaction?.sourceDataTransaction?.bank?.linkToLogo,
                    RowType.NORMAL,
                    0
                )
            )
        }

        // Coupon and cashback destinations show bank and account on two lines. Transfers show
        // name, bank and an account summary of product, currency, "...." and last digits, e.g.
        // "CA" + "$" + "...." + "1234" gives "CA$....1234". The operation's currency is preferred
        // over the account's. The coupon branch reads the transaction's source side.
        val targetTx = fx.singularTransaction?.targetDataTransaction?.targetDataAccountTransfer
        val couponSourceTx = fx.singularTransaction?.sourceDataTransaction
        when (fx.feedOperationText?.mnemonic) {
            PaymentType.COUPON.name -> {
                StringBuilder()
                    .append(couponSourceTx?.bank?.description ?: "").append('\n')
                    .append(couponSourceTx?.customerOperation?.describe() ?: "")
                    .toString()
            }
            PaymentType.TRANSFER_RECEIVE.name,
            PaymentType.TRANSFER_SEND.name -> {
                StringBuilder()
                    .append(targetTx?.customer?.getFullName() ?: "").append('\n')
                    .append(targetTx?.account?.bank?.description ?: "").append('\n')
                    .append(
                        targetTx?.account?.let { account ->
                            (account.customerOperationPermission?.customerOperation?.subproduct?.product?.shortDesc
                                ?: "") + (account.customerOperationPermission?.customerOperation?.currency?.shortDesc
                                ?: account.currency?.shortDesc ?: "") + "...." + (account.lastDigits ?: "")
                        } ?: ""
                    )
                    .toString()
            }
            PaymentType.CASHBACK.name -> {
                StringBuilder()
                    .append(fx.cashback?.cashbackDetail?.bank?.description ?: "").append('\n')
                    .append(fx.cashback?.cashbackDetail?.customerOperation?.describe() ?: "")
                    .toString()
            }
            else -> {
                null
            }
        }?.let {
            ix.customFields?.add(
                MenuItemData(
                    when {
                        fx.isOfType(PaymentType.COUPON) -> {
                            "Para recibir en mi cuenta"
                        }
                        fx.isOfType(PaymentType.CASHBACK) -> {
                            "En tu cuenta"
                        }
                        fx.isOfType(PaymentType.TRANSFER_RECEIVE) -> {
                            "En la cuenta"
                        }
                        else -> {
                            "Para"
                        }
                    },
                    it,
                    null,
                    when {
                        // The logo URL follows the same type split as the text: the source bank
                        // for coupons, the cashback bank for cashback, and the transfer target
                        // bank otherwise.
                        fx.isOfType(PaymentType.COUPON) -> {
                            fx.singularTransaction?.sourceDataTransaction?.bank?.linkToLogo
                        }
                        fx.isOfType(PaymentType.CASHBACK) -> {
                            fx.cashback?.cashbackDetail?.bank?.linkToLogo
                        }
                        else -> {
                            fx.singularTransaction?.targetDataTransaction?.targetDataAccountTransfer?.account?.bank?.linkToLogo
                        }
                    },
                    RowType.NORMAL,
                    0
                )
            )
        }

        // The date source depends on the type: collect date for coupons, creation date for
        // cashback, event date for transfers and operation date for payments. Any other type, or a
        // missing date, leaves the row out.
        when (fx.feedOperationText?.mnemonic) {
            PaymentType.COUPON.name -> {
                fx.walletCoupon?.collectDate?.let { DateFormatter.formatDate(it) }
            }
            PaymentType.CASHBACK.name -> {
                fx.cashback?.cashbackDetail?.createDate?.let { DateFormatter.formatDate(it) }
            }
            PaymentType.TRANSFER_SEND.name,
            PaymentType.TRANSFER_RECEIVE.name -> {
                fx.eventDate?.let { DateFormatter.formatDate(it) }
            }
            else -> {
                if (fx.feedOperationText?.mnemonic == PaymentType.CANCELLATION.name
                    || fx.feedOperationText?.mnemonic == PaymentType.PAYMENT_WITH_TRANSFER.name
                    || fx.feedOperationText?.mnemonic == PaymentType.PAYMENT.name
                ) fx.qrCodePayment?.operationDate?.let { DateFormatter.formatDate(it) } else null
            }
        }?.let {
            ix.customFields?.add(
                MenuItemData(
                    "Fecha y hora",
                    it,
                    R.drawable.ic_time_24,
                    null,
                    RowType.NORMAL,
                    0
                )
            )
        }

        // The receipt number row exists only for the three payment types and only when
        // referenceNumber is non-null.
        when (fx.feedOperationText?.mnemonic) {
            PaymentType.CANCELLATION.name, PaymentType.PAYMENT_WITH_TRANSFER.name, PaymentType.PAYMENT.name -> {
                (fx.qrCodePayment?.referenceNumber)
            }

            else -> {
                null
            }
        }?.let {
            ix.customFields?.add(
                MenuItemData(
                    "Comprobante de pago",
                    it,
                    R.drawable.ic_receipt_24,
                    null,
                    RowType.NORMAL,
                    0
                )
            )
        }

        // Only coupons with a non-null description get a message row.
        if (fx.feedOperationText?.mnemonic == PaymentType.COUPON.name) {
            fx.walletCoupon?.description
        } else {
            null
        }?.let {
            ix.customFields?.add(
                MenuItemData(
                    "Mensaje",
                    it,
                    R.drawable.ic_chat_bubble_24,
                    null,
                    RowType.NORMAL,
                    0
                )
            )
        }

        // For cashback this reason row is always added, falling back to "-" when promotionDetail
        // is missing.
        if (fx.isOfType(PaymentType.CASHBACK)) {
            fx.cashback?.cashbackDetail?.promotionDetail ?: "-"
        } else {
            null
        }?.let {
            ix.customFields?.add(
                MenuItemData(
                    "Motivo del reintegro",
                    it,
                    R.drawable.ic_promotion_24,
                    null,
                    RowType.NORMAL,
                    0
                )
            )
        }

        // This is read for every type but used only in the cashback branch below.
        val cashbackOperationInfo = fx.cashback?.cashbackOperationInfoList?.cashbackOperationInfo

        // For cashback, merchant name, formatted amount and date are joined, each part except the
        // date followed by a newline. Missing parts are skipped, so a cashback with no operation
        // info still adds this row with an empty string.
        if (fx.isOfType(PaymentType.CASHBACK)) {
            val sb = StringBuilder()

            sb.append(cashbackOperationInfo?.commerce?.name?.let { "$it\n" } ?: "")
            sb.append("${cashbackOperationInfo?.amount?.let {
                "${
                    Utils.formatCurrencyNoCents(it.toDouble())
                }\n"
            } ?: ""}")
            sb.append(cashbackOperationInfo?.createDate?.let { DateFormatter.formatDate(it) } ?: "")

            sb.toString()
        } else {
            null
        }?.let {
            ix.customFields?.add(
                MenuItemData(
                    "Asociado a la compra",
                    it,
                    R.drawable.ic_rollback_24,
                    null,
                    RowType.NORMAL,
                    0
                )
            )
        }

    }

    companion object {
        /**
         * The key under which newInstance stores the JSON-serialized FeedData2 that onViewCreated
         * reads back.
         */
        const val ARG_FEED_DATA = "arg_feed_item"
        /**
         * The request code linking requestPermissions in downloadReceipt to
         * onRequestPermissionsResult.
         */
        const val WRITE_EXTERNAL_STORAGE_RQ = 1

        @JvmStatic
        fun newInstance(feedData: FeedData2): Fragment {
            val args = Bundle().apply {
                putString(ARG_FEED_DATA, Gson().toJson(feedData))
            }

            val fragment = FeedDetailFragment()
            fragment.arguments = args

            return fragment
        }
    }

}

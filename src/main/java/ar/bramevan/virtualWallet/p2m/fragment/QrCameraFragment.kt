/*
 * Scans QR codes from the camera with the Play Services vision barcode detector, hands each new
 * code to QrPaymentViewModel to fetch payment info, then navigates by the state that comes back.
 * setupBarcodeScanner builds the camera source and detector, and the camera starts when the
 * preview surface is created or the camera permission is granted. Detections feed processQrResult,
 * which clears the view model's payment fields and calls fetchPaymentInfo. The view model's
 * fragmentStep events return through stepObserver into handleStatus, which resets scan state and
 * picks a destination. In ecommerce mode, values loaded from WalletCardStorage make the fragment
 * submit a stored in-progress QR instead of scanning; isProcessing and lastDetectedQR are shared
 * between the detector callback and UI code.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException
import unnamed.ActionQrCameraFragmentToOnboardingAccounts
import unnamed.AccountState
import unnamed.AwaitingSelectFinancialDirections
import unnamed.CameraTimeoutRunnable
import unnamed.ClickInstrumentation
import unnamed.ClickTracker
import unnamed.EventObserver
import unnamed.LocationMapFragment
import unnamed.PaymentScreenType
import unnamed.QrCameraToInformationPaymentDirections
import unnamed.QrCameraToPaymentInputAmountDirections
import unnamed.QrCameraToPaymentMethodAction
import unnamed.QrCameraToSaldoDirections
import unnamed.QrPaymentState
import unnamed.QrPaymentViewModel
import unnamed.Utils
import unnamed.WalletCardStorage

/**
 * Inherits currentLat and currentLong, which are sent with every QR to fetchPaymentInfo, and
 * overrides the supertype's processQrResult.
 */
class QrCameraFragment : LocationMapFragment() {


    /**
     * Assigned only in setupBarcodeScanner; releaseScanner checks isInitialized, and the start in
     * onViewCreated sits inside a catch-all.
     */
    private lateinit var cameraSource: CameraSource
    private lateinit var barcodeDetector: BarcodeDetector
    /**
     * Tracks the flash state that toggleFlash last set; the detector turns the flash off before
     * handing a code to processing.
     */
    private var isLightOn = false
    private var hasFlash = false

    private val viewModel: QrPaymentViewModel by activityViewModels()
    /**
     * Holds the status from the last QrPaymentState in handleStatus; onResume reprocesses
     * viewModel.qr when it is ONBOARDING_ACCOUNTS.
     */
    private var step = PaymentScreenType.NON_STATUS_VARIANT
    private var qrDetected = ""
    /**
     * The detector compares each decoded value with this one to skip repeats; it is cleared on
     * view creation, in resetScanState and on every QrPaymentState result.
     */
    @JvmField
    var lastDetectedQR = ""
    /**
     * While true, the detector ignores all detections; it becomes true when a new code is sent and
     * false in resetScanState or on a QrPaymentState result.
     */
    private var isProcessing = false
    /**
     * Raw strings that onActivityCreated loads from WalletCardStorage and then copies into the
     * view model.
     */
    private var qrCodeEcommerceInProgShared: String = ""
    private var isQrCodeEcommerce: String = ""
    private var qrCodeEcomCallSucess: String = ""
    private var qrCodeEcomCall: String = ""
    /**
     * Set when onActivityCreated has just submitted the in-progress ecommerce QR, so the onResume
     * that follows does not submit it a second time.
     */
    private var ecommerceQrJustSent = false



    /**
     * Acts only on MY_PERMISSIONS_REQUEST_CAMERA; an empty grant array returns with no error and
     * no camera start.
     */
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CAMERA -> {
                if (grantResults.isEmpty()) return
                // Any denied entry shows the permission error and returns, so the loop direction
                // does not change the outcome.
                for (index in permissions.indices.reversed()) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        showError(Error(getString(R.string.camera_permission_error)), true)
                        return
                    }
                }
            }
            else -> return
        }
        // Once granted, the scanner is rebuilt and started on the preview holder; only IOException
        // is caught here.
        try {
            setupBarcodeScanner()
            cameraSource.start(requireView().findViewById<SurfaceView>(R.id.scanQr).holder)
        } catch (e: IOException) {
            showError(Error(getString(R.string.camera_error)), true)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // After the onboarding step, the view model's QR is processed again on resume. In
        // ecommerce mode the in-progress QR is resent on each later resume.
        if (step == PaymentScreenType.ONBOARDING_ACCOUNTS) {
            processQrResult(viewModel.qr)
        } else if (viewModel.isEcommerceModo && viewModel.qrEcommerceModoInProgress != "" && !ecommerceQrJustSent) {
            processQrResult(viewModel.qrEcommerceModoInProgress)
        }
        // Cleared on every resume, so only the first resume after a submission is skipped.
        ecommerceQrJustSent = false
    }

    /**
     * Example: with isLightOn false, the flash is enabled, the icon is set to ic_flashlight_off
     * from the old value, then isLightOn becomes true. On any exception the button is hidden and
     * the state is left unchanged.
     */
    @SuppressLint("MissingPermission")
    private fun toggleFlash() {
        try {
            Utils.setFlashEnabled(cameraSource, !isLightOn)
            requireView().findViewById<ImageView>(R.id.flash_button)
                .setImageResource(if (isLightOn) R.drawable.ic_flashlight_off else R.drawable.ic_flashlight_on)
            isLightOn = !isLightOn
        } catch (ex: Exception) {
            requireView().findViewById<ImageView>(R.id.flash_button).visibility = View.GONE
            ex.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.qr_camera_fragment, container, false)
        // In ecommerce mode the scan state and the view model's payment fields survive a rebuilt
        // view.
        if (!viewModel.isEcommerceModo) resetScanState()


        return view
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so step events are handled only while this view exists.
        viewModel.fragmentStep.observe(viewLifecycleOwner, stepObserver)
        // Clearing the last value lets the same code be accepted again after returning to this
        // screen.
        lastDetectedQR = ""
        try {
            // Fails when cameraSource has not been built yet or the permission is missing; the
            // exception is dropped, and the camera then starts from surfaceCreated or the
            // permission callback.
            cameraSource.start(requireView().findViewById<SurfaceView>(R.id.scanQr).holder)
        } catch (ex: Exception) {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is released in onDestroy rather than onDestroyView, so the source outlives a
        // rebuilt view.
        releaseScanner()
    }

    private fun releaseScanner() {
        if (::cameraSource.isInitialized) cameraSource.release()
    }

    /**
     * Clears local scan state, returns step to NON_STATUS_VARIANT and wipes the view model's
     * payment fields and the stored qr.
     */
    private fun resetScanState() {
        qrDetected = ""
        lastDetectedQR = ""
        isProcessing = false
        step = PaymentScreenType.NON_STATUS_VARIANT
        viewModel.apply {
            paymentMethodsAvailability = null
            paymentInfo = null
            qrPaymentInfo = null
            initialAmount = 0.0
            selectedPaymentMethod = null
            qr = ""
            cuotasInfo = null
            cuotaSelected = null
            hasQrPending = false
            isBigShops = false
        }

    }

    /**
     * QrPending opens the awaiting screen, Result goes to handleStatus and Empty shows loading;
     * after any step other than Home the view model is asked to post its initial step.
     */
    private val stepObserver = EventObserver<QrPaymentViewModel.FragmentStep> { fragmentStep ->
        when (fragmentStep) {
            is QrPaymentViewModel.FragmentStep.QrPending -> {
                hideLoading()
                showAwaitingScreen()
            }
            is QrPaymentViewModel.FragmentStep.Result -> {
                hideLoading()
                handleStatus(fragmentStep.result)
            }
            is QrPaymentViewModel.FragmentStep.Empty -> refreshOnUiThread()
            else -> Unit
        }
        if (fragmentStep !is QrPaymentViewModel.FragmentStep.Home)
            viewModel.postInitialStep()
    }

    /**
     * Posted to the UI thread because showLoading touches views.
     */
    private fun refreshOnUiThread() {
        requireActivity().runOnUiThread {
            refreshStep()
        }
    }

    private fun refreshStep() {
        showLoading()
    }

    /**
     * Opens the awaiting screen with the first title and subtitle strings and a true flag.
     */
    private fun showAwaitingScreen() {
        findNavController().navigate(
            AwaitingSelectFinancialDirections(
                getString(R.string.txt_title_awaiting_one),
                getString(R.string.txt_subtitle_awaiting_one),
                true
            )
        )
    }

    /**
     * Any earlier source is released before a new detector and source are built, so a rebuild does
     * not leave the old camera held; only QR codes are decoded, at 10 requested fps with
     * autofocus.
     */
    private fun setupBarcodeScanner() {
        releaseScanner()
        barcodeDetector = BarcodeDetector.Builder(requireActivity()).setBarcodeFormats(Barcode.QR_CODE)
            .build()

        cameraSource = CameraSource.Builder(requireActivity(), barcodeDetector)
            .setAutoFocusEnabled(true)
            .setRequestedFps(10f)
            .build()
        // surfaceCreated starts the camera when permission is held and otherwise requests it; a
        // callback is added each time this method runs.
        requireView().findViewById<SurfaceView>(R.id.scanQr).holder.addCallback(object : SurfaceHolder.Callback2 {
            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        cameraSource.start(requireView().findViewById<SurfaceView>(R.id.scanQr).holder)
                    } catch (e: IOException) {
                        showError(Error(getString(R.string.camera_error)), true)
                    } catch (e: Exception) {
                        showError(Error(getString(R.string.camera_error)), true)
                    }

                } else {
                    // From M on, the fragment's request routes the result to this fragment's
                    // onRequestPermissionsResult; below M the request goes through the activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale result is discarded; the request is made either way.
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            MY_PERMISSIONS_REQUEST_CAMERA
                        )

                    }
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int, height: Int
            ) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Stops the preview when its surface goes away; surfaceCreated starts it again.
                cameraSource.stop()
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {}
        })

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() = Unit

            // This callback can run off the main thread, so UI work such as toggling the flash is
            // posted with runOnUiThread.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                // Only the first detected barcode is read, and nothing happens while a code is
                // being processed.
                if (barcodes.size() > 0 && !isProcessing) {
                    qrDetected = barcodes.valueAt(0).displayValue.toString()
                    // Example: a new code is stored, locks further detections, turns the flash off
                    // and goes to processQrResult; the same code seen again instead starts a
                    // thread running CameraTimeoutRunnable with this fragment.
                    if (qrDetected != lastDetectedQR) {
                        lastDetectedQR = qrDetected
                        isProcessing = true
                        if (isLightOn) requireActivity().runOnUiThread { toggleFlash() }
                        processQrResult(lastDetectedQR)
                    } else {
                        Thread(CameraTimeoutRunnable(this@QrCameraFragment)).start()
                    }
                }
            }
        })
    }

    /**
     * Ecommerce mode is on only when the stored flag is exactly "true"; the in-progress QR and the
     * two callback values are copied into the view model as loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        qrCodeEcommerceInProgShared = WalletCardStorage.loadPrincipalValue("qrcode_ecom_in_prog", requireContext())
        isQrCodeEcommerce = WalletCardStorage.loadPrincipalValue("is_qr_code_ecommerce", requireContext())
        qrCodeEcomCallSucess = WalletCardStorage.loadPrincipalValue("url_success_ecommerce", requireContext())
        qrCodeEcomCall = WalletCardStorage.loadPrincipalValue("url_ecommerce", requireContext())
        viewModel.isEcommerceModo = (isQrCodeEcommerce == "true")
        viewModel.qrEcommerceModoInProgress = qrCodeEcommerceInProgShared
        viewModel.qrEcomModoCallbackSuccess = qrCodeEcomCallSucess
        viewModel.qrEcomModoCallback = qrCodeEcomCall
        // With an in-progress ecommerce QR, the screen shows the ecommerce title, hides the flash
        // button and paints the surface white instead of the camera background.
        if (viewModel.isEcommerceModo && viewModel.qrEcommerceModoInProgress != "") {
            requireView().findViewById<Toolbar>(R.id.toolbarQrCamera).title = getString(R.string.pagar_con_modo)
            requireView().findViewById<ImageView>(R.id.flash_button).visibility = View.GONE
            requireView().findViewById<SurfaceView>(R.id.scanQr)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        } else {
            requireView().findViewById<SurfaceView>(R.id.scanQr).background = ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_bck_cam)
            // The flash button is shown and wired only when the device reports a camera flash.
            hasFlash = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            if (hasFlash) {
                requireView().findViewById<ImageView>(R.id.flash_button).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.flash_button).setOnClickListener { view ->
                    // Click instrumentation wraps the flash toggle
                    ClickInstrumentation.onClickEnter(view)
                    try {
                        toggleFlash()
                    } finally {
                        ClickTracker.onEventExit(ClickTracker.ClickEvent.Clicked)
                    }
                }
            } else {
                requireView().findViewById<ImageView>(R.id.flash_button).visibility = View.GONE
            }
        }
        // This condition is the complement of the ecommerce branch above, so the title is set once
        // either way.
        if (!viewModel.isEcommerceModo || viewModel.qrEcommerceModoInProgress == "")
            requireView().findViewById<Toolbar>(R.id.toolbarQrCamera).title = getString(R.string.qr_payment_title)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbarQrCamera)
        setupToolbar(toolbar)
        requireView().findViewById<TextView>(R.id.subtitle).setText(R.string.qr_camera_subtitle_payment)

        // An ecommerce flag with an empty in-progress QR still sets up the scanner.
        if (!viewModel.isEcommerceModo || viewModel.qrEcommerceModoInProgress == "") setupBarcodeScanner()
        else {
            processQrResult(viewModel.qrEcommerceModoInProgress)
            ecommerceQrJustSent = true
        }
    }

    override fun processQrResult(result: String) {
        requireActivity().runOnUiThread { refreshStep() }
        // The view model's payment fields are cleared before fetchPaymentInfo, so stale payment
        // data is not mixed with the new result; the detector's processing state is kept.
        val processing = isProcessing
        val detected = lastDetectedQR
        resetScanState()
        isProcessing = processing
        lastDetectedQR = detected
        // The camera is stopped only outside ecommerce mode, where the preview is live.
        if (!viewModel.isEcommerceModo) requireActivity().runOnUiThread { stopCamera() }
        // Sends the code with the inherited location; the answer arrives later as a fragmentStep
        // event.
        viewModel.fetchPaymentInfo(result, requireContext(), currentLat, currentLong)
    }

    private fun stopCamera() {
        cameraSource.stop()
    }

    /**
     * An Error is shown; a QrPaymentState is saved as step, clears the scan state so the next
     * detection is accepted, and picks the destination; any other value is ignored.
     */
    private fun handleStatus(status: Any?) {
        when (status) {
            is Error -> showError(status, true)
            is QrPaymentState -> {
                step = status.status
                qrDetected = ""
                lastDetectedQR = ""
                isProcessing = false
                when (step) {
                    PaymentScreenType.EMPTY_WALLET_PAYMENTS -> {
                        findNavController().navigate(QrCameraToInformationPaymentDirections(null))
                    }
                    PaymentScreenType.ONBOARDING_ACCOUNTS -> {
                        // Marks the QR for reload, and onResume then reprocesses viewModel.qr
                        // because step stays ONBOARDING_ACCOUNTS.
                        viewModel.needReloadQR = true
                        // The onboarding screen continues to the amount input when the QR status
                        // mnemonic equals AccountState.OPEN as text, and to payment method
                        // selection otherwise.
                        findNavController().navigate(
                            ActionQrCameraFragmentToOnboardingAccounts(getString(R.string.qr_payment_title),
                                if ((status as QrPaymentState).paymentInfo.qrCodeStatusType.mnemonic == AccountState.OPEN.toString()) R.id.action_global_paymentInputAmountFragment else R.id.action_global_selectPaymentMethodFragment)
                        )
                    }
                    PaymentScreenType.SELECT_PAYMENT_METHOD, PaymentScreenType.TYPE_QR_CODE_CLOSED, PaymentScreenType.NON_STATUS_VARIANT -> {
                        val directions = QrCameraToPaymentMethodAction().apply {
                            // A null openNewCard is passed as false.
                            arguments.put("openNewCard", (status as QrPaymentState).openNewCard ?: false)
                        }
                        findNavController().navigate(directions)
                    }
                    PaymentScreenType.EMPTY_WALLET_ACCOUNT_OVERCRAFT_PAYMENTS -> {
                        findNavController().navigate(QrCameraToSaldoDirections(getString(R.string.error_fondos_insuficientes), null))
                    }
                    PaymentScreenType.TYPE_QR_OPEN -> {
                        findNavController().navigate(QrCameraToPaymentInputAmountDirections())
                    }

                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Request code sent with the camera permission request and matched in
         * onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_CAMERA = 13
    }
}

/*
 * Runs an identity document check through the callbacks of DMDSCustomScanListener. It turns a
 * front/back scan into a preview, compares the extracted document number with identification, then
 * reads the PDF417 barcode from the processed image to add a procedure number. Outcomes reach
 * observers through liveData, as Success with the front/back result or ServiceErrorState2 on a
 * failure or mismatch. documentSdkDmdsResult is shared state: documentScanned sets it, and the
 * barcode listener reads and updates it, so the barcode step needs a successful document scan
 * first. View changes are made on the main thread through runOnUiThread or Main-dispatcher
 * coroutines.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualevik.dmds.image_analyzer.DMDSDocumentAnalyzer
import com.qualevik.dmds.managers.DMDSCustomScanListener
import com.qualevik.dmds.managers.DMDSDefaultScanListener
import com.qualevik.dmds.models.DMDSBarcodeType
import com.qualevik.dmds.models.DMDSCameraSurfaceType
import com.qualevik.dmds.models.DMDSCompressFormat
import com.qualevik.dmds.models.DMDSDewarpPolicy
import com.qualevik.dmds.models.DMDSDocumentDetectionMetadata
import com.qualevik.dmds.models.DMDSError
import com.qualevik.dmds.models.DMDSErrorCode
import com.qualevik.dmds.models.DMDSImageExtensionFactors
import com.qualevik.dmds.models.DMDSMrzDetectionMetadata
import com.qualevik.dmds.models.DMDSOptions
import com.qualevik.dmds.models.DMDSOrientation
import com.qualevik.dmds.models.DMDSRecognitionMode
import com.qualevik.dmds.models.DMDSRect
import com.qualevik.dmds.models.DMDSResult
import com.qualevik.dmds.models.DMDSVideoResolution
import com.qualevik.dmds.models.DocTypeEnum
import com.google.common.base.Splitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentScanViewModel(
        @JvmField val fragment: DocumentScanFragment,
        val identification: String
) : ViewModel(), DMDSCustomScanListener {

    /**
     * Set only in documentScanned; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var documentSdkDmdsResult: DMDSResult
    val dmdsDocumentAnalyzer = DMDSDocumentAnalyzer.getInstance()

    @JvmField
    var liveData: MutableLiveData<AbstractHolder<DMDSResult>> = MutableLiveData()

    /**
     * Expresses the scanning overlay as fractions of the camera view, which is the form
     * setScanningRegion receives here; it needs both views measured.
     */
    fun updateScanningRegion() {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        fragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val panelLocation: IntArray = IntArray(2)
        var bgLocation: IntArray = IntArray(2)
        fragment.daonDocumentScanView.getLocationOnScreen(panelLocation)
        fragment.scanningRegion.getLocationOnScreen(bgLocation)

        // scanning region position relative to the camera view
        bgLocation[0] = bgLocation[0] - panelLocation[0]
        bgLocation[1] = bgLocation[1] - panelLocation[1]

        val measuredWidth: Int = fragment.daonDocumentScanView.measuredWidth
        val measuredHeight: Int = fragment.daonDocumentScanView.measuredHeight

        // Example: camera view on screen at (0, 200) measuring 1000x1500, overlay at (100, 500)
        // measuring 800x500, gives offset (100, 300) and rect (0.1, 0.2, 0.8, 0.333). A view that
        // is not yet measured has width 0, and the float division then yields infinity or NaN.
        fragment.daonDocumentScanView.setScanningRegion(
                DMDSRect(
                        (bgLocation[0].toFloat() / measuredWidth),
                        (bgLocation[1].toFloat() / measuredHeight),
                        fragment.scanningRegion.measuredWidth / measuredWidth.toFloat(),
                        fragment.scanningRegion.measuredHeight / measuredHeight.toFloat()
                ),
                false
        )
    }

    /**
     * Always reports DocumentNotFound as the code, whatever error is passed; a null error puts the
     * text "null" into both message parts, since StringBuilder appends null as "null".
     */
    override fun detectionTimeOut(error: DMDSError?) {
        liveData.value = ServiceErrorState2(
                ServiceError4("",
                        DMDSErrorCode.DMDSErrorCodeDocumentNotFound.toString(),
                        StringBuilder("")
                                .append("reason: ").append(error?.reason)
                                .append(" -> suggestion: ").append(error?.recoverySuggestion)
                                .toString(), ""
                )
        )
    }

    /**
     * The message has the form "reason: X -> suggestion: Y", built from the SDK error's own
     * fields.
     */
    override fun documentScanFailed(dmdsError: DMDSError) {
        liveData.value = ServiceErrorState2(
                ServiceError4("",
                        dmdsError.errorCode.toString(),
                        StringBuilder("")
                                .append("reason: ").append(dmdsError.reason)
                                .append(" -> suggestion: ").append(dmdsError.recoverySuggestion)
                                .toString(), ""
                )
        )
    }

    override fun documentScanned(dmdsResult: DMDSResult) {
        // Kept before the UI hop so the barcode listener can later read and enrich this result.
        documentSdkDmdsResult = dmdsResult
        // showScanResult changes views, so it is posted to the UI thread; with no activity
        // attached, the result is stored but nothing is shown.
        this.fragment.activity?.runOnUiThread {
            showScanResult(dmdsResult)
        }
    }

    /**
     * Same error mapping as documentScanFailed; any partial result passed in is ignored.
     */
    override fun documentScannedFailed(dmdsError: DMDSError, result: DMDSResult?) {
        liveData.value = ServiceErrorState2(
                ServiceError4("",
                        dmdsError.errorCode.toString(),
                        StringBuilder("")
                                .append("reason: ").append(dmdsError.reason)
                                .append(" -> suggestion: ").append(dmdsError.recoverySuggestion)
                                .toString(), ""
                )
        )
    }

    /**
     * Shows a success tint at once, swaps the scan view for front and back previews after 1 s, and
     * after 2 s more compares document numbers; each delay is followed by a view check so that a
     * destroyed fragment view stops the sequence.
     */
    private fun showScanResult(result: DMDSResult) {
        fragment.scanningRegion.background.setTint(
                fragment.resources.getColor(
                        R.color.scan_doc_success_overlay_color
                )
        )
        fragment.iconScan.setImageResource(R.drawable.privacy)
        fragment.tvFrontBackMsg.text = fragment.getString(R.string.mf_daon_msg_match_success_text)
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            if (fragment.view == null) return@launch
            fragment.svScanDni.visibility = View.GONE
            fragment.svPreviewDni.visibility = View.VISIBLE
            fragment.ivPreviewFront.setImageBitmap(result.document.processedImage)
            fragment.ivPreviewBack.setImageBitmap(result.document.processedBackImage)

            delay(2000)
            if (fragment.view == null) return@launch
            result.toString()
            // Keeps only the digits, so "12.345.678" becomes "12345678"; if the "Document Number"
            // entry is absent, the !! throws inside the coroutine.
            val extractedDNI = result.document.textExtracted["Document Number"]!!.replace(
                    Regex("[^0-9]"), ""
            )
            // The comparison is exact string equality, so identification must also be digits only
            // to match.
            if (extractedDNI == identification) {
                // The barcode is first read from the front processed image; startBarcodeScan is
                // where this code initializes the analyzer with a listener, so it needs to have
                // run before this scan.
                dmdsDocumentAnalyzer.scan(
                        result.document.processedImage,
                        createScanOptions().apply {
                            setDocumentTypes(listOf<DocTypeEnum>(DocTypeEnum.Barcode))
                            setBarcodeType(DMDSBarcodeType.PDF417)
                        }
                )
            } else {
                // On a mismatch, recovery is launched with the DNI_INVALIDO reason before
                // observers get the error.
                RecoveryLauncher.deriveBlanqueo(
                        fragment.requireContext(),
                        RecoveryLauncher.RecoveryDestination.MAIL_TOKEN,
                        RecoveryLauncher.RecoveryOperation.CON_BIOMETRIA_MACRO,
                        RecoveryLauncher.RecoveryReason.DNI_INVALIDO,
                        null
                )

                // A fixed code with empty message fields lets observers tell a number mismatch
                // apart from SDK errors.
                liveData.value = ServiceErrorState2(
                        ServiceError4("",
                                "ErrorDniNotMatch",
                                "", ""
                        )
                )
            }
        }
    }

    /**
     * Confirms the first side with the success tint and the back-side prompt for one second, then
     * restores the dark overlay, card icon, initial message and card background for the next
     * capture.
     */
    private fun showBackSideStep() {
        fragment.tvFrontBackMsg.text = fragment.getString(R.string.mf_daon_front_back_msg_back)
        fragment.scanningRegion.background.setTint(
                fragment.resources.getColor(
                        R.color.scan_doc_success_overlay_color
                )
        )
        fragment.iconScan.setImageResource(R.drawable.privacy)
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            fragment.scanningRegion.background.setTint(fragment.resources.getColor(R.color.black_trans64))
            fragment.iconScan.setImageResource(R.drawable.ic_cedula)
            fragment.tvFrontBackMsg.text = fragment.getString(R.string.mf_daon_front_back_msg_initial)
            fragment.ivBackgroundFrontBack.setImageResource(R.drawable.cedula_square_classic_llano)
        }

    }

    /**
     * Each call builds a new DMDSOptions, so the apply blocks that switch to Barcode/PDF417 change
     * only their own copy and never the front/back configuration.
     */
    fun createScanOptions(): DMDSOptions {
        return DMDSOptions().apply {
            setLicenseKey(fragment.getString(R.string.daon_scan_key_dni))
            setDocumentTypes(listOf<DocTypeEnum>(DocTypeEnum.IdDocumentCombined))
            enableAutoStartScanning(true)
            setQualityFilter(false)


            //image quality
            setQualityImageCompressFormat(DMDSCompressFormat.PNG)


            //verification
            setFaceDetection(true)
            setFaceQualityScoreThreshold(0.0F)
            setMaxGlareFixed(0.0)
            setMinLocalBlur(0.12)
            setVideoResolution(DMDSVideoResolution.VID_1080P)

            setDewarpPolicy(DMDSDewarpPolicy.NO_UP_SCALING)
            setFallbackToEdgeDetection(false)
            setAllowUnverifiedMrzResults(false)

            //scanning status
            setScanningRegionFillPercent(0.04f)
            setScanningDuration(60)

            setFullDocumentImageDpi(400)
            setCameraSurfaceType(DMDSCameraSurfaceType.DEFAULT)
            setImageExtensionFactors(DMDSImageExtensionFactors(0.01f, 0.01f, 0.01f, 0.01f))
            setDocumentBorderWidth(0)

        }
    }

    /** Options for the front/back scan the camera view is created with. */
    fun getScanConfig(): DMDSOptions = createScanOptions()

    /**
     * Posted by the fragment after the views are laid out: sets the scanning region, then starts
     * the camera scan.
     */
    fun startScan() {
        updateScanningRegion()
        fragment.daonDocumentScanView.startScanning()
    }

    /**
     * isRetry is captured by the listener. The first DocumentNotRecognized failure retries on the
     * back image, and any other failure launches recovery and posts an error.
     */
    fun startBarcodeScan() {
        var isRetry = false
        // Installs the listener that handles the outcomes of every later dmdsDocumentAnalyzer.scan
        // call made with these barcode options.
        dmdsDocumentAnalyzer.init(
                createScanOptions().apply {
                    setDocumentTypes(listOf<DocTypeEnum>(DocTypeEnum.Barcode))
                    setBarcodeType(DMDSBarcodeType.PDF417)
                },
                fragment.context,
                object : DMDSDefaultScanListener() {
                    override fun documentScanned(result: DMDSResult?) {
                        result.toString()
                        // Guava's Splitter trims each field and drops empty ones, so consecutive
                        // '@' characters collapse and shift every later index; a list shorter than
                        // the index read throws IndexOutOfBoundsException.
                        val values: MutableList<String> =
                                Splitter.on('@').trimResults().omitEmptyStrings().splitToList(
                                        result!!.document.barcodeResult["Barcode Data"]
                                )
                        val textExtracted = documentSdkDmdsResult.document.textExtracted
                        // Example: if the second field is exactly "A", the tenth field is stored;
                        // otherwise, if the sixth field is exactly "B", the first field is stored;
                        // otherwise an empty string.
                        textExtracted["Procedure Number"] =
                                if (values[1].length == 1 && values[1] == "A") {
                                    values[9]
                                } else if (values[5].length == 1 && values[5] == "B") {
                                    values[0]
                                } else {
                                    ""
                                }

                        documentSdkDmdsResult.toString()
                        // Observers receive the front/back scan result, now carrying the procedure
                        // number, not the barcode result.
                        liveData.value = Success(
                                documentSdkDmdsResult
                        )
                    }

                    override fun documentScannedFailed(error: DMDSError?, result: DMDSResult?) {
                        // A null error has a null code, which differs from DocumentNotRecognized,
                        // so it goes straight to recovery.
                        if (isRetry || error?.errorCode != DMDSErrorCode.DMDSErrorCodeDocumentNotRecognized) {
                            RecoveryLauncher.deriveBlanqueo(
                                    fragment.requireContext(),
                                    RecoveryLauncher.RecoveryDestination.MAIL_TOKEN,
                                    RecoveryLauncher.RecoveryOperation.CON_BIOMETRIA_MACRO,
                                    RecoveryLauncher.RecoveryReason.FALLA_SDK,
                                    RecoveryLauncher.BiometricUsage.LECTURA_DNI
                            )
                            // Recovery is launched with the FALLA_SDK reason before the error is
                            // posted, so both happen for every failure handled here.
                            liveData.value = ServiceErrorState2(
                                    ServiceError4("",
                                            error?.errorCode.toString(),
                                            StringBuilder("")
                                                    .append("reason: ").append(error?.reason)
                                                    .append(" -> suggestion: ").append(error?.recoverySuggestion)
                                                    .toString(), ""
                                    )
                            )
                        } else {
                            // retry the barcode read on the back side image: only DocumentNotRecognized
                            // on the first attempt reaches this branch
                            dmdsDocumentAnalyzer.scan(
                                    documentSdkDmdsResult.document.processedBackImage,
                                    createScanOptions().apply {
                                        setDocumentTypes(listOf<DocTypeEnum>(DocTypeEnum.Barcode))
                                        setBarcodeType(DMDSBarcodeType.PDF417)
                                    }
                            )
                            // Once set, any failure this listener receives takes the recovery
                            // branch, so the back image is tried at most once.
                            isRetry = true
                        }
                    }
                }
        )
    }

    override fun firstSideRecognitionFinished(recognitionMode: DMDSRecognitionMode) {
        // Posted to the UI thread because showBackSideStep updates views and starts a
        // Main-dispatcher coroutine.
        this.fragment.activity?.runOnUiThread {
            showBackSideStep()
        }
    }

    /**
     * The remaining listener callbacks are accepted and ignored.
     */
    override fun barcodeScanningStarted() = Unit
    override fun mrzDetected(metadata: DMDSMrzDetectionMetadata?) = Unit
    override fun documentDetected(metadata: DMDSDocumentDetectionMetadata?) = Unit
    override fun glareDetected(detected: Boolean) = Unit

    override fun fallingBackToEdgeDetection() = Unit
    override fun orientationChange(toOrientation: DMDSOrientation?) = Unit
    override fun orientationAboutToChange(fromOrientation: DMDSOrientation?, toOrientation: DMDSOrientation?) = Unit
    override fun notificationMessage(message: String?) = Unit

}

/*
 * Scans a QR code with the camera and, when the navigation arguments ask for a refund, sends it to
 * the shared view model's refund call, then opens the annulment detail screen on success. View
 * setup builds a detector limited to QR codes and a camera source that feeds it frames. The
 * surface callback starts the preview once the surface exists, asking for the camera permission
 * first if needed. Detections come in off the main thread, pass a processing flag and a last-value
 * check, and are then posted to the main thread. The refund result returns through LiveData, and
 * every failure ends the screen through showErrorAndFinish.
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException
import kotlinx.coroutines.launch
import unnamed.TypedBaseCallback
import unnamed.DataResult
import unnamed.LocationMapFragment
import unnamed.QrCameraAnulRefundFragmentArgs
import unnamed.QrCodePayment
import unnamed.QrPaymentViewModel
import unnamed.refundQr
import unnamed.RestartScanRunnable
import unnamed.ServiceFailure
import unnamed.Utils

class QrCameraAnulRefundFragment : LocationMapFragment() {

    /**
     * Read only in processScannedQr, where shouldRefund decides whether a scanned code is acted on
     * at all.
     */
    private val args: QrCameraAnulRefundFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val viewModel: QrPaymentViewModel by activityViewModels()

    private lateinit var cameraSource: CameraSource
    private lateinit var barcodeDetector: BarcodeDetector
    /**
     * Set once per view setup from the device's flash feature, and decides whether the flash
     * button is shown.
     */
    private var hasFlash = false
    /**
     * Flipped only after Utils.setFlashEnabled returns without throwing, so it follows the last
     * successful flash change.
     */
    private var isLightOn = false
    private var qrDetected = ""
    /**
     * Last code acted on, so an identical reading is not submitted twice; cleared in onViewCreated
     * and onResume so the same code can be scanned again after returning.
     */
    var lastDetectedQR = ""
    /**
     * While true every detection is dropped; only onResume sets it back to false.
     */
    private var isProcessing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.qr_camera_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbarQrCamera).title = getString(R.string.qr_annulment_title)
        setupToolbar(requireView().findViewById(R.id.toolbarQrCamera))
        requireView().findViewById<SurfaceView>(R.id.scanQr).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_bck_cam)
        requireView().findViewById<TextView>(R.id.subtitle).setText(R.string.qr_camera_subtitle_cancellation)
        requireView().findViewById<TextView>(R.id.subtitle2).visibility = View.GONE
        hasFlash = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (hasFlash){
            requireView().findViewById<ImageView>(R.id.flash_button).visibility =View.VISIBLE
            requireView().findViewById<ImageView>(R.id.flash_button).setOnClickListener(::onFlashClicked)
        }else{
            requireView().findViewById<ImageView>(R.id.flash_button).visibility =View.GONE
        }
        setupCamera()
    }

    private fun setupCamera(){
        // setupCamera also runs after the permission result, so any earlier source is released
        // before a new one replaces it.
        if (::cameraSource.isInitialized) {
            cameraSource.release()
        }
        barcodeDetector = BarcodeDetector.Builder(requireActivity())
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()
        cameraSource = CameraSource.Builder(requireActivity(), barcodeDetector)
            .setAutoFocusEnabled(true)
            .setRequestedFps(10.0f)
            .build()
        requireView().findViewById<SurfaceView>(R.id.scanQr).holder.addCallback(object : SurfaceHolder.Callback2 {
            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {
                startCameraPreview()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }
            // stop keeps the source reusable, so the next surfaceCreated can start it again;
            // release happens only in setupCamera and onDestroy.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource.stop()
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {

            }
        })
        // Every batch of detections the camera source produces goes to onBarcodesDetected.
        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                onBarcodesDetected(detections)
            }
        })
    }

    override fun clearViewCache() {
        // Views are looked up directly, so there is no cache to clear.
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::cameraSource.isInitialized) {
            cameraSource.release()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lastDetectedQR = ""
        try {
            cameraSource.start(requireView().findViewById<SurfaceView>(R.id.scanQr).holder)
        } catch (ex: Exception) {
            return
        }
    }

    /**
     * Clearing all three gate values here re-enables scanning, including the same code, each time
     * the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        lastDetectedQR = ""
        qrDetected = ""
        isProcessing = false
    }

    @SuppressLint("MissingPermission")
    private fun startCameraPreview(){
        // When permission is already granted, any failure to start ends the screen with the camera
        // error. Otherwise the request's answer comes back to onRequestPermissionsResult under
        // code 13.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                cameraSource.start(requireView().findViewById<SurfaceView>(R.id.scanQr).holder)
            } catch (e: IOException) {
                showErrorAndFinish(Error(getString(R.string.camera_error)), true)
            } catch (e: Exception) {
                showErrorAndFinish(Error(getString(R.string.camera_error)), true)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                // On API 23 and above the fragment's own requestPermissions is used, so the answer
                // reaches this fragment's onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA)
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    MY_PERMISSIONS_REQUEST_CAMERA
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CAMERA -> {
                // Any denied entry ends the flow with an error. If the request was cancelled, the
                // arrays are empty and the flow ends with the same error.
                if (grantResults.isEmpty()) {
                    showErrorAndFinish(Error(getString(R.string.camera_permission_error)), true)
                    return
                }
                // Each returned entry is checked; for example a single CAMERA entry with
                // PERMISSION_DENIED ends the flow on the first pass.
                for (i in permissions.indices.reversed()) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        showErrorAndFinish(Error(getString(R.string.camera_permission_error)), true)
                        return
                    }
                }
            }
        }
        // Reached after a full grant, and also for any other request code. The detector and source
        // are rebuilt and started, and only an IOException here becomes the camera error.
        try{
            setupCamera()
            cameraSource.start(requireView().findViewById<SurfaceView>(R.id.scanQr).holder)
        } catch (e: IOException) {
            showErrorAndFinish(Error(getString(R.string.camera_error)), true)
        }
    }

    private fun onBarcodesDetected(detections: Detector.Detections<Barcode>){
        val items = detections.detectedItems
        // Example: with both values empty, a first reading of "A" differs from "", so it is
        // stored, the flag is set and later frames are ignored. Reading "A" again after onResume
        // is allowed because that clears lastDetectedQR.
        if (items.size() > 0 && !isProcessing) {
            qrDetected = items.valueAt(0).displayValue.toString()
            if(qrDetected != lastDetectedQR){
                lastDetectedQR = qrDetected
                isProcessing = true
                // The flash is switched off on the main thread before the code is handled.
                if(isLightOn) {
                    requireActivity().runOnUiThread { toggleFlash() }
                }
                // The value is copied into a local, so the posted lambda uses the code read at
                // this moment.
                val result = lastDetectedQR
                requireActivity().runOnUiThread {
                    processScannedQr(result)
                }
            } else {
                // A repeat of the last code starts RestartScanRunnable on a new thread, and
                // isProcessing stays false on this path.
                Thread(RestartScanRunnable(this)).start()
            }
        }
    }

    private fun processScannedQr(qrValue: String) {
        if (args.shouldRefund()) {
            notifyActivityReset()
            // A fresh LiveData per scan means the observer sees only this request's answer.
            val refundQrResponse = MutableLiveData<TypedBaseCallback<QrCodePayment>>()
            (viewModel).viewModelScope.launch { viewModel.refundQr(qrValue, refundQrResponse) }
            // Tied to the view's lifecycle, so the observer is removed when the view is destroyed.
            refundQrResponse.observe(viewLifecycleOwner, paymentCancellationObserver)
        }
    }

    private val paymentCancellationObserver = Observer<TypedBaseCallback<QrCodePayment>> {
        onPaymentCancellationResult(it)
    }

    /**
     * The camera is stopped before any branch, so no frames arrive while navigating or showing an
     * error. A DataResult with data navigates, while null data shows the general error. A
     * ServiceFailure shows its own message with false as the second argument. Any other result
     * type only runs the notify and stop calls.
     */
    private fun onPaymentCancellationResult(result: TypedBaseCallback<QrCodePayment>) {
        notifyActivity()
        cameraSource.stop()
        if (result is DataResult) {
            if (result.data!= null){
                findNavController()
                    .navigate(R.id.action_qrCameraAnulRefundFragmentRefund_to_qrPaymentAnnulmentDetailFragment)
            } else {
                showErrorAndFinish(Error(getString(R.string.general_error)), true)
            }
        } else {
            when(result){
                is ServiceFailure -> showErrorAndFinish(Error(result.serviceError.errorMessage()), false)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun toggleFlash() {
        try{
            // The new state passed in is the negation of isLightOn. The icon is picked from the
            // old value before the flip: turning the flash on from off sets ic_flashlight_on and
            // then makes isLightOn true. If the call throws, isLightOn is unchanged and the button
            // is hidden.
            Utils.setFlashEnabled(cameraSource, !isLightOn)
            requireView().findViewById<ImageView>(R.id.flash_button).setImageResource(
                if(isLightOn)
                    R.drawable.ic_flashlight_off
                else
                    R.drawable.ic_flashlight_on
            )
            isLightOn = !isLightOn
        } catch (e: Exception) {
            requireView().findViewById<ImageView>(R.id.flash_button).visibility = View.GONE
            e.toString()
        }
    }

    private fun onFlashClicked(view: View) {
        toggleFlash()
    }

    companion object {
        /**
         * The request code sent with the camera permission request and matched in
         * onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_CAMERA: Int = 13
    }
}

/*
 * Runs a landscape camera screen that reads CODE_128 and ITF barcodes with Play Services Vision,
 * sends a new value to the shared BarcodeViewModel and navigates on the reply. onViewCreated
 * builds the detector and CameraSource and hands this fragment to a surface callback and a
 * detector processor. startCameraWithPermission starts the camera once permission is granted, or
 * asks for it, and the permission result starts it later. onBarcodesDetected filters repeats
 * through lastDetectedBarCode and isProcessing, then posts submitBarcode to the UI thread. On
 * success the observer stops the camera, returns to portrait and routes by the invoice's origin
 * companies, and onResume clears the filter state for a fresh scan.
 */
package ar.bramevan.custom.pmc.barcode.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections

import ar.bramevan.custom.pmc.R

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import unnamed.BarcodeResponse
import unnamed.BarcodeDetectorProcessor
import unnamed.BarcodeViewModel
import unnamed.CameraSurfaceCallback
import unnamed.CameraTimeoutRunnable2
import unnamed.MacroFragment
import unnamed.Result5
import unnamed.ScanBarcodeToCompanySelectionDirections
import unnamed.ScanLayoutBinding
import unnamed.ServiceErrorResult3
import unnamed.ValueResult
import unnamed.Utils

class ScanBarcodeReaderFrament : MacroFragment() {
    val viewModel: BarcodeViewModel by activityViewModels()

    lateinit var binding: ScanLayoutBinding
    lateinit var cameraSource: CameraSource
    lateinit var barcodeDetector: BarcodeDetector
    var barCodeDetected: String = ""
    var dialog: AlertDialog? = null
    var hasFlash = false
    var isLightOn = false
    /**
     * Holds the last value submitted, so the same code seen in later frames is not sent again.
     */
    var lastDetectedBarCode: String = ""
    /**
     * Set true when a value is submitted and set false only in onResume, so later detections are
     * ignored until the fragment resumes.
     */
    var isProcessing = false


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scanning runs in landscape, and the result observers switch back to portrait before
        // leaving.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = ScanLayoutBinding.inflate(inflater, container, false)
        binding.scanBarCode.background = ContextCompat.getDrawable(requireContext(), R.drawable.selectable_bg)
        if (!"production".contains("production") && !"production".contains(
                "preProduction"
            )
        ) {
            binding.btnSimulation.visibility = View.VISIBLE
            binding.btnSimulation.setOnClickListener(btnSimulationListener)
        } else {
            binding.btnSimulation.visibility = View.GONE
        }
        // The flash button is offered only when the device reports a camera flash.
        hasFlash = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (hasFlash) {
            binding.flashButton.visibility = View.VISIBLE
            binding.flashButton.setOnClickListener {
                toggleFlash()
            }
        } else {
            binding.flashButton.visibility = View.GONE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids an UninitializedPropertyAccessException when
        // onViewCreated never ran.
        if (::cameraSource.isInitialized) cameraSource.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // If any requested permission is denied, an error is shown and the method returns
            // without starting the camera.
            for (permissionIndex in permissions.indices.reversed()) {
                if (grantResults[permissionIndex] != PackageManager.PERMISSION_GRANTED) {
                    showError(
                        getString(2131952197), true
                    )
                    return
                }
            }

            // The camera permission is checked again before starting, because the loop above
            // accepts an empty result array.
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                cameraSource.start(binding.scanBarCode.holder)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing these fields lets the same barcode be scanned and submitted again after the
        // user comes back to this screen.
        barCodeDetected = ""
        lastDetectedBarCode = ""
        isProcessing = false
        viewModel.run {
            barcodeResponse = null
            barCode = ""
        }
    }

    override fun onStop() {
        super.onStop()
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lastDetectedBarCode = ""
        // A recreated view gets a new detector and camera, so any previous CameraSource is
        // released first.
        if (::cameraSource.isInitialized) cameraSource.release()
        barcodeDetector = BarcodeDetector.Builder(requireActivity())
            .setBarcodeFormats(Barcode.CODE_128 or Barcode.ITF)
            .build()
        cameraSource =
            CameraSource.Builder(context, barcodeDetector).setAutoFocusEnabled(true).setRequestedFps(10.0f).build()
        binding.scanBarCode.holder.addCallback(CameraSurfaceCallback(this))
        barcodeDetector.setProcessor(BarcodeDetectorProcessor(this))
    }

    fun toggleFlash() {
        try {
            // The flash is set to the opposite of isLightOn, and the flag flips only after that
            // call succeeds. On failure the state stays as it was and the button is hidden.
            Utils.setFlashEnabled(cameraSource, !isLightOn)
            // The icon is picked from the old state, so turning the light on shows ic_flash_off.
            binding.flashButton.setImageResource(if (isLightOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
            isLightOn = !isLightOn
        } catch (e: Exception) {
            binding.flashButton.visibility = View.GONE
            e.toString()
        }
    }

    val btnSimulationListener = View.OnClickListener {
        showMessage("Llamada servicio con código mock...")
        viewModel.fetchBarcodeResponse("asdfasdfasdf", null).observe(viewLifecycleOwner, mockObserver)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    val mockObserver = Observer<Result5<BarcodeResponse>> {
        cancelLoading()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        when (it) {
            is ValueResult -> {
                navigateByInvoice(it.data)
            }

            is ServiceErrorResult3 -> {
                val message = it.toLocalizedMessage(requireContext())
                showErrorDialog(message, false) {
                    navigateBack()
                }
            }
        }
    }

    // Handles the barcodes delivered by the detector's processor
    fun onBarcodesDetected(detections: Detector.Detections<Barcode>) {
        val barcodes = detections.detectedItems
        if (barcodes.size() > 0 && !isProcessing) {
            // Only the first detected item is used.
            barCodeDetected = barcodes.valueAt(0).displayValue.toString()
            if (barCodeDetected != lastDetectedBarCode) {
                lastDetectedBarCode = barCodeDetected  // Actualizar el último código detectado
                isProcessing = true  // Marcar como procesando
                // Both steps are posted with runOnUiThread, so the flash is switched off before
                // the barcode is submitted.
                if (isLightOn) requireActivity().runOnUiThread { toggleFlash() }
                // The value is copied into a local so the posted lambda submits exactly this code.
                val barCode = lastDetectedBarCode
                requireActivity().runOnUiThread {
                    submitBarcode(barCode)
                }
            } else {
                // When the frame repeats the last value, CameraTimeoutRunnable2 runs on a new
                // thread instead of the code being sent again.
                val timeoutRunnable = CameraTimeoutRunnable2(this)
                Thread(timeoutRunnable).start()
            }
        }
    }

    fun startCameraWithPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // On API 23 and later the fragment's requestPermissions is used, so the result arrives
            // in onRequestPermissionsResult above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA
                )
                return
            } else ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA
            )
        } else cameraSource.start(binding.scanBarCode.holder)
    }

    private fun submitBarcode(barcode: String) {
        showMessage("Procesando...")
        // Each call observes a new LiveData tied to the view lifecycle, so the observer is removed
        // when the view is destroyed.
        viewModel.fetchBarcodeResponse(barcode, null).observe(viewLifecycleOwner, processBarcodeObserver)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    val processBarcodeObserver = Observer<Result5<BarcodeResponse>> {
        cancelLoading()
        when (it) {
            is ValueResult -> {
                // On success the camera is stopped before navigating. On error it keeps running
                // while the dialog is shown, and the dialog then navigates back.
                cameraSource.stop()
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                navigateByInvoice(it.data)
            }

            is ServiceErrorResult3 -> {
                val message = it.toLocalizedMessage(requireContext())
                showErrorDialog(message, false) {
                    navigateBack()
                }
            }
        }
    }

    /**
     * With more than one origin company, the flow goes to company selection with the mapped list.
     * Zero or one company, or a null invoice or list, goes to final review. For example, two
     * companies lead to selection and a null list counts as 0. A null response does nothing.
     */
    fun navigateByInvoice(we: BarcodeResponse?) {
        if (we == null) return
        if ((we.invoice?.eftOriginCompanies?.size ?: 0) > 1) {
            getNavController()?.navigate(
                ScanBarcodeToCompanySelectionDirections(
                    we.invoice?.eftOriginCompanies.orEmpty().map {
                        it.eftOriginCompany.toEftOriginCompany()
                    }.toTypedArray(),
                    null
                )
            )
        } else getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_scanBarcode_to_finalReview))
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_CAMERA = 13
    }
}

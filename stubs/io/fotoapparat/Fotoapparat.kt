// Stand-in for the Fotoapparat camera library (io.fotoapparat:fotoapparat is not on the class path).
// A camera is a device: this host has none, so start() hands a CameraException to the error callback
// and no frame ever arrives. Configuration updates are kept, as the library keeps them for the next start.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.log.none
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView

class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraView,
    private val focusView: Any? = null,
    private val lensPosition: Iterable<LensPosition>.() -> LensPosition? = back(),
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    private val cameraErrorCallback: (CameraException) -> Unit = {},
    private val logger: Logger = none()
) {
    var configuration: CameraConfiguration = cameraConfiguration
        private set
    private var started = false

    fun start() {
        check(!started) { "Camera has already started!" }
        started = true
        logger.log("start: no camera on this device")
        cameraErrorCallback(CameraException("No camera is available on this device"))
    }

    fun stop() {
        started = false
        logger.log("stop")
    }

    fun updateConfiguration(update: UpdateConfiguration) {
        configuration = configuration.copy(
            flashMode = update.flashMode ?: configuration.flashMode,
            focusMode = update.focusMode ?: configuration.focusMode,
            jpegQuality = update.jpegQuality ?: configuration.jpegQuality,
            frameProcessor = update.frameProcessor ?: configuration.frameProcessor,
            previewFpsRange = update.previewFpsRange ?: configuration.previewFpsRange,
            pictureResolution = update.pictureResolution ?: configuration.pictureResolution,
            previewResolution = update.previewResolution ?: configuration.previewResolution
        )
    }

    /** Asks the camera to focus; with no camera there is nothing to focus, which the log says. */
    fun focus() {
        logger.log("focus: no camera on this device")
    }
}

/*
 * Reconfigures preview frame delivery after cameraController.g receives the processor built by
 * cameraSource. The preview stream's processor list is emptied first. If the saved configuration
 * holds no frame processor, the list stays empty and the preview callback is removed. Otherwise
 * the list is refilled with that single processor, and the camera gets one frame buffer plus a
 * PreviewFrameCallback.
 */
package unnamed

import android.graphics.ImageFormat
import android.hardware.Camera

class PreviewCallbackSetupJob(
    val cameraSource: yf8,
    val cameraController: vf8
)
{
    suspend fun run() {
        val cameraFrameProcessor =
            cameraSource.a(cameraController)
        val previousFrameProcessor =
            cameraSource.savedConfiguration.frameProcessor
        cameraController.g(cameraFrameProcessor)
        cameraController.logger.a()
        val previewStream = cameraController.previewStream
        // Both edits to the list lock on the list itself.
        synchronized(previewStream.frameProcessors) {
            previewStream.frameProcessors.clear()
        }
        if (previousFrameProcessor == null) {
            previewStream.camera.setPreviewCallbackWithBuffer(null as Camera.PreviewCallback?)
        } else {
            synchronized(previewStream.frameProcessors) { previewStream.frameProcessors.add(previousFrameProcessor) }
            val camera: Camera = previewStream.camera
            val parameters = camera.parameters
            // The only accepted format is 17, which the message names NV21; any other format
            // throws before a buffer is allocated.
            if (parameters.previewFormat != 17) {
                throw UnsupportedOperationException("Only NV21 preview format is supported")
            } else {
                previewStream.previewResolution = ug8(
                    parameters.previewSize.width,
                    parameters.previewSize.height
                )
                val previewSize = parameters.previewSize
                // one NV21 frame buffer for the preview size
                val bufferSize = previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(
                    17
                ) / 8
                camera.addCallbackBuffer(ByteArray(bufferSize))
                previewStream.camera
                    .setPreviewCallbackWithBuffer(PreviewFrameCallback(previewStream))
            }
        }
    }
}

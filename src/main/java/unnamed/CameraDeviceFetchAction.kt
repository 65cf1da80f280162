/*
 * Suspends until a camera device is selected, then returns its details.
 */
package unnamed

class CameraDeviceFetchAction(private val camera: CameraSource2)
{
    suspend fun run()= camera.selectedCameraDevice.awaitSelection().getDetails()
}

/*
 * Selects a camera, configures it with the focal request and returns its source.
 */
package unnamed

suspend fun OCRViewModel.obtainSourceCameraSelected(focalRequest: FocalRequest): CameraSources {
    return selectedCameraDevice.selectCamera().run {
        configure(focalRequest)
        getSource()
    }
}

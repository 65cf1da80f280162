// Stand-in for the Fotoapparat camera library (io.fotoapparat:fotoapparat is not on the class path).
// A partial change of a running session's selectors: null keeps the current one.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame

data class UpdateConfiguration(
    val flashMode: (Iterable<Flash>.() -> Flash?)? = null,
    val focusMode: (Iterable<FocusMode>.() -> FocusMode?)? = null,
    val jpegQuality: (IntRange.() -> Int?)? = null,
    val frameProcessor: ((Frame) -> Unit)? = null,
    val previewFpsRange: (Iterable<FpsRange>.() -> FpsRange?)? = null,
    val pictureResolution: (Iterable<Resolution>.() -> Resolution?)? = null,
    val previewResolution: (Iterable<Resolution>.() -> Resolution?)? = null
)

/*
 * Preview size selector, wrapped by wideRatio in CameraHandler, that returns its constructor size
 * whatever list it receives.
 */
package cl.toc.labs.autocapture

import io.fotoapparat.parameter.Resolution


internal class WideRatioSizeSelector internal constructor(private val width : Int, private val height : Int) : (Iterable<Resolution>) -> Resolution {
    override operator fun invoke(sizes: Iterable<Resolution>): Resolution {
        return Resolution(width, height)
    }
}

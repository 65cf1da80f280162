/*
 * Size selector that ignores the offered resolutions and always returns the width and height it
 * was built with.
 */
package cl.toc.labs.autocapture

import io.fotoapparat.parameter.Resolution


internal class FirstAvailableSizeSelector internal constructor(private val width : Int, private val height : Int) : (Iterable<Resolution>) -> Resolution {
    override operator fun invoke(sizes: Iterable<Resolution>): Resolution {
        return Resolution(width, height)
    }
}

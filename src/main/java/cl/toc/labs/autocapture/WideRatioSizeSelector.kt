package cl.toc.labs.autocapture

import unnamed.cs8
import unnamed.ug8

/**
 * Ignores the offered sizes and always returns width x height.
 */
internal class WideRatioSizeSelector internal constructor(private val width : Int, private val height : Int) : cs8<Iterable<ug8>, ug8> {
    override operator fun invoke(sizes: Iterable<ug8>): ug8 {
        return ug8(width, height)
    }
}

// Stand-in for the Fotoapparat camera library (io.fotoapparat:fotoapparat is not on the class path).
// Selector functions: each picks one value from what the camera offers, or null when it can't.
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

fun <T> firstAvailable(vararg functions: Iterable<T>.() -> T?): Iterable<T>.() -> T? =
    { functions.asSequence().mapNotNull { it(this) }.firstOrNull() }

fun <T> single(value: T): Iterable<T>.() -> T? = { firstOrNull { it == value } }

fun highestResolution(): Iterable<Resolution>.() -> Resolution? = { maxByOrNull { it.width * it.height } }

/** Keeps the sizes of a 16:9 picture (within the tolerance) before the selector chooses. */
fun wideRatio(selector: Iterable<Resolution>.() -> Resolution?, tolerance: Double = 0.0): Iterable<Resolution>.() -> Resolution? =
    { filter { abs(it.width.toDouble() / it.height - 16.0 / 9.0) <= tolerance + 1e-4 }.selector() }

fun back(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Back)

fun front(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Front)

fun off(): Iterable<Flash>.() -> Flash? = single(Flash.Off)

fun torch(): Iterable<Flash>.() -> Flash? = single(Flash.Torch)

fun fixed(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.Fixed)

fun autoFocus(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.Auto)

fun continuousFocusPicture(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.ContinuousFocusPicture)

fun manualJpegQuality(quality: Int): IntRange.() -> Int? = { if (quality in this) quality else null }

fun highestFps(): Iterable<FpsRange>.() -> FpsRange? = { maxByOrNull { it.max } }

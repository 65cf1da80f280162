/*
 * Wraps a native image library, loaded when the object initializes, to apply color matrices to
 * bitmaps and convert YUV frames to RGB bitmaps or byte arrays. Each public method checks its
 * arguments in Kotlin, allocates the output, and then hands the input, the output and the shared
 * native handle to an external function that fills the output. The init block comes before the
 * handle property, so the library is loaded before createNative runs, because Kotlin runs
 * initializers in declaration order.
 */
package com.qualevik.sdk.renderscript

import android.graphics.Bitmap

object Toolkit {
    init {
        System.loadLibrary("renderscript-daon")
    }

    /**
     * Created once when the object initializes and passed to every native call.
     */
    private var nativeHandle: Long = createNative()

    // Luminance weights that turn an RGB image into grayscale; alpha is kept.
    val grayscaleMatrix: FloatArray
        get() = floatArrayOf(
            0.299f, 0.299f, 0.299f, 0.0f,
            0.587f, 0.587f, 0.587f, 0.0f,
            0.114f, 0.114f, 0.114f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
        )


    private external fun createNative(): Long

    private external fun nativeColorMatrixBitmap(
        nativeHandle: Long,
        inputBitmap: Bitmap,
        outputBitmap: Bitmap,
        matrix: FloatArray,
        addVector: FloatArray,
        restriction: Restriction?
    )

    private external fun nativeYuvToRgb(
        nativeHandle: Long,
        inputArray: ByteArray,
        outputArray: ByteArray,
        sizeX: Int,
        sizeY: Int,
        format: Int
    )

    fun yuvToRgbBitmap(inputArray: ByteArray, sizeX: Int, sizeY: Int, format: YuvFormat): Bitmap {
        // Both sides must be even, so 640x480 passes and 641x480 throws IllegalArgumentException
        // before any allocation.
        require(sizeX % 2 == 0 && sizeY % 2 == 0) {
            "RenderScript yuvToRgbBitmap. Non-even dimensions are not supported. $sizeX and $sizeY were provided."
        }

        // The native call writes into this full-size ARGB_8888 bitmap.
        val bitmap = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.ARGB_8888)
        nativeYuvToRgbBitmap(nativeHandle, inputArray, sizeX, sizeY, bitmap, format.value)
        return bitmap
    }

    /**
     * Generates Java overloads, so Java callers can leave out addVector and restriction.
     */
    @JvmOverloads
    fun applyColorMatrix(
        inputBitmap: Bitmap,
        matrix: FloatArray,
        addVector: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f),
        restriction: Restriction? = null
    ): Bitmap {
        validateBitmap("colorMatrix", inputBitmap)
        // The matrix must hold exactly 16 floats and addVector exactly 4, or the call throws.
        require(matrix.size == 16) { "RenderScript colorMatrix. matrix should have 16 entries. ${matrix.size} provided." }
        require(addVector.size == 4) { "RenderScript colorMatrix. addVector should have 4 entries." }
        validateRestriction("colorMatrix", inputBitmap.width, inputBitmap.height, restriction)
        // The output is allocated only after every check passes.
        val outputBitmap = createCompatibleBitmap(inputBitmap)
        nativeColorMatrixBitmap(
            nativeHandle,
            inputBitmap,
            outputBitmap,
            matrix,
            addVector,
            restriction
        )
        return outputBitmap
    }

    private external fun nativeYuvToRgbBitmap(
        nativeHandle: Long,
        inputArray: ByteArray,
        sizeX: Int,
        sizeY: Int,
        outputBitmap: Bitmap,
        value: Int
    )

    fun yuvToRgb(inputArray: ByteArray, sizeX: Int, sizeY: Int, format: YuvFormat): ByteArray {
        require(sizeX % 2 == 0 && sizeY % 2 == 0) {
            "RenderScript yuvToRgb. Non-even dimensions are not supported. $sizeX and $sizeY were provided."
        }

        // Allocates 4 bytes per pixel, so 640x480 needs 1,228,800 bytes. The size of inputArray is
        // not checked here.
        val output = ByteArray(sizeX * sizeY * 4)
        nativeYuvToRgb(nativeHandle, inputArray, output, sizeX, sizeY, format.value)
        return output
    }
}

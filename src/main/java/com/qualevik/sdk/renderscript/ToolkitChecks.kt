package com.qualevik.sdk.renderscript

import android.graphics.Bitmap

/**
 * The part of an image that an operation works on: columns startX until endX and rows startY
 * until endY (end exclusive). The native toolkit reads these fields.
 */
class Restriction(
    @JvmField var startX: Int,
    @JvmField var endX: Int,
    @JvmField var startY: Int,
    @JvmField var endY: Int
)

/** Refuses bitmaps the toolkit can't read: only ARGB_8888 and ALPHA_8 without row padding. */
internal fun validateBitmap(function: String, inputBitmap: Bitmap) {
    val bytesPerPixel = when (inputBitmap.config) {
        Bitmap.Config.ARGB_8888 -> 4
        Bitmap.Config.ALPHA_8 -> 1
        else -> throw IllegalArgumentException(
            "RenderScript Toolkit. $function. Only ARGB_8888 and ALPHA_8 Bitmap are supported."
        )
    }
    require(inputBitmap.width * bytesPerPixel == inputBitmap.rowBytes) {
        "RenderScript Toolkit $function. Only bitmaps with rowSize equal to the width * vectorSize are currently supported. Provided were rowBytes=${inputBitmap.rowBytes}, width=${inputBitmap.width}."
    }
}

/** A restriction, when given, must be a non-empty area inside the sizeX by sizeY image. */
internal fun validateRestriction(tag: String, sizeX: Int, sizeY: Int, restriction: Restriction?) {
    if (restriction == null) return
    require(restriction.startX < sizeX && restriction.endX <= sizeX) {
        "$tag. sizeX should be greater than restriction.startX and greater or equal to restriction.endX. $sizeX, ${restriction.startX}, and ${restriction.endX} were provided respectively."
    }
    require(restriction.startY < sizeY && restriction.endY <= sizeY) {
        "$tag. sizeY should be greater than restriction.startY and greater or equal to restriction.endY. $sizeY, ${restriction.startY}, and ${restriction.endY} were provided respectively."
    }
    require(restriction.startX < restriction.endX) {
        "$tag. Restriction startX should be less than endX. ${restriction.startX} and ${restriction.endX} were provided respectively."
    }
    require(restriction.startY < restriction.endY) {
        "$tag. Restriction startY should be less than endY. ${restriction.startY} and ${restriction.endY} were provided respectively."
    }
}

/** A new bitmap of the same size and configuration as the given one. */
internal fun createCompatibleBitmap(inputBitmap: Bitmap): Bitmap =
    Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, inputBitmap.config ?: Bitmap.Config.ARGB_8888)

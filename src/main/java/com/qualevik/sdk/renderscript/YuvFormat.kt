/*
 * Lists the supported YUV layouts and the Android ImageFormat code that is passed to native code
 * for each.
 */
package com.qualevik.sdk.renderscript

import android.graphics.ImageFormat

enum class YuvFormat(val value: Int) {
    NV21(ImageFormat.NV21),
    YV12(ImageFormat.YV12);
}

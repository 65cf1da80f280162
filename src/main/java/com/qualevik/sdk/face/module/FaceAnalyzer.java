/*
 * Declares a Module that turns Bitmap, YUV or raw-byte input into result Bundles, scores a byte
 * array against a Bitmap, YUV frame or JPEG as a float, and encodes a Bitmap to bytes.
 */
package com.qualevik.sdk.face.module;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.qualevik.sdk.face.YUV;

public interface FaceAnalyzer extends Module
{
    Bundle checkImage(Bitmap image);

    Bundle analyzeImage(Bitmap image);

    Bundle checkYuv(final YUV yuv);

    Bundle analyzeYuv(final YUV yuv);

    Bundle analyzeBytes(final byte[] bytes);

    float scoreImage(byte[] result, Bitmap live) throws Exception;

    float scoreFrame(byte[] output, YUV image, int orientation) throws Exception;

    float scoreBytes(byte[] output, byte[] jpeg) throws Exception;

    byte[] encodeImage(Bitmap bitmap) throws Exception;

    boolean isReady();
    boolean isStarted();
}

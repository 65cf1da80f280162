package com.qualevik.sdk.faceauthenticator;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.qualevik.sdk.face.YUV;

/** Conversions of camera frames (NV21) for the face authenticator. */
public final class YUVTools {

    private YUVTools() {
    }

    /** The frame as an upright bitmap: converted from NV21, then turned by rotation degrees. */
    public static Bitmap getPortraitBmp(YUV yuv, int rotation) {
        int width = yuv.getWidth();
        int height = yuv.getHeight();
        byte[] data = yuv.getData();
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = Math.max(0, (data[y * width + x] & 0xff) - 16);
                int uvIndex = uvRow + (x & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * luma;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private static int clamp(int value) {
        // Fixed point with 10 fractional bits, limited to 0..255.
        return Math.min(262143, Math.max(0, value)) >> 10;
    }

    /** The rotation seen from the other side, e.g. 90 gives 270 (front camera frames are mirrored). */
    public static int mirroredAngle(int angle) {
        return (360 - angle % 360) % 360;
    }
}

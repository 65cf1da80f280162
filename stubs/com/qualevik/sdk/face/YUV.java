/*
 * Stand-in for the face SDK's camera frame (com.qualevik.sdk.face.YUV, whose pixel work is done by
 * the vendor's native code): an NV21 frame (a width x height luma plane followed by interleaved
 * V/U samples of every 2x2 block) with the time it was taken. Conversions are done in Java here.
 */
package com.qualevik.sdk.face;

import android.graphics.Bitmap;

public class YUV {

    private final byte[] data;
    private final int width;
    private final int height;
    private final long timestamp;

    private YUV(byte[] data, int width, int height, long timestamp) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    /** The bitmap converted to NV21 (odd sizes lose their last row/column). */
    public YUV(Bitmap bitmap) {
        this.width = bitmap.getWidth() & ~1;
        this.height = bitmap.getHeight() & ~1;
        this.timestamp = System.currentTimeMillis();
        this.data = new byte[width * height * 3 / 2];
        int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int uvIndex = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = argb[y * bitmap.getWidth() + x];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                data[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    data[uvIndex++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    data[uvIndex++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** When the frame was taken, in wall-clock milliseconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEmpty() {
        return data == null || data.length == 0 || width == 0 || height == 0;
    }

    /** The frame turned upside down. */
    public YUV rotate180() {
        byte[] rotated = new byte[data.length];
        int frameSize = width * height;
        for (int i = 0; i < frameSize; i++) {
            rotated[i] = data[frameSize - 1 - i];
        }
        int uvSize = data.length - frameSize;
        for (int i = 0; i < uvSize; i += 2) {
            rotated[frameSize + i] = data[data.length - 2 - i];
            rotated[frameSize + i + 1] = data[data.length - 1 - i];
        }
        return new YUV(rotated, width, height, timestamp);
    }

    public YUV copy() {
        return new YUV(data.clone(), width, height, timestamp);
    }
}

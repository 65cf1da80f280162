/*
 * Shows frames from native images, handing each one from the caller's thread to the main thread.
 * setImageContainer copies the frame bytes into a shared buffer and posts a message. handleMessage
 * runs on the main looper, copies the buffer into a reusable bitmap, and shows a copy that is
 * flipped horizontally when a mirror matrix is set. Both copies synchronize on the view, and the
 * buffer and bitmap are sized from the first frame only.
 */
package com.veldenia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.veldenia.smma.smmaJNI;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import unnamed.ImageContainer;
import unnamed.ImageDescriptor;
import unnamed.NativeImage;

public class ImageContainerView extends AppCompatImageView implements Handler.Callback {
    public Handler uiHandler;
    public Bitmap frameBitmap;
    /**
     * Holds width*height*4 bytes, with its mark at position 0, so reset() returns it to the start
     * after each put or copy.
     */
    public ByteBuffer pixelBuffer;
    /**
     * Array behind pixelBuffer; it stays null until the first frame, and that null check triggers
     * allocation.
     */
    public byte[] pixelBytes;
    public Matrix mirrorMatrix; // default off

    public ImageContainerView(Context context) {
        this(context, null);
    }

    public ImageContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        uiHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                synchronized (this) {
                    // copyPixelsFromBuffer advances the buffer's position, so reset moves it back
                    // to the mark at 0 for the next frame.
                    frameBitmap.copyPixelsFromBuffer(pixelBuffer);
                    ((Buffer) pixelBuffer).reset();
                }
                Bitmap bitmap = frameBitmap;
                // Builds a bitmap from frameBitmap with the matrix applied; filtering is on only
                // when mirroring.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirrorMatrix, null != mirrorMatrix);
                setImageBitmap(bitmap);
                break;
        }
        // Returning false also lets the Handler run its own handleMessage.
        return false;
    }

    public void setImageContainer(NativeImage imageContainer) {
        // Sizing happens once, from the first frame's columns and rows; later frames reuse it.
        // Example: a 640x480 frame allocates 1,228,800 bytes.
        if (null == pixelBytes) {
            ImageDescriptor id = imageContainer.getDescriptor();
            int frameWidth = smmaJNI.ImageDescriptor_getCols(id.swigCPtr, id);
            int frameHeight = smmaJNI.ImageDescriptor_getRows(id.swigCPtr, id);
            pixelBuffer = ByteBuffer.allocate(frameWidth*frameHeight*4);
            ((Buffer) pixelBuffer).mark();
            pixelBytes = pixelBuffer.array();
            frameBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        }

        // Copy the frame data into the pixel buffer
        synchronized (this) {
            // ByteBuffer.put throws if the frame data is larger than the remaining buffer space.
            pixelBuffer.put(smmaJNI.DataContainer_getData(((ImageContainer) imageContainer).swigCPtr, imageContainer));
            ((Buffer) pixelBuffer).reset();
        }

        // Dispatch to the UI thread
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
    }

    public void setMirrored(boolean mirrored) {
        if (mirrored) {
            Matrix matrix = new Matrix();
            // preScale(-1, 1) flips each row left to right.
            matrix.preScale(-1, 1);
            mirrorMatrix = matrix;
        } else {
            mirrorMatrix = null;
        }
    }
}

/*
 * Draws a gradient image sized to the view. On each size change it looks for a PNG in the app
 * cache named after the gradient color, center color and size, renders one through the native
 * library if none exists, then decodes it and shows it in a child ImageView. The color setters do
 * not redraw the image, so colors must be set before the size change that should use them. A
 * non-transparent overlay color adds a second child frame whose foreground tints the view.
 */
package com.veldenia.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veldenia.smma.smmaJNI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.slf4j.LoggerFactory;
import unnamed.ImageContainer;
import unnamed.ImageDescriptor;
import unnamed.NativeImage;
import unnamed.NativeLoader;

public class GradientCameraPreview extends FrameLayout
{
    public int gradientColor = Color.BLACK;
    public int overlayColor = Color.TRANSPARENT;
    public int centerColor = Color.TRANSPARENT;
    public Bitmap gradientBitmap;
    public ImageView imageView;
    /**
     * Created on the first size change with a non-transparent overlay and reused afterwards; it is
     * added after imageView, so it draws on top of the gradient.
     */
    private FrameLayout overlayFrame;

    public GradientCameraPreview(Context context) {
        this(context, null);
    }

    public GradientCameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientCameraPreview(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // Load and initialize the native library on first use
        if (!NativeLoader.isInitialized) {
            System.loadLibrary("smma");
            NativeLoader.initialize(context);
        }
        // Add the view to hold the bitmap
        imageView = new ImageView(getContext());
        addView(imageView);
    }

    @SuppressLint("WrongThread")
    public void saveGradientImage(int width, int height, File outputFile) throws IOException {
        long imagePtr = smmaJNI.ImageUtils_makeCenterGradientImage__SWIG_1(height, width, gradientColor, centerColor);
        // A returned pointer of 0 becomes null.
        NativeImage nativeImage = imagePtr == 0L ? null : new NativeImage(imagePtr, true);
        // Size the bitmap from the image descriptor
        ImageDescriptor id = nativeImage.getDescriptor();
        gradientBitmap = Bitmap.createBitmap(smmaJNI.ImageDescriptor_getCols(id.swigCPtr, id),
                smmaJNI.ImageDescriptor_getRows(id.swigCPtr, id), android.graphics.Bitmap.Config.ARGB_8888);
        // First extract the raw data and copy it into a Java ByteBuffer
        ByteBuffer byteBuffer = ByteBuffer.wrap(smmaJNI.DataContainer_getData(((ImageContainer) nativeImage).swigCPtr, nativeImage));
        // Copy those bytes to our Android bitmap
        gradientBitmap.copyPixelsFromBuffer(byteBuffer);
        // Save it to the output stream
        OutputStream outputStream = new FileOutputStream(outputFile);
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        gradientBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.close();
    }

    public int getCenterColor() {
        return centerColor;
    }

    public int getGradientColor() {
        return gradientColor;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clean up bitmap
        if (null != gradientBitmap) gradientBitmap.recycle();
        // Make sure the image view doesn't have a reference
        imageView.setImageBitmap(null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            // Reuse a cached gradient image for these colors and size, creating it if missing
            File outputImage = new File(getContext().getCacheDir(), String.format("gradient_0x%x_0x%x_%dx%d.png", gradientColor, centerColor, w, h));
            if (!outputImage.exists()) {
                saveGradientImage(w, h, outputImage);
            }
            // The bitmap left by saveGradientImage is recycled and replaced by the decoded file,
            // so both paths end up showing the same decoded image.
            if (null != gradientBitmap) gradientBitmap.recycle();
            gradientBitmap = BitmapFactory.decodeFile(outputImage.toString());
            imageView.setImageBitmap(gradientBitmap);
        } catch (Exception e) {
            // Any exception from rendering, writing or decoding is only logged, and the overlay
            // step below still runs.
            LoggerFactory.getLogger(GradientCameraPreview.class).error("{}", e);
        }

        // A non-transparent overlay uses a single child frame that tints everything beneath it.
        if (overlayColor != Color.TRANSPARENT) {
            if (overlayFrame == null) {
                overlayFrame = new FrameLayout(getContext());
                addView(overlayFrame);
            }
            overlayFrame.setForeground(new ColorDrawable(overlayColor));
        }
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public void setGradientColor(int gradientColor) {
        this.gradientColor = gradientColor;
        // The background shows the new color immediately; the gradient image changes only on the
        // next size change.
        this.setBackgroundColor(gradientColor);
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}

/*
 * Shows the preview image held in each NativeTofContainer through the parent's threaded display
 * path. Mirroring is turned on at construction.
 */
package com.veldenia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.veldenia.smma.smmaJNI;

import unnamed.NativeImage;
import unnamed.NativeTofContainer;

public class TOFCameraPreview extends ImageContainerView {

    public TOFCameraPreview(Context context) {
        this(context, null);
    }

    public TOFCameraPreview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TOFCameraPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMirrored(true);
    }

    @Override
    public void setImageContainer(NativeImage imageContainer) {
        // Casts to NativeTofContainer, so any other NativeImage type throws ClassCastException.
        // The cast selects the overload below, so this method does not call itself.
        setImageContainer((NativeTofContainer) imageContainer);
    }

    public void setImageContainer(NativeTofContainer imageContainer) {
        long pc = smmaJNI.TOFContainer_getPreview(imageContainer.swigCPtr, imageContainer);
        // Asks the native container for its preview image. A returned pointer of 0 becomes null;
        // any other value is wrapped in a NativeImage and passed to the parent's display path.
        super.setImageContainer(0 == pc ? null : new NativeImage(pc, true));
    }

}

package com.microblink.blinkid.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.EasingType;
import unnamed.NativeLibraryLoader;

/**
 * An image held by the recognition engine in a native image context. When the image belongs to a
 * result (owner), the owner is kept referenced so its native memory stays alive; otherwise the
 * image frees its own context.
 */
public final class Image {
    private long nativeContext;
    private final boolean ownedByOwner;
    @Nullable
    private final Object owner;

    private static native int nativeGetOrientation(long nativeContext);

    private static native Bitmap nativeConvertToBitmap(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    static {
        NativeLibraryLoader.ensureLoaded();
    }

    Image(long nativeContext, boolean ownedByOwner, @Nullable Object owner) {
        this.nativeContext = nativeContext;
        this.ownedByOwner = ownedByOwner;
        this.owner = owner;
    }

    /** Orientation of the image as the engine reports it. */
    @NonNull
    public EasingType getImageOrientation() {
        return EasingType.values()[nativeGetOrientation(nativeContext)];
    }

    /** Copies the image into a new Bitmap; null when the engine can't convert it. */
    @Nullable
    public Bitmap convertToBitmap() {
        return nativeConvertToBitmap(nativeContext);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (!ownedByOwner && nativeContext != 0) {
                nativeDestruct(nativeContext);
                nativeContext = 0;
            }
        } finally {
            super.finalize();
        }
    }
}

package com.microblink.blinkid.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Builds {@link Image} objects over native image contexts handed out by the recognition engine. */
public final class ImageBuilder {
    private ImageBuilder() {
    }

    /**
     * Wraps a native image context. With ownedByOwner the context belongs to owner (a result),
     * which the image keeps referenced; otherwise the image frees it itself.
     */
    @NonNull
    public static Image buildImageFromNativeContext(long nativeContext, boolean ownedByOwner, @Nullable Object owner) {
        return new Image(nativeContext, ownedByOwner, owner);
    }
}

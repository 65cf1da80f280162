/*
 * Wraps a native recognizer and its native result in Java objects that can be cloned, serialized
 * to bytes and sent through an Android Parcel, with each method forwarding to a static native
 * method on the held handle. The native library is loaded in the static initializer, before any
 * handle is created. consumeResult takes results only from another recognizer of this class, and
 * the Result can expose a full document image.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.kuwait;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageExtensionOptions;

@Deprecated
public final class KuwaitIdBackRecognizer extends Recognizer<KuwaitIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Recreates a recognizer from a Parcel by pairing a new handle from nativeConstruct with the
     * parcel, both handed to the parcel-aware constructor.
     */
    public static final Parcelable.Creator<KuwaitIdBackRecognizer> CREATOR = new Parcelable.Creator<KuwaitIdBackRecognizer>() {
        @Override
        public KuwaitIdBackRecognizer createFromParcel(Parcel parcel) {
            return new KuwaitIdBackRecognizer(parcel, KuwaitIdBackRecognizer.nativeConstruct());
        }

        @Override
        public KuwaitIdBackRecognizer[] newArray(int size) {
            return new KuwaitIdBackRecognizer[size];
        }
    };

    static {
        // Runs once at class initialization, before nativeConstruct or any other native method in
        // this class can be called.
        NativeLibraryLoader.ensureLoaded();
    }

    public KuwaitIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result does not get its own nativeConstruct handle; it wraps the result handle that
     * Entity.nativeGetNativeResultContext returns for this recognizer's handle.
     */
    public KuwaitIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public KuwaitIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long handle, float[] factors);

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long handle, long resultHandle);

    public static native long nativeCopy(long handle);

    public static native void nativeDeserialize(long handle, byte[] bytes);

    public static native void nativeDestruct(long handle);

    public static native byte[] nativeSerialize(long handle);

    public static native void returnFullDocumentImageNativeSet(long handle, boolean returnImage);

    @Override
    public KuwaitIdBackRecognizer clone() {
        // Uses the handle from nativeCopy, not this.nativeContext, so the clone and its Result get
        // their own handles.
        return new KuwaitIdBackRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(this.nativeContext, bytes);
    }

    @Override
    public final void destruct(long handle) {
        // Frees the handle the caller passes, which need not be this.nativeContext.
        nativeDestruct(handle);
    }

    /**
     * Flattens the extension factors with toArray and hands the float array to the native side for
     * this recognizer's handle.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Returns without work when given itself; any other class, null included, fails the instanceof
     * check and throws IllegalArgumentException. The native call gets the other entity's result
     * handle, not its recognizer handle.
     */
    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this == entity)
            return;
        if (!(entity instanceof KuwaitIdBackRecognizer))
            throw new IllegalArgumentException("Parameter type has to be KuwaitIdBackRecognizer");
        nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * The flag is forwarded unchanged to returnFullDocumentImageNativeSet for this handle.
     */
    @Override
    public void setEnabled(boolean returnImage) {
        returnFullDocumentImageNativeSet(this.nativeContext, returnImage);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(this.nativeContext);
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
        /**
         * A parcelled Result starts from its own nativeConstruct handle, then readFromParcel fills
         * it; the cast back is sound because the object was created as this type.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public KuwaitIdBackRecognizer.Result createFromParcel(Parcel parcel) {
                Entity.Result result = new KuwaitIdBackRecognizer.Result(KuwaitIdBackRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return (KuwaitIdBackRecognizer.Result) result;
            }

            @Override
            public KuwaitIdBackRecognizer.Result[] newArray(int size) {
                return new KuwaitIdBackRecognizer.Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static native long fullDocumentImageNativeGet(long handle);

        public static native long nativeConstruct();

        public static native long nativeCopy(long handle);

        public static native void nativeDeserialize(long handle, byte[] bytes);

        public static native void nativeDestruct(long handle);

        public static native byte[] nativeSerialize(long handle);

        /**
         * Gets the handle nativeCopy returns instead of sharing this result's handle.
         */
        @Override
        public KuwaitIdBackRecognizer.Result clone() {
            return new KuwaitIdBackRecognizer.Result(nativeCopy(this.nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(this.nativeContext, bytes);
        }

        @Override
        public final void destruct(long handle) {
            nativeDestruct(handle);
        }

        /**
         * A handle of 0 from fullDocumentImageNativeGet means no image and yields null; any other
         * handle is wrapped by ImageBuilder with this result passed along.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(this.nativeContext);
            if (imageContext != 0L)
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            return null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        /**
         * Fixed display label, independent of the native state.
         */
        @Override
        public String toString() {
            return "Kuwait Id Back Recognizer";
        }
    }
}

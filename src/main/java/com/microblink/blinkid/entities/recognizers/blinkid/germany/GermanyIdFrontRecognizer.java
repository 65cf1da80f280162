/*
 * Wraps a native recognizer behind a long handle so it can be configured, copied, serialized and
 * sent through an Android Parcel, and exposes its output through a nested Result that wraps a
 * second handle. Each recognizer method forwards nativeContext, plus any argument, to a static
 * native method. The Result handle is taken from the recognizer handle at construction, so the two
 * objects are built together. The static initializer loads the native library before any native
 * method of this class runs.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.germany;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.SignatureOptionsSetter;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;
import unnamed.SignatureImageProvider;

/**
 * Marked deprecated. No option is kept in a Java field: each setter below passes its value
 * straight to a native call on nativeContext.
 */
@Deprecated
public final class GermanyIdFrontRecognizer extends Recognizer<GermanyIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Creates a new native recognizer and delegates to the pointer constructor, which also builds
     * the matching Result.
     */
    public GermanyIdFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Sets only the native flag for returning the full document image.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extension) {
        // Turns the extension factors into a float array and stores them on the native recognizer
        // for the full document image.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extension.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        // Sets the native flag that decides whether a signature image is returned.
        returnSignatureImageNativeSet(nativeContext, enabled);
    }

    /**
     * Wraps an existing native handle; the Result wraps whatever handle
     * Entity.nativeGetNativeResultContext returns for this same pointer.
     */
    public GermanyIdFrontRecognizer(long pointer) {
        super(pointer, new GermanyIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(pointer)));
    }

    @Override
    public Entity copyEntity() {
        return this.clone();
    }

    @Override
    public void consumeResult(@NonNull Entity otherCopy) {
        // Passing this same instance does nothing; any other class is rejected. For a matching
        // copy, its result handle, not its recognizer handle, goes to native code.
        if (this != otherCopy) {
            if (!(otherCopy instanceof GermanyIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be GermanyIdFrontRecognizer");
            } else {
                nativeConsumeResult(this.nativeContext, otherCopy.result.nativeContext);
            }
        }
    }

    @Override
    public final void destruct(long pointer) {
        // Frees the handle passed in, which need not be this.nativeContext.
        nativeDestruct(pointer);
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        // Writes the bytes into the existing native object instead of allocating a new one.
        nativeDeserialize(this.nativeContext, bytes);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(this.nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return this.clone();
    }

    @Override
    public GermanyIdFrontRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy instead of sharing this.nativeContext.
        return new GermanyIdFrontRecognizer(nativeCopy(this.nativeContext));
    }

    /**
     * Used by CREATOR: the pointer is a freshly constructed native object, and the Parcel is
     * handed on to the superclass constructor.
     */
    public GermanyIdFrontRecognizer(Parcel in, long pointer) {
        super(pointer, new GermanyIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(pointer)), in);
    }

    // The native library must be loaded before any native method is used.
    static {
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<GermanyIdFrontRecognizer> CREATOR = new Parcelable.Creator<GermanyIdFrontRecognizer>() {
        @Override
        public GermanyIdFrontRecognizer createFromParcel(Parcel in) {
            // Allocates the native recognizer before the Parcel is read, so parceled state lands
            // in a new handle.
            return new GermanyIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyIdFrontRecognizer[] newArray(int size) {
            return new GermanyIdFrontRecognizer[size];
        }
    };


    public static native long nativeConstruct();

    public static native long nativeCopy(long hnd);

    public static native void nativeDestruct(long hnd);

    public static native byte[] nativeSerialize(long hnd);

    public static native void nativeDeserialize(long hnd, byte[] bytes);

    public static native void nativeConsumeResult(long hnd, long otherHandle);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long hnd, float[] factors);

    public static native void returnFullDocumentImageNativeSet(long hnd, boolean returnFullDocumentImage);

    public static native void returnSignatureImageNativeSet(long hnd, boolean returnSignatureImage);

    /**
     * Has its own static native methods with the same names as the outer class's, and unqualified
     * calls inside it resolve to these inner ones.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageHandle = fullDocumentImageNativeGet(nativeContext);
            // A zero handle means there is no image, so null is returned; otherwise the Image is
            // built with this result passed along.
            return imageHandle != 0 ? ImageBuilder.buildImageFromNativeContext(imageHandle, true, this) : null;
        }

        @Override
        @Nullable
        public Image getImage() {
            long imageHandle = signatureImageNativeGet(nativeContext);
            // Same zero-handle check, applied to the signature image.
            return imageHandle != 0 ? ImageBuilder.buildImageFromNativeContext(imageHandle, true, this) : null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // Resolves to Result.nativeSerialize on the result handle, not to the recognizer's
            // serializer.
            return nativeSerialize(this.nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            return this.clone();
        }

        @Override
        public final void destruct(long pointer) {
            nativeDestruct(pointer);
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(this.nativeContext, bytes);
        }

        @Override
        public GermanyIdFrontRecognizer.Result clone() {
            // The copy wraps the handle from Result.nativeCopy.
            return new GermanyIdFrontRecognizer.Result(nativeCopy(this.nativeContext));
        }

        @Override
        public String toString() {
            return "Germany Id Front Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long hnd);

        public static native void nativeDestruct(long hnd);

        public static native byte[] nativeSerialize(long hnd);

        public static native void nativeDeserialize(long hnd, byte[] bytes);

        public static native long fullDocumentImageNativeGet(long hnd);

        public static native long signatureImageNativeGet(long hnd);

        public static final Parcelable.Creator<GermanyIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<GermanyIdFrontRecognizer.Result>() {
            @Override
            public GermanyIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // Unlike the outer creator, this constructs the native result first and then fills
                // it with readFromParcel.
                GermanyIdFrontRecognizer.Result result = new GermanyIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public GermanyIdFrontRecognizer.Result[] newArray(int size) {
                return new GermanyIdFrontRecognizer.Result[size];
            }
        };
    }
}

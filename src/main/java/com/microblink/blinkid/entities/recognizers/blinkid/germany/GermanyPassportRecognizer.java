/*
 * Hides a native recognizer behind a long handle so it can be configured, copied, serialized and
 * carried in a Parcel, with its output in a nested Result that wraps a second handle. Recognizer
 * methods send nativeContext and any argument to static native methods. A Result is created
 * alongside every recognizer from the result handle that belongs to the recognizer handle. The
 * static block loads the native library before this class makes any native call.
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
 * Unlike the other recognizers in this package, this one is not marked deprecated. Its setters
 * keep no Java state and write each option directly to the native object.
 */
public final class GermanyPassportRecognizer extends Recognizer<GermanyPassportRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Builds a fresh native recognizer and passes its handle to the pointer constructor.
     */
    public GermanyPassportRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Affects only the native flag that decides whether the full document image is returned.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extension) {
        // Passes the extension factors to native code as a float array, for the full document
        // image.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extension.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        // Sets the native flag that controls the signature image.
        returnSignatureImageNativeSet(nativeContext, enabled);
    }

    /**
     * The Result wraps the handle that Entity.nativeGetNativeResultContext gives for this pointer.
     */
    public GermanyPassportRecognizer(long pointer) {
        super(pointer, new GermanyPassportRecognizer.Result(Entity.nativeGetNativeResultContext(pointer)));
    }

    @Override
    public Entity copyEntity() {
        return this.clone();
    }

    @Override
    public void consumeResult(@NonNull Entity otherCopy) {
        // Passing the same object is a no-op, and any other type throws. Otherwise native code
        // gets the other copy's result handle, not its recognizer handle.
        if (this != otherCopy) {
            if (!(otherCopy instanceof GermanyPassportRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be GermanyPassportRecognizer");
            } else {
                nativeConsumeResult(this.nativeContext, otherCopy.result.nativeContext);
            }
        }
    }

    @Override
    public final void destruct(long pointer) {
        // Frees exactly the handle passed in.
        nativeDestruct(pointer);
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        // Reuses the current native object and loads the bytes into it.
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
    public GermanyPassportRecognizer clone() {
        // The clone holds the handle returned by nativeCopy, never this.nativeContext.
        return new GermanyPassportRecognizer(nativeCopy(this.nativeContext));
    }

    /**
     * Called by CREATOR with a just-constructed handle; the Parcel is passed up to the superclass
     * constructor.
     */
    public GermanyPassportRecognizer(Parcel in, long pointer) {
        super(pointer, new GermanyPassportRecognizer.Result(Entity.nativeGetNativeResultContext(pointer)), in);
    }

    // The native library must be loaded before any native method is used.
    static {
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<GermanyPassportRecognizer> CREATOR = new Parcelable.Creator<GermanyPassportRecognizer>() {
        @Override
        public GermanyPassportRecognizer createFromParcel(Parcel in) {
            // The native recognizer exists before the Parcel is applied, so restored state goes
            // into a new handle.
            return new GermanyPassportRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyPassportRecognizer[] newArray(int size) {
            return new GermanyPassportRecognizer[size];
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
     * Has its own static native methods named like the outer ones; unqualified calls in this class
     * bind to the inner versions.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageHandle = fullDocumentImageNativeGet(nativeContext);
            // Returns null when the native handle is zero; otherwise it builds an Image and passes
            // this result along.
            return imageHandle != 0 ? ImageBuilder.buildImageFromNativeContext(imageHandle, true, this) : null;
        }

        @Override
        @Nullable
        public Image getImage() {
            long imageHandle = signatureImageNativeGet(nativeContext);
            // The signature image follows the same zero-handle rule.
            return imageHandle != 0 ? ImageBuilder.buildImageFromNativeContext(imageHandle, true, this) : null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // Uses Result.nativeSerialize on the result handle.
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
        public GermanyPassportRecognizer.Result clone() {
            // Wraps the handle returned by Result.nativeCopy.
            return new GermanyPassportRecognizer.Result(nativeCopy(this.nativeContext));
        }

        @Override
        public String toString() {
            return "Germany Passport Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long hnd);

        public static native void nativeDestruct(long hnd);

        public static native byte[] nativeSerialize(long hnd);

        public static native void nativeDeserialize(long hnd, byte[] bytes);

        public static native long fullDocumentImageNativeGet(long hnd);

        public static native long signatureImageNativeGet(long hnd);

        public static final Parcelable.Creator<GermanyPassportRecognizer.Result> CREATOR = new Parcelable.Creator<GermanyPassportRecognizer.Result>() {
            @Override
            public GermanyPassportRecognizer.Result createFromParcel(Parcel in) {
                // Constructs the native result first and then calls readFromParcel, unlike the
                // outer creator, which passes the Parcel into a constructor.
                GermanyPassportRecognizer.Result result = new GermanyPassportRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public GermanyPassportRecognizer.Result[] newArray(int size) {
                return new GermanyPassportRecognizer.Result[size];
            }
        };
    }
}

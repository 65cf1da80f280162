/*
 * Puts a native recognizer behind a long handle so it can be configured, copied, serialized and
 * parceled, and reports its output through a nested Result holding a second handle. The recognizer
 * methods pass nativeContext, plus any argument, to static native methods. The pointer constructor
 * builds the Result from the result handle tied to the recognizer handle. The static block loads
 * the native library before this class makes any native call.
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
 * Deprecated. Options live only in the native object: each setter forwards its argument to a
 * native call on nativeContext and keeps nothing in Java.
 */
@Deprecated
public final class GermanyIdOldRecognizer extends Recognizer<GermanyIdOldRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Allocates a native recognizer, then the pointer constructor wraps it and creates its Result.
     */
    public GermanyIdOldRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Changes only the native flag for returning the full document image.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extension) {
        // Stores the extension factors, as a float array, on the native recognizer for the full
        // document image.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extension.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        // Sets the native flag for returning the signature image.
        returnSignatureImageNativeSet(nativeContext, enabled);
    }

    /**
     * The Result is created from Entity.nativeGetNativeResultContext for the same pointer, so both
     * wrappers start from one handle.
     */
    public GermanyIdOldRecognizer(long pointer) {
        super(pointer, new GermanyIdOldRecognizer.Result(Entity.nativeGetNativeResultContext(pointer)));
    }

    @Override
    public Entity copyEntity() {
        return this.clone();
    }

    @Override
    public void consumeResult(@NonNull Entity otherCopy) {
        // A self call is skipped and other types throw. For a matching copy, the other object's
        // result handle is what native code receives.
        if (this != otherCopy) {
            if (!(otherCopy instanceof GermanyIdOldRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be GermanyIdOldRecognizer");
            } else {
                nativeConsumeResult(this.nativeContext, otherCopy.result.nativeContext);
            }
        }
    }

    @Override
    public final void destruct(long pointer) {
        // Frees the given handle rather than this.nativeContext.
        nativeDestruct(pointer);
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        // Overwrites the state of the current native object from the bytes; no new handle is made.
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
    public GermanyIdOldRecognizer clone() {
        // The copy wraps the handle from nativeCopy and does not reuse this.nativeContext.
        return new GermanyIdOldRecognizer(nativeCopy(this.nativeContext));
    }

    /**
     * Used by CREATOR with a new native handle; the Parcel goes to the superclass constructor
     * along with the Result.
     */
    public GermanyIdOldRecognizer(Parcel in, long pointer) {
        super(pointer, new GermanyIdOldRecognizer.Result(Entity.nativeGetNativeResultContext(pointer)), in);
    }

    // The native library must be loaded before any native method is used.
    static {
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<GermanyIdOldRecognizer> CREATOR = new Parcelable.Creator<GermanyIdOldRecognizer>() {
        @Override
        public GermanyIdOldRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is constructed first, then the Parcel is applied to it.
            return new GermanyIdOldRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyIdOldRecognizer[] newArray(int size) {
            return new GermanyIdOldRecognizer[size];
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
     * Its static natives share names with the outer class's, and unqualified calls here resolve to
     * the inner declarations.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageHandle = fullDocumentImageNativeGet(nativeContext);
            // A zero handle stands for no image and yields null; any other handle becomes an Image
            // built with this result.
            return imageHandle != 0 ? ImageBuilder.buildImageFromNativeContext(imageHandle, true, this) : null;
        }

        @Override
        @Nullable
        public Image getImage() {
            long imageHandle = signatureImageNativeGet(nativeContext);
            // The signature image uses the same zero-means-null rule.
            return imageHandle != 0 ? ImageBuilder.buildImageFromNativeContext(imageHandle, true, this) : null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // Serializes the result handle with Result.nativeSerialize, not the recognizer's
            // method.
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
        public GermanyIdOldRecognizer.Result clone() {
            // The copy holds the handle returned by Result.nativeCopy.
            return new GermanyIdOldRecognizer.Result(nativeCopy(this.nativeContext));
        }

        @Override
        public String toString() {
            return "Germany Id Old Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long hnd);

        public static native void nativeDestruct(long hnd);

        public static native byte[] nativeSerialize(long hnd);

        public static native void nativeDeserialize(long hnd, byte[] bytes);

        public static native long fullDocumentImageNativeGet(long hnd);

        public static native long signatureImageNativeGet(long hnd);

        public static final Parcelable.Creator<GermanyIdOldRecognizer.Result> CREATOR = new Parcelable.Creator<GermanyIdOldRecognizer.Result>() {
            @Override
            public GermanyIdOldRecognizer.Result createFromParcel(Parcel in) {
                // The native result is constructed before readFromParcel fills it, the reverse of
                // how the outer creator passes the Parcel into a constructor.
                GermanyIdOldRecognizer.Result result = new GermanyIdOldRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public GermanyIdOldRecognizer.Result[] newArray(int size) {
                return new GermanyIdOldRecognizer.Result[size];
            }
        };
    }
}

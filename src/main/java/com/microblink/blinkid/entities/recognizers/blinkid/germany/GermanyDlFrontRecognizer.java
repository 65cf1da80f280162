/*
 * Wraps a native recognizer for one document side that is addressed only through the nativeContext
 * handle, with every configuration, serialization, copy and result query going to a static native
 * method. Constructing a recognizer binds a Result to the native result context that belongs to
 * the same handle, and the Result hands out a full-document image and a signature image read from
 * native memory. The static initializer loads the native library before any of these calls can
 * run. Cloning goes through nativeCopy so that each copy has its own native object.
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

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

/**
 * Recognizer that scans front side of driver's license data from Germany.
 */
@Deprecated
public final class GermanyDlFrontRecognizer extends Recognizer<GermanyDlFrontRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    static {
        // Runs when the class loads, so native methods are available before nativeConstruct is
        // first called.
        NativeLibraryLoader.ensureLoaded();
    }

    // region Instantiation

    public GermanyDlFrontRecognizer() {
        // Builds a new native recognizer and delegates to the handle constructor.
        this(nativeConstruct());
    }

    public GermanyDlFrontRecognizer(long nativeContext) {
        // Derives the Result from this recognizer's own native result context, tying the two to
        // one native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public GermanyDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // The native recognizer exists before the superclass restores parcel state into it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<GermanyDlFrontRecognizer> CREATOR = new Parcelable.Creator<GermanyDlFrontRecognizer>() {
        public GermanyDlFrontRecognizer createFromParcel(final Parcel in) {
            // Every unparcelled instance gets a freshly constructed native recognizer.
            return new GermanyDlFrontRecognizer(in, nativeConstruct());
        }

        public GermanyDlFrontRecognizer[] newArray(final int size) {
            return new GermanyDlFrontRecognizer[size];
        }
    };

    public static native long nativeConstruct();
    // endregion

    // region Recognizer Implementation

    @Override
    public final void destruct(long nativeContext) {
        // Releases the native context given as an argument, not necessarily the field.
        nativeDestruct(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        // Returns a clone with its own native copy.
        return this.clone();
    }

    public static native void nativeDestruct(long nativeContext);
    // endregion

    // region Serializable Implementation

    @Override
    @Nullable
    public final byte[] serialize() {
        // Returns the native bytes as they are, which may be null.
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Loads the data into the current native recognizer in place.
        nativeDeserialize(nativeContext, data);
    }

    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] data);
    // endregion

    // region Cloneable Implementation

    @Override
    public void consumeResult(@NonNull Entity other) {
        // Self-consumption is a no-op.
        if (this == other) {
            // nothing has changed
            return;
        }

        // Rejects any other type with IllegalArgumentException before other.result is touched.
        if (!(other instanceof GermanyDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyDlFrontRecognizer");
        }

        // Native code merges the other recognizer's result into this one.
        nativeConsumeResult(nativeContext, other.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return this.clone();
    }

    @Override
    @NonNull
    public GermanyDlFrontRecognizer clone() {
        // The copy gets a new handle from nativeCopy and, through the handle constructor, a new
        // Result of its own.
        return new GermanyDlFrontRecognizer(nativeCopy(nativeContext));
    }

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    public static native long nativeCopy(long nativeContext);
    // endregion

    // region Getters/Setters

    /**
     * If set to true, it will return full-document image (image of whole document
     * on which recognition was performed) with every scanning result.
     *
     * @param returnFullDocumentImage Set to true to enable returning of full document image.
     */
    @Override
    public void setEnabled(boolean returnFullDocumentImage) {
        // Forwards the flag that controls returning a full-document image with later results.
        returnFullDocumentImageNativeSet(nativeContext, returnFullDocumentImage);
    }

    /**
     * Sets extension factors of full document image. These extension factors will be used
     * to determine how much relative to the size of the document the full document image
     * will be extended in each direction.
     *
     * @param extensionFactors extension factors of the full document image
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Converts the factors to a float array with toArray for the native setter.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * If set to true, it will return signature image with every scanning result.
     *
     * @param returnSignatureImage Set to true to enable returning of signature image.
     */
    @Override
    public void setSignatureEnabled(boolean returnSignatureImage) {
        // Forwards the flag that controls returning a signature image with later results.
        returnSignatureImageNativeSet(nativeContext, returnSignatureImage);
    }

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    // endregion

    public static final class Result extends Recognizer.Result
            implements FullDocumentImageSource, SignatureImageProvider {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(final Parcel source) {
                // A standalone native result is constructed first so readFromParcel has a native
                // object to restore into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        public Result(long nativeResult) { super(nativeResult); }

        public static native long nativeConstruct();

        @NonNull
        @Override
        public String toString() {
            return "Germany Dl Front Recognizer";
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A handle of 0 means no full-document image is present, and the method returns null.
            long imgNativeResult = fullDocumentImageNativeGet(nativeContext);
            // Passes this Result along with the native image handle when building the Image.
            return imgNativeResult != 0 ? ImageBuilder.buildImageFromNativeContext(imgNativeResult, true, this) : null;
        }

        @Nullable
        @Override
        public Image getImage() {
            // Works like getFullDocumentImage but reads the signature image handle, returning null
            // when the handle is 0.
            long imgNativeResult = signatureImageNativeGet(nativeContext);
            return imgNativeResult != 0 ? ImageBuilder.buildImageFromNativeContext(imgNativeResult, true, this) : null;
        }

        @Override
        public Result clone() {
            // Wraps a separate native copy of this result.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        public static native long fullDocumentImageNativeGet(long nativeContext);
        public static native long signatureImageNativeGet(long nativeContext);
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native byte[] nativeSerialize(long nativeContext);

        @Override
        public Entity.Result copyResult() {
            // Delegates to clone, typed as Entity.Result.
            return this.clone();
        }
    }
}

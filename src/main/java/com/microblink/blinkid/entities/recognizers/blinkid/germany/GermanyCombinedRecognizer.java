/*
 * Wraps a recognizer that lives in native code and is addressed only through the long handle
 * nativeContext, which every setter, serializer, copy and result query passes to a static native
 * method. Each recognizer owns a Result built from the native result context that belongs to its
 * own handle, so reading the Result reflects what the native recognizer has produced. Loading the
 * native library in the static initializer must happen before any native call. Copies use
 * nativeCopy to get a separate native object, while consumeResult pulls another recognizer's
 * result into this one.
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

import unnamed.BlinkIdResult;
import unnamed.CombinedDataSource;
import unnamed.CombinedRecognizerHolder;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.NativeLibraryLoader;
import unnamed.OperationStatus;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

/**
 * Recognizer that performs scanning of both sides of documents from Germany.
 */
@Deprecated
public final class GermanyCombinedRecognizer extends Recognizer<GermanyCombinedRecognizer.Result>
        implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    static {
        // Runs once when the class loads, so the native methods below resolve before any
        // constructor or CREATOR can call nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
    }

    // region Instantiation

    public GermanyCombinedRecognizer() {
        // Creates a fresh native recognizer and hands its handle to the handle constructor, which
        // also builds the matching Result.
        this(nativeConstruct());
    }

    /**
     * The Result gets the native result context taken from this recognizer's handle, not a
     * separately constructed one, so both objects describe the same native state.
     */
    public GermanyCombinedRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public GermanyCombinedRecognizer(Parcel parcel, long nativeContext) {
        // The superclass receives the parcel after the native object already exists, so restored
        // state has a native target to go into.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<GermanyCombinedRecognizer> CREATOR = new Parcelable.Creator<GermanyCombinedRecognizer>() {
        public GermanyCombinedRecognizer createFromParcel(final Parcel in) {
            // A new native recognizer is constructed for every unparcelled instance; the parcel
            // data is then applied to it by the parcel constructor.
            return new GermanyCombinedRecognizer(in, nativeConstruct());
        }

        public GermanyCombinedRecognizer[] newArray(final int size) {
            return new GermanyCombinedRecognizer[size];
        }
    };

    public static native long nativeConstruct();
    // endregion

    // region Recognizer Implementation

    @Override
    public final void destruct(long nativeContext) {
        // Uses the handle passed in rather than the field, so the caller decides which native
        // context is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        // Returns a clone backed by its own native copy, not this instance.
        return this.clone();
    }

    public static native void nativeDestruct(long nativeContext);
    // endregion

    // region Serializable Implementation

    @Override
    @Nullable
    public final byte[] serialize() {
        // Whatever bytes the native side produces are returned as they are; the annotation allows
        // null.
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Loads the bytes into the existing native recognizer rather than creating a new one.
        nativeDeserialize(nativeContext, data);
    }

    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] data);
    // endregion

    // region Cloneable Implementation

    @Override
    public void consumeResult(@NonNull Entity other) {
        // Consuming its own result would change nothing, so the native call is skipped.
        if (this == other) {
            // nothing has changed
            return;
        }

        // The type check runs before other.result is read, so a recognizer of any other type fails
        // with IllegalArgumentException and the native side never sees a foreign result context.
        if (!(other instanceof GermanyCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyCombinedRecognizer");
        }

        // The native side takes the other recognizer's result context and merges it into this
        // recognizer.
        nativeConsumeResult(nativeContext, other.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return this.clone();
    }

    @Override
    @NonNull
    public GermanyCombinedRecognizer clone() {
        // nativeCopy returns a new handle, and the handle constructor derives a new Result from
        // it, so the clone shares no Java Result object with the original.
        return new GermanyCombinedRecognizer(nativeCopy(nativeContext));
    }

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    public static native long nativeCopy(long nativeContext);
    // endregion

    // region Getters/Setters

    @Override
    @Nullable
    public BlinkIdResult getRecognizer() {
        // Exposes this recognizer's Result through the BlinkIdResult type.
        return result;
    }

    /**
     * If set to true, it will return full-document image (image of whole document
     * on which recognition was performed) with every scanning result.
     *
     * @param returnFullDocumentImage Set to true to enable returning of full document image.
     */
    @Override
    public void setEnabled(boolean returnFullDocumentImage) {
        // Only forwards the flag to the native recognizer, which affects the images it returns
        // from later scans.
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
        // The factors are flattened to a float array with toArray before crossing into native
        // code.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * If set to true, it will return signature image with every scanning result.
     *
     * @param returnSignatureImage Set to true to enable returning of signature image.
     */
    @Override
    public void setSignatureEnabled(boolean returnSignatureImage) {
        // Forwards the flag that controls whether the signature image is included with scanning
        // results.
        returnSignatureImageNativeSet(nativeContext, returnSignatureImage);
    }

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    // endregion

    public static final class Result extends Recognizer.Result
            implements BlinkIdResult, CombinedDataSource, SignatureImageProvider {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            // Unlike the recognizer's Result, an unparcelled Result gets its own standalone native
            // result from Result.nativeConstruct before readFromParcel fills it.
            public Result createFromParcel(final Parcel source) {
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
            return "Germany Combined Recognizer";
        }

        @Override
        public boolean isComplete() {
            // Completion is reported from the native first-side-done flag alone.
            return scanningFirstSideDoneNativeGet(nativeContext);
        }

        @Nullable
        @Override
        public Image getImage() {
            // A handle of 0 means the native result holds no signature image, and null is returned
            // for it.
            long imgNativeResult = signatureImageNativeGet(nativeContext);
            // Passes this Result along with the native image handle when the Image is built.
            return imgNativeResult != 0 ? ImageBuilder.buildImageFromNativeContext(imgNativeResult, true, this) : null;
        }

        @NonNull
        @Override
        public OperationStatus getCombinedData() {
            // The native side returns an ordinal that indexes OperationStatus.values(); for
            // example 0 maps to the first constant, and a value outside the range throws
            // ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(nativeContext)];
        }

        @Override
        public Result clone() {
            // Makes a separate native copy of the result and wraps it.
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

        public static native boolean scanningFirstSideDoneNativeGet(long nativeContext);
        public static native long signatureImageNativeGet(long nativeContext);
        public static native int documentDataMatchNativeGet(long nativeContext);
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native byte[] nativeSerialize(long nativeContext);

        @Override
        public Entity.Result copyResult() {
            // Same as clone, typed as Entity.Result.
            return this.clone();
        }

    }
}

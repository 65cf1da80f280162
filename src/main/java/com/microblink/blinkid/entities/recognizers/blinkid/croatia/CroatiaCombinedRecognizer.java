/*
 * Wraps a native recognizer for both sides of a Croatian ID card and exposes its settings and
 * result to Java code. Each method forwards to a static native function keyed by a long native
 * context handle. The recognizer and its nested Result each hold their own handle, and the
 * Result's handle is taken from the recognizer's handle through nativeGetNativeResultContext
 * during construction. The static initializer loads the native library before CREATOR or any
 * native method is used, and clones and parcel restores start from a new native context.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.croatia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.BlinkIdResult;
import unnamed.OperationStatus;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.SignatureOptionsSetter;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.SignatureImageProvider;
import unnamed.CombinedDataSource;
import unnamed.CombinedRecognizerHolder;

/**
 * Deprecated! Recognizer for Croatian ID front and back side.
 */
@Deprecated
public final class CroatiaCombinedRecognizer extends Recognizer<CroatiaCombinedRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Parcelable creator object for {@link CroatiaCombinedRecognizer}
     */
    public static final Parcelable.Creator<CroatiaCombinedRecognizer> CREATOR;

    static {
        // Runs first so that the native methods, including nativeConstruct inside CREATOR, are
        // linked before anything calls them.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<CroatiaCombinedRecognizer>() {
            @Override
            public CroatiaCombinedRecognizer createFromParcel(Parcel parcel) {
                // A fresh native recognizer is built first, and the parcel constructor then
                // applies the parcel contents to it.
                return new CroatiaCombinedRecognizer(parcel, CroatiaCombinedRecognizer.nativeConstruct());
            }

            @Override
            public CroatiaCombinedRecognizer[] newArray(int size) {
                return new CroatiaCombinedRecognizer[size];
            }
        };
    }

    /**
     * Constructs new instance of {@link CroatiaCombinedRecognizer}
     */
    public CroatiaCombinedRecognizer() {
        // Allocates a new native recognizer and delegates to the handle constructor, which also
        // creates the matching Result wrapper.
        this(nativeConstruct());
    }

    @Nullable
    @Override
    public BlinkIdResult getRecognizer() {
        // Returns the inherited result field, which holds the CroatiaCombinedRecognizer.Result
        // created in the constructor. That type implements BlinkIdResult.
        return result;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the native flag is changed. No Java-side state records whether the full document
        // image is returned.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors are flattened to a float array, the only form the native setter accepts.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        returnSignatureImageNativeSet(nativeContext, enabled);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming from itself does nothing, so native code never gets the same recognizer as
        // both source and target.
        if (this != entity) {
            // Other entity types are rejected before their result handle is read.
            if (!(entity instanceof CroatiaCombinedRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be CroatiaCombinedRecognizer");
            }
            // Gives native code this recognizer's handle and the other recognizer's result handle.
            nativeConsumeResult(nativeContext, entity.result.nativeContext);
        }
    }

    @Override
    public final void destruct(long nativeContext) {
        // Uses the handle passed in; the parameter shadows the nativeContext field.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Replaces native state from bytes, such as those returned by serialize.
        nativeDeserialize(nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public CroatiaCombinedRecognizer clone() {
        // nativeCopy yields an independent native context. The new wrapper builds its own Result
        // from that context, so the clone shares no Java Result object with the original.
        return new CroatiaCombinedRecognizer(nativeCopy(nativeContext));
    }

    /**
     * Result object for {@link CroatiaCombinedRecognizer}
     */
    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource, SignatureImageProvider {

        /**
         * Parcelable creator object
         */
        public static final Parcelable.Creator<CroatiaCombinedRecognizer.Result> CREATOR = new Parcelable.Creator<CroatiaCombinedRecognizer.Result>() {
            @Override
            public CroatiaCombinedRecognizer.Result createFromParcel(Parcel parcel) {
                // The native result is built before readFromParcel runs, so the new object has a
                // handle to fill.
                CroatiaCombinedRecognizer.Result result = new CroatiaCombinedRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public CroatiaCombinedRecognizer.Result[] newArray(int size) {
                return new CroatiaCombinedRecognizer.Result[size];
            }
        };

        /**
         * Constructs new instance of {@link CroatiaCombinedRecognizer.Result}
         *
         * @param nativeContext
         * 		Native context of the result
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public boolean isComplete() {
            // Completion is reported as soon as native code marks the first side as done.
            return scanningFirstSideDoneNativeGet(nativeContext);
        }

        @Nullable
        @Override
        public Image getImage() {
            // A zero handle means there is no signature image, and the method returns null.
            long imageContext = signatureImageNativeGet(nativeContext);
            if(imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @NonNull
        @Override
        public OperationStatus getCombinedData() {
            // The native int is used as an ordinal: 0 maps to the first OperationStatus constant
            // and 1 to the second. A value outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(nativeContext)];
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public String toString() {
            // A fixed label that does not depend on the scanned data.
            return "Croatia Combined Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        /**
         * Clones existing {@link CroatiaCombinedRecognizer.Result} object instance
         *
         * @return result clone
         */
        @Override
        public Result clone() {
            // Copies the native result, so the clone's data is independent of this object's data.
            return new Result(nativeCopy(nativeContext));
        }

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native long nativeCopy(long nativeContext);

        public static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        /**
         * Returns the ordinal that getCombinedData maps to an OperationStatus.
         */
        public static native int documentDataMatchNativeGet(long nativeContext);
    }

    /**
     * Constructs new {@link CroatiaCombinedRecognizer} from the native context
     * @param nativeContext native pointer
     */
    public CroatiaCombinedRecognizer(long nativeContext) {
        // The Result wraps whatever handle nativeGetNativeResultContext reports for this
        // recognizer's context.
        super(nativeContext, new CroatiaCombinedRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Constructs new {@link CroatiaCombinedRecognizer} from parcel
     *
     * @param parcel
     *      parcel
     * @param nativeContext
     *      native context of the recognizer
     */
    public CroatiaCombinedRecognizer(Parcel parcel, long nativeContext) {
        // Like the handle constructor, but the parcel is passed to the superclass along with the
        // fresh context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Used by both the no-argument constructor and CREATOR to get a new native recognizer.
     */
    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean set);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean set);

    /**
     * Receives the array produced by ExtensionFactors.toArray in onResult.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);
}

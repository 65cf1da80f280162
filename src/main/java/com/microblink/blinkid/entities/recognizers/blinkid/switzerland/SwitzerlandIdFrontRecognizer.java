package com.microblink.blinkid.entities.recognizers.blinkid.switzerland;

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
import unnamed.SignatureOptionsSetter;
import unnamed.SignatureImageProvider;

/**
 * Java wrapper around a native recognizer context. Every setter, copy and serialization call hands
 * the handle in nativeContext to a native method, and nothing is stored on the Java side.
 */
@Deprecated
public final class SwitzerlandIdFrontRecognizer extends Recognizer<SwitzerlandIdFrontRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void returnFullDocumentImageNativeSet(long nativeContext,
                                                               boolean returnFullDocumentImage);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    /**
     * The first handle is the receiving recognizer's context. The second is the source's result
     * context, not the source recognizer's own context.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer> CREATOR;

    static {
        // the native library has to be loaded before any native method is used
        NativeLibraryLoader.load();
        // CREATOR is assigned after the library load above, so createFromParcel can call
        // nativeConstruct.
        CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer>() {
            @Override
            public SwitzerlandIdFrontRecognizer createFromParcel(Parcel parcel) {
                // A new native context is created first and passed to the constructor with the
                // parcel, so the parcel never provides a handle of its own.
                return new SwitzerlandIdFrontRecognizer(parcel, nativeConstruct());
            }

            @Override
            public SwitzerlandIdFrontRecognizer[] newArray(int size) {
                return new SwitzerlandIdFrontRecognizer[size];
            }
        };
    }

    public SwitzerlandIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this same native context rather than
        // constructing one of its own.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public SwitzerlandIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creates a new instance of SwitzerlandIdFrontRecognizer
     */
    public SwitzerlandIdFrontRecognizer() {
        // Each default instance owns a newly constructed native context.
        this(nativeConstruct());
    }

    /**
     * Should full document image (scan of the whole document) be returned
     */
    @Override
    public void setEnabled(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(nativeContext, returnFullDocumentImage);
    }

    /**
     * Set extension factors of document full image.
     */
    @Override
    public void onResult(@NonNull final ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Should signature image be returned
     */
    @Override
    public void setSignatureEnabled(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(nativeContext, returnSignatureImage);
    }

    /**
     * Copies this recognizer as an entity.
     */
    @Override
    public Entity copyEntity() {
        // Goes through clone(), so every call produces a new copied native context.
        return clone();
    }

    /**
     * Takes over the result of another recognizer of the same type.
     */
    @Override
    public void consumeResult(@NonNull Entity result) {
        // Consuming its own result is skipped, which keeps the native call from using one context
        // as both source and target.
        if (this != result) {
            // Any other Entity, including recognizers of other types, is rejected before a native
            // call is made.
            if (!(result instanceof SwitzerlandIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdFrontRecognizer");
            }

            SwitzerlandIdFrontRecognizer sourceRecognizer = (SwitzerlandIdFrontRecognizer) result;

            // return the result from the native context to other context
            nativeConsumeResult(nativeContext, sourceRecognizer.result.nativeContext);
        }
    }

    /**
     * Destroys the given native context.
     */
    @Override
    public final void destruct(long nativeContext) {
        // Destroys the handle passed in, which need not be nativeContext.
        nativeDestruct(nativeContext);
    }

    /**
     * Restores the native state from serialized data.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Writes the bytes into the existing context instead of creating a new one.
        nativeDeserialize(nativeContext, data);
    }

    /**
     * Serializes the native state.
     */
    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    /**
     * Copies this recognizer as a recognizer.
     */
    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public SwitzerlandIdFrontRecognizer clone() {
        // The clone gets its own Result, built from the copied context.
        return new SwitzerlandIdFrontRecognizer(nativeCopy(nativeContext));
    }

    public static final class Result extends Recognizer.Result
            implements FullDocumentImageSource, SignatureImageProvider {

        public static native long nativeConstruct ();

        public static native void nativeDestruct (long nativeContext);

        public static native long nativeCopy (long nativeContext);

        public static native byte[] nativeSerialize (long nativeContext);

        public static native void nativeDeserialize (long nativeContext, byte[] array);

        public static native long fullDocumentImageNativeGet (long nativeContext);

        public static native long signatureImageNativeGet (long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A new native result context exists before the parcel is handed to j.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(final long nativeContext) {
            super(nativeContext);
        }

        /**
         * @return full document image or null if not set
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(this.nativeContext);
            // A zero handle means there is no full document image, so null is returned instead of
            // an Image wrapping nothing.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * @return signature image or null if not set
         */
        @Override
        @Nullable
        public Image getImage() {
            long nativeContext = signatureImageNativeGet(this.nativeContext);
            // Same rule as the full document image: a zero handle gives null.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long nativeContext) {
            // Destroys the handle it is given, not necessarily nativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        public Result clone() {
            // Built from the copied handle alone, with no recognizer attached.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            // A fixed label, the same for every result whatever it holds.
            return "Switzerland Id Front Recognizer";
        }
    }
}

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

/**
 * Java wrapper around a native recognizer context. All settings and results go through the handle
 * in nativeContext, and no Java-side state is kept.
 */
public final class SwitzerlandPassportRecognizer extends Recognizer<SwitzerlandPassportRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void returnFullDocumentImageNativeSet(long nativeContext,
                                                               boolean returnFullDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    /**
     * The target is this context. The source is the other recognizer's result context, not its
     * recognizer context.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static final Parcelable.Creator<SwitzerlandPassportRecognizer> CREATOR;

    static {
        // the native library has to be loaded before any native method is used
        NativeLibraryLoader.load();
        // CREATOR is set after the library load, so unpacking a parcel can call nativeConstruct.
        CREATOR = new Parcelable.Creator<SwitzerlandPassportRecognizer>() {
            @Override
            public SwitzerlandPassportRecognizer createFromParcel(Parcel parcel) {
                // A new native context is created before the parcel is applied, so no handle is
                // read from the parcel.
                return new SwitzerlandPassportRecognizer(parcel, nativeConstruct());
            }

            @Override
            public SwitzerlandPassportRecognizer[] newArray(int size) {
                return new SwitzerlandPassportRecognizer[size];
            }
        };
    }

    public SwitzerlandPassportRecognizer(long nativeContext) {
        // The Result wraps the result context obtained from this same native context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public SwitzerlandPassportRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creates a new instance of SwitzerlandPassportRecognizer
     */
    public SwitzerlandPassportRecognizer() {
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
     * Copies this recognizer as an entity.
     */
    @Override
    public Entity copyEntity() {
        // Delegates to clone(), so each call copies the native context again.
        return clone();
    }

    /**
     * Takes over the result of another recognizer of the same type.
     */
    @Override
    public void consumeResult(@NonNull Entity result) {
        // Passing this is a no-op, so one context is never both source and target of the consume.
        if (this != result) {
            // Other Entity types fail here before any native call.
            if (!(result instanceof SwitzerlandPassportRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SwitzerlandPassportRecognizer");
            }

            SwitzerlandPassportRecognizer sourceRecognizer = (SwitzerlandPassportRecognizer) result;

            // return the result from the native context to other context
            nativeConsumeResult(nativeContext, sourceRecognizer.result.nativeContext);
        }
    }

    /**
     * Destroys the given native context.
     */
    @Override
    public final void destruct(long nativeContext) {
        // Destroys the handle passed in, which may differ from nativeContext.
        nativeDestruct(nativeContext);
    }

    /**
     * Restores the native state from serialized data.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Loads the bytes into the current context. No new context is created.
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
    public SwitzerlandPassportRecognizer clone() {
        // The copy gets its own Result built from the copied context.
        return new SwitzerlandPassportRecognizer(nativeCopy(nativeContext));
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        public static native long nativeConstruct ();

        public static native void nativeDestruct (long nativeContext);

        public static native long nativeCopy (long nativeContext);

        public static native byte[] nativeSerialize (long nativeContext);

        public static native void nativeDeserialize (long nativeContext, byte[] array);

        public static native long fullDocumentImageNativeGet (long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A new native result context is created before the parcel is handed to j.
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
            // A zero handle means no image is available, and null is returned.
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
            // Destroys the handle it receives, not necessarily nativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        public Result clone() {
            // The copy wraps only the handle returned by nativeCopy.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            // A fixed label that does not reflect the result contents.
            return "Switzerland Passport Recognizer";
        }

    }
}

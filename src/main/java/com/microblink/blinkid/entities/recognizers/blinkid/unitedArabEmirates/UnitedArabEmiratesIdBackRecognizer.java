/*
 * Wraps a native recognizer handle and a paired native result handle, so that settings, copying,
 * parceling and serialization all act on native state. Every constructor first gets a native
 * handle, either fresh from nativeConstruct or from nativeCopy, and then builds the Result from
 * the result handle derived from that handle. Setters forward each value to native code as soon as
 * they are called. The full document image is fetched from the result handle each time it is asked
 * for. The static block loads the native library before CREATOR is built, so no native method can
 * run before the library is loaded.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.unitedArabEmirates;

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
 * Java wrapper around a native recognizer context. Each setter, copy and serialization call
 * forwards the handle in nativeContext, and no state is held on the Java side.
 */
@Deprecated
public final class UnitedArabEmiratesIdBackRecognizer extends Recognizer<UnitedArabEmiratesIdBackRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void returnFullDocumentImageNativeSet(long nativeContext,
                                                               boolean returnFullDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Assigned in the static block rather than at its declaration so that the assignment comes
     * after the library load.
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer> CREATOR;

    static {
        // the native library has to be loaded before any native method is used
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer>() {
            @Override
            public UnitedArabEmiratesIdBackRecognizer createFromParcel(Parcel parcel) {
                // Each unparceled recognizer gets its own freshly constructed native handle, which
                // is passed to the superclass constructor together with the parcel.
                return new UnitedArabEmiratesIdBackRecognizer(parcel, nativeConstruct());
            }

            @Override
            public UnitedArabEmiratesIdBackRecognizer[] newArray(int size) {
                return new UnitedArabEmiratesIdBackRecognizer[size];
            }
        };
    }

    public UnitedArabEmiratesIdBackRecognizer(long nativeContext) {
        // The Result is built from the handle that nativeGetNativeResultContext returns for this
        // recognizer's handle, not from a separately constructed result context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public UnitedArabEmiratesIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creates a new instance of UnitedArabEmiratesIdBackRecognizer
     */
    public UnitedArabEmiratesIdBackRecognizer() {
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
        // The factors are turned into a float array, and that array goes to native code as it is.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Copies this recognizer as an entity.
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Takes over the result of another recognizer of the same type.
     */
    @Override
    public void consumeResult(@NonNull Entity result) {
        // Consuming its own result does nothing, because the source and target handles would
        // belong to the same recognizer.
        if (this != result) {
            if (!(result instanceof UnitedArabEmiratesIdBackRecognizer)) {
                // Any other Entity type is rejected before the cast, so the cast below cannot
                // fail.
                throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdBackRecognizer");
            }

            // The call that follows passes the source's result handle, not its recognizer handle,
            // as the data to take over.
            UnitedArabEmiratesIdBackRecognizer sourceRecognizer = (UnitedArabEmiratesIdBackRecognizer) result;

            // return the result from the native context to other context
            nativeConsumeResult(nativeContext, sourceRecognizer.result.nativeContext);
        }
    }

    /**
     * Destroys the given native context.
     */
    @Override
    public final void destruct(long nativeContext) {
        // The parameter shadows the field, so the handle that is destroyed is the one the caller
        // supplies.
        nativeDestruct(nativeContext);
    }

    /**
     * Restores the native state from serialized data.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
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
    public UnitedArabEmiratesIdBackRecognizer clone() {
        // The copy goes through the handle constructor, so its Result wraps the result handle
        // derived from the copied handle rather than sharing this object's Result.
        return new UnitedArabEmiratesIdBackRecognizer(nativeCopy(nativeContext));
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
                // A native result context is constructed first, so readFromParcel has a handle to
                // fill.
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
            // This local shadows the field. It holds the handle of the image, not the handle of
            // the result.
            long nativeContext = fullDocumentImageNativeGet(this.nativeContext);
            // A zero handle means the result holds no full document image, so null is returned
            // instead of an Image.
            if (nativeContext != 0) {
                // Each call builds a new Image object from the image handle, with this result
                // passed in as the third argument.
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
            // Destroys the handle passed in, not necessarily nativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        public Result clone() {
            // The clone wraps a new handle returned by nativeCopy, not this result's handle.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            // Fixed text that does not depend on the native result's contents.
            return "United Arab Emirates ID back side";
        }

    }
}

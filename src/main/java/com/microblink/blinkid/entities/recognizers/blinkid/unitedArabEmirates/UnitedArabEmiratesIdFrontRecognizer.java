/*
 * Wraps a native recognizer for the front side of a United Arab Emirates ID and its native result,
 * each reached through a long handle. Constructors, clone, serialization, deserialization and
 * destruction all pass that handle to static native functions, and the Java objects hold no fields
 * of their own. Full document image settings reach the native side through setEnabled and
 * onResult. The static block loads the native library when the class initializes. Both Parcelable
 * creators first build a fresh native object, then fill it from the parcel.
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
 * Recognizer for United Arab Emirates ID front side.
 *
 * Use {@link UnitedArabEmiratesIdFrontRecognizer.Result} to acquire data from this API.
 */
@Deprecated
public final class UnitedArabEmiratesIdFrontRecognizer extends Recognizer<UnitedArabEmiratesIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    public UnitedArabEmiratesIdFrontRecognizer() {
        // Creates a new native recognizer and hands its handle to the single-handle constructor.
        this(nativeConstruct());
    }

    public UnitedArabEmiratesIdFrontRecognizer(Parcel parcel, long version) {
        // Pairs the Java Result with the native result context that belongs to this recognizer's
        // handle, then lets the superclass restore state from the parcel.
        super(version, new Result(Entity.nativeGetNativeResultContext(version)), parcel);
    }

    public UnitedArabEmiratesIdFrontRecognizer(long version) {
        super(version, new Result(Entity.nativeGetNativeResultContext(version)));
    }

    @Override
    public UnitedArabEmiratesIdFrontRecognizer clone() {
        // Copies the native state so that the clone and the original hold separate handles and can
        // change independently.
        return new UnitedArabEmiratesIdFrontRecognizer(nativeCopy(nativeContext));
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        public Result(long version) {
            super(version);
        }

        /**
         * Get full document image.
         *
         * @return {@link Image} instance containing document image
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle means the native result has no image, so the method returns null
            // instead of building an Image.
            long ptrToGetFdi = fullDocumentImageNativeGet(nativeContext);
            if (ptrToGetFdi != 0) {
                return ImageBuilder.buildImageFromNativeContext(
                        ptrToGetFdi,
                        true,
                        this);
            }
            return null;
        }

        @Override
        public String toString() {
            return "United Arab Emirates ID front side";
        }

        @Override
        public Entity.Result copyResult() {
            // Delegates to clone, so the returned copy gets its own native result handle.
            return clone();
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(nativeContext, bytes);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR
                = new Parcelable.Creator<Result>() {

            public Result createFromParcel(Parcel in) {
                // An empty native result is constructed first so that readFromParcel has a handle
                // to fill.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public final void destruct(long nativeHandle) {
            // Frees the handle it is given as a parameter, not the one stored in nativeContext.
            nativeDestruct(nativeHandle);
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeHandle);

        public static native long fullDocumentImageNativeGet(long nativeHandle);

        public static native byte[] nativeSerialize(long nativeHandle);

        public static native void nativeDeserialize(long nativeHandle, byte[] bytes);

        public static native void nativeDestruct(long nativeContext);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(nativeContext, bytes);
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

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeHandle);

    public static native byte[] nativeSerialize(long nativeHandle);

    public static native void nativeDeserialize(long nativeHandle, byte[] bytes);

    public static native void nativeDestruct(long nativeContext);

    @Override
    public void setEnabled(boolean enabled) {
        // Toggles the native flag that controls whether the full document image is returned with
        // the result.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The extension factors are flattened into a float array because the native setter takes
        // plain floats.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public void consumeResult(@NonNull Entity copiedEntity) {
        // Consuming its own result would copy the state onto itself, so this case returns early
        // and changes nothing.
        if (this == copiedEntity) {
            return;
        }
        // Only another recognizer of the same type carries a compatible native result; any other
        // entity type throws.
        if (!(copiedEntity instanceof UnitedArabEmiratesIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdFrontRecognizer");
        }
        UnitedArabEmiratesIdFrontRecognizer copied = (UnitedArabEmiratesIdFrontRecognizer) copiedEntity;
        // Passes this recognizer's handle together with the copied recognizer's result handle, so
        // the native side moves that result into this recognizer.
        nativeConsumeResult(nativeContext, copied.result.nativeContext);
    }

    public static native void nativeConsumeResult(long thisHandle, long copiedHandle);

    @Override
    public Entity copyEntity() {
        return clone();
    }

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnWholeFullDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    // load core library
    static {
        // Java initializes the class before any of its static methods run, so the library is
        // loaded before the first native call.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer> CREATOR
            = new Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer>() {

        public UnitedArabEmiratesIdFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is constructed first, and its handle goes to the parcel
            // constructor, which restores the saved state into it.
            return new UnitedArabEmiratesIdFrontRecognizer(in, nativeConstruct());
        }

        public UnitedArabEmiratesIdFrontRecognizer[] newArray(int size) {
            return new UnitedArabEmiratesIdFrontRecognizer[size];
        }
    };

}

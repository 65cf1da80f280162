/*
 * Wraps a native recognizer for the front of a Romanian identity card, where every setting, copy,
 * serialization and result transfer is a call into the native library keyed by the long handle in
 * nativeContext. The recognizer and its nested Result each hold their own handle, and the result
 * handle is taken from the recognizer's handle at construction so the two stay paired. The
 * settings offered here are whether a full document image is returned and how far its crop is
 * extended. Parcel restores build a fresh native object first and then fill it, and the static
 * block loads the native library before any native call.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.romania;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageExtensionOptions;

/**
 * Recognizer settings for Romania Id Card Front.
 */
@Deprecated
public final class RomaniaIdFrontRecognizer extends Recognizer<RomaniaIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Result of RomaniaIdFrontRecognizer.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * Only wraps a handle it is given; callers pass either the recognizer's result handle or a
         * new one from nativeConstruct.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long context);

        public static native void nativeDeserialize(long context, byte[] bytes);

        public static native void nativeDestruct(long context);

        public static native byte[] nativeSerialize(long context);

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
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // A native result is built before reading, so readFromParcel has a native object
                // to fill.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Object[] newArray(int i) {
                return new Result[i];
            }
        };

        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Full document image of the scanned document.
         *
         * @return the full document image or {@code null} if there is none.
         */
        @Override
        public @Nullable Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(nativeContext);
            // A handle of 0 means there is no image, and null is returned instead of building an
            // Image around it.
            if (imageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // The clone gets its own handle from nativeCopy rather than sharing this one.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            return "Romania Id Front Recognizer";
        }
    }


    @Override
    public RomaniaIdFrontRecognizer clone() {
        // The copied handle goes through the long constructor, which also binds the copy's own
        // result handle.
        return new RomaniaIdFrontRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean isEnabled);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    @Override
    public void setEnabled(boolean isEnabled) {
        // Controls whether the native recognizer produces the image later read through
        // Result.getFullDocumentImage.
        returnFullDocumentImageNativeSet(nativeContext, isEnabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors are flattened to a float array, the form the native setter takes.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle passed in, not the field, so the caller picks which native object
        // goes.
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
    public void consumeResult(@NonNull Entity consumableFrom) {
        // Consuming from itself would hand the same native object to both sides, so it returns
        // before any native call.
        if(this == consumableFrom) {
            // no consuming from itself
            return;
        }
        if (!(consumableFrom instanceof RomaniaIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be RomaniaIdFrontRecognizer");
        }
        // The source's result handle, not its recognizer handle, is what the native side reads
        // from.
        nativeConsumeResult(nativeContext, consumableFrom.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Creates RomaniaIdFrontRecognizer with default settings
     */
    public RomaniaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Internal use <br>
     * Construct from native context of another
     * @param nativeContext native context of another recognizer
     */
    public RomaniaIdFrontRecognizer(long nativeContext) {
        // The Result is bound to the result handle the native recognizer already holds, keeping
        // the pair together.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public RomaniaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // Static

    static {
        // Runs once on class load, before any native method of this class or its Result can be
        // called.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<RomaniaIdFrontRecognizer> CREATOR = new Parcelable.Creator<RomaniaIdFrontRecognizer>() {
        @Override
        public RomaniaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // The native recognizer exists before the constructor applies the parcel contents to
            // it.
            return new RomaniaIdFrontRecognizer(parcel, RomaniaIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public RomaniaIdFrontRecognizer[] newArray(int i) {
            return new RomaniaIdFrontRecognizer[i];
        }
    };
}

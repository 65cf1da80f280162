/*
 * Wraps a native recognizer through a long handle and pairs it with a Result whose own native
 * handle can yield a full document image. The recognizer handle is always obtained first (from
 * nativeConstruct, nativeCopy, or a fresh construct for unparceling) and the Result handle is
 * derived from it in the constructor. Configuration flows into native code through setEnabled and
 * onResult. Output flows back through getFullDocumentImage, which turns a non-zero native image
 * handle into an Image. Copy, merge, serialize and destroy are single native calls, and the static
 * initializer loads the native library before they can be used.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.belgium;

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
 * Takes its image options through the two full-document-image interfaces, and its only readable
 * output is the Result's image.
 */
@Deprecated
public final class BelgiumIdFrontRecognizer extends Recognizer<com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Creates a new BelgiumIdFrontRecognizer.
     */
    public BelgiumIdFrontRecognizer() {
        // Allocates the native recognizer and hands its handle to the handle constructor for
        // pairing with a Result.
        this(nativeConstruct());
    }

    /**
     * Needed for cloning.
     */
    public BelgiumIdFrontRecognizer(long nativeContext) {
        // The Result's handle is derived from this recognizer's handle, so both refer to one
        // native object; a copied handle from clone therefore yields a Result for the copy, not
        // for the original.
        super(nativeContext, new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    public static native long nativeConstruct();

    @Override
    public void setEnabled(boolean enabled) {
        // Stores the flag only in native state; no Java field records it.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public void onResult(@NonNull ExtensionFactors factors) {
        // Converts the factors to a primitive float array for the native setter; the array layout
        // comes from ExtensionFactors.toArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, factors.toArray());
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity source) {
        // A self-merge returns at once, so the native merge never reads from and writes to the
        // same object.
        if (this == source) {
            return;
        }
        // Only another BelgiumIdFrontRecognizer is accepted; any other Entity throws
        // IllegalArgumentException.
        if(!(source instanceof BelgiumIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BelgiumIdFrontRecognizer");
        }
        // Combines this recognizer's handle with the source's result handle, so it is the source's
        // result that is merged.
        nativeConsumeResult(nativeContext, source.result.nativeContext);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Uses the handle parameter, not the field, so the caller decides which native object is
        // freed.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] serialized) {
        nativeDeserialize(nativeContext, serialized);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Returns the native byte form of this recognizer's state, which deserialize accepts back.
        return nativeSerialize(nativeContext);
    }

    public static native void nativeConsumeResult(long thisHandle, long sourceHandle);

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] serialized);

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer clone() {
        // nativeCopy allocates a separate native recognizer; the new instance builds its own
        // Result from that handle, and copyEntity and copyRecognizer both route through here.
        return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer(nativeCopy(nativeContext));
    }

    public static final Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer> CREATOR = new Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer>() {
        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer createFromParcel(Parcel in) {
            // Allocates a native recognizer before reading the parcel, so the parcel constructor
            // always receives a live handle.
            return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer[] newArray(int size) {
            return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer[size];
        }
    };

    public BelgiumIdFrontRecognizer(Parcel in, long nativeHandle) {
        // Pairs the handle with its Result like the handle constructor does, and also gives the
        // parcel to the superclass.
        super(nativeHandle, new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeHandle)), in);
    }

    static {
        // Runs when the class is initialized, so the native methods are bound before any instance
        // is created.
        NativeLibraryLoader.load();
    }

    /**
     * Holds the native result handle and builds a full document image from it only when asked.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // An empty native result is created first and the parcel is then read into it, so
                // each unparceled Result owns its handle.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gives a native image handle for the result, or 0 when there is no image.
         */
        public native static long fullDocumentImageNativeGet(long nativeContext);

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The local holds the image handle, which differs from this.nativeContext, the
            // result's own handle.
            long nativeHandle = fullDocumentImageNativeGet(this.nativeContext);
            // A zero image handle yields null, so a missing image is never wrapped as an Image.
            if(nativeHandle != 0L) {
                // Passes this Result with the image handle, tying the Image to the result that
                // produced it.
                return ImageBuilder.buildImageFromNativeContext(nativeHandle, true, this);
            } else {
                return null;
            }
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
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] serialized) {
            // Writes the serialized bytes into the current native result without changing its
            // handle.
            nativeDeserialize(nativeContext, serialized);
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serialized);

        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer.Result clone() {
            // A new handle from nativeCopy backs the clone, so the clone and this Result hold
            // separate native results.
            return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer.Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            // A constant label that stays the same whatever the result holds.
            return "Belgium Id Front Recognizer";
        }
    }

}

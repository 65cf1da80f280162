/*
 * Wraps a native recognizer for the front of a Singapore driving licence, holding a long handle to
 * the native object and passing it to a native method for every operation. A nested Result wraps a
 * second handle, fetched from the recognizer's handle when the recognizer is built, and gives
 * access to the full document image. The recognizer itself exposes two settings: whether that
 * image is returned and the factors by which its crop is extended. Copies, serialization, parcel
 * restores and result transfers all go through native code, and the static block loads the library
 * before any of these run.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.singapore;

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
 * Recognizer settings for Singapore Dl Front.
 */
@Deprecated
public final class SingaporeDlFrontRecognizer extends Recognizer<SingaporeDlFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Result of SingaporeDlFrontRecognizer.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * Takes ownership of no new native object; the handle comes from a recognizer or from
         * nativeConstruct.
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
                // Creates the native result first so that readFromParcel has something to write
                // into.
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
            // Zero is the marker for no image; any other value is wrapped as an Image tied to this
            // Result.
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
            // nativeCopy yields a separate handle, so the clone does not share this result's
            // native object.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            return "Singapore Dl Front Recognizer";
        }
    }


    @Override
    public SingaporeDlFrontRecognizer clone() {
        // Wrapping the copied handle with the long constructor also pairs the copy with its own
        // result.
        return new SingaporeDlFrontRecognizer(nativeCopy(nativeContext));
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
        // Turns full document image output on or off in native settings; the image appears in
        // Result only when enabled.
        returnFullDocumentImageNativeSet(nativeContext, isEnabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Native code takes the extension factors as a plain float array, so they are converted
        // here.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Acts on the handle argument rather than the field, leaving the choice of object to the
        // caller.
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
        // A recognizer passed to itself is ignored, so no native transfer happens between one
        // object and itself.
        if(this == consumableFrom) {
            // no consuming from itself
            return;
        }
        // Entities of any other type are rejected with IllegalArgumentException before native code
        // sees them.
        if (!(consumableFrom instanceof SingaporeDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeDlFrontRecognizer");
        }
        // Reads from the source's result handle and writes into this recognizer's native state.
        nativeConsumeResult(nativeContext, consumableFrom.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Creates SingaporeDlFrontRecognizer with default settings
     */
    public SingaporeDlFrontRecognizer() {
        // Starts from a native recognizer with default settings.
        this(nativeConstruct());
    }

    /**
     * Internal use <br>
     * Construct from native context of another
     * @param nativeContext native context of another recognizer
     */
    public SingaporeDlFrontRecognizer(long nativeContext) {
        // Binds the Result to the native recognizer's own result handle so both refer to the same
        // pair.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public SingaporeDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // As with the long constructor, with the parcel handed to the superclass to restore state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // Static

    static {
        // Loads the native library once, before any native method of this class or its Result
        // runs.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<SingaporeDlFrontRecognizer> CREATOR = new Parcelable.Creator<SingaporeDlFrontRecognizer>() {
        @Override
        public SingaporeDlFrontRecognizer createFromParcel(Parcel parcel) {
            // Builds the native object before the constructor restores the parcel into it.
            return new SingaporeDlFrontRecognizer(parcel, SingaporeDlFrontRecognizer.nativeConstruct());
        }

        @Override
        public SingaporeDlFrontRecognizer[] newArray(int i) {
            return new SingaporeDlFrontRecognizer[i];
        }
    };
}

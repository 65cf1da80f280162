package com.microblink.blinkid.entities.recognizers.blinkid.egypt;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;

/**
 * Recognizer for Egypt ID.
 */
@Deprecated
public final class EgyptIdFrontRecognizer extends Recognizer<EgyptIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    // loads the native library before any native method is used
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Result of the Egypt ID Front Recognizer.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result must exist before the parcel data can be applied to it, so
                // construction comes first.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        /** Construct */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets the full document front side image if it is attempted to be extracted by recognizer
         * or not.
         *
         * @return full document front side image or null if not enabled or not scanned
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero context means no image is available, either because extraction was not
            // enabled or because nothing was scanned; null is returned in that case.
            long imageContext = fullDocumentImageNativeGet(nativeContext);
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        public Entity.Result copyResult() {
            // Returns an independent copy rather than this instance.
            return clone();
        }

        /**
         * Native method wrapper: fullDocumentImageNativeGet()
         *
         * @return long
         */
        public static native long fullDocumentImageNativeGet(long ptr);

        /** Native method wrapper: nativeDeserialize() */
        public static native void nativeDeserialize(long ptr, byte[] bytes);

        /** Native method wrapper: nativeSerialize() */
        public static native byte[] nativeSerialize(long ptr);

        /** Native method wrapper: nativeConstruct() */
        public static native long nativeConstruct();

        /** Native method wrapper: nativeCopy() */
        public static native long nativeCopy(long ptr);

        /** Native method wrapper: nativeDestruct() */
        public static native void nativeDestruct(long ptr);

        /** Serializes the native result. */
        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        /** Deserializes bytes into the native result. */
        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(nativeContext, bytes);
        }

        /** Releases the native result. */
        @Override
        public final void destruct(long nativeContext) {
            // Destroys the context passed in rather than the field, so the caller decides which
            // context is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy gets its own native context, independent of this result.
            return new Result(nativeCopy(nativeContext));
        }

        @NonNull
        @Override
        public String toString() {
            return "Egypt Id Front Recognizer";
        }
    }

    /** Construct */
    public EgyptIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /** Constructs from a native recognizer context. */
    public EgyptIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native context, so both
        // objects refer to the same native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /** Constructor used for parcelable deserialization. */
    public EgyptIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the plain constructor; the parcel is also handed to the superclass.
        super(nativeContext ,new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public EgyptIdFrontRecognizer clone() {
        // The clone gets its own native copy, so changes to either recognizer do not reach the
        // other.
        return new EgyptIdFrontRecognizer(nativeCopy(nativeContext));
    }

    /**
     * See {@link FullDocumentImageOptionsListener#setEnabled(boolean)} for details.
     */
    @Override
    public void setEnabled(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(nativeContext, returnFullDocumentImage);
    }

    /**
     * native implementation of returnFullDocumentImage setter.
     *
     * @param nativeHandle context
     * @param isEnabled boolean
     */
    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean isEnabled);

    /**
     * See {@link FullDocumentImageExtensionOptions#onResult(ExtensionFactors)} for details.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors factors) {
        // The factors are converted to a float array before they are handed to the native setter.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, factors.toArray());
    }

    /**
     * native implementation of extensionFactors setter.
     *
     * @param nativeHandle contex
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle, float[] extensionFactors);

    @Override
    public Entity copyEntity() {
        // Returns an independent copy, never this instance.
        return clone();
    }

    /** Consumes the result of another recognizer of the same type. */
    @Override
    public void consumeResult(@NonNull Entity other) {
        // Consuming its own result is a no-op, so the native layer is never asked to merge a
        // context into itself.
        if (this == other) {
            return;
        }
        // Only another EgyptIdFrontRecognizer is accepted; any other entity type throws before any
        // native call is made.
        if (!(other instanceof EgyptIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be EgyptIdFrontRecognizer");
        }
        // The other recognizer's native handle is passed alongside this one; the other object is
        // left unchanged on the Java side.
        nativeConsumeResult(nativeContext, other.result.nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        // Same as the other copy methods: a new recognizer with its own native context.
        return clone();
    }

    /** Deserializes bytes into the native recognizer. */
    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(nativeContext, bytes);
    }

    /** Serializes the native recognizer. */
    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    /** Native method wrapper: nativeSerialize() */
    public static native byte[] nativeSerialize(long nativeContext);

    /** Native method wrapper: nativeDeserialize() */
    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    /** Native method wrapper: nativeConstruct() */
    public static native long nativeConstruct();

    /** Native method wrapper: nativeCopy() */
    public static native long nativeCopy(long nativeContext);

    /** Native method wrapper: nativeConsumeResult() */
    public static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    /** Native method wrapper: nativeDestruct() */
    public static native void nativeDestruct(long nativeContext);

    @Override
    public final void destruct(long nativeContext) {
        // As with the result, the context to destroy is supplied by the caller.
        nativeDestruct(nativeContext);
    }

    /** Parcelable creator */
    public static final Parcelable.Creator<EgyptIdFrontRecognizer> CREATOR =
            new Parcelable.Creator<EgyptIdFrontRecognizer>() {
                @Override
                public EgyptIdFrontRecognizer createFromParcel(Parcel source) {
                    // The native recognizer is created before the constructor applies the parcel
                    // contents to it.
                    long ctx = nativeConstruct();
                    return new EgyptIdFrontRecognizer(source, ctx);
                }

                @Override
                public EgyptIdFrontRecognizer[] newArray(int i) {
                    return new EgyptIdFrontRecognizer[i];
                }
            };
}

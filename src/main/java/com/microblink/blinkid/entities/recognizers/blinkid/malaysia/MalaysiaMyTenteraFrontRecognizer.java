package com.microblink.blinkid.entities.recognizers.blinkid.malaysia;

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
 * Recognizer for the front side of the Malaysian MyTentera card.
 */
@Deprecated
public final class MalaysiaMyTenteraFrontRecognizer extends Recognizer<MalaysiaMyTenteraFrontRecognizer.Result> implements
        FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    static {
        // Loads the native library when the class initializes, before any native method below can
        // run. Every method in this class depends on it.
        NativeLibraryLoader.load();
    }

    /**
     * The result of {@link MalaysiaMyTenteraFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * The result wraps a native context it is given and allocates none itself, so the caller
         * decides who owns that context.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the full document image.
         *
         * @return the full document image, or <code>null</code> if it is not available.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            final long nativeContext = fullDocumentImageNativeGet(this.nativeContext);
            // A returned context of 0 means the native side holds no full document image.
            if (nativeContext == 0) {
                return null;
            }
            // Each call builds a new Image object over the native image context, passing this
            // result along with it.
            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }

        /**
         * Constructs the recognition result into byte array. Used internally.
         *
         * @param nativeContext
         *          native context of the result
         * @return serialized representation of the result
         */
        @Nullable
        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Deserializes the recognition result from the byte array. Used internally.
         *
         * @param nativeContext
         *          native context of the result
         */
        public static native void nativeDeserialize(long nativeContext, @NonNull byte[] serializedRes);

        /**
         * Creates native context of this result.
         *
         * @return native context of this result.
         */
        public static native long nativeConstruct();

        /**
         * Destroy native context of this recognizer and release allocated resources.
         *
         * @param nativeContext
         *          native context of the result
         */
        public static native void nativeDestruct(long nativeContext);

        /**
         * Creates copy of native object and returns its native context.
         *
         * @param nativeContext native context of the object to be copied
         * @return new copy of native object.
         */
        public static native long nativeCopy(long nativeContext);


        /* **************************************** FullDocumentImageSource methods **************************************** */

        public static native long fullDocumentImageNativeGet(long nativeContext);


        /* **************************************** Parcel & Clone implementation ****************************************** */

        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @NonNull
        public final Result clone() {
            // The clone wraps the context returned by nativeCopy, so it gets its own native data
            // rather than sharing this result's.
            return new Result(Result.nativeCopy(nativeContext));
        }

        public final void destruct(long nativeContext) {
            // Destroys the context passed in, which need not be this result's own field.
            nativeDestruct(nativeContext);
        }

        public final void deserialize(@NonNull byte[] serializedRes) {
            // Overwrites the native data in place, so the context must already exist. This is why
            // the parcel creator constructs one first.
            nativeDeserialize(nativeContext, serializedRes);
        }

        @Override
        public String toString() {
            return "Malaysia My Tentera Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // The native context has to exist before readFromParcel, because the parcel data
                // is read into it.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    } /* Result class end */


    /* **************************************** Full document image options **************************************** */

    /**
     * Whether or not to return the full document image.
     *
     * @param returnFullDocumentImage
     *           <code>true</code> if to return or <code>false</code> if not.
     */
    public void setEnabled(boolean returnFullDocumentImage) {
        // The flag goes straight to this recognizer's native context. Nothing is kept on the Java
        // side.
        returnFullDocumentImageNativeSet(nativeContext, returnFullDocumentImage);
    }

    /**
     * Sets the extension factors around the document image.
     *
     * @param extensionFactors
     *            extension factors to be set
     */
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The extension factors reach native code only as the float array from toFloatArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /* **************************************** Native methods **************************************** */
    /**
     * Sets the property which should documentImage result be returned.
     *
     * @param nativeContext
     *          native context of this recognizer
     * @param returnDocumentImage
     *          Return document image.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    /* **************************************** Constructors **************************************** */

    /**
     * Default style constructor for the Malaysia MyTentera front recognizer.
     */
    public MalaysiaMyTenteraFrontRecognizer() {
        // one native context backs both the recognizer and its result
        this(nativeConstruct());
    }

    /* **************************************** Parcel & Clone implementation ****************************************** */

    /**
     * Creates native context of this recognizer.
     *
     * @return native context of this recognizer.
     */
    public native static long nativeConstruct();

    /**
     * Destroy native context of this recognizer and release allocated resources.
     *
     * @param nativeContext
     *          native context of the Recognizer
     */
    public native static void nativeDestruct(long nativeContext);

    /**
     * Creates copy of native object and returns its native context.
     *
     * @param nativeContext
     *            native context of the object to be copied
     * @return new copy of native object.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * Constructs the recognizer into byte array. Used internally.
     *
     * @param nativeContext
     *            native context of the Recognizer
     * @return serialized representation of the recognizer
     */
    @Nullable
    public static native byte[] nativeSerialize(long nativeContext);

    /**
     * Deserializes the recognizer from the byte array. Used internally.
     *
     * @param nativeContext
     *          native context of the recognizer
     * @param data
     *          serialized representation of the recognizer
     */
    public static native void nativeDeserialize(long nativeContext, @NonNull byte[] data);

    /**
     * Copies the result's native context data into this Recognizer's native context.
     *
     * @param nativeContext
     *          this recognizer's native context
     * @param otherNativeContext
     *          native context of the result to be consumed
     */
    public static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    @NonNull
    @Override
    public final MalaysiaMyTenteraFrontRecognizer clone() {
        // The clone wraps a copied native context, and its result is taken from that copy, not
        // from this recognizer.
        return new MalaysiaMyTenteraFrontRecognizer(nativeCopy(nativeContext));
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

    @NonNull
    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity source) {
        // Consuming from itself does nothing, since source and target would be the same native
        // context.
        if (this != source) {
            // Only a recognizer of this exact class is accepted. Any other entity is rejected with
            // an exception instead of being ignored.
            if (source instanceof MalaysiaMyTenteraFrontRecognizer) {
                MalaysiaMyTenteraFrontRecognizer mrRef = (MalaysiaMyTenteraFrontRecognizer)source;
                // Reads the source's result context, not the source recognizer's own context, and
                // writes into this recognizer's context.
                nativeConsumeResult(nativeContext, mrRef.result.nativeContext);
            } else {
                throw new IllegalArgumentException("Parameter type has to be MalaysiaMyTenteraFrontRecognizer");
            }
        }
    }

    @NonNull
    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    public static final Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer>() {
        @NonNull
        @Override
        public MalaysiaMyTenteraFrontRecognizer createFromParcel(@NonNull final Parcel source) {
            // A fresh native context is created first. The super constructor then restores the
            // parcel contents into it.
            return new MalaysiaMyTenteraFrontRecognizer(source, nativeConstruct());
        }

        @NonNull
        @Override
        public MalaysiaMyTenteraFrontRecognizer[] newArray(final int size) {
            return new MalaysiaMyTenteraFrontRecognizer[size];
        }
    };

    /* **************************************** Constructors from native context **************************************** */

    public MalaysiaMyTenteraFrontRecognizer(long nativeContext) {
        // The result context comes from the recognizer's context, not from Result.nativeConstruct.
        // The two stay linked and the result needs no allocation of its own.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public MalaysiaMyTenteraFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the constructor above. The result exists before the parcel is handed to
        // the super constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
}

package com.microblink.blinkid.entities.recognizers.blinkid.mexico;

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
import unnamed.SignatureOptionsSetter;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;
import unnamed.SignatureImageProvider;

/**
 * Recognizer for the Mexico voter ID - front side.
 */
@Deprecated
public final class MexicoVoterIdFrontRecognizer extends Recognizer<MexicoVoterIdFrontRecognizer.Result> implements
        FullDocumentImageOptionsListener, SignatureOptionsSetter, FullDocumentImageExtensionOptions {

    static {
        // Loads the native library when the class initializes. Every native call in this class,
        // including those of the nested result, relies on it.
        NativeLibraryLoader.load();
    }

    /**
     * Mexico voter ID front result
     */
    public static final class Result extends Recognizer.Result implements SignatureImageProvider, FullDocumentImageSource {

        /**
         * The result only wraps the native context it receives. Whether that context is standalone
         * or belongs to a recognizer is up to the caller.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns image of the signature.
         * If document does not have signature, image will be null.
         *
         * @return image of the signature
         */
        @Nullable
        @Override
        public Image getImage() {
            final long nativeContext = signatureImageNativeGet(this.nativeContext);
            // A context of 0 means no signature image is held, for instance when the document has
            // no signature. Callers must handle the null return.
            if (nativeContext == 0) {
                return null;
            }
            // Each call creates a new Image object over the native signature context, passing this
            // result along with it.
            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            final long fullDocumentImageNativeContext = fullDocumentImageNativeGet(nativeContext);
            // As with the signature, 0 from the native getter means no full document image is
            // held, and null is returned.
            if (fullDocumentImageNativeContext == 0) {
                return null;
            }
            return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
        }

        /* **************************************** Native methods **************************************** */
        /**
         * Returns the native context of the signature image.
         *
         * @param nativeContext
         *         native context of this result
         *
         * @return native context of the signature image, or 0 if there is none.
         */
        public static native long signatureImageNativeGet(long nativeContext);

        /**
         * Returns the native context of the full document image.
         *
         * @param nativeContext
         *         native context of this result
         *
         * @return native context of the full document image, or 0 if there is none.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Constructs the recognition result into byte array. Used internally.
         *
         * @param nativeContext
         *          native context of the result
         *
         * @return serialized representation of the result
         */
        @Nullable
        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Deserializes the recognition result from the byte array. Used internally.
         *
         * @param nativeContext
         *          native context of the result
         * @param data
         *          serialized representation of the result
         */
        public static native void nativeDeserialize(long nativeContext, @NonNull byte[] data);

        /**
         * Creates native context of this result.
         *
         * @return native context of this result.
         */
        public static native long nativeConstruct();

        /**
         * Destroy native context of this result and release allocated resources.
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
            // nativeCopy yields a separate native context, so the clone and this result do not
            // share native data.
            return new Result(Result.nativeCopy(nativeContext));
        }

        public final void destruct(long nativeContext) {
            // Destroys the context given as the argument, which need not be this result's own
            // field.
            nativeDestruct(nativeContext);
        }

        public final void deserialize(@NonNull byte[] data) {
            // Writes the bytes into the existing native context. That context must already be
            // allocated, which the parcel creator ensures.
            nativeDeserialize(nativeContext, data);
        }

        @Override
        public String toString() {
            return "Mexico Voter Id Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @NonNull
            @Override
            public Result createFromParcel(@NonNull final Parcel source) {
                // The native context is constructed before readFromParcel, because reading the
                // parcel fills that context.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @NonNull
            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };
    } /* Result class end */


    /* **************************************** Image options **************************************** */

    /**
     * Whether or not to return signature image of the document.
     *
     * @param returnSignatureImage <code>true</code> if to return or <code>false</code> if not.
     */
    @Override
    public void setSignatureEnabled(boolean returnSignatureImage) {
        // Only sets the flag on this recognizer's native context. No copy of the setting is kept
        // in Java.
        returnSignatureImageNativeSet(nativeContext, returnSignatureImage);
    }

    /**
     * Whether or not to return the full document image.
     *
     * @param returnFullDocumentImage
     *           <code>true</code> if to return or <code>false</code> if not.
     */
    public void setEnabled(boolean returnFullDocumentImage) {
        // The full document image flag is set separately from the signature flag. Each controls
        // only its own image.
        returnFullDocumentImageNativeSet(nativeContext, returnFullDocumentImage);
    }

    /**
     * Sets the extension factors around the document image.
     *
     * @param extensionFactors
     *            extension factors to be set
     */
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors are passed to native code as the float array produced by toFloatArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }


    /* **************************************** Native methods **************************************** */
    /**
     * Sets the property which should signatureImage result be returned.
     *
     * @param nativeContext
     *          native context of this recognizer
     * @param returnSignatureImage
     *          whether signature image should be returned.
     */
    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    /**
     * Sets the property which should fullDocumentImage result be returned.
     *
     * @param nativeContext
     *          native context of this recognizer
     * @param returnFullDocumentImage
     *          whether full document image should be returned.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    /* **************************************** Constructors **************************************** */

    public MexicoVoterIdFrontRecognizer() {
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
    public final MexicoVoterIdFrontRecognizer clone() {
        // The clone's result comes from the copied native context, so clone and original never
        // share native state.
        return new MexicoVoterIdFrontRecognizer(nativeCopy(nativeContext));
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
        // When source is this object there is nothing to copy, so the call returns without
        // touching native state.
        if (this != source) {
            // Any entity that is not this exact recognizer class is refused with
            // IllegalArgumentException, never silently skipped.
            if (source instanceof MexicoVoterIdFrontRecognizer) {
                MexicoVoterIdFrontRecognizer mrRef = (MexicoVoterIdFrontRecognizer)source;
                // The source's result context, not its recognizer context, is read and its data
                // copied into this recognizer's context.
                nativeConsumeResult(nativeContext, mrRef.result.nativeContext);
            } else {
                throw new IllegalArgumentException("Parameter type has to be MexicoVoterIdFrontRecognizer");
            }
        }
    }

    @NonNull
    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    public static final Parcelable.Creator<MexicoVoterIdFrontRecognizer> CREATOR = new Parcelable.Creator<MexicoVoterIdFrontRecognizer>() {
        @NonNull
        @Override
        public MexicoVoterIdFrontRecognizer createFromParcel(@NonNull final Parcel source) {
            // A new native context is allocated first. The super constructor then restores the
            // parcel contents into it.
            return new MexicoVoterIdFrontRecognizer(source, nativeConstruct());
        }

        @NonNull
        @Override
        public MexicoVoterIdFrontRecognizer[] newArray(final int size) {
            return new MexicoVoterIdFrontRecognizer[size];
        }
    };

    /* **************************************** Constructors from native context **************************************** */

    public MexicoVoterIdFrontRecognizer(long nativeContext) {
        // Taking the result context from the recognizer's own context keeps recognizer and result
        // bound to one native object. Result.nativeConstruct is not used here.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public MexicoVoterIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Pairs the result with the recognizer's context the same way as above, before the super
        // constructor reads the parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
}

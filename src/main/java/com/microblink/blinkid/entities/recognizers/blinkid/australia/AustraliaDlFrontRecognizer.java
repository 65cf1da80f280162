/*
 * Exposes a native recognizer for the front side of a driving licence, together with its result,
 * through handles held in nativeContext. The recognizer forwards each setting to native code: full
 * document image on or off, extension factors, and signature image on or off. The Result turns
 * nonzero native image handles for the full document and signature into Image objects and returns
 * null for a 0 handle. Copying, serialization, destruction and merging are also delegated to
 * native methods. Unparceling begins from a newly constructed native object.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.australia;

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
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

/**
 * Recognizer for scanning the front side of Australian driving licenses.
 *
 * @deprecated
 */
@Deprecated
public final class AustraliaDlFrontRecognizer
        extends Recognizer<AustraliaDlFrontRecognizer.Result> implements
        FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter
{

    /**
     * Results obtained from the {@link AustraliaDlFrontRecognizer}
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        /**
         * The native result is constructed before readFromParcel so that the parceled data has a
         * handle to be read into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a given native result handle without allocating anything.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets the full document image.
         *
         * @return full document image or null if non existent.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Checks the native handle first: 0 means no full document image and gives null, and a
            // nonzero handle is built into an Image through ImageBuilder with this result.
            long nativeImage = fullDocumentImageNativeGet(nativeContext);
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets the signature image.
         *
         * @return signature image or null if non existent.
         */
        @Override
        @Nullable
        public Image getImage() {
            // Uses the same rule as the full document image, applied to the signature handle: 0
            // gives null, anything else gives a wrapped Image.
            long nativeImage = signatureImageNativeGet(nativeContext);
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets the string describing the type and the name of the scanned result.
         */
        @Override
        public String toString() {
            // Returns a fixed name and never the scanned content.
            return "Australia Dl Front Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeHandle);

        public static native long signatureImageNativeGet(long nativeHandle);

        public static native long fullDocumentImageNativeGet(long nativeHandle);

        public static native byte[] nativeSerialize(long nativeHandle);

        public static native void nativeDeserialize(long nativeHandle, byte[] data);

        public static native void nativeDestruct(long nativeHandle);

        /**
         * Serialization is done only by native code, and the annotation permits a null result.
         */
        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull final byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        /**
         * Frees the handle passed as the argument.
         */
        @Override
        public final void destruct(long nativeHandle) {
            nativeDestruct(nativeHandle);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        /**
         * Backs copyResult; each clone wraps its own handle from nativeCopy.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }
    }

    /**
     * Builds a new native recognizer and gives its handle along with the parcel to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<AustraliaDlFrontRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlFrontRecognizer>() {

        public AustraliaDlFrontRecognizer createFromParcel(Parcel in) {
            return new AustraliaDlFrontRecognizer(in, nativeConstruct());
        }

        public AustraliaDlFrontRecognizer[] newArray(int size) {
            return new AustraliaDlFrontRecognizer[size];
        }
    };


    /**
     * Creates and initializes the <code>AustraliaDlFrontRecognizer</code> object.
     */
    public AustraliaDlFrontRecognizer() {
        // Starts from a newly allocated native recognizer.
        this(nativeConstruct());
    }

    /**
     * Passes the full document image flag straight to native code.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    /**
     * Flattens the factors with toArray before the native call; the array order is defined by
     * ExtensionFactors.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Controls whether the native side returns a signature image; getImage yields null when no
     * signature handle is present.
     */
    @Override
    public void setSignatureEnabled(boolean signatureEnabled) {
        returnSignatureImageNativeSet(nativeContext, signatureEnabled);
    }

    /**
     * The copy owns a separate native recognizer, and its Result is bound to that copy's result
     * context.
     */
    @Override
    public AustraliaDlFrontRecognizer clone() {
        return new AustraliaDlFrontRecognizer(nativeCopy(nativeContext));
    }

    /**
     * Creates the Result over the native recognizer's result context before the base constructor
     * processes the parcel.
     */
    public AustraliaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public AustraliaDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    static {
        // Loads the native library at class initialization, before this class calls its native
        // methods.
        NativeLibraryLoader.ensureLoaded();
    }

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long consumeNativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean fullDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull final byte[] data) {
        nativeDeserialize(nativeContext, data);
    }

    /**
     * Frees the handle in the parameter, which hides the nativeContext field here.
     */
    @Override
    public final void destruct(final long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    /**
     * Returns a clone with its own native handle.
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Accepts only another instance of this recognizer class as the source of a native result
     * merge.
     */
    @Override
    public void consumeResult(@NonNull final Entity consumeEntity) {
        // A self-merge is skipped before any native call.
        if (this == consumeEntity) {
            return; //do nothing - this <- this
        }

        // Null and any other type both fail this check and raise IllegalArgumentException.
        if (consumeEntity instanceof AustraliaDlFrontRecognizer) {
            nativeConsumeResult(nativeContext, consumeEntity.result.nativeContext);
        } else {
            throw new IllegalArgumentException("Parameter type has to be AustraliaDlFrontRecognizer");
        }
    }
}

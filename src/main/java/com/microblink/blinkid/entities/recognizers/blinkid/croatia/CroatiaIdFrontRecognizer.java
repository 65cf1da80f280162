/*
 * Wraps a native recognizer for the front side of a Croatian ID card, with switches for returning
 * the full document image and the signature image. Every operation forwards to a static native
 * function keyed by a long handle. The nested Result holds a second handle, derived from the
 * recognizer's handle when the recognizer is constructed. Both the Result's image getters turn a
 * non-zero native image handle into an Image and return null when the handle is zero. The static
 * block loads the native library before CREATOR or any native method can run.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.croatia;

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
 * Recognizer for Croatian ID front side
 */
@Deprecated
public final class CroatiaIdFrontRecognizer extends Recognizer<CroatiaIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Parcelable creator object for {@link CroatiaIdFrontRecognizer}
     */
    public static final Parcelable.Creator<CroatiaIdFrontRecognizer> CREATOR;

    static {
        // Must come before CREATOR is built, because its createFromParcel calls the native
        // nativeConstruct.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<CroatiaIdFrontRecognizer>() {
            @Override
            public CroatiaIdFrontRecognizer createFromParcel(Parcel parcel) {
                // Creates a new native recognizer, then lets the parcel constructor restore the
                // parcel contents into it.
                return new CroatiaIdFrontRecognizer(parcel, CroatiaIdFrontRecognizer.nativeConstruct());
            }

            @Override
            public CroatiaIdFrontRecognizer[] newArray(int size) {
                return new CroatiaIdFrontRecognizer[size];
            }
        };
    }

    /**
     * Constructs new instance of {@link CroatiaIdFrontRecognizer}
     */
    public CroatiaIdFrontRecognizer() {
        // Delegates to the handle constructor, which also builds the Result wrapper from the new
        // native context.
        this(nativeConstruct());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Sets the native flag for returning the full document image read by getFullDocumentImage.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The native setter takes a float array, so the factors are converted with toArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        // Sets the native flag for returning the signature image read by Result.getImage.
        returnSignatureImageNativeSet(nativeContext, enabled);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming from itself is a no-op and skips the native call.
        if (this != entity) {
            // Only another CroatiaIdFrontRecognizer is accepted; other types throw before any
            // native call.
            if (!(entity instanceof CroatiaIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be CroatiaIdFrontRecognizer");
            }
            // Passes this recognizer's handle and the other recognizer's result handle to native
            // code.
            nativeConsumeResult(nativeContext, entity.result.nativeContext);
        }
    }

    @Override
    public final void destruct(long nativeContext) {
        // Acts on the handle passed in, which shadows the field of the same name.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(nativeContext, data);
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

    @Override
    public CroatiaIdFrontRecognizer clone() {
        // The clone wraps a separate native copy and gets its own Result wrapper.
        return new CroatiaIdFrontRecognizer(nativeCopy(nativeContext));
    }

    /**
     * Result object for {@link CroatiaIdFrontRecognizer}
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        /**
         * Parcelable creator object
         */
        public static final Parcelable.Creator<CroatiaIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<CroatiaIdFrontRecognizer.Result>() {
            @Override
            public CroatiaIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel runs on the new object.
                CroatiaIdFrontRecognizer.Result result = new CroatiaIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public CroatiaIdFrontRecognizer.Result[] newArray(int size) {
                return new CroatiaIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Constructs new instance of {@link CroatiaIdFrontRecognizer.Result}
         *
         * @param nativeContext
         * 		Native context of the result
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means no full document image is available, so the method returns null.
            long imageContext = fullDocumentImageNativeGet(nativeContext);
            if(imageContext != 0) {
                // Wraps the non-zero handle in an Image and passes this result to the builder.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Nullable
        @Override
        public Image getImage() {
            // Same pattern as the full document image, but reads the signature image handle.
            long imageContext = signatureImageNativeGet(nativeContext);
            if(imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public String toString() {
            // A fixed label that does not depend on the scanned data.
            return "Croatia Id Front Recognizer";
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
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        /**
         * Clones existing {@link CroatiaIdFrontRecognizer.Result} object instance
         *
         * @return result clone
         */
        @Override
        public Result clone() {
            // Copies the native result so that the clone's data is independent of this object's
            // data.
            return new Result(nativeCopy(nativeContext));
        }

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native long nativeCopy(long nativeContext);

        /**
         * Returns zero when there is no image; the getters depend on this.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);
    }

    /**
     * Constructs new {@link CroatiaIdFrontRecognizer} from the native context
     * @param nativeContext native pointer
     */
    public CroatiaIdFrontRecognizer(long nativeContext) {
        // The Result's handle is looked up from this recognizer's native context.
        super(nativeContext, new CroatiaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Constructs new {@link CroatiaIdFrontRecognizer} from parcel
     *
     * @param parcel
     *      parcel
     * @param nativeContext
     *      native context of the recognizer
     */
    public CroatiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // The parcel goes to the superclass together with the fresh native context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Called by the no-argument constructor and by CREATOR.
     */
    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean set);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean set);

    /**
     * Receives the float array built by ExtensionFactors.toArray in onResult.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);
}

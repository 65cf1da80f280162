/*
 * Wraps a native recognizer for one document type: each object holds a long handle to a native
 * context, and each operation passes that handle to a static native method. The nested Result
 * wraps the result context that the native side returns for a recognizer handle, so settings
 * changed on the recognizer and images read from its Result both reach one native object. Cloning,
 * copying and parceling each make a new native context instead of sharing a handle. The static
 * initializer loads the native library before building CREATOR, and the language runs it before
 * any constructor or static method of the class.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.austria;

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

@Deprecated
public final class AustriaDlFrontRecognizer extends Recognizer<AustriaDlFrontRecognizer.Result> implements FullDocumentImageExtensionOptions, SignatureOptionsSetter, FullDocumentImageOptionsListener {
    /**
     * Rebuilds a recognizer from a Parcel by making a new native context and passing it, with the
     * parcel, to the two-argument constructor; assigned in the static block.
     */
    public static final Parcelable.Creator<AustriaDlFrontRecognizer> CREATOR;

    /**
     * Sets whether the native side returns a full document image; setEnabled calls it.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean set);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean set);

    /**
     * Takes the factors already flattened to floats by ExtensionFactors.toArray in onResult.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] array);

    /**
     * Merges the native result at the second handle into the recognizer at the first;
     * consumeResult calls it.
     */
    public static native void nativeConsumeResult(long nativeContext, long result);

    /**
     * Returns the handle of a new native recognizer, which the no-argument constructor and CREATOR
     * wrap.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native byte[] nativeSerialize(long nativeContext);

    /**
     * Returns the handle of an independent native copy, which clone wraps in a new Java object.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * Holds a native result handle and exposes the full document image and the signature image
     * read from it.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {
        public static final Parcelable.Creator<Result> CREATOR;

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        /**
         * The handle comes from a recognizer's result context, from Result.nativeConstruct while
         * unparceling, or from nativeCopy while cloning.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle stands for no image and maps to null; any other handle is wrapped by
            // ImageBuilder together with this result.
            long nativeImage = fullDocumentImageNativeGet(this.nativeContext);
            return nativeImage == 0 ? null : ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
        }

        @Override
        @Nullable
        public Image getImage() {
            // Same zero-to-null rule as getFullDocumentImage, applied to the signature image
            // handle.
            long nativeImage = signatureImageNativeGet(this.nativeContext);
            return nativeImage == 0 ? null : ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
        }

        @Override
        public String toString() {
            return "Austria Dl Front Recognizer";
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle given as the argument, not this.nativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(this.nativeContext, data);
        }

        @Override
        public Entity.Result copyResult() {
            // Returns an independent native copy through clone, never this object itself.
            return this.clone();
        }

        @Override
        @NonNull
        public Result clone() {
            long nativeResultCopy = nativeCopy(this.nativeContext);
            return new Result(nativeResultCopy);
        }

        static {
            CREATOR = new Parcelable.Creator() {
                @Override
                @NonNull
                public Object createFromParcel(@NonNull Parcel parcel) {
                    // A native result has to exist before readFromParcel can fill it from the
                    // parcel.
                    AustriaDlFrontRecognizer.Result result = new AustriaDlFrontRecognizer.Result(AustriaDlFrontRecognizer.Result.nativeConstruct());
                    result.readFromParcel(parcel);
                    return result;
                }

                @Override
                @NonNull
                public Object[] newArray(int size) {
                    return new AustriaDlFrontRecognizer.Result[size];
                }
            };
        }
    }

    public AustriaDlFrontRecognizer() {
        // Makes a new native recognizer; the long constructor then fetches its result context.
        this(nativeConstruct());
    }

    @Override
    public void setSignatureEnabled(boolean signatureImage) {
        returnSignatureImageNativeSet(this.nativeContext, signatureImage);
    }

    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Forwards the factors as a float array, so the native side receives them in the order
        // toArray produces.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    @Override
    public void consumeResult(@NonNull Entity result) {
        // Consuming itself does nothing, so no native call is made with the same handle on both
        // sides.
        if (this != result) {
            if (result instanceof AustriaDlFrontRecognizer) {
                // Passes the other recognizer's result handle, not its recognizer handle.
                long resultNativeContext = result.result.nativeContext;
                nativeConsumeResult(this.nativeContext, resultNativeContext);
            } else {
                // Any other Entity type fails here, before any native call.
                throw new IllegalArgumentException("Parameter type has to be AustriaDlFrontRecognizer");
            }
        }
    }

    @Override
    @NonNull
    public AustriaDlFrontRecognizer clone() {
        long sourceNativeContext = this.nativeContext;
        // The copy gets a new native context, so later settings on either recognizer do not reach
        // the other.
        long cloneNativeContext = nativeCopy(sourceNativeContext);
        return new AustriaDlFrontRecognizer(cloneNativeContext);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the handle passed in, which need not be this.nativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Bytes come straight from the native context; the annotation allows null.
        return nativeSerialize(this.nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Writes into the existing native context instead of creating a new one.
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    public Recognizer copyRecognizer() {
        // Delegates to clone, so the copy has its own native context.
        return this.clone();
    }

    @Override
    public Entity copyEntity() {
        // Also delegates to clone, giving the same independent copy as copyRecognizer.
        return this.clone();
    }

    public AustriaDlFrontRecognizer(long recognizer) {
        // Builds the Result from the result context of the given handle, linking both Java objects
        // to one native recognizer.
        super(recognizer, new Result(Entity.nativeGetNativeResultContext(recognizer)));
    }

    public AustriaDlFrontRecognizer(Parcel parcel, long recognizer) {
        // Same link as the one-argument constructor, with the parcel handed to the superclass
        // constructor.
        super(recognizer, new Result(Entity.nativeGetNativeResultContext(recognizer)), parcel);
    }

    static {
        // The native library has to be loaded before any native method is called.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator() {
            @Override
            @NonNull
            public Object createFromParcel(@NonNull Parcel parcel) {
                // A new native context is made first so the parcel constructor has a handle to
                // wrap.
                long recognizer = AustriaDlFrontRecognizer.nativeConstruct();
                return new AustriaDlFrontRecognizer(parcel, recognizer);
            }

            @Override
            @NonNull
            public Object[] newArray(int size) {
                return new AustriaDlFrontRecognizer[size];
            }
        };
    }
}

/*
 * Gives Java access to a recognizer whose state lives in native code. Every Java call passes the
 * native context handle on to a static native method. Construction always makes the native
 * recognizer first. Only then is the Result built, from the result context that
 * Entity.nativeGetNativeResultContext takes from that handle, so the recognizer and its Result
 * share native state. Callers can turn on a full document image and a signature image and set
 * extension factors for the full image; the Result later returns each image or null. Parcel
 * creators, clone and consumeResult build on the same handle model.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.switzerland;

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
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

@Deprecated
public final class SwitzerlandDlFrontRecognizer extends Recognizer<SwitzerlandDlFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Restores a recognizer from a parcel. It first makes a fresh native context, because a parcel
     * carries no handle that could be reused, then gives the parcel and that handle to the
     * base-class constructor.
     */
    public static final Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer> CREATOR = new Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer>() {
        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer createFromParcel(Parcel parcel) {
            return new com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer[] newArray(int size) {
            return new com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer[size];
        }
    };

    // Loads the native library before any native method is used.
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Makes a native recognizer and passes its handle to the long constructor, which attaches the
     * Result.
     */
    public SwitzerlandDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Makes a native recognizer and returns its handle. Each static native below takes that kind
     * of handle first.
     */
    public static native long nativeConstruct();

    public static native byte[] nativeSerialize(long context);

    public static native void nativeDeserialize(long context, byte[] data);

    public static native long nativeCopy(long context);

    public static native void nativeDestruct(long context);

    public static native void returnFullDocumentImageNativeSet(long context, boolean enabled);

    /**
     * Sets whether native code keeps the full document image. If it is off,
     * Result.getFullDocumentImage receives a zero handle and returns null.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    /**
     * Turns ExtensionFactors into a float array with toArray and sends it to the native setter for
     * the full document image on this context.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    public static native void returnSignatureImageNativeSet(long context, boolean enabled);

    /**
     * Sets whether native code keeps the signature image, which Result.getImage later returns.
     */
    @Override
    public void setSignatureEnabled(boolean enabled) {
        returnSignatureImageNativeSet(this.nativeContext, enabled);
    }

    public static native void nativeConsumeResult(long context, long resultContext);

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Copies a result from another recognizer of the same class into this one's native context.
     * Passing this object does nothing. Passing an Entity of any other class throws
     * IllegalArgumentException, so native code never receives a result context of an unknown kind.
     */
    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this != entity) {
            if (entity instanceof com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer) {
                nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandDlFrontRecognizer");
        }
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    /**
     * Gives the native recognizer's state as bytes. It may be null, as the annotation allows.
     */
    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(this.nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.nativeContext, data);
    }

    /**
     * Releases whichever handle is passed in, not this object's own field.
     */
    @Override
    public final void destruct(long context) {
        nativeDestruct(context);
    }

    /**
     * Builds the Result from a handle taken from the recognizer context. The context must come
     * from nativeConstruct or nativeCopy of this class.
     */
    public SwitzerlandDlFrontRecognizer(long context) {
        super(context, new SwitzerlandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(context)));
    }

    /**
     * Copies the native context into a new handle and builds a new recognizer from it. The copy
     * gets its own Result handle, so the clone's Result does not wrap the handle of this Result.
     */
    @Override
    public SwitzerlandDlFrontRecognizer clone() {
        return new SwitzerlandDlFrontRecognizer(nativeCopy(this.nativeContext));
    }

    /**
     * The parcel goes to the base-class constructor together with a native context that the caller
     * has already made.
     */
    public SwitzerlandDlFrontRecognizer(Parcel parcel, long context) {
        super(context, new SwitzerlandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(context)), parcel);
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {
        /**
         * Builds a result by itself with the nested Result.nativeConstruct, which hides the outer
         * method of the same name, then reads the parcel into it.
         */
        public static final Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer.Result>() {
            @Override
            public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer.Result createFromParcel(Parcel parcel) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer.Result[] newArray(int size) {
                return new com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer.Result[size];
            }
        };

        public static native byte[] nativeSerialize(long context);

        public static native void nativeDeserialize(long context, byte[] data);

        public static native long fullDocumentImageNativeGet(long context);

        public static native long nativeConstruct();

        public static native long nativeCopy(long context);

        public static native void nativeDestruct(long context);

        /**
         * Returns null for a zero native handle. Otherwise it wraps the handle in an Image linked
         * to this result.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(this.nativeContext);
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        public static native long signatureImageNativeGet(long context);

        /**
         * Returns the signature image from its own native getter. A zero handle gives null.
         */
        @Override
        @Nullable
        public Image getImage() {
            long signatureImageNativeGet = signatureImageNativeGet(this.nativeContext);
            if (signatureImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeGet, true, this);
            }
            return null;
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
        public final void destruct(long context) {
            nativeDestruct(context);
        }

        /**
         * Gives the same result as clone.
         */
        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        /**
         * Copies the native result into a new handle, so the returned Result does not wrap this
         * one's context.
         */
        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer.Result clone() {
            return new com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandDlFrontRecognizer.Result(nativeCopy(this.nativeContext));
        }

        public Result(long context) {
            super(context);
        }

        /**
         * A fixed label; the recognized values are not included.
         */
        @Override
        public String toString() {
            return "Switzerland Dl Front Recognizer";
        }
    }
}

/*
 * Connects a Java recognizer object to a recognizer implemented in native code. Each instance
 * keeps a native context handle and passes it to static native methods for settings, copying,
 * serialization and destruction. The Result is not built on its own: it wraps a result handle
 * taken from the recognizer's context, so both objects read one native state. Settings ask the
 * native side to keep a full document image and a signature image, and set extension factors for
 * the full image. Afterwards the Result returns those images as Image objects, or null when the
 * native side returns a zero handle.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.sweden;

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
public final class SwedenDlFrontRecognizer extends Recognizer<SwedenDlFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {
    /**
     * Restores a recognizer from a parcel on top of a newly made native context. The base-class
     * constructor gets that new handle together with the parcel.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognizer>() {
        @Override
        public SwedenDlFrontRecognizer createFromParcel(Parcel parcel) {
            return new SwedenDlFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public SwedenDlFrontRecognizer[] newArray(int size) {
            return new SwedenDlFrontRecognizer[size];
        }
    };

    /**
     * Makes a new native recognizer and goes through the long constructor, which also attaches the
     * matching Result.
     */
    public SwedenDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Returns a handle to a new native recognizer. The static natives below take such a handle as
     * their first argument.
     */
    public static native long nativeConstruct();

    public static native byte[] nativeSerialize(long context);

    public static native void nativeDeserialize(long context, byte[] data);

    public static native long nativeCopy(long context);

    public static native void nativeDestruct(long context);

    public static native void returnFullDocumentImageNativeSet(long context, boolean enabled);

    /**
     * Turns the full document image on or off in native code. Result.getFullDocumentImage returns
     * null while the native side gives no image handle.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    public static native void returnSignatureImageNativeSet(long context, boolean enabled);

    /**
     * Turns the signature image on or off. Result.getImage reads it back.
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
     * Merges another recognizer's native result into this one. consumeResult(this) returns at once
     * because the result is already this object's own. Any other Entity type throws
     * IllegalArgumentException before native code is called.
     */
    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this != entity) {
            if (entity instanceof SwedenDlFrontRecognizer) {
                nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SwedenDlFrontRecognizer");
        }
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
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

    /**
     * Frees the handle given as the argument, not this.nativeContext, so the caller picks which
     * context is released.
     */
    @Override
    public final void destruct(long context) {
        nativeDestruct(context);
    }

    /**
     * Takes the result handle from the given recognizer context, so the Result reads what this
     * recognizer fills in. The long must be a live native recognizer handle.
     */
    public SwedenDlFrontRecognizer(long context) {
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }

    /**
     * Copies the native state into a new handle. The clone's Result is taken from the copy, not
     * from this object's context.
     */
    @Override
    public SwedenDlFrontRecognizer clone() {
        return new SwedenDlFrontRecognizer(nativeCopy(this.nativeContext));
    }

    public SwedenDlFrontRecognizer(Parcel parcel, long context) {
        super(context, new Result(Entity.nativeGetNativeResultContext(context)), parcel);
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {
        /**
         * Builds a native result with the nested Result.nativeConstruct, which hides the outer one
         * of the same name, then fills it from the parcel. No recognizer is needed.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static native byte[] nativeSerialize(long context);

        public static native void nativeDeserialize(long context, byte[] data);

        public static native long fullDocumentImageNativeGet(long context);

        public static native long nativeConstruct();

        public static native long nativeCopy(long context);

        public static native void nativeDestruct(long context);

        /**
         * A zero handle means there is no image, so the method returns null. Any other handle is
         * wrapped in an Image linked to this result.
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

        @Override
        @Nullable
        public Image getImage() {
            // Same rule as the full document image: zero gives null, and any other handle becomes
            // an Image.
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

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // Gives the copy its own native result handle, made by nativeCopy.
            return new Result(nativeCopy(this.nativeContext));
        }

        public Result(long context) {
            super(context);
        }

        /**
         * Returns a fixed label and shows no field values.
         */
        @Override
        public String toString() {
            return "Sweden Dl Front Recognizer";
        }
    }

    // Loads the native library before any native method is used.
    static {
        NativeLibraryLoader.load();
    }
}

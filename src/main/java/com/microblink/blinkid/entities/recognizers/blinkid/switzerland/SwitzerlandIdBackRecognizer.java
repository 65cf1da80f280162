/*
 * Wraps a recognizer that lives in native code and passes each Java call to a static native method
 * together with the instance's context handle. Only a full document image is available here. A
 * setter turns it on, extension factors shape it, and Result.getFullDocumentImage returns it, or
 * null when native code gives a zero handle. The Result handle is taken from the recognizer's
 * context during construction, so the recognizer and the Result look at shared native state.
 * Copying and parcelling always make a new native handle first and then fill it, so no two Java
 * objects wrap one context through clone.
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

@Deprecated
public final class SwitzerlandIdBackRecognizer extends Recognizer<SwitzerlandIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Restores the recognizer from a parcel by making a new native context first and then giving
     * it, with the parcel, to the base-class constructor.
     */
    public static final Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer> CREATOR = new Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer>() {
        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer createFromParcel(Parcel parcel) {
            return new com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer[] newArray(int size) {
            return new com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer[size];
        }
    };

    // Loads the native library before any native method is used.
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Makes a native recognizer, then goes through the long constructor so the Result is attached
     * to the new handle.
     */
    public SwitzerlandIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Returns a new native recognizer handle. This handle is the first argument of each static
     * native below.
     */
    public static native long nativeConstruct();

    public static native byte[] nativeSerialize(long context);

    public static native void nativeDeserialize(long context, byte[] data);

    public static native long nativeCopy(long context);

    public static native void nativeDestruct(long context);

    public static native void returnFullDocumentImageNativeSet(long context, boolean enabled);

    /**
     * Asks native code to keep or drop the full document image. Result.getFullDocumentImage
     * returns null when no image handle comes back.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    /**
     * Sends the extension factors to native code as the float array that toArray returns.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    public static native void nativeConsumeResult(long context, long resultContext);

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Moves the result of another recognizer of this same class into this native context. If
     * entity is this object, nothing happens. Any other class throws IllegalArgumentException.
     */
    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this != entity) {
            if (entity instanceof com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer) {
                nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdBackRecognizer");
        }
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    /**
     * Gives the native recognizer state as a byte array. The annotation allows null.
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
     * Frees the handle that was passed in, which need not be this.nativeContext.
     */
    @Override
    public final void destruct(long context) {
        nativeDestruct(context);
    }

    /**
     * Gets the result handle from the recognizer context and wraps it, so the Result sees what
     * this recognizer writes. The context must be a valid native recognizer handle.
     */
    public SwitzerlandIdBackRecognizer(long context) {
        super(context, new SwitzerlandIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(context)));
    }

    /**
     * Duplicates the native state under a new handle. The new recognizer and its Result wrap the
     * copy, not this context.
     */
    @Override
    public SwitzerlandIdBackRecognizer clone() {
        return new SwitzerlandIdBackRecognizer(nativeCopy(this.nativeContext));
    }

    /**
     * Uses a native context the caller has already made and gives the parcel to the base class.
     */
    public SwitzerlandIdBackRecognizer(Parcel parcel, long context) {
        super(context, new SwitzerlandIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(context)), parcel);
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
        /**
         * Builds a standalone native result with the nested nativeConstruct, which hides the
         * recognizer's method of the same name, then reads the parcel into it.
         */
        public static final Parcelable.Creator<SwitzerlandIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<SwitzerlandIdBackRecognizer.Result>() {
            @Override
            public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer.Result createFromParcel(Parcel parcel) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer.Result[] newArray(int size) {
                return new com.microblink.blinkid.entities.recognizers.blinkid.switzerland.SwitzerlandIdBackRecognizer.Result[size];
            }
        };

        public static native byte[] nativeSerialize(long context);

        public static native void nativeDeserialize(long context, byte[] data);

        public static native long fullDocumentImageNativeGet(long context);

        public static native long nativeConstruct();

        public static native long nativeCopy(long context);

        public static native void nativeDestruct(long context);

        /**
         * A zero handle means there is no full document image, so the method returns null. Any
         * other handle becomes an Image linked to this result.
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

        /**
         * Gives the native result state as bytes. Null is allowed.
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
         * Frees the handle passed in, not this.nativeContext.
         */
        @Override
        public final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        /**
         * Wraps a fresh native copy of this result, so the two objects hold different handles.
         */
        @Override
        public SwitzerlandIdBackRecognizer.Result clone() {
            return new SwitzerlandIdBackRecognizer.Result(nativeCopy(this.nativeContext));
        }

        public Result(long context) {
            super(context);
        }

        /**
         * A fixed label that leaves out every result value.
         */
        @Override
        public String toString() {
            return "Switzerland Id Back Recognizer";
        }
    }
}

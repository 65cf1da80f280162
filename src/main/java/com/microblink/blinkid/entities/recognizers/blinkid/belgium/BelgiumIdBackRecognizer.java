/*
 * Wraps a native recognizer, held through a long handle, whose Result can yield a full document
 * image. Construction always gets the recognizer handle first and derives the Result's handle from
 * it, and this happens whether the object is new, cloned or unparceled. The two configuration
 * setters pass the image flag and the extension factors straight into native state, and the Result
 * later reads the image back as a native handle that is turned into an Image only when it is
 * non-zero. Cloning, merging, serialization and teardown each come down to one native call, and
 * the static block loads the native library before any of them runs.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.belgium;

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

/**
 * Implements both full-document-image interfaces, so callers configure image output through
 * setEnabled and onResult rather than through setters named here.
 */
@Deprecated
public final class BelgiumIdBackRecognizer extends Recognizer<com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Creates a new BelgiumIdBackRecognizer.
     */
    public BelgiumIdBackRecognizer() {
        // Creates a new native recognizer and passes its handle to the handle constructor, which
        // pairs it with a Result.
        this(nativeConstruct());
    }

    /**
     * Needed for cloning.
     */
    public BelgiumIdBackRecognizer(long nativeContext) {
        // nativeGetNativeResultContext maps this recognizer's handle to the handle of its result,
        // so each recognizer's Result points into the same native object tree.
        super(nativeContext, new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    public static native long nativeConstruct();

    @Override
    public void setEnabled(boolean enabled) {
        // The boolean goes straight to native code; there is no Java field to read it back from.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public void onResult(@NonNull ExtensionFactors factors) {
        // The ExtensionFactors object itself is not kept; only its float-array form reaches native
        // state.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, factors.toArray());
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity source) {
        // Consuming a recognizer's own result is skipped, so the native merge never sees one
        // object as both destination and source.
        if (this == source) {
            return;
        }
        // Rejects other Entity types with an IllegalArgumentException before any handle is
        // dereferenced natively.
        if(!(source instanceof BelgiumIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BelgiumIdBackRecognizer");
        }
        // The source contributes its result handle, not its recognizer handle, so only the
        // source's result data is merged into this recognizer.
        nativeConsumeResult(nativeContext, source.result.nativeContext);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases whichever handle the caller passes in, which may differ from this object's
        // nativeContext field.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] serialized) {
        // Restores state from bytes in the form nativeSerialize produces, writing into the
        // existing handle rather than allocating a new one.
        nativeDeserialize(nativeContext, serialized);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    public static native void nativeConsumeResult(long thisHandle, long sourceHandle);

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] serialized);

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer clone() {
        // The copy gets a new native handle from nativeCopy, and the handle constructor derives a
        // fresh Result from it, so the copy and this object hold separate handles.
        return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer(nativeCopy(nativeContext));
    }

    public static final Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer> CREATOR = new Parcelable.Creator<com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer>() {
        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is allocated before the parcel is read, so the parcel
            // constructor always has a live handle to work with.
            return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer[] newArray(int size) {
            return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer[size];
        }
    };

    public BelgiumIdBackRecognizer(Parcel in, long nativeHandle) {
        // Same pairing as the handle constructor, with the parcel passed on to the superclass as
        // well.
        super(nativeHandle, new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer.Result(nativeGetNativeResultContext(nativeHandle)), in);
    }

    static {
        // Loaded in the static initializer so every native method in this class has its library
        // ready once the class is initialized.
        NativeLibraryLoader.load();
    }

    /**
     * Holds a native result handle and exposes the full document image on demand through
     * FullDocumentImageSource.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Builds an empty native result and then reads the parcel into it, giving the
                // unparceled Result its own handle.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns a native image handle, with 0 meaning there is no image.
         */
        public native static long fullDocumentImageNativeGet(long nativeContext);

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The local nativeHandle shadows the field: this.nativeContext is the result, and the
            // local is the image.
            long nativeHandle = fullDocumentImageNativeGet(this.nativeContext);
            // A zero handle means no image is present, so the method returns null rather than
            // wrapping an invalid handle.
            if(nativeHandle != 0L) {
                // Passes this Result along with the image handle, so the built Image is tied to
                // the result it came from.
                return ImageBuilder.buildImageFromNativeContext(nativeHandle, true, this);
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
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
        public final void deserialize(@NonNull byte[] serialized) {
            // Writes the bytes into the existing native result; the handle stays the same.
            nativeDeserialize(nativeContext, serialized);
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serialized);

        @Override
        public com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer.Result clone() {
            // Wraps a new handle from nativeCopy, so this Result and its clone each hold their own
            // native result.
            return new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer.Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            // Gives a fixed label that does not reflect the result's contents.
            return "Belgium Id Back Recognizer";
        }
    }


};

/*
 * Wraps a native recognizer for the back of a Nigerian voter identification card. Java holds a
 * long handle, and the full document image settings, copying, merging, serialization and teardown
 * are forwarded to static natives. Its Result wraps a separate result handle, derived from the
 * recognizer's handle when the recognizer is built, and turns a non-zero full document image
 * handle into an Image. A static initializer loads the native library when the class is
 * initialized. Recognizers and results read from a parcel each start from a freshly constructed
 * native object before the parcel is handed on.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.nigeria;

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

/**
 * Recognizer for Nigerian voter identification back side.
 */
@Deprecated
public final class NigeriaVoterIdBackRecognizer extends Recognizer<NigeriaVoterIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    @Override
    public void setEnabled(boolean enabled) {
        // Sets the native full document image flag on this recognizer's handle.
        // Result.getFullDocumentImage returns null whenever the native side reports a zero handle.
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The native setter takes a float array, so the factors are flattened with toArray.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    static {
        // Runs at class initialization, so the library is loaded before any constructor or static
        // native call here.
        NativeLibraryLoader.ensureLoaded();
    }

    @Override
    public Entity copyEntity() {
        // Delegates to clone, so the copy holds the handle returned by nativeCopy rather than this
        // one.
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity sourceEntity) {
        // Merging an object into itself is a no-op.
        if (this == sourceEntity) {
            return;
        }
        // Only the same recognizer type is merged. Its result handle is passed to the native merge
        // into this recognizer's handle.
        if (sourceEntity instanceof NigeriaVoterIdBackRecognizer) {
            nativeConsumeResult(this.nativeContext, sourceEntity.result.nativeContext);
            return;
        }
        // Other entity types are rejected with an exception rather than skipped.
        throw new IllegalArgumentException("Parameter type has to be NigeriaVoterIdBackRecognizer");
    }

    @Override
    public final void destruct(long nativeContext) {
        // Destroys the native object whose handle is passed in, which need not be the one held in
        // nativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Deserializes into the current native object without replacing the handle.
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // May return null, as the annotation permits.
        return nativeSerialize(this.nativeContext);
    }

    public static final Parcelable.Creator<NigeriaVoterIdBackRecognizer> CREATOR = new Parcelable.Creator<NigeriaVoterIdBackRecognizer>() {
        @Override
        public NigeriaVoterIdBackRecognizer createFromParcel(Parcel parcel) {
            // A new native recognizer is constructed first. The parcel then goes to the superclass
            // through the two-argument constructor.
            return new NigeriaVoterIdBackRecognizer(parcel, NigeriaVoterIdBackRecognizer.nativeConstruct());
        }

        @Override
        public NigeriaVoterIdBackRecognizer[] newArray(int size) {
            return new NigeriaVoterIdBackRecognizer[size];
        }
    };

    public NigeriaVoterIdBackRecognizer() {
        // Each default instance gets its own newly constructed native object.
        this(nativeConstruct());
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public NigeriaVoterIdBackRecognizer clone() {
        // The copy is built on the handle from nativeCopy and receives its own Result through the
        // handle constructor.
        return new NigeriaVoterIdBackRecognizer(nativeCopy(this.nativeContext));
    }

    public NigeriaVoterIdBackRecognizer(long nativeContext) {
        // The Result is built from the handle nativeGetNativeResultContext derives from
        // nativeContext, before the superclass constructor runs.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public NigeriaVoterIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same as the handle constructor, with the parcel also passed to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Contains result for {@link NigeriaVoterIdBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * Static initalizer for {@link Parcelable} functionality of this result.
         */
        public static final Parcelable.Creator<NigeriaVoterIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<NigeriaVoterIdBackRecognizer.Result>() {
            @Override
            public NigeriaVoterIdBackRecognizer.Result createFromParcel(Parcel in) {
                // Here nativeConstruct resolves to Result's own static, so a native result is
                // created and then filled by readFromParcel.
                NigeriaVoterIdBackRecognizer.Result result = new NigeriaVoterIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public NigeriaVoterIdBackRecognizer.Result[] newArray(int size) {
                return new NigeriaVoterIdBackRecognizer.Result[size];
            }
        };

        /**
         * Returns full document image.
         *
         * @return document image present in the result, or null if there is none.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle is the native signal for no image. It is mapped to null rather than
            // passed to ImageBuilder.
            long imageExtensionFactoryNativeContext = fullDocumentImageNativeGet(this.nativeContext);
            if (imageExtensionFactoryNativeContext != 0) {
                // The builder receives the image handle, the flag true and this result.
                return ImageBuilder.buildImageFromNativeContext(imageExtensionFactoryNativeContext, true, this);
            }
            return null;
        }

        /**
         * Return the result as string.
         *
         * @return Recognizer result as {@link String}.
         */
        @Override
        public String toString() {
            // A fixed label that carries no recognized data.
            return "Nigeria Voter Id Back Recognizer";
        }

        @Override
        public NigeriaVoterIdBackRecognizer.Result clone() {
            // Uses Result.nativeCopy on the result handle, not the outer class's method of the
            // same name.
            return new NigeriaVoterIdBackRecognizer.Result(nativeCopy(this.nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle argument through Result.nativeDestruct.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            // Result.nativeDeserialize writes into this result's existing native object.
            nativeDeserialize(this.nativeContext, data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        public static native long fullDocumentImageNativeGet(long scanResultHandle);

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public Result(long nativeContext) {
            super(nativeContext);
        }
    }

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
}

/*
 * Wraps a native recognizer and its native result as Java objects that each hold a long handle,
 * and nearly every method simply passes that handle to a static native function. A recognizer is
 * built from a fresh native object, from an existing handle, or from a Parcel. In each case its
 * Result is created from the handle that Entity.nativeGetNativeResultContext returns for the
 * recognizer's handle, so the two objects refer to linked native state. Full document image
 * options are pushed into native code through setEnabled and onResult, and the image is read back
 * from the Result. Copies come from native copy calls, not from copying Java fields.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.hongkong;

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
public final class HongKongIdFrontRecognizer extends Recognizer<HongKongIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Result of Hong Kong Id Front Recognizer object
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * A new native result is constructed first and readFromParcel then fills it, so the parcel
         * data lands in native state that already exists.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long context) {
            super(context);
        }

        /**
         * Returns full document image.
         *
         * @return full document image
         */
        @Override
        public @Nullable
        Image getFullDocumentImage() {
            // A zero handle from native code means there is no image, and null is returned instead
            // of wrapping an empty handle.
            long imageContext = fullDocumentImageNativeGet(nativeContext);
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // Serialization reads and writes only the native state behind this result's handle; no
            // Java fields take part.
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        public Entity.Result copyResult() {
            // Goes through clone, so the returned result holds its own handle from nativeCopy and
            // does not share this one.
            return this.clone();
        }

        public native static byte[] nativeSerialize(long nativeContext);

        public native static void nativeDeserialize(long nativeContext, @NonNull byte[] data);

        public native static long fullDocumentImageNativeGet(long nativeContext);

        public native static long nativeCopy(long nativeContext);

        public native static long nativeConstruct();

        public native static void nativeDestruct(long nativeContext);

        @Override
        public String toString() {
            return "Hong Kong Id Front Recognizer";
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }

        /**
         * Destroys the native object for the handle given as an argument rather than reading this
         * object's nativeContext field.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }
    }

    public HongKongIdFrontRecognizer() {
        // Creates a new native recognizer and hands its handle to the handle-taking constructor.
        this(nativeConstruct());
    }

    public HongKongIdFrontRecognizer(long recognizerContext) {
        // The result is not constructed on its own: its handle is the one native code links to
        // this recognizer's handle.
        super(recognizerContext, new Result(Entity.nativeGetNativeResultContext(recognizerContext)));
    }

    @Override
    public HongKongIdFrontRecognizer clone() {
        // Duplicates the native recognizer, and the new Java recognizer then looks up the result
        // handle linked to that copy.
        return new HongKongIdFrontRecognizer(nativeCopy(nativeContext));
    }

    /**
     * Used by CREATOR, which passes a freshly constructed handle; the parcel goes to the base
     * constructor together with the linked result.
     */
    public HongKongIdFrontRecognizer(Parcel parcel, long context) {
        super(context,
                new Result(Entity.nativeGetNativeResultContext(context)),
                parcel);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Despite its general name, this only sets whether the full document image is returned.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Extension factors are flattened to a float array before the native call.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public Entity copyEntity() {
        return this.clone();
    }

    @Override
    public void consumeResult(@NonNull Entity sourceEntity) {
        // Consuming from itself does nothing; any other entity must be this exact recognizer type,
        // or an IllegalArgumentException is thrown before its handle reaches native code.
        if (this != sourceEntity) {
            if (!(sourceEntity instanceof HongKongIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be HongKongIdFrontRecognizer");
            }
            // Passes the source's result handle, not its recognizer handle, so only the source's
            // result state is taken into this recognizer.
            nativeConsumeResult(nativeContext, sourceEntity.result.nativeContext);
        }
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(nativeContext, data);
    }

    @Override
    public @Nullable
    final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    public native static long nativeConstruct();

    public native static void nativeDestruct(long nativeContext);

    public native static byte[] nativeSerialize(long nativeContext);

    public native static void nativeDeserialize(long nativeContext, @NonNull byte[] data);

    public native static void nativeConsumeResult(long nativeContext, long resultContext);

    public native static long nativeCopy(long nativeContext);

    public native static void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);


    // This ensures that native code will be loaded when this class is referenced for the first time
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Rebuilds a recognizer from a Parcel by pairing a newly constructed native object with the
     * parcel contents.
     */
    public final static Parcelable.Creator<HongKongIdFrontRecognizer> CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer>() {
        @Override
        public HongKongIdFrontRecognizer createFromParcel(Parcel in) {
            // first call native constructor to initialize native object and get context that will then be
            // passed to Java recognizer object constructor
            return new HongKongIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public HongKongIdFrontRecognizer[] newArray(int size) {
            return new HongKongIdFrontRecognizer[size];
        }
    };
}

/*
 * Wraps a native recognizer and its native result as Java objects holding long handles, with
 * almost every method forwarding a handle to a static native function. Constructors take a new
 * native object, an existing handle or a Parcel, and the Result is always created from the result
 * handle that Entity.nativeGetNativeResultContext gives for the recognizer's handle, so both
 * objects share linked native state. Two images can be requested through setters on the
 * recognizer, the full document image and the signature image, and both are read back from the
 * Result. Each image getter turns a zero native handle into null. Copies are made by native copy
 * calls.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.indonesia;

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
public final class IndonesiaIdFrontRecognizer extends Recognizer<IndonesiaIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Result of Indonesia Id Front Recognizer object
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        /**
         * The native result is constructed before readFromParcel runs, so the parcel contents are
         * written into an existing native object.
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
            // Zero from native code means no full document image is available, and null is
            // returned instead of an image.
            long imageContext = fullDocumentImageNativeGet(nativeContext);
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public @Nullable
        Image getImage() {
            // Works like the full document image getter but reads the signature image handle; a
            // zero handle gives null, so the signature may be missing even when the document image
            // exists.
            long imageContext = signatureImageNativeGet(nativeContext);
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // Both serialize and deserialize go through this result's native handle only.
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        public Entity.Result copyResult() {
            // Delegates to clone, giving a result with its own native copy rather than a second
            // reference to this handle.
            return this.clone();
        }

        public native static byte[] nativeSerialize(long nativeContext);

        public native static void nativeDeserialize(long nativeContext, @NonNull byte[] data);

        public native static long signatureImageNativeGet(long nativeContext);

        public native static long fullDocumentImageNativeGet(long nativeContext);

        public native static long nativeCopy(long nativeContext);

        public native static long nativeConstruct();

        public native static void nativeDestruct(long nativeContext);

        @Override
        public String toString() {
            return "Indonesia Id Front Recognizer";
        }

        @Override
        public Result clone() {
            // nativeCopy yields a separate native object, so destroying one result does not touch
            // the other's handle.
            return new Result(nativeCopy(nativeContext));
        }

        /**
         * Uses the handle given as an argument, not the nativeContext field.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }
    }

    public IndonesiaIdFrontRecognizer() {
        // Constructs the native recognizer first, then reuses the handle-taking constructor so the
        // linked result is set up in one place.
        this(nativeConstruct());
    }

    public IndonesiaIdFrontRecognizer(long recognizerContext) {
        // The result handle is taken from the recognizer's native object rather than created
        // separately, keeping the two paired.
        super(recognizerContext, new Result(Entity.nativeGetNativeResultContext(recognizerContext)));
    }

    @Override
    public IndonesiaIdFrontRecognizer clone() {
        // Copies the native recognizer; the new wrapper fetches the result handle linked to that
        // copy.
        return new IndonesiaIdFrontRecognizer(nativeCopy(nativeContext));
    }

    /**
     * CREATOR supplies a newly constructed handle here, and the base constructor receives the
     * parcel along with the linked result.
     */
    public IndonesiaIdFrontRecognizer(Parcel parcel, long context) {
        super(context,
                new Result(Entity.nativeGetNativeResultContext(context)),
                parcel);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only sets whether the full document image is returned; signature output is set
        // separately through setSignatureEnabled.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // ExtensionFactors is turned into a float array because the native setter takes primitive
        // values.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        // Sets only whether the signature image is returned, which is what getImage on the Result
        // reads.
        returnSignatureImageNativeSet(nativeContext, enabled);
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
        // Passing this same instance does nothing; any other entity must be this exact recognizer
        // type, or an IllegalArgumentException is thrown before native code is called.
        if (this != sourceEntity) {
            if (!(sourceEntity instanceof IndonesiaIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be IndonesiaIdFrontRecognizer");
            }
            // The source's result handle is passed, so only result state moves into this
            // recognizer, not its settings.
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

    public native static void returnSignatureImageNativeSet(long nativeContext, boolean value);

    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);


    // This ensures that native code will be loaded when this class is referenced for the first time
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Rebuilds a recognizer from a Parcel by joining a newly constructed native object with the
     * parcel contents.
     */
    public final static Parcelable.Creator<IndonesiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<IndonesiaIdFrontRecognizer>() {
        @Override
        public IndonesiaIdFrontRecognizer createFromParcel(Parcel in) {
            // first call native constructor to initialize native object and get context that will then be
            // passed to Java recognizer object constructor
            return new IndonesiaIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public IndonesiaIdFrontRecognizer[] newArray(int size) {
            return new IndonesiaIdFrontRecognizer[size];
        }
    };
}

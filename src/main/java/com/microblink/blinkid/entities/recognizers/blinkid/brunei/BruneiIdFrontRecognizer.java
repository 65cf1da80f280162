/*
 * Wraps a native recognizer for the front of a Brunei ID in the Recognizer and Result types, with
 * each method delegating to static natives that take a long native context handle. A recognizer is
 * created from a new or existing native context, and its Result wraps the result context fetched
 * from it through Entity.nativeGetNativeResultContext. Cloning, parceling, serialization and
 * result consumption stay in native code. The only configuration set from Java is whether the full
 * document image is returned and how far it is extended.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.brunei;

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
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;

/**
 * Recognizer that performs scanning of the front side of the Brunei ID.
 * <br/>
 * @deprecated This recognizer does not return any field and is deprecated.
 *
 */
@Deprecated
public final class BruneiIdFrontRecognizer
        extends Recognizer<BruneiIdFrontRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    static {
        // Loads the native library during class initialization, which the JVM guarantees happens
        // before any constructor or static native call of this class.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a new BruneiIdFrontRecognizer instance.
     */
    public BruneiIdFrontRecognizer() {
        // Creates a new native recognizer, then reuses the long constructor so result wiring lives
        // in one place.
        this(nativeConstruct());
    }

    public BruneiIdFrontRecognizer(Parcel parcel, long nativeCtx) {
        // The native context comes from CREATOR, and the superclass receives the parcel together
        // with a result that wraps the recognizer's own result context.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), parcel);
    }

    public BruneiIdFrontRecognizer(long nativeCtx) {
        // The result is not a separate native allocation but a view over the result context inside
        // nativeCtx.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)));
    }

    /**
     * Sets recognizer to also return the full document images.
     * @param returnImage True to set to return the full document image.
     */
    @Override
    public void setEnabled(boolean returnImage) {
        // The flag goes directly to the native recognizer; no Java field mirrors it.
        returnFullDocumentImageNativeSet(nativeContext, returnImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // toArray converts the extension factors into the float array the native setter expects.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public Entity copyEntity() {
        // Delegates to clone, just as copyRecognizer does, so both copy paths produce the same
        // result.
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Asking a recognizer to consume its own result has nothing to transfer, so it returns
        // early.
        if (this == entity) {
            return;
        }
        // Also catches null, because instanceof is false for null, turning null input into
        // IllegalArgumentException.
        if (!(entity instanceof BruneiIdFrontRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be BruneiIdFrontRecognizer");
        }
        // Argument order matters: the target recognizer comes first and the other recognizer's
        // result context second.
        BruneiIdFrontRecognizer.nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public final void destruct(long context) {
        // Uses the context argument rather than the field, so the caller chooses which native
        // handle gets freed.
        nativeDestruct(context);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(nativeContext, data);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public BruneiIdFrontRecognizer clone() {
        // The copied native recognizer has its own result context, which the long constructor
        // wraps, keeping the clone separate from this instance.
        return new BruneiIdFrontRecognizer(nativeCopy(nativeContext));
    }

    public static final Parcelable.Creator<BruneiIdFrontRecognizer> CREATOR = new Parcelable.Creator() {
        public BruneiIdFrontRecognizer createFromParcel(Parcel in) {
            // Each unparcelled recognizer starts from a newly constructed native object before the
            // parcel contents are applied.
            return new BruneiIdFrontRecognizer(in, BruneiIdFrontRecognizer.nativeConstruct());
        }

        public BruneiIdFrontRecognizer[] newArray(int size) {
            return new BruneiIdFrontRecognizer[size];
        }
    };

    /**
     * Has no Java-side state; the full document image is read on demand from the native result
     * context.
     */
    public static final class Result
            extends Recognizer.Result
            implements FullDocumentImageSource {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator() {
            public BruneiIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // A parcelled result gets its own new native result, which readFromParcel then
                // populates.
                Result result = new BruneiIdFrontRecognizer.Result(BruneiIdFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public BruneiIdFrontRecognizer.Result[] newArray(int size) {
                return new BruneiIdFrontRecognizer.Result[size];
            }
        };

        public Result(long result) {
            super(result);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imageHandle = fullDocumentImageNativeGet(nativeContext);
            // The native getter returns 0 when no image is present, which maps to a null return.
            if (imageHandle != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageHandle, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            // A constant name only; no recognized values appear in it.
            return "Brunei Id Front Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // Produces a result over a new native copy, so its native object is separate from this
            // one's.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

    }

    public static native long nativeConstruct();

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    /**
     * Moves the result held at the second context into the recognizer at the first, as
     * consumeResult orders them.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeContextFrom);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newState);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] values);

}

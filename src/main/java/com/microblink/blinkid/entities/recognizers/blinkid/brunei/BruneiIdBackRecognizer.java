/*
 * Wraps a native recognizer for the back of a Brunei ID in the Recognizer and Result types, with
 * every operation forwarded to static native methods keyed by a long native context handle. Each
 * constructor creates or receives a native recognizer context. A Result is then built over the
 * result context that Entity.nativeGetNativeResultContext derives from it, so both objects refer
 * to one native object graph. Copying, serialization, parcel creation and result consumption all
 * run through native calls. The Java side sets only two options: full-document-image return and
 * its extension factors.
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
 * Recognizer that performs scanning of the back side of the Brunei ID.
 * <br/>
 * @deprecated This recognizer does not return any field and is deprecated.
 *
 */
@Deprecated
public final class BruneiIdBackRecognizer
        extends Recognizer<BruneiIdBackRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    static {
        // Runs once at class initialization, before any constructor or static native method here
        // can run, so the native symbols are loaded before their first call.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a new BruneiIdBackRecognizer instance.
     */
    public BruneiIdBackRecognizer() {
        // Allocates a fresh native recognizer and passes its handle to the long-taking
        // constructor, which wraps the matching result.
        this(nativeConstruct());
    }

    /**
     * Used by CREATOR: the native context is already allocated, and the parcel goes to the
     * superclass constructor along with the result wrapper.
     */
    public BruneiIdBackRecognizer(Parcel parcel, long nativeCtx) {
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), parcel);
    }

    public BruneiIdBackRecognizer(long nativeCtx) {
        // The Result allocates nothing here; it wraps the result context that the native
        // recognizer already holds.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)));
    }

    /**
     * Sets to also return the full document image.
     * @param returnImage True to set to return the full document image.
     */
    @Override
    public void setEnabled(boolean returnImage) {
        // Writes the flag straight into the native recognizer; nothing is cached in Java, so the
        // native state is the only record of it.
        returnFullDocumentImageNativeSet(nativeContext, returnImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // ExtensionFactors is flattened to a float array by toArray before it crosses into native
        // code.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public Entity copyEntity() {
        // Same as copyRecognizer: both return a clone backed by a new native copy.
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming one's own result has nothing to do, so it returns before any native call.
        if (this == entity) {
            return;
        }
        // A null entity also fails this test, since instanceof is false for null, so null throws
        // IllegalArgumentException instead of reaching native code.
        if (!(entity instanceof BruneiIdBackRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be BruneiIdBackRecognizer");
        }
        // The first handle is the receiving recognizer and the second is the source result
        // context; swapping them would reverse the transfer.
        BruneiIdBackRecognizer.nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public final void destruct(long context) {
        // Frees the handle that is passed in, which need not be this.nativeContext, so the caller
        // decides which native object is released.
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
    public BruneiIdBackRecognizer clone() {
        // nativeCopy yields a separate native recognizer, and the long constructor wraps that
        // copy's own result context, so the clone's native state is separate from this one's.
        return new BruneiIdBackRecognizer(nativeCopy(nativeContext));
    }

    public static final Parcelable.Creator<BruneiIdBackRecognizer> CREATOR = new Parcelable.Creator() {
        public BruneiIdBackRecognizer createFromParcel(Parcel in) {
            // Builds a new native recognizer for each parcel read and then applies the parcel data
            // through the parcel constructor.
            return new BruneiIdBackRecognizer(in, BruneiIdBackRecognizer.nativeConstruct());
        }

        public BruneiIdBackRecognizer[] newArray(int size) {
            return new BruneiIdBackRecognizer[size];
        }
    };

    /**
     * Keeps no Java fields; the image getter reads directly from the native result context given
     * to the constructor.
     */
    public static final class Result
            extends Recognizer.Result
            implements FullDocumentImageSource {
  
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator() {
            public BruneiIdBackRecognizer.Result createFromParcel(Parcel in) {
                // Unlike the result owned by a recognizer, this one wraps a freshly constructed
                // native result, which readFromParcel then fills.
                Result result = new Result(BruneiIdBackRecognizer.Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public BruneiIdBackRecognizer.Result[] newArray(int size) {
                return new BruneiIdBackRecognizer.Result[size];
            }
        };

        public Result(long result) {
            super(result);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imageHandle = fullDocumentImageNativeGet(nativeContext);
            // A handle of 0 means the native result holds no image, so null is returned and
            // callers must check for it.
            if (imageHandle != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageHandle, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            // A fixed label that carries none of the recognized data.
            return "Brunei Id Back Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // Copies the native result, so the clone has its own native object.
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
     * Transfers the result at the second context into the recognizer at the first, in the order
     * consumeResult passes them.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeContextFrom);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newState);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] values);

}

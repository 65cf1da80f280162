/*
 * Exposes a native recognizer through a Java object that keeps only a long nativeContext and
 * passes it to static native methods for every state change or query. At construction the
 * recognizer attaches a Result wrapping the native result context tied to the same handle. The
 * Result's full document image is fetched lazily through that context. Cloning calls nativeCopy,
 * and unparcelling calls nativeConstruct before any state is read back in.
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

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageExtensionOptions;

/**
 * Recognizer object used to scan the front side of the Brunei Temporary Residence Permit.
 */
public final class BruneiTemporaryResidencePermitFrontRecognizer extends Recognizer<BruneiTemporaryResidencePermitFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * The boolean goes straight to native code; reading it later requires asking the native
     * recognizer, since no Java field mirrors it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    /**
     * Listener callback that forwards the factors as the float array from ExtensionFactors.toArray
     * to the native setter.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Implemented through clone, so callers get a recognizer with its own copied native handle.
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Type-checks before merging. A call with this same object returns immediately, a non-matching
     * Entity throws IllegalArgumentException, and only a same-class peer reaches
     * nativeConsumeResult.
     */
    @Override
    public void consumeResult(@NonNull Entity entityResult) {
        if (this == entityResult) {
            return;
        } else if (!(entityResult instanceof BruneiTemporaryResidencePermitFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiTemporaryResidencePermitFrontRecognizer");
        }
        BruneiTemporaryResidencePermitFrontRecognizer other = (BruneiTemporaryResidencePermitFrontRecognizer)entityResult;
        // The second argument is the peer's result context, not the peer recognizer handle, so the
        // native side merges from the peer's Result.
        nativeConsumeResult(nativeContext, other.result.nativeContext);
    }

    /**
     * Result object for {@link BruneiTemporaryResidencePermitFrontRecognizer}
     */
    public final static class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * Only wraps the given handle. Whoever supplied it, whether a recognizer, nativeCopy or
         * nativeConstruct, determines its origin.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // If the native getter returns 0, no image exists and null comes back. Otherwise
            // ImageBuilder wraps the handle and links it to this result.
            long nativeImageHandle = fullDocumentImageNativeGet(nativeContext);
            if (nativeImageHandle != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageHandle, true, this);
            }
            return null;
        }

        /**
         * Returns the String representation of the Result instance.
         *
         * @return the String representation of the Result instance.
         */
        @Override
        public String toString() {
            return "Brunei Temporary Residence Permit Front Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        /**
         * Returns a new Result over a handle from nativeCopy, not over the current nativeContext.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        /**
         * Destroys the handle given as the argument, which may differ from nativeContext.
         */
        @Override
        final public void destruct(long nativeHandle) {
            nativeDestruct(nativeHandle);
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] array);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Creates a new native result and restores its state from the parcel
                Result createdResult = new Result(nativeConstruct());
                // Must run after the native result exists, because the parcel data is restored
                // into that handle.
                createdResult.readFromParcel(source);
                return createdResult;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    /**
     * The long constructor ties the clone's Result to the copied handle, keeping the two
     * recognizers' results apart.
     */
    @Override
    public BruneiTemporaryResidencePermitFrontRecognizer clone() {
        return new BruneiTemporaryResidencePermitFrontRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public final void destruct(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    /**
     * Construct BruneiTemporaryResidencePermitFrontRecognizer
     */
    public BruneiTemporaryResidencePermitFrontRecognizer() {
        // nativeConstruct supplies the handle, and the long constructor then derives the paired
        // Result from it.
        this(nativeConstruct());
    }

    /**
     * Construct with already known native context.
     * @param nativeContext native context of the recognizer
     */
    public BruneiTemporaryResidencePermitFrontRecognizer(long nativeContext) {
        // The result context is fetched from the recognizer handle before super, so the Result
        // given to the base class matches this recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Construct with already known native context and the parcel from which the rest of
     * the recognizer attributes should be read.
     * @param parcel        parcel from which to read the rest of recognizer contents
     * @param nativeContext native context of the recognizer
     */
    public BruneiTemporaryResidencePermitFrontRecognizer(Parcel parcel, long nativeContext) {
        // A native context must already exist; the parcel is forwarded to super, which reads the
        // remaining attributes into it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public static native void nativeConsumeResult(long nativeHandle, long nativePeerHandle);

    static {
        // Executes on class initialization, which happens before any static native method or
        // constructor of this class runs.
        NativeLibraryLoader.load();
    }

    /**
     * Creates a new native recognizer for each parcel and passes it with the parcel to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer> CREATOR = new Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer>() {
        @Override
        public BruneiTemporaryResidencePermitFrontRecognizer createFromParcel(Parcel parcel) {
            return new BruneiTemporaryResidencePermitFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BruneiTemporaryResidencePermitFrontRecognizer[] newArray(int i) {
            return new BruneiTemporaryResidencePermitFrontRecognizer[i];
        }
    };
}

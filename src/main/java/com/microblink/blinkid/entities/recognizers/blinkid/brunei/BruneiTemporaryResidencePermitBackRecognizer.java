/*
 * Bridges a native recognizer to Java by holding a long nativeContext. It forwards construction,
 * option setting, copying, serialization, result merging and teardown to static native methods.
 * The recognizer and its Result are paired at construction: the Result wraps the result context
 * that the native side returns for the recognizer's handle. Cloning and parcel creation produce
 * new native instances through nativeCopy or nativeConstruct, and the native library is loaded
 * when the class is initialized.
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
 * Recognizer object used to scan the back side of the Brunei Temporary Residence Permit.
 */
public final class BruneiTemporaryResidencePermitBackRecognizer extends Recognizer<BruneiTemporaryResidencePermitBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Stores the return-full-image option only in the native recognizer; nothing on the Java side
     * caches it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    /**
     * The factors object is converted to a float array with toArray before crossing into native
     * code, so the native setter sees only that array form.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Delegates to clone, so the returned entity owns a separate native handle produced by
     * nativeCopy.
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Accepts only another instance of this exact class. The same object is ignored, and a
     * different Entity type raises IllegalArgumentException before any native call is made.
     */
    @Override
    public void consumeResult(@NonNull Entity entityResult) {
        if (this == entityResult) {
            return;
        } else if (!(entityResult instanceof BruneiTemporaryResidencePermitBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiTemporaryResidencePermitBackRecognizer");
        }
        BruneiTemporaryResidencePermitBackRecognizer other = (BruneiTemporaryResidencePermitBackRecognizer)entityResult;
        // Hands native code this recognizer's handle and the peer Result's handle, so the merge
        // draws from the peer's result state.
        nativeConsumeResult(nativeContext, other.result.nativeContext);
    }

    /**
     * Result object for {@link BruneiTemporaryResidencePermitBackRecognizer}
     */
    public final static class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * Takes ownership of no new memory. It only wraps a handle that came from a recognizer,
         * from nativeCopy or from nativeConstruct.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Zero from the native getter means there is no image, and the method returns null. A
            // non-zero handle is turned into an Image by ImageBuilder with this result attached.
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
            return "Brunei Temporary Residence Permit Back Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        /**
         * Produces a Result with its own handle from nativeCopy rather than a second wrapper over
         * nativeContext.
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
         * Frees whichever handle the caller supplies instead of reading nativeContext.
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
                // Reading must come after the native result is created, since the restored state
                // is written into that handle.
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
     * Going through the long constructor means the copy's Result is derived from the copied native
     * handle.
     */
    @Override
    public BruneiTemporaryResidencePermitBackRecognizer clone() {
        return new BruneiTemporaryResidencePermitBackRecognizer(nativeCopy(nativeContext));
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
     * Construct BruneiTemporaryResidencePermitBackRecognizer
     */
    public BruneiTemporaryResidencePermitBackRecognizer() {
        // Creates the native recognizer first, then lets the long constructor attach the Result
        // tied to it.
        this(nativeConstruct());
    }

    /**
     * Construct with already known native context.
     * @param nativeContext native context of the recognizer
     */
    public BruneiTemporaryResidencePermitBackRecognizer(long nativeContext) {
        // nativeGetNativeResultContext is evaluated before super, so the Result passed up already
        // points at this handle's result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Construct with already known native context and the parcel from which the rest of
     * the recognizer attributes should be read.
     * @param parcel        parcel from which to read the rest of recognizer contents
     * @param nativeContext native context of the recognizer
     */
    public BruneiTemporaryResidencePermitBackRecognizer(Parcel parcel, long nativeContext) {
        // Expects a live native context; the parcel is passed to super to restore the remaining
        // attributes into it.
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
        // Runs during class initialization, which Java guarantees before this class's static
        // native methods or constructors execute.
        NativeLibraryLoader.load();
    }

    /**
     * Builds each unparcelled recognizer on a newly constructed native instance, then fills it
     * from the parcel.
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer> CREATOR = new Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer>() {
        @Override
        public BruneiTemporaryResidencePermitBackRecognizer createFromParcel(Parcel parcel) {
            return new BruneiTemporaryResidencePermitBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BruneiTemporaryResidencePermitBackRecognizer[] newArray(int i) {
            return new BruneiTemporaryResidencePermitBackRecognizer[i];
        }
    };
}

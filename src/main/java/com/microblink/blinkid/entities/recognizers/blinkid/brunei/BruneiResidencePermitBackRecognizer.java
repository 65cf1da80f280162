/*
 * Acts as a Java handle around a native recognizer. Construction, configuration, copying,
 * serialization, result merging and teardown all delegate to static native methods keyed by the
 * long nativeContext. Each recognizer is built with a Result that wraps the result context the
 * native side reports for the same handle. Copies and parcel rebuilds always start a fresh native
 * instance through nativeCopy or nativeConstruct before the Java object exists.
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
import com.microblink.blinkid.results.date.Date;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageExtensionOptions;

/**
 * Recognizer object used to scan the back side of the Brunei Residence Permit.
 */
public final class BruneiResidencePermitBackRecognizer extends Recognizer<BruneiResidencePermitBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Writes the full document image flag directly into the native recognizer. No Java field holds
     * it, so its current value lives only in native state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    /**
     * Called with new extension factors. They are flattened with ExtensionFactors.toArray, and the
     * float array is handed to native code in the layout that method defines.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Returns a clone, which wraps a new handle from nativeCopy instead of sharing this one.
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Merges a peer recognizer's result into this recognizer's native state. Passing this same
     * instance returns early, any other class throws IllegalArgumentException, and only a matching
     * peer reaches the native call.
     */
    @Override
    public void consumeResult(@NonNull Entity entityResult) {
        if (this == entityResult) {
            return;
        } else if (!(entityResult instanceof BruneiResidencePermitBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiResidencePermitBackRecognizer");
        }
        BruneiResidencePermitBackRecognizer other = (BruneiResidencePermitBackRecognizer)entityResult;
        // The peer's Result context is passed, not the peer recognizer's own handle, so the native
        // side receives this recognizer together with the peer's result.
        nativeConsumeResult(nativeContext, other.result.nativeContext);
    }

    /**
     * Result object for {@link BruneiResidencePermitBackRecognizer}
     */
    public final static class Result extends Recognizer.Result implements FullDocumentImageSource {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A handle of 0 yields null. Any non-zero handle is wrapped by ImageBuilder together
            // with this result.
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
            return "Brunei Residence Permit Back Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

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
         * Releases the handle passed in, which need not be this result's nativeContext; the caller
         * chooses which handle is destroyed.
         */
        @Override
        final public void destruct(long nativeHandle) {
            nativeDestruct(nativeHandle);
        }

        public static native String addressNativeGet(long nativeContext);

        public static native Date dateOfIssueNativeGet(long nativeContext);

        public static native String raceNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);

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
                // This call has to follow nativeConstruct, because the state is restored into the
                // handle the new Result was given.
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
     * The copy is built through the long constructor, so its Result is looked up from the copied
     * handle and is not shared with this recognizer.
     */
    @Override
    public BruneiResidencePermitBackRecognizer clone() {
        return new BruneiResidencePermitBackRecognizer(nativeCopy(nativeContext));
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
     * Construct BruneiResidencePermitBackRecognizer
     */
    public BruneiResidencePermitBackRecognizer() {
        // Allocates a new native recognizer and hands it to the long constructor, which also
        // attaches the matching Result.
        this(nativeConstruct());
    }

    /**
     * Construct with already known native context.
     * @param nativeContext native context of the recognizer
     */
    public BruneiResidencePermitBackRecognizer(long nativeContext) {
        // The Result handle is looked up from the recognizer handle before super runs, so the
        // recognizer and its Result refer to the same native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Construct with already known native context and the parcel from which the rest of
     * the recognizer attributes should be read.
     * @param parcel        parcel from which to read the rest of recognizer contents
     * @param nativeContext native context of the recognizer
     */
    public BruneiResidencePermitBackRecognizer(Parcel parcel, long nativeContext) {
        // The native context must already exist when the parcel is read. CREATOR meets this by
        // calling nativeConstruct first.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public static native void nativeConsumeResult(long nativeHandle, long nativePeerHandle);

    static {
        // Invoking a static native method or constructor of this class first triggers class
        // initialization, so the library is loaded before those calls reach native code.
        NativeLibraryLoader.load();
    }

    /**
     * Every parcel rebuild gets a fresh native recognizer, and the parcel contents are then read
     * into it through the parcel constructor.
     */
    public static final Parcelable.Creator<BruneiResidencePermitBackRecognizer> CREATOR = new Parcelable.Creator<BruneiResidencePermitBackRecognizer>() {
        @Override
        public BruneiResidencePermitBackRecognizer createFromParcel(Parcel parcel) {
            return new BruneiResidencePermitBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BruneiResidencePermitBackRecognizer[] newArray(int i) {
            return new BruneiResidencePermitBackRecognizer[i];
        }
    };
}

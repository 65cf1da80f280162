/*
 * Exposes a recognizer whose configuration and state live in native memory, reached through a long
 * handle held by the superclass, with a nested Result that wraps its own native handle. Every
 * construction path gets a recognizer handle first (new, copied, or freshly built for a parcel)
 * and derives the result handle from it, so a recognizer and its Result stay paired. Settings go
 * one way into native code through setEnabled and onResult, while the Result reads the first-side
 * flag and data-match status back out. Copying, merging, serialization and teardown are each one
 * native call on the relevant handle, and the static initializer loads the native library before
 * any of them can run.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.belgium;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;

import unnamed.BlinkIdResult;
import unnamed.CombinedDataSource;
import unnamed.CombinedRecognizerHolder;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.NativeLibraryLoader;
import unnamed.OperationStatus;

/**
 * Also serves as its own CombinedRecognizerHolder: getRecognizer hands back the paired Result as
 * the BlinkIdResult.
 */
@Deprecated
public final class BelgiumCombinedRecognizer extends Recognizer<BelgiumCombinedRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Creates a new BelgiumCombinedRecognizer.
     */
    public BelgiumCombinedRecognizer() {
        // Allocates a fresh native recognizer and delegates to the handle constructor, which
        // builds the matching Result.
        this(nativeConstruct());
    }

    /**
     * Needed for cloning.
     */
    public BelgiumCombinedRecognizer(long nativeContext) {
        // The Result wraps the handle that nativeGetNativeResultContext derives from this
        // recognizer's handle, so the handle must be live here; clone depends on this to get a
        // Result that belongs to the copied native object.
        super(nativeContext, new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumCombinedRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    public static native long nativeConstruct();

    @Override
    @Nullable
    public BlinkIdResult getRecognizer() {
        // Returns the Result field rather than this recognizer, which fits the holder contract
        // because Result implements BlinkIdResult.
        return result;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Nothing is kept on the Java side; the full-document-image flag exists only in the native
        // state behind nativeContext.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public void onResult(@NonNull ExtensionFactors factors) {
        // The factors are flattened to a float array because the native setter takes primitives;
        // the element order is whatever ExtensionFactors.toArray produces.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, factors.toArray());
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity source) {
        // Merging a recognizer into itself is a no-op, so the native call never gets the same
        // object as both target and source.
        if (this == source) {
            return;
        }
        // Any other Entity type is rejected before native code receives a handle of the wrong
        // kind.
        if(!(source instanceof BelgiumCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BelgiumCombinedRecognizer");
        }
        // Passes this recognizer's own handle but the source's result handle, so it is the
        // source's result data that gets merged in.
        nativeConsumeResult(nativeContext, source.result.nativeContext);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the handle given as the argument, not necessarily the field, so the caller chooses
        // which native object to release.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] serialized) {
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
    public BelgiumCombinedRecognizer clone() {
        // nativeCopy returns a new native object, so the clone owns a separate handle and gets its
        // own Result from the handle constructor; copyEntity and copyRecognizer both come through
        // here.
        return new BelgiumCombinedRecognizer(nativeCopy(nativeContext));
    }

    public static final Parcelable.Creator<BelgiumCombinedRecognizer> CREATOR = new Parcelable.Creator<BelgiumCombinedRecognizer>() {
        @Override
        public BelgiumCombinedRecognizer createFromParcel(Parcel in) {
            // Allocates a fresh native recognizer and passes it with the parcel to the parcel
            // constructor, which hands both to the superclass.
            return new BelgiumCombinedRecognizer(in, nativeConstruct());
        }

        @Override
        public BelgiumCombinedRecognizer[] newArray(int size) {
            return new BelgiumCombinedRecognizer[size];
        }
    };

    public BelgiumCombinedRecognizer(Parcel in, long nativeHandle) {
        super(nativeHandle, new com.microblink.blinkid.entities.recognizers.blinkid.belgium.BelgiumCombinedRecognizer.Result(nativeGetNativeResultContext(nativeHandle)), in);
    }

    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // native method here is called; without it those calls would fail with
        // UnsatisfiedLinkError.
        NativeLibraryLoader.load();
    }

    /**
     * A view onto the recognizer's native result: completion and combined data are read through
     * its handle on every call, with no Java-side copy.
     */
    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Allocates an empty native result first, then reads the parcel into it.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public boolean isComplete() {
            // Completion is reported from the first-side flag alone, so the result counts as
            // complete once that native flag is set.
            return scanningFirstSideDoneNativeGet(nativeContext);
        }

        public native static boolean scanningFirstSideDoneNativeGet(long instance);

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @NonNull
        public OperationStatus getCombinedData() {
            // The native int is used as an ordinal into OperationStatus.values(): 0 picks the
            // first declared constant, 1 the second, and any value outside the range throws
            // ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(nativeContext)];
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
            nativeDeserialize(nativeContext, serialized);
        }

        public native static int documentDataMatchNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serialized);

        @Override
        public Result clone() {
            // Copies the native result to a new handle and wraps it in a separate Result, so the
            // clone and the original do not share a handle.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            return "Belgium Combined Recognizer";
        }
    }
};

/*
 * Wraps a native combined recognizer for a Nigerian driver's license. Java holds only a long
 * handle, and settings, copying, merging, serialization and teardown are forwarded to static
 * natives. Its Result wraps a separate result handle, taken from the recognizer's handle at
 * construction. The Result reports whether scanning of the first side is done and whether the data
 * read from both sides matched. The recognizer also exposes its own result through the combined
 * holder interface, and a static initializer loads the native library before any native call.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.nigeria;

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
import unnamed.FullDocumentImageOptionsListener;
import unnamed.NativeLibraryLoader;
import unnamed.OperationStatus;
import unnamed.FullDocumentImageExtensionOptions;

/**
 * Combined recognizer for Nigerian driver's license.
 */
@Deprecated
public final class NigeriaCombinedRecognizer extends Recognizer<NigeriaCombinedRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    @Override
    public void setEnabled(boolean enabled) {
        // Sets the native returnFullDocumentImage flag on this recognizer's handle.
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Extension factors cross to native code as the flat float array from toArray.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    static {
        // Loads the library at class initialization so the static natives below are linked before
        // their first use.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Returns the inherited result field itself, typed as BlinkIdResult, rather than a clone.
     */
    @Override
    @Nullable
    public BlinkIdResult getRecognizer() {
        // Returns the result as it stands; callers must handle null.
        return this.result;
    }

    @Override
    public Entity copyEntity() {
        // Copies by cloning, so the copy is built on the handle that nativeCopy returns.
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity sourceEntity) {
        // Merging into itself does nothing.
        if (this == sourceEntity) {
            return;
        }
        // For a matching type, the source's result handle is passed to the native merge into this
        // recognizer's handle.
        if (sourceEntity instanceof NigeriaCombinedRecognizer) {
            nativeConsumeResult(this.nativeContext, sourceEntity.result.nativeContext);
            return;
        }
        // Any other entity type fails with an exception instead of being ignored.
        throw new IllegalArgumentException("Parameter type has to be NigeriaCombinedRecognizer");
    }

    @Override
    public final void destruct(long nativeContext) {
        // Destroys the native object whose handle is passed in, which need not be the one held in
        // nativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Deserializes into the existing native object; the handle itself does not change.
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // The returned bytes may be null, as the annotation allows.
        return nativeSerialize(this.nativeContext);
    }

    public static final Parcelable.Creator<NigeriaCombinedRecognizer> CREATOR = new Parcelable.Creator<NigeriaCombinedRecognizer>() {
        @Override
        public NigeriaCombinedRecognizer createFromParcel(Parcel parcel) {
            // Starts from a newly constructed native recognizer. The parcel is then passed to the
            // superclass through the two-argument constructor.
            return new NigeriaCombinedRecognizer(parcel, NigeriaCombinedRecognizer.nativeConstruct());
        }

        @Override
        public NigeriaCombinedRecognizer[] newArray(int size) {
            return new NigeriaCombinedRecognizer[size];
        }
    };

    public NigeriaCombinedRecognizer() {
        // Every default-constructed instance gets its own native object.
        this(nativeConstruct());
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public NigeriaCombinedRecognizer clone() {
        // The clone's Result is created from the copied handle by the handle constructor.
        return new NigeriaCombinedRecognizer(nativeCopy(this.nativeContext));
    }

    public NigeriaCombinedRecognizer(long nativeContext) {
        // The Result is built from nativeGetNativeResultContext before the superclass constructor
        // runs, because it is a super argument.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public NigeriaCombinedRecognizer(Parcel parcel, long nativeContext) {
        // Same as the handle constructor, with the parcel forwarded to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Contains result for {@link NigeriaCombinedRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource {
        public static final Parcelable.Creator<NigeriaCombinedRecognizer.Result> CREATOR = new Parcelable.Creator<NigeriaCombinedRecognizer.Result>() {
            @Override
            public NigeriaCombinedRecognizer.Result createFromParcel(Parcel parcel) {
                // Inside Result, nativeConstruct resolves to Result's own static. So this creates
                // a native result rather than a recognizer, which readFromParcel then fills.
                NigeriaCombinedRecognizer.Result result = new NigeriaCombinedRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public NigeriaCombinedRecognizer.Result[] newArray(int size) {
                return new NigeriaCombinedRecognizer.Result[size];
            }
        };

        /**
         * Returns whether the data read from both sides of the document matched.
         *
         * @return data match state.
         */
        @Override
        @NonNull
        public OperationStatus getCombinedData() {
            // The native int is used as an ordinal into OperationStatus.values(). For example, 0
            // selects the first declared constant, and a value outside the range throws
            // ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(this.nativeContext)];
        }

        /**
         * Return the result as string.
         *
         * @return Recognizer result as {@link String}.
         */
        @Override
        public String toString() {
            // A fixed label, independent of any recognized data.
            return "Nigeria Combined Recognizer";
        }

        @Override
        public NigeriaCombinedRecognizer.Result clone() {
            // Calls Result.nativeCopy on the result handle, separate from the recognizer's
            // nativeCopy.
            return new NigeriaCombinedRecognizer.Result(nativeCopy(this.nativeContext));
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
            nativeDeserialize(this.nativeContext, data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        public static native int documentDataMatchNativeGet(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns whether scanning of the first side is done.
         *
         * @return true if the first side has been scanned.
         */
        @Override
        public boolean isComplete() {
            // Completion here means only that the first side is done; this method does not consult
            // getCombinedData.
            return scanningFirstSideDoneNativeGet(this.nativeContext);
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

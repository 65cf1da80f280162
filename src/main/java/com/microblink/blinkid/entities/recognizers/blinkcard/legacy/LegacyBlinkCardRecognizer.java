/*
 * Exposes a native legacy card recognizer to Java as a recognizer and result pair, each holding a
 * native handle. Every setting, copy, serialization and destruction is a direct call to a static
 * native method with that handle. The Result is bound to the result context returned by
 * nativeGetNativeResultContext for the recognizer's handle, so it reflects native output.
 * Parceling always starts from a newly constructed native object, and then the parcel is given to
 * the base class.
 */
package com.microblink.blinkid.entities.recognizers.blinkcard.legacy;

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
 * Recognizer for scanning Legacy BlinkCard documents.
 *
 * @deprecated This is a legacy bank card recognizer.
 */
@Deprecated
public final class LegacyBlinkCardRecognizer extends Recognizer<LegacyBlinkCardRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Creates a fresh native recognizer and passes its handle together with the parcel to the
     * parcel constructor.
     */
    public static final Parcelable.Creator<LegacyBlinkCardRecognizer> CREATOR = new Parcelable.Creator<LegacyBlinkCardRecognizer>() {

        public LegacyBlinkCardRecognizer createFromParcel(Parcel in) {
            return new LegacyBlinkCardRecognizer(in, nativeConstruct());
        }

        public LegacyBlinkCardRecognizer[] newArray(int size) {
            return new LegacyBlinkCardRecognizer[size];
        }
    };

    /**
     * Switches the native full document image output on or off; the value is not cached in Java.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    /**
     * Sends the factors to native code as the float array built by ExtensionFactors.toArray.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Builds an independent wrapper over the handle returned by nativeCopy, with a Result tied to
     * the copy's result context.
     */
    @Override
    public LegacyBlinkCardRecognizer clone() {
        return new LegacyBlinkCardRecognizer(nativeCopy(nativeContext));
    }

    /**
     * Result object produced as the outcome of the <code>BlinkCard</code>
     * recognition process.
     */
    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource {

        /**
         * Creates a native result first so that readFromParcel has a handle to fill.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Relies only on the native flag for the first scanned side.
         */
        @Override
        public boolean isComplete() {
            return scanningFirstSideDoneNativeGet(nativeContext);
        }

        /**
         * Gets the document data match flag.
         *
         * @return data match flag
         */
        @Override
        @NonNull
        public OperationStatus getCombinedData() {
            // Treats the native int as an index into OperationStatus.values(): 0 gives the first
            // declared constant, and an out-of-range value throws ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(nativeContext)];
        }

        /**
         * Gets the string describing the type and the name of the scanned result.
         */
        @Override
        public String toString() {
            return "Legacy BlinkCard Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeHandle);

        public static native boolean scanningFirstSideDoneNativeGet(long nativeHandle);

        public static native int documentDataMatchNativeGet(long nativeHandle);

        public static native byte[] nativeSerialize(long nativeHandle);

        public static native void nativeDeserialize(long nativeHandle, byte[] data);

        public static native void nativeDestruct(long nativeHandle);

        /**
         * Native code alone defines the byte array's contents, and null may be returned.
         */
        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull final byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        /**
         * Destroys the native object behind the given handle.
         */
        @Override
        public final void destruct(long nativeHandle) {
            nativeDestruct(nativeHandle);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        /**
         * Also backs copyResult; each clone holds its own native handle.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }
    }

    /**
     * Wraps the new native recognizer's result context in a Result before handing the parcel to
     * the base constructor.
     */
    public LegacyBlinkCardRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public LegacyBlinkCardRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Starts from a newly constructed native recognizer.
     */
    public LegacyBlinkCardRecognizer() {
        this(nativeConstruct());
    }

    static {
        // Loads the native library during class initialization, before this class calls its native
        // methods.
        NativeLibraryLoader.ensureLoaded();
    }

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeHandle);

    public static native void nativeDeserialize(long nativeHandle, byte[] data);

    public static native byte[] nativeSerialize(long nativeHandle);

    public static native void nativeDestruct(long nativeHandle);

    public static native void nativeConsumeResult(long nativeHandle, long consumeNativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean fullDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle, float[] extensionFactors);

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull final byte[] data) {
        nativeDeserialize(nativeContext, data);
    }

    /**
     * Destroys the handle passed as the parameter, which hides the nativeContext field here.
     */
    @Override
    public final void destruct(final long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    /**
     * Hands out this recognizer's own Result object, not a copy.
     */
    @Override
    @Nullable
    public BlinkIdResult getRecognizer() {
        return result;
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Pulls the result of another instance of the same class into this native recognizer.
     */
    @Override
    public void consumeResult(@NonNull final Entity consumeEntity) {
        // A self-merge returns at once and never reaches native code.
        if (this == consumeEntity) {
            return; //do nothing - this <- this
        }

        // Any other type, null included, ends in IllegalArgumentException.
        if (consumeEntity instanceof LegacyBlinkCardRecognizer) {
            nativeConsumeResult(nativeContext, consumeEntity.result.nativeContext);
        } else {
            throw new IllegalArgumentException("Parameter type has to be LegacyBlinkCardRecognizer");
        }
    }
}

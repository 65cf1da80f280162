/*
 * Wraps a native legacy card recognizer and its result as Java objects that each hold a native
 * handle in nativeContext. The handle comes from nativeConstruct, from nativeCopy or, when
 * unparceling, from a fresh nativeConstruct. Option setters, serialization, copying and merging
 * all pass that handle to static JNI methods, and no recognition state is kept on the Java side.
 * The Result object is built around the result context that the native recognizer exposes through
 * nativeGetNativeResultContext, so it reads what the native recognizer produces.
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
 * Recognizer for scanning Legacy BlinkCard Elite documents.
 *
 * @deprecated This is a legacy bank card recognizer.
 */
@Deprecated
public final class LegacyBlinkCardEliteRecognizer extends Recognizer<LegacyBlinkCardEliteRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    /**
     * Unparceling creates a brand-new native recognizer first and then gives the base constructor
     * both that handle and the parcel.
     */
    public static final Parcelable.Creator<LegacyBlinkCardEliteRecognizer> CREATOR = new Parcelable.Creator<LegacyBlinkCardEliteRecognizer>() {

        public LegacyBlinkCardEliteRecognizer createFromParcel(Parcel in) {
            return new LegacyBlinkCardEliteRecognizer(in, nativeConstruct());
        }

        public LegacyBlinkCardEliteRecognizer[] newArray(int size) {
            return new LegacyBlinkCardEliteRecognizer[size];
        }
    };

    /**
     * Forwards the flag straight to native code, which decides whether a full document image is
     * returned; nothing is stored in Java.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    /**
     * Flattens the extension factors with toArray and hands the float array to native code; its
     * layout is whatever ExtensionFactors produces.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * The copy wraps a distinct handle from nativeCopy, and its Result is bound to that copy's own
     * result context, not to this one's.
     */
    @Override
    public LegacyBlinkCardEliteRecognizer clone() {
        return new LegacyBlinkCardEliteRecognizer(nativeCopy(nativeContext));
    }

    /**
     * Result object produced as the outcome of the <code>BlinkCardElite</code>
     * recognition process.
     */
    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource {

        /**
         * A native result must exist before readFromParcel is called, because the new Result is
         * constructed around that handle.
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
         * Completeness depends only on the native flag for the first scanned side; no other side
         * is checked here.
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
            // The native int is used as an ordinal into OperationStatus.values(), so 2 selects the
            // third declared constant; a value below 0 or past the last constant throws
            // ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(nativeContext)];
        }

        /**
         * Gets the string describing the type and the name of the scanned result.
         */
        @Override
        public String toString() {
            return "Legacy BlinkCard Elite Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeHandle);

        public static native boolean scanningFirstSideDoneNativeGet(long nativeHandle);

        public static native int documentDataMatchNativeGet(long nativeHandle);

        public static native byte[] nativeSerialize(long nativeHandle);

        public static native void nativeDeserialize(long nativeHandle, byte[] data);

        public static native void nativeDestruct(long nativeHandle);

        /**
         * The byte format is produced and read only by native code and is opaque to Java; the
         * annotation allows a null return.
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
         * Frees whatever handle is passed in, which need not be this result's own nativeContext.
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
         * Used by copyResult as well; the new Result owns a separate native handle.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }
    }

    /**
     * Binds a new Result to the result context of the freshly constructed native recognizer before
     * the base constructor reads the parcel.
     */
    public LegacyBlinkCardEliteRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public LegacyBlinkCardEliteRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Allocates a new native recognizer with default native settings.
     */
    public LegacyBlinkCardEliteRecognizer() {
        this(nativeConstruct());
    }

    static {
        // Runs once when the outer class is initialized, so the library is loaded before this
        // class calls its native methods.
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
     * Frees the handle given as the argument; that parameter hides the nativeContext field inside
     * this method.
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
     * Returns the live Result held by this recognizer rather than a copy, typed as BlinkIdResult.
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
     * Merges another recognizer's native result into this one, and only the same recognizer class
     * is accepted.
     */
    @Override
    public void consumeResult(@NonNull final Entity consumeEntity) {
        // Merging an object into itself is a no-op, so it returns before any native call.
        if (this == consumeEntity) {
            return; //do nothing - this <- this
        }

        // A null argument fails this instanceof test and so throws IllegalArgumentException, not
        // NullPointerException.
        if (consumeEntity instanceof LegacyBlinkCardEliteRecognizer) {
            nativeConsumeResult(nativeContext, consumeEntity.result.nativeContext);
        } else {
            throw new IllegalArgumentException("Parameter type has to be LegacyBlinkCardEliteRecognizer");
        }
    }
}

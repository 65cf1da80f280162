/*
 * Construction makes a native recognizer, and its Result wraps that recognizer's result handle.
 * Copies, whether asked for as an entity, a recognizer or a clone, all go through nativeCopy and a
 * fresh Java wrapper. Parcelling writes the recognizer's bytes and then the result's. Reading into
 * a new recognizer needs a native object created first, which CREATOR supplies. Results move only
 * between recognizers of this same type, through nativeConsumeResult.
 */
package com.microblink.blinkid.entities.recognizers.blinkbarcode.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;

import unnamed.NativeLibraryLoader;

/**
 * Recognizer that reads one-dimensional and two-dimensional barcodes. Each barcode type is switched
 * on by itself; a thorough scan is slower but finds damaged codes.
 */
public final class BarcodeRecognizer extends Recognizer<BarcodeRecognizer.Result> {

    static {
        // The native library has to be there before any native method of this class runs.
        NativeLibraryLoader.loadLibrary();
    }

    public BarcodeRecognizer() {
        // Wraps a newly created native recognizer.
        this(nativeConstruct());
    }

    /** The result wraps the result context of the given native recognizer. */
    public BarcodeRecognizer(long nativeCtx) {
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)));
    }

    /**
     * Used by CREATOR: the Entity constructor fills the given native recognizer from the parcel.
     */
    public BarcodeRecognizer(Parcel parcel, long nativeCtx) {
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), parcel);
    }

    @Override
    public Entity copyEntity() {
        // Delegates to clone so that all three copy methods give the same kind of copy.
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public BarcodeRecognizer clone() {
        // The copy is built from a native copy rather than Object.clone, so this wrapper's fields,
        // its result included, are not shared with it.
        return new BarcodeRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming its own result is a no-op; another recognizer type is refused.
        if (this == entity) {
            return;
        }
        if (!(entity instanceof BarcodeRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BarcodeRecognizer");
        }
        // The source is the other recognizer's result handle, not its recognizer context.
        nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public final void destruct(long context) {
        // Frees the handle it is given, which finalize passes before zeroing the field.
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

    public static final Parcelable.Creator<BarcodeRecognizer> CREATOR = new Parcelable.Creator<BarcodeRecognizer>() {
        @Override
        public BarcodeRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is made first so the parcel's bytes are read into an object
            // that already exists.
            return new BarcodeRecognizer(in, nativeConstruct());
        }

        @Override
        public BarcodeRecognizer[] newArray(int size) {
            return new BarcodeRecognizer[size];
        }
    };

    public static final class Result extends Recognizer.Result {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result has to exist before the parcel is read into it.
                Result result = new Result(nativeConstruct());
                // Reads the byte array that writeToParcel wrote and deserializes it into the new
                // native result, unless the array is null.
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            // This is a fixed label; the scanned data is not part of this text.
            return "Barcode Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // The copy wraps the handle returned by nativeCopy in a new Result.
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

        /**
         * Creates a standalone native result, which the nested CREATOR uses when a Result alone is
         * read from a parcel.
         */
        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native int barcodeTypeNativeGet(long nativeContext);

        public static native byte[] rawBytesNativeGet(long nativeContext);

        public static native String stringDataNativeGet(long nativeContext);

        public static native boolean uncertainNativeGet(long nativeContext);
    }

    public static native long nativeConstruct();

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeContextFrom);

    public static native void qrcodeNativeSet(long nativeContext, boolean enabled);

    public static native void upceNativeSet(long nativeContext, boolean enabled);

    public static native void upcaNativeSet(long nativeContext, boolean enabled);

    public static native void ean8NativeSet(long nativeContext, boolean enabled);

    public static native void ean13NativeSet(long nativeContext, boolean enabled);

    public static native void code128NativeSet(long nativeContext, boolean enabled);

    public static native void code39NativeSet(long nativeContext, boolean enabled);

    public static native void itfNativeSet(long nativeContext, boolean enabled);

    public static native void pdf417NativeSet(long nativeContext, boolean enabled);

    public static native void slowerThoroughScanNativeSet(long nativeContext, boolean enabled);
}

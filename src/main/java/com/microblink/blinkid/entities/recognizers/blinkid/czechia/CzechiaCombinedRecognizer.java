/*
 * Wraps a native recognizer handle in a Java object that can be configured, merged, copied,
 * serialized and parcelled, and nests a Result that reads scan progress, a data-match status and a
 * signature image from its own native handle. Each constructor obtains a native context (fresh
 * from nativeConstruct, from nativeCopy, or supplied by the caller), derives the result context
 * from it through Entity.nativeGetNativeResultContext, and passes both to the superclass. The
 * setters forward flags and extension factors straight to that native instance. Result getters
 * call native code on every access, so no values are cached in Java fields.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.czechia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.BlinkIdResult;
import unnamed.CombinedDataSource;
import unnamed.CombinedRecognizerHolder;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.NativeLibraryLoader;
import unnamed.OperationStatus;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

@Deprecated
public final class CzechiaCombinedRecognizer
        extends Recognizer<CzechiaCombinedRecognizer.Result>
    implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    static {
        // Loads the native library when the class initializes, before any native method below can
        // run; without it the first native call would fail with UnsatisfiedLinkError.
        NativeLibraryLoader.load();
    }

    /**
     * Each native method takes the handle from nativeConstruct or nativeCopy as its first
     * argument, so the Java object itself holds only that long value.
     */
    public static native long nativeConstruct();
    public static native void nativeDestruct(long _nativeHandle);
    public static native void nativeDeserialize(long _nativeHandle, byte[] serializedResult);
    public static native byte[] nativeSerialize(long _nativeHandle);
    public static native long nativeCopy(long _nativeHandle);
    public static native void nativeConsumeResult(long _nativeHandle, long otherNativeHandle);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle,
                                                                                        float[] extensionFactors);
    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean returnFullDocumentImage);
    public static native void returnSignatureImageNativeSet(long nativeHandle, boolean returnSignatureImage);

    public CzechiaCombinedRecognizer() {
        this(nativeConstruct());
    }

    public CzechiaCombinedRecognizer(long nativeContext) {
        // The Result is built from a context derived from the recognizer's own context, so it
        // reflects whatever the native recognizer produces.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Nullable
    @Override
    public BlinkIdResult getRecognizer() {
        // Returns the same Result instance on every call, typed as BlinkIdResult, so callers see
        // later native updates through it.
        return result;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // This flag controls only whether a full document image is returned; the signature image
        // has its own setter below.
        returnFullDocumentImageNativeSet(nativeContext, isEnabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Extension factors reach native code as a plain float array built by
        // ExtensionFactors.toArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean useSignature) {
        returnSignatureImageNativeSet(nativeContext, useSignature);
    }

    @Override
    public void consumeResult(@NonNull Entity recognizerToDrainResultFrom) {
        // Consuming from itself is a no-op, which avoids passing the same native result in as both
        // source and target.
        if (this == recognizerToDrainResultFrom) {
            return;
        }

        // Only another instance of this class is accepted; any other Entity causes an
        // IllegalArgumentException before any native call.
        if (!(recognizerToDrainResultFrom instanceof CzechiaCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CzechiaCombinedRecognizer");
        }

        CzechiaCombinedRecognizer czechiaCombinedRecognizer = (CzechiaCombinedRecognizer) recognizerToDrainResultFrom;
        // Passes the other recognizer's result handle rather than its recognizer handle, and the
        // native side merges it into this recognizer.
        nativeConsumeResult(nativeContext, czechiaCombinedRecognizer.result.nativeContext);
    }


    @Override
    public final void destruct(long nativeContext) {
        // Frees the context passed as the argument, not necessarily this object's own field.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] serializedRecognizer) {
        nativeDeserialize(nativeContext, serializedRecognizer);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public CzechiaCombinedRecognizer clone() {
        // The clone wraps the new handle from nativeCopy, and its constructor derives a fresh
        // Result from that handle.
        return new CzechiaCombinedRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource, SignatureImageProvider {

        public static native long nativeConstruct();
        public static native void nativeDestruct(long nativeHandle);
        public static native void nativeDeserialize(long nativeHandle, byte[] serializedResult);
        public static native byte[] nativeSerialize(long nativeHandle);
        public static native long nativeCopy(long nativeHandle);

        public static native boolean scanningFirstSideDoneNativeGet(long nativeHandle);
        public static native long signatureImageNativeGet(long nativeHandle);
        public static native int documentDataMatchNativeGet(long nativeHandle);

        public static final Parcelable.Creator<CzechiaCombinedRecognizer.Result> CREATOR = new Parcelable.Creator<CzechiaCombinedRecognizer.Result>() {
            @Override
            public CzechiaCombinedRecognizer.Result createFromParcel(Parcel source) {
                // An empty native result is constructed first so that readFromParcel has a native
                // context to fill.
                Result result = new CzechiaCombinedRecognizer.Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public CzechiaCombinedRecognizer.Result[] newArray(int size) {
                return new CzechiaCombinedRecognizer.Result[size];
            }
        };

        public Result(long resultContext) {
            super(resultContext);
        }

        @Override
        public boolean isComplete() {
            // Reports completion once the first side has been scanned, as read from native state.
            return scanningFirstSideDoneNativeGet(nativeContext);
        }

        @Nullable
        @Override
        public Image getImage() {
            long nativeContext = signatureImageNativeGet(this.nativeContext);
            // A zero handle means native code holds no signature image, so null is returned
            // instead of building an Image.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public OperationStatus getCombinedData() {
            // The native int is used as an ordinal into OperationStatus.values(); for example 0
            // gives the first constant, and any value outside the range of that array throws
            // ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(nativeContext)];
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] serializedResult) {
            nativeDeserialize(nativeContext, serializedResult);
        }

        @Override
        public CzechiaCombinedRecognizer.Result clone() {
            return new CzechiaCombinedRecognizer.Result(nativeCopy(nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public String toString() {
            return "Czechia Combined Recognizer";
        }
    }

    public static final Parcelable.Creator<CzechiaCombinedRecognizer> CREATOR = new Parcelable.Creator<CzechiaCombinedRecognizer>() {
        @Override
        public CzechiaCombinedRecognizer createFromParcel(Parcel source) {
            // Gives the parcel constructor a fresh native handle; the superclass then restores its
            // state from the parcel.
            return new CzechiaCombinedRecognizer(source, nativeConstruct());
        }

        @Override
        public CzechiaCombinedRecognizer[] newArray(int size) {
            return new CzechiaCombinedRecognizer[size];
        }
    };

    public CzechiaCombinedRecognizer(Parcel source, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }
}

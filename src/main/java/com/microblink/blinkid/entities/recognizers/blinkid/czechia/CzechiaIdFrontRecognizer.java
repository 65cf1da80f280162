/*
 * Wraps a native recognizer handle in a Java object for a single document side, letting callers
 * toggle full-document and signature image output, set extension factors, merge results, copy,
 * serialize and parcel it. Its nested Result reads two optional images from its own native handle.
 * Every constructor ends in the superclass call with a native context and a Result derived from it
 * by Entity.nativeGetNativeResultContext. Image getters query native code on each call and return
 * null when the native side reports no image.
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

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

@Deprecated
public final class CzechiaIdFrontRecognizer
        extends Recognizer<CzechiaIdFrontRecognizer.Result>
    implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    static {
        // Runs when the class is first initialized, so the native library is present before any of
        // the native methods declared below are called.
        NativeLibraryLoader.load();
    }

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

    public CzechiaIdFrontRecognizer() {
        // The no-argument constructor allocates a new native recognizer and then delegates to the
        // handle-taking constructor.
        this(nativeConstruct());
    }

    public CzechiaIdFrontRecognizer(long nativeContext) {
        // Result wraps a context obtained from this recognizer's handle, so both Java objects
        // refer to the same native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Only the full document image flag is set here; setSignatureEnabled controls the
        // signature image separately.
        returnFullDocumentImageNativeSet(nativeContext, isEnabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors are flattened to a float array before crossing into native code.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean useSignature) {
        returnSignatureImageNativeSet(nativeContext, useSignature);
    }

    @Override
    public void consumeResult(@NonNull Entity recognizerToDrainResultFrom) {
        // Draining a recognizer into itself returns immediately without touching native state.
        if (this == recognizerToDrainResultFrom) {
            return;
        }

        // Rejects any Entity that is not this class with an IllegalArgumentException, so the cast
        // below cannot fail.
        if (!(recognizerToDrainResultFrom instanceof CzechiaIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CzechiaIdFrontRecognizer");
        }

        CzechiaIdFrontRecognizer czechiaIdFrontRecognizer = (CzechiaIdFrontRecognizer) recognizerToDrainResultFrom;
        // The source is identified by its Result's native context, and the merge target is this
        // recognizer's handle.
        nativeConsumeResult(nativeContext, czechiaIdFrontRecognizer.result.nativeContext);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Uses the context given as the argument, which the caller supplies.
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
    public CzechiaIdFrontRecognizer clone() {
        // Builds a new wrapper around the handle returned by nativeCopy; copyRecognizer and
        // copyEntity both route through this method.
        return new CzechiaIdFrontRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        public static native long nativeConstruct();
        public static native void nativeDestruct(long nativeHandle);
        public static native void nativeDeserialize(long nativeHandle, byte[] serializedResult);
        public static native byte[] nativeSerialize(long nativeHandle);
        public static native long nativeCopy(long nativeHandle);

        public static native long fullDocumentImageNativeGet(long nativeHandle);
        public static native long signatureImageNativeGet(long nativeHandle);

        public static final Parcelable.Creator<CzechiaIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<CzechiaIdFrontRecognizer.Result>() {
            @Override
            public CzechiaIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // Allocates a blank native result before readFromParcel, which needs a live native
                // context to load into.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public CzechiaIdFrontRecognizer.Result[] newArray(int size) {
                return new CzechiaIdFrontRecognizer.Result[size];
            }
        };

        public Result(long resultContext) {
            super(resultContext);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Native code returns 0 when no full document image is held, and in that case this
            // method returns null.
            long nativeContext = fullDocumentImageNativeGet(this.nativeContext);
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public Image getImage() {
            // Follows the same zero-means-absent rule as getFullDocumentImage, but reads the
            // signature image handle.
            long nativeContext = signatureImageNativeGet(this.nativeContext);
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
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
        public CzechiaIdFrontRecognizer.Result clone() {
            // Copies the native result and wraps the new handle in a separate Result object.
            return new CzechiaIdFrontRecognizer.Result(nativeCopy(nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public String toString() {
            return "Czechia Id Front Recognizer";
        }
    }

    public static final Parcelable.Creator<CzechiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<CzechiaIdFrontRecognizer>() {
        @Override
        public CzechiaIdFrontRecognizer createFromParcel(Parcel source) {
            // Pairs the parcel with a freshly constructed native handle; the parcel-taking
            // constructor passes both to the superclass.
            return new CzechiaIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public CzechiaIdFrontRecognizer[] newArray(int size) {
            return new CzechiaIdFrontRecognizer[size];
        }
    };

    public CzechiaIdFrontRecognizer(Parcel source, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }
}

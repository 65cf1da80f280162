/*
 * Wraps a native recognizer for passport documents behind the Recognizer entity API, and every
 * Java method here forwards to a static native call that takes a raw long handle. Each instance
 * keeps its handle in nativeContext and builds a nested Result over the handle that
 * Entity.nativeGetNativeResultContext derives from it. Clones and parcel reads first obtain a
 * fresh handle through nativeCopy or nativeConstruct, then wrap it. Full document image options
 * arrive through the two listener callbacks and are pushed straight into native state, with no
 * Java field keeping a copy.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.passport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;

@Deprecated
public final class PassportRecognizer extends Recognizer<PassportRecognizer.Result> 
                                      implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    static {
        // The static block runs once when this class is initialised, so NativeLibraryLoader.load()
        // has been called before any static native method of this class can run.
        NativeLibraryLoader.load();
    }

    /**
     * These setters take the handle as an argument instead of reading nativeContext, so a caller
     * must supply the handle they apply to.
     */
    public static native void detectGlareNativeSet(long nativeHandle, boolean detectGlare);
    public static native void anonymizeNetherlandsMrzNativeSet(long nativeHandle, boolean anonymizeNetherlandsMrz);

    @Override
    public void setEnabled(boolean enableReturnDocumentImage) {
        // The flag goes straight to the native recognizer; no Java field records it, so reading it
        // back depends on the native side.
        returnFullDocumentImageNativeSet(nativeContext, enableReturnDocumentImage);
    }


    @Override
    public void onResult(@NonNull ExtensionFactors result) {
        // ExtensionFactors is flattened with toArray() because the native setter accepts only a
        // float[].
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, result.toArray());
    }

    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean returnDocumentImage);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle, float[] fullDocumentImageExtensionFactors);

    /**
     * Like the setters above, this takes an explicit handle rather than using nativeContext.
     */
    public static native void fullDocumentImageDpiNativeSet(long nativeHandle, int dpi);

    @Override
    public Entity copyEntity() {
        // Goes through clone(), so the copy wraps the new handle returned by nativeCopy instead of
        // sharing nativeContext.
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        // Same as copyEntity: the copy wraps a handle from nativeCopy rather than sharing this
        // one.
        return clone();
    }

    public PassportRecognizer(Parcel in, long nativeHandle) {
        // Used by CREATOR: the parcel goes to the superclass constructor together with a handle
        // from nativeConstruct, and the Result wraps the result context derived from that same
        // handle.
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    public PassportRecognizer(long nativeContext) {
        // The Result is derived from the given handle, so each recognizer gets its own Result
        // wrapper tied to the handle it was built with.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    
    /**
     * Create new PassportRecognizer.
     */
    public PassportRecognizer() {
        // Allocates a fresh native recognizer and delegates, so the Result is wired exactly as for
        // any other handle.
        this(nativeConstruct());
    }
        
    public static native long nativeConstruct();

    @Override
    public PassportRecognizer clone() {
        // The clone holds whatever handle nativeCopy returns, and the long constructor gives it a
        // new Result wrapper of its own.
        return new PassportRecognizer(nativeCopy(nativeContext));
    }

    public static native long nativeCopy(long pointer);

    @Override
    public void consumeResult(@NonNull Entity result) {
        // Consuming itself is a no-op. A null argument fails both checks and ends in
        // IllegalArgumentException rather than a NullPointerException.
        if (this == result) {
            return;
        }
        if (!(result instanceof PassportRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be PassportRecognizer");
        }
        // The other recognizer's Result handle is passed, not that recognizer's own handle.
        nativeConsumeResult(nativeContext, result.result.nativeContext);
    }

    public static native void nativeConsumeResult(long pointer, long resultPointer);

    @Nullable
    @Override
    public final byte[] serialize() {
        // Serialises the state behind the recognizer handle; the nested Result serialises its own
        // handle separately.
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] byteArray) {
        nativeDeserialize(nativeContext, byteArray);
    }

    public static native void nativeDeserialize(long pointer, byte[] byteArray);

    @Override
    public final void destruct(long nativeContext) {
        // Destroys the context passed in, not necessarily nativeContext; the caller picks which one.
        nativeDestruct(nativeContext);
    }

    public static native void nativeDestruct(long pointer);

    public static native byte[] nativeSerialize(long pointer);

    /**
     * All information about scanned passport document.
     */
    public static final class Result extends com.microblink.blinkid.entities.recognizers.Recognizer.Result
            implements FullDocumentImageSource {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] byteArray) {
            nativeDeserialize(nativeContext, byteArray);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            // A fixed label that does not reflect any scanned data.
            return "Passport Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // Calls Result.nativeCopy, the nested class's own native method, not the outer
            // recognizer's nativeCopy with the same signature.
            return new Result(Result.nativeCopy(nativeContext));
        }

        public static native long nativeCopy(long pointer);

        public static native void nativeDeserialize(long pointer, byte[] byteArray);

        public static native void nativeDestruct(long pointer);

        public static native byte[] nativeSerialize(long pointer);

        public static native long fullDocumentImageNativeGet(long pointer); 

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long nativeImage = fullDocumentImageNativeGet(nativeContext);
            if (nativeImage != 0) {
                // The Result itself is passed to ImageBuilder along with the image handle.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                // a zero native context means no image is available
                return null;
            }
        }
        
        public static native long nativeConstruct();

        public static native long mrzResultNativeGet(long pointer);
        
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result is constructed first, so readFromParcel(in) is called on a wrapper that
                // already holds a handle.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Standard Parcelable contract: an array of the given size whose slots all start
                // as null.
                return new Result[size];
            }
        };
    }
    
    /**
     * Creator used for creation of PassportRecognizer from Parcel.
     */
    public static final Parcelable.Creator<PassportRecognizer> CREATOR = new Parcelable.Creator<PassportRecognizer>() {
        @Override
        public PassportRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is constructed before the parcel is read, so the parcel data
            // lands on a fresh handle and not on any existing recognizer.
            return new PassportRecognizer(in, nativeConstruct());
        }

        @Override
        public PassportRecognizer[] newArray(int size) {
            return new PassportRecognizer[size];
        }
    };

}

/*
 * Puts a native recognizer for the front side of a Polish identity document behind the Recognizer
 * entity API, where Java methods only forward to static native calls taking a long handle.
 * nativeContext holds the recognizer handle, and the nested Result is built over the handle that
 * Entity.nativeGetNativeResultContext derives from it. Clones and parcel reads get a fresh handle
 * from nativeCopy or nativeConstruct before wrapping it. The listener callbacks feed full document
 * image settings straight to the native recognizer.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.poland;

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
public final class PolandIdFrontRecognizer extends Recognizer<PolandIdFrontRecognizer.Result> 
                                      implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    
    static {
        // Runs once at class initialisation, so NativeLibraryLoader.load() precedes any call to
        // this class's static native methods.
        NativeLibraryLoader.load();
    }

    @Override
    public void setEnabled(boolean enableReturnDocumentImage) {
        // The flag is written into native state only; no Java field holds it.
        returnFullDocumentImageNativeSet(nativeContext, enableReturnDocumentImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors result) {
        // The native setter takes a float[], so the factors are first converted with toArray().
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, result.toArray());
    }

    /**
     * These setters are given the handle as a parameter rather than using nativeContext.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean returnDocumentImage); 
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle, float[] fullDocumentImageExtensionFactors);

    @Override
    public Entity copyEntity() {
        // Returns a clone, whose handle comes from nativeCopy instead of being shared with this
        // instance.
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    public PolandIdFrontRecognizer(Parcel in, long nativeHandle) {
        // CREATOR calls this with a handle fresh from nativeConstruct; the parcel goes to the
        // superclass, and the Result wraps the result context of that handle.
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    public PolandIdFrontRecognizer(long nativeContext) {
        // The Result wrapper is created from this same handle, one wrapper per recognizer
        // instance.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    
    /**
     * Create new PolandIdFrontRecognizer.
     */
    public PolandIdFrontRecognizer() {
        // Allocates a new native recognizer and delegates to the handle constructor.
        this(nativeConstruct());
    }
        
    public static native long nativeConstruct();

    @Override
    public PolandIdFrontRecognizer clone() {
        // The long constructor wraps the copied handle and gives the clone its own Result wrapper.
        return new PolandIdFrontRecognizer(nativeCopy(nativeContext));
    }

    public static native long nativeCopy(long pointer);

    @Override
    public void consumeResult(@NonNull Entity result) {
        // Self-consumption does nothing. A null argument passes neither check and ends in
        // IllegalArgumentException.
        if (this == result) {
            return;
        }
        if (!(result instanceof PolandIdFrontRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be PolandIdFrontRecognizer");
        }
        // Sends the other recognizer's Result handle, together with this recognizer's handle, to
        // the native consumer.
        nativeConsumeResult(nativeContext, result.result.nativeContext);
    }

    public static native void nativeConsumeResult(long pointer, long resultPointer);

    @Nullable
    @Override
    public final byte[] serialize() {
        // Covers the recognizer handle only; the Result serialises its own handle separately.
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] byteArray) {
        nativeDeserialize(nativeContext, byteArray);
    }

    public static native void nativeDeserialize(long pointer, byte[] byteArray);

    @Override
    public final void destruct(long nativeContext) {
        // Destroys the given context rather than nativeContext.
        nativeDestruct(nativeContext);
    }

    public static native void nativeDestruct(long pointer);

    public static native byte[] nativeSerialize(long pointer);

    /**
     * All information about scanned poland id front document.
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
            // Fixed text that does not depend on scanned content.
            return "Poland Id Front Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // Calls Result.nativeCopy, not the outer class's nativeCopy with the same signature.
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
                // ImageBuilder receives the image handle together with this Result.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                // a zero native context means no image is available
                return null;
            }
        }
        
        public static native long nativeConstruct();
        
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Construct the native result first, then call readFromParcel(in) on the wrapper holding it.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Per the Parcelable contract, returns an array of the given size holding only
                // nulls.
                return new Result[size];
            }
        };
    }
    
    /**
     * Creator used for creation of PolandIdFrontRecognizer from Parcel.
     */
    public static final Parcelable.Creator<PolandIdFrontRecognizer> CREATOR = new Parcelable.Creator<PolandIdFrontRecognizer>() {
        @Override
        public PolandIdFrontRecognizer createFromParcel(Parcel in) {
            // Parcel data is applied to a freshly constructed native recognizer rather than to an
            // existing handle.
            return new PolandIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public PolandIdFrontRecognizer[] newArray(int size) {
            return new PolandIdFrontRecognizer[size];
        }
    };

}

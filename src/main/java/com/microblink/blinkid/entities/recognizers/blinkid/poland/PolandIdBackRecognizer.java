/*
 * Exposes a native recognizer for the back side of a Polish identity document through the
 * Recognizer entity API, with each Java method delegating to a static native call on a long
 * handle. The recognizer handle sits in nativeContext, and the nested Result wraps the handle that
 * Entity.nativeGetNativeResultContext returns for it. Cloning and unparcelling first obtain a new
 * handle from nativeCopy or nativeConstruct and then wrap it. The two listener callbacks write
 * full document image options directly into native state.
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
public final class PolandIdBackRecognizer extends Recognizer<PolandIdBackRecognizer.Result> 
                                      implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    
    static {
        // Class initialisation runs this once, so NativeLibraryLoader.load() has already been
        // called when any static native method of this class runs.
        NativeLibraryLoader.load();
    }

    @Override
    public void setEnabled(boolean enableReturnDocumentImage) {
        // Nothing is stored on the Java side; the flag lives only in the native recognizer.
        returnFullDocumentImageNativeSet(nativeContext, enableReturnDocumentImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors result) {
        // toArray() turns the factors into the float[] that the native setter expects.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, result.toArray());
    }

    /**
     * Both setters receive the handle explicitly instead of reading nativeContext.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean returnDocumentImage);  
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle, float[] fullDocumentImageExtensionFactors);

    @Override
    public Entity copyEntity() {
        // Returns clone(), so the copy gets the handle produced by nativeCopy rather than
        // nativeContext itself.
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        // Like copyEntity, this returns a clone built on a handle from nativeCopy.
        return clone();
    }

    public PolandIdBackRecognizer(Parcel in, long nativeHandle) {
        // Called from CREATOR with a handle that nativeConstruct has just made; the parcel goes to
        // the superclass, and the Result wraps the result context of that handle.
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    public PolandIdBackRecognizer(long nativeContext) {
        // Each recognizer builds its own Result wrapper from the handle it receives.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    
    /**
     * Create new PolandIdBackRecognizer.
     */
    public PolandIdBackRecognizer() {
        // A fresh native recognizer is allocated and handed to the handle constructor.
        this(nativeConstruct());
    }
        
    public static native long nativeConstruct();

    @Override
    public PolandIdBackRecognizer clone() {
        // Wrapping the copied handle through the long constructor also gives the clone its own
        // Result wrapper.
        return new PolandIdBackRecognizer(nativeCopy(nativeContext));
    }

    public static native long nativeCopy(long pointer);

    @Override
    public void consumeResult(@NonNull Entity result) {
        // Passing this recognizer to itself returns at once. Null fails both tests and raises
        // IllegalArgumentException.
        if (this == result) {
            return;
        }
        if (!(result instanceof PolandIdBackRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be PolandIdBackRecognizer");
        }
        // Reads the Result handle of the other recognizer and hands it to the native side
        // alongside this recognizer's handle.
        nativeConsumeResult(nativeContext, result.result.nativeContext);
    }

    public static native void nativeConsumeResult(long pointer, long resultPointer);

    @Nullable
    @Override
    public final byte[] serialize() {
        // Serialises recognizer state only; the Result has its own serialize over its own handle.
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] byteArray) {
        nativeDeserialize(nativeContext, byteArray);
    }

    public static native void nativeDeserialize(long pointer, byte[] byteArray);

    @Override
    public final void destruct(long nativeContext) {
        // Acts on the context argument, not on nativeContext.
        nativeDestruct(nativeContext);
    }

    public static native void nativeDestruct(long pointer);

    public static native byte[] nativeSerialize(long pointer);

    /**
     * All information about scanned poland id back document.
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
            // Constant label, independent of any scan.
            return "Poland Id Back Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // Uses the nested Result.nativeCopy, which shares its signature with the outer class's
            // nativeCopy.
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
                // The image handle and this Result are both passed to ImageBuilder.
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
                // The native result exists before readFromParcel(in) is called on its wrapper.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Follows the Parcelable contract by returning an array of the requested size
                // filled with nulls.
                return new Result[size];
            }
        };
    }
    
    /**
     * Creator used for creation of PolandIdBackRecognizer from Parcel.
     */
    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR = new Parcelable.Creator<PolandIdBackRecognizer>() {
        @Override
        public PolandIdBackRecognizer createFromParcel(Parcel in) {
            // The parcel is applied to a newly constructed native recognizer, never to an existing
            // one.
            return new PolandIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public PolandIdBackRecognizer[] newArray(int size) {
            return new PolandIdBackRecognizer[size];
        }
    };

}

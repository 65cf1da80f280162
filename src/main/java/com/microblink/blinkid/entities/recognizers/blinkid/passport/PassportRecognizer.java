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
import unnamed.ResultListener8;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;

@Deprecated
public final class PassportRecognizer extends Recognizer<PassportRecognizer.Result> 
                                      implements FullDocumentImageOptionsListener, ResultListener8 {

    static {
        // Runs once when the class is initialized, before any constructor or static native method
        // here can run, so every native method below is linked by then.
        NativeLibraryLoader.load();
    }

    public static native void detectGlareNativeSet(long nativeHandle, boolean detectGlare);
    public static native void anonymizeNetherlandsMrzNativeSet(long nativeHandle, boolean anonymizeNetherlandsMrz);

    @Override
    public void setEnabled(boolean enableReturnDocumentImage) {
        // The flag goes straight to the native object; this class keeps no Java-side copy of it.
        returnFullDocumentImageNativeSet(llIIlIlIIl, enableReturnDocumentImage);
    }


    @Override
    public void onResult(@NonNull ExtensionFactors result) {
        fullDocumentImageExtensionFactorsNativeSet(llIIlIlIIl, result.getValues());
    }

    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean returnDocumentImage);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle, float[] fullDocumentImageExtensionFactors);

    public static native void fullDocumentImageDpiNativeSet(long nativeHandle, int dpi);

    @Override
    public Entity h_3() {
        // Goes through clone(), so the copy wraps the new handle returned by nativeCopy instead of
        // sharing llIIlIlIIl.
        return clone();
    }

    @Override
    public Recognizer n_3() {
        return clone();
    }

    public PassportRecognizer(Parcel in, long nativeHandle) {
        // The Result is built from the result context of this same handle, so the handle must
        // already be constructed when this runs.
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    public PassportRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    
    /**
     * Create new PassportRecognizer.
     */
    public PassportRecognizer() {
        // The native object is constructed first and its handle becomes this recognizer's handle.
        this(nativeConstruct());
    }
        
    public static native long nativeConstruct();

    @Override
    public PassportRecognizer clone() {
        return new PassportRecognizer(nativeCopy(llIIlIlIIl));
    }

    public static native long nativeCopy(long pointer);

    @Override
    public void i(@NonNull Entity result) {
        // Consuming its own result would change nothing, so the native call is skipped.
        if (this == result) {
            return;
        }
        // nativeConsumeResult receives only two raw long values, so a result of another recognizer
        // type has to be rejected here.
        if (!(result instanceof PassportRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be PassportRecognizer");
        }
        nativeConsumeResult(llIIlIlIIl, result.IlIllIlIIl.llIIlIlIIl);
    }

    public static native void nativeConsumeResult(long pointer, long resultPointer);

    @Nullable
    @Override
    public final byte[] m() {
        // Annotated nullable, so callers must handle a null array.
        return nativeSerialize(llIIlIlIIl);
    }

    @Override
    public final void l(@NonNull byte[] byteArray) {
        nativeDeserialize(llIIlIlIIl, byteArray);
    }

    public static native void nativeDeserialize(long pointer, byte[] byteArray);

    @Override
    public final void j(long nativeContext) {
        // Destroys the context passed in, not necessarily llIIlIlIIl; the caller picks which one.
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
        public final byte[] f() {
            return nativeSerialize(llIIlIlIIl);
        }

        @Override
        public final void k(@NonNull byte[] byteArray) {
            nativeDeserialize(llIIlIlIIl, byteArray);
        }

        @Override
        public final void i(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            // A fixed label that carries none of the scanned data.
            return "Passport Recognizer";
        }

        @Override
        public Entity.Result h_3() {
            return clone();
        }

        @Override
        public Result clone() {
            return new Result(Result.nativeCopy(llIIlIlIIl));
        }

        public static native long nativeCopy(long pointer);

        public static native void nativeDeserialize(long pointer, byte[] byteArray);

        public static native void nativeDestruct(long pointer);

        public static native byte[] nativeSerialize(long pointer);

        public static native long fullDocumentImageNativeGet(long pointer); 

        @Nullable
        @Override
        public Image getImage2() {
            long nativeImage = fullDocumentImageNativeGet(llIIlIlIIl);
            if (nativeImage != 0) {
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
                // The native result is constructed first, so j(in) is called on a wrapper that
                // already holds a handle.
                Result result = new Result(Result.nativeConstruct());
                result.j(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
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
            // Each parcel gets its own newly constructed native recognizer before the parcel is
            // read.
            return new PassportRecognizer(in, nativeConstruct());
        }

        @Override
        public PassportRecognizer[] newArray(int size) {
            // Required by Parcelable.Creator; the array holds only nulls.
            return new PassportRecognizer[size];
        }
    };

}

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
import unnamed.ResultListener8;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;

@Deprecated
public final class PolandIdBackRecognizer extends Recognizer<PolandIdBackRecognizer.Result> 
                                      implements FullDocumentImageOptionsListener, ResultListener8 {
    
    static {
        // Runs once at class initialization, before any constructor or static native method of
        // this class can be called, so the native methods are linked first.
        NativeLibraryLoader.load();
    }

    @Override
    public void setEnabled(boolean enableReturnDocumentImage) {
        // Only forwarded to the native object; no Java field records it.
        returnFullDocumentImageNativeSet(llIIlIlIIl, enableReturnDocumentImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors result) {
        fullDocumentImageExtensionFactorsNativeSet(llIIlIlIIl, result.getValues());
    }

    public static native void returnFullDocumentImageNativeSet(long nativeHandle, boolean returnDocumentImage);  
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeHandle, float[] fullDocumentImageExtensionFactors);

    @Override
    public Entity h_3() {
        // Returns clone(), so the copy gets the handle produced by nativeCopy rather than
        // llIIlIlIIl itself.
        return clone();
    }

    @Override
    public Recognizer n_3() {
        return clone();
    }

    public PolandIdBackRecognizer(Parcel in, long nativeHandle) {
        // The Result wraps the result context of the same handle, which therefore has to exist
        // before this constructor is called.
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    public PolandIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    
    /**
     * Create new PolandIdBackRecognizer.
     */
    public PolandIdBackRecognizer() {
        // Constructs the native object before any Java state exists for it.
        this(nativeConstruct());
    }
        
    public static native long nativeConstruct();

    @Override
    public PolandIdBackRecognizer clone() {
        return new PolandIdBackRecognizer(nativeCopy(llIIlIlIIl));
    }

    public static native long nativeCopy(long pointer);

    @Override
    public void i(@NonNull Entity result) {
        // Passing this recognizer's own instance is a no-op.
        if (this == result) {
            return;
        }
        // Only raw long values reach nativeConsumeResult, so the type check must happen on the
        // Java side.
        if (!(result instanceof PolandIdBackRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be PolandIdBackRecognizer");
        }
        nativeConsumeResult(llIIlIlIIl, result.IlIllIlIIl.llIIlIlIIl);
    }

    public static native void nativeConsumeResult(long pointer, long resultPointer);

    @Nullable
    @Override
    public final byte[] m() {
        // May return null, as the annotation allows.
        return nativeSerialize(llIIlIlIIl);
    }

    @Override
    public final void l(@NonNull byte[] byteArray) {
        nativeDeserialize(llIIlIlIIl, byteArray);
    }

    public static native void nativeDeserialize(long pointer, byte[] byteArray);

    @Override
    public final void j(long nativeContext) {
        // Acts on the context argument, not on llIIlIlIIl.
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
            // Fixed text only; no scanned fields are included.
            return "Poland Id Back Recognizer";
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
        
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result exists before j(in) is called on its wrapper.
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
     * Creator used for creation of PolandIdBackRecognizer from Parcel.
     */
    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR = new Parcelable.Creator<PolandIdBackRecognizer>() {
        @Override
        public PolandIdBackRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is constructed for every parcel and passed with it to the
            // parcel constructor.
            return new PolandIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public PolandIdBackRecognizer[] newArray(int size) {
            // Parcelable.Creator contract; every element starts as null.
            return new PolandIdBackRecognizer[size];
        }
    };

}

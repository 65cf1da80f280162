/*
 * Wraps a native recognizer for the back of a Singapore identity card, keeping a long handle to
 * the native object and forwarding each setting, copy and serialization to a native method with
 * that handle. Its nested Result holds a second handle, taken from the recognizer's handle at
 * construction, and reads the card number, address, date of issue, address change date and full
 * document image straight from native memory on each call. Besides image output and crop
 * extension, the recognizer sets the image DPI, checked before it is stored, and glare detection.
 * Parcel restores create a native object before filling it, and the static block loads the library
 * first.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;
import com.microblink.blinkid.results.date.Date;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.JsonUtils;

/**
 * Recognizer settings for Singapore Id Back.
 */
@Deprecated
public final class SingaporeIdBackRecognizer extends Recognizer<SingaporeIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Result of SingaporeIdBackRecognizer.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * Wraps the given handle without creating a native object; it comes from a recognizer or
         * from nativeConstruct.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long context);

        public static native void nativeDeserialize(long context, byte[] bytes);

        public static native void nativeDestruct(long context);

        public static native byte[] nativeSerialize(long context);

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(nativeContext, bytes);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // The native result is made before the parcel is read, giving readFromParcel an
                // object to fill.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Object[] newArray(int i) {
                return new Result[i];
            }
        };

        public static native String cardNumberNativeGet(long nativeContext);

        public static native Date addressChangeDateNativeGet(long nativeContext);

        public static native Date dateOfIssueNativeGet(long nativeContext);

        public static native String addressNativeGet(long nativeContext);

        /**
         * Each getter asks native code on every call; nothing is cached on the Java side, so
         * values track the current native result.
         */
        public String getCardNumber() {
            return cardNumberNativeGet(nativeContext);
        }

        /**
         * The Date object comes straight from native code and is returned as is.
         */
        public Date getAddressChangeDate() {
            return addressChangeDateNativeGet(nativeContext);
        }

        public Date getDateOfIssue() {
            return dateOfIssueNativeGet(nativeContext);
        }

        public String getAddress() {
            return addressNativeGet(nativeContext);
        }

        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Full document image of the scanned document.
         *
         * @return the full document image or {@code null} if there is none.
         */
        @Override
        public @Nullable Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(nativeContext);
            // A handle of 0 marks a missing image, and null is returned in that case.
            if (imageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // nativeCopy gives the clone its own handle instead of sharing this one.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public String toString() {
            return "Singapore Id Back Recognizer";
        }
    }


    @Override
    public SingaporeIdBackRecognizer clone() {
        // The long constructor also binds the copy's own result handle.
        return new SingaporeIdBackRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean isEnabled);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    /** The DPI of the returned full document image; 100-400, anything else throws. */
    public void setFullDocumentImageDpi(int dpi) {
        // Validation runs before the native setter, so a value that fails the check never reaches
        // native settings.
        JsonUtils.checkDpi(dpi);
        fullDocumentImageDpiNativeSet(nativeContext, dpi);
    }

    public void setDetectGlare(boolean detectGlare) {
        // A plain flag forwarded to native settings with no check, unlike the DPI setter.
        detectGlareNativeSet(nativeContext, detectGlare);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Switches full document image output, which decides whether getFullDocumentImage can
        // return an image.
        returnFullDocumentImageNativeSet(nativeContext, isEnabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Extension factors are flattened to the float array the native setter expects.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle passed as argument, not necessarily the field.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(nativeContext, bytes);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public void consumeResult(@NonNull Entity consumableFrom) {
        // Consuming from itself is skipped, so no native transfer runs between an object and
        // itself.
        if(this == consumableFrom) {
            // no consuming from itself
            return;
        }
        // Any other entity type raises IllegalArgumentException before native code is reached.
        if (!(consumableFrom instanceof SingaporeIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeIdBackRecognizer");
        }
        // Reads from the source's result handle into this recognizer's native state.
        nativeConsumeResult(nativeContext, consumableFrom.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Static methods are resolved regardless of where they are declared, so the setters above can
     * call these.
     */
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int returnFullDocumentImageDpi);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Creates SingaporeIdBackRecognizer with default settings
     */
    public SingaporeIdBackRecognizer() {
        // Begins from a native recognizer with default settings, DPI and glare detection included.
        this(nativeConstruct());
    }

    /**
     * Internal use <br>
     * Construct from native context of another
     * @param nativeContext native context of another recognizer
     */
    public SingaporeIdBackRecognizer(long nativeContext) {
        // Pairs the Result with the result handle already held by the native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public SingaporeIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the long constructor, with the parcel given to the superclass for
        // restoring state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // Static

    static {
        // Loads the native library once at class load, ahead of any native call from this class or
        // its Result.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer>() {
        @Override
        public SingaporeIdBackRecognizer createFromParcel(Parcel parcel) {
            // The native recognizer is created first and the constructor then restores the parcel
            // into it.
            return new SingaporeIdBackRecognizer(parcel, SingaporeIdBackRecognizer.nativeConstruct());
        }

        @Override
        public SingaporeIdBackRecognizer[] newArray(int i) {
            return new SingaporeIdBackRecognizer[i];
        }
    };
}

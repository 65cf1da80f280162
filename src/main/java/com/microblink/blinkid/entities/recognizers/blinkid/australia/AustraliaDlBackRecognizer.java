/*
 * Binds Java to a native recognizer for the back side of a driving licence and to its result, with
 * both sides holding a native handle in nativeContext. The recognizer's settings, copies,
 * serialization and merging are forwarded to static JNI methods with that handle. The Result reads
 * the full document image from the native result context that the recognizer exposes and wraps a
 * nonzero image handle through ImageBuilder. Unparceling builds a new native object first and then
 * passes the parcel to the base constructor.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.australia;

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
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;

/**
 * Recognizer for scanning the back side of Australian driving licenses.
 *
 * @deprecated
 */
@Deprecated
public final class AustraliaDlBackRecognizer
        extends Recognizer<AustraliaDlBackRecognizer.Result> implements
        FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions
{

    /**
     * Results obtained from the {@link AustraliaDlBackRecognizer}
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        /**
         * Allocates a native result before calling readFromParcel, because the Result has to wrap
         * a live handle to be filled.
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

        /**
         * Wraps an existing native result handle; Result objects are created here and by the
         * recognizer constructors.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets the full document image.
         *
         * @return full document image or null if non existent.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A handle of 0 means the native result has no full document image, and then null is
            // returned; any nonzero handle is passed to ImageBuilder with this result.
            long nativeImage = fullDocumentImageNativeGet(nativeContext);
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets the string describing the type and the name of the scanned result.
         */
        @Override
        public String toString() {
            // Fixed label for this result type; it does not include any scanned values.
            return "Australia Dl Back Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeHandle);

        public static native long fullDocumentImageNativeGet(long nativeHandle);

        public static native String licenceNumberNativeGet(long nativeHandle);

        public static native Date licenceExpiryNativeGet(long nativeHandle);

        public static native String lastNameNativeGet(long nativeHandle);

        public static native String addressNativeGet(long nativeHandle);

        public static native byte[] nativeSerialize(long nativeHandle);

        public static native void nativeDeserialize(long nativeHandle, byte[] data);

        public static native void nativeDestruct(long nativeHandle);

        /**
         * The serialized bytes are produced and consumed entirely by native code; null is allowed.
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
         * Releases the handle passed in, which need not be this result's nativeContext.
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
         * Also used by copyResult; the clone wraps a separate handle from nativeCopy.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }
    }

    /**
     * Creates a new native recognizer and passes its handle and the parcel to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<AustraliaDlBackRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlBackRecognizer>() {

        public AustraliaDlBackRecognizer createFromParcel(Parcel in) {
            return new AustraliaDlBackRecognizer(in, nativeConstruct());
        }

        public AustraliaDlBackRecognizer[] newArray(int size) {
            return new AustraliaDlBackRecognizer[size];
        }
    };


    /**
     * Creates and initializes the <code>AustraliaDlBackRecognizer</code> object.
     */
    public AustraliaDlBackRecognizer() {
        // Delegates to the handle constructor with a newly allocated native recognizer.
        this(nativeConstruct());
    }

    /**
     * Sets the native flag that controls whether the full document image is produced; Java keeps
     * no copy of it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    /**
     * Converts the factors to a float array with toArray and passes them to native code unchanged.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * The new recognizer gets its own native copy and a Result bound to that copy's result
     * context.
     */
    @Override
    public AustraliaDlBackRecognizer clone() {
        return new AustraliaDlBackRecognizer(nativeCopy(nativeContext));
    }

    /**
     * Binds a Result to the new native recognizer's result context before the base constructor
     * reads the parcel.
     */
    public AustraliaDlBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public AustraliaDlBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    static {
        // Loads the native library when the class is initialized, before its native methods are
        // used.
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

    public static native void detectGlareNativeSet(long nativeHandle, boolean detectGlare);

    public static native void fullDocumentImageDpiNativeSet(long nativeHandle, int fullDocumentImageDpi);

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
     * Frees the handle given as the argument, which hides the field of the same name.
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
     * Produces the same kind of independent copy as clone.
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Only another instance of this class can pass its native result into this recognizer.
     */
    @Override
    public void consumeResult(@NonNull final Entity consumeEntity) {
        // Merging into itself would be meaningless, so it returns before any native call.
        if (this == consumeEntity) {
            return; //do nothing - this <- this
        }

        // A null or differently typed entity fails this test and throws IllegalArgumentException.
        if (consumeEntity instanceof AustraliaDlBackRecognizer) {
            nativeConsumeResult(nativeContext, consumeEntity.result.nativeContext);
        } else {
            throw new IllegalArgumentException("Parameter type has to be AustraliaDlBackRecognizer");
        }
    }
}

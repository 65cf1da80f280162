/*
 * Wraps a native recognizer for the front of a Brunei residence permit in a Java object that holds
 * only a native context handle, and forwards each operation to a static native method with that
 * handle. A recognizer and its Result share native state: the Result is built around the result
 * context that the native side reports for the recognizer's own context. Copying, parceling and
 * byte serialization all go through native calls. Settings such as returning the full document
 * image and its extension factors reach the native recognizer through the two listener interfaces
 * it implements.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.brunei;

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
 * Recognizer for the front side of the Brunei residence permit: document number, full name, sex,
 * place and date of birth.
 */
public final class BruneiResidencePermitFrontRecognizer extends Recognizer<BruneiResidencePermitFrontRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    static {
        // The native library has to be there before any native method of this class runs.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a new native recognizer with its native defaults and passes its handle to the handle
     * constructor.
     */
    public BruneiResidencePermitFrontRecognizer() {
        this(nativeConstruct());
    }

    /** The result wraps the result context of the given native recognizer. */
    public BruneiResidencePermitFrontRecognizer(long nativeCtx) {
        // The Result argument is built before the superclass constructor runs, from the result
        // context that belongs to nativeCtx, so the Result reads what this very native recognizer
        // produces.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)));
    }

    /**
     * Used when unparceling: the caller supplies a freshly constructed native context, and the
     * parcel is passed on to the superclass together with it.
     */
    public BruneiResidencePermitFrontRecognizer(Parcel parcel, long nativeCtx) {
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), parcel);
    }

    /** Sets whether the full document image is returned with the result. */
    @Override
    public void setEnabled(boolean returnImage) {
        returnFullDocumentImageNativeSet(nativeContext, returnImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Receives new extension factors and passes them to the native recognizer, flattened to a
        // float array by toArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Both copy methods give a full clone, so a copy never shares the native context of this
     * recognizer.
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public BruneiResidencePermitFrontRecognizer clone() {
        // nativeCopy makes a separate native recognizer, and the new wrapper takes its result
        // context from that copy, not from this object.
        return new BruneiResidencePermitFrontRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming its own result is a no-op; another recognizer type is refused.
        if (this == entity) {
            return;
        }
        if (!(entity instanceof BruneiResidencePermitFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiResidencePermitFrontRecognizer");
        }
        // The native call gets this recognizer's context as the target and the other recognizer's
        // result context as the source.
        nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public final void destruct(long context) {
        // Frees the native recognizer whose handle is passed in, which is not read from the field.
        nativeDestruct(context);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Loads the bytes into the existing native context; serialize gives the bytes back and may
        // return null.
        nativeDeserialize(nativeContext, data);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    public static final Parcelable.Creator<BruneiResidencePermitFrontRecognizer> CREATOR = new Parcelable.Creator<BruneiResidencePermitFrontRecognizer>() {
        @Override
        public BruneiResidencePermitFrontRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is constructed before the parcel is read, so the parcel
            // constructor always has a context to fill.
            return new BruneiResidencePermitFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public BruneiResidencePermitFrontRecognizer[] newArray(int size) {
            return new BruneiResidencePermitFrontRecognizer[size];
        }
    };

    /**
     * Holds no field values in Java; each getter asks the native result context at the time of the
     * call.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result has to exist before the parcel is read into it.
                Result result = new Result(nativeConstruct());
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

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imageHandle = fullDocumentImageNativeGet(nativeContext);
            if (imageHandle != 0) {
                // A zero handle means the native result holds no image, so null is returned;
                // otherwise the handle is wrapped together with this result.
                return ImageBuilder.buildImageFromNativeContext(imageHandle, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            // Gives a fixed name, not the values read.
            return "Brunei Residence Permit Front Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // The clone wraps a native copy and does not share this result's context.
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

        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        /**
         * Each getter reads one field from the native result for the handle given; the date of
         * birth comes back as a Date object.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native String fullNameNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);

        public static native Date dateOfBirthNativeGet(long nativeContext);
    }

    public static native long nativeConstruct();

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    /**
     * The first handle is the recognizer that takes the result, the second the result context it
     * takes it from.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeContextFrom);

    /**
     * setEnabled calls this with the wanted state for returning the full document image.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newState);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] values);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
}

/*
 * Wraps a native Morocco ID front-side recognizer and its native result object, each held through
 * a long handle; every getter, setter and serialization call forwards that handle to a static
 * native method. The recognizer's constructors build their Result around the handle returned by
 * nativeGetNativeResultContext instead of allocating a separate native result. Cloning and parcel
 * restoring both allocate a native object first (nativeCopy or nativeConstruct) and only then wrap
 * it in a new Java object. The static initializer loads the native library when the class
 * initializes, so the library is in place before any of these native methods run.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.morocco;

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
import unnamed.JsonUtils;
import unnamed.NativeLibraryLoader;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

/**
 * Recognizer for the front side of the Morocco ID card.
 */
@Deprecated
public final class MoroccoIdFrontRecognizer extends Recognizer<MoroccoIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {

    /**
     * Nested class in RecognizerResult class that holds result of MoroccoIdFrontRecognizer.
     */
    public static final class Result extends Recognizer.Result implements SignatureImageProvider, FullDocumentImageSource {

        /**
         * Takes an existing native handle rather than allocating one; callers obtain it from
         * nativeConstruct, nativeCopy or the recognizer's result context.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the signature image, or null if there is none.
         *
         * @return signature image
         */
        @Nullable
        @Override
        public Image getImage() {
            // A zero handle means there is no signature image, so null is returned; otherwise the
            // handle is wrapped together with a reference to this result.
            long nativeContext = signatureImageNativeGet(this.nativeContext);
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle check as getImage, applied to the full document image handle.
            long nativeContext = fullDocumentImageNativeGet(this.nativeContext);
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            return "Morocco Id Front Recognizer";
        }

        public static native long nativeConstruct();

        public static native void nativeDeserialize(long nativeContext, byte[] bytesToRead);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native String nameNativeGet(long nativeContext);

        public static native String surnameNativeGet(long nativeContext);

        public static native Date dateOfBirthNativeGet(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native Date dateOfExpiryNativeGet(long nativeContext);

        /**
         * Each getter reads straight from native memory on every call, with nothing cached in
         * Java, so values reflect whatever deserialize or consumeResult last wrote.
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(nativeContext);
        }

        public String getName() {
            return nameNativeGet(nativeContext);
        }

        public String getSurname() {
            return surnameNativeGet(nativeContext);
        }

        public Date getDateOfBirth() {
            return dateOfBirthNativeGet(nativeContext);
        }

        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(nativeContext);
        }

        public String getSex() {
            return sexNativeGet(nativeContext);
        }

        public Date getDateOfExpiry() {
            return dateOfExpiryNativeGet(nativeContext);
        }

        public static native long signatureImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            // Overwrites the state behind this result's existing handle in place; no new handle is
            // created.
            nativeDeserialize(nativeContext, bytes);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<MoroccoIdFrontRecognizer.Result>() {
            @Override
            public MoroccoIdFrontRecognizer.Result createFromParcel(final Parcel source) {
                // The native result must be allocated before readFromParcel, since reading fills
                // that handle; reversing the order would leave nothing to fill.
                final long nativeContext = nativeConstruct();
                MoroccoIdFrontRecognizer.Result result = new MoroccoIdFrontRecognizer.Result(nativeContext);
                result.readFromParcel(source);
                return result;
            }

            @Override
            public MoroccoIdFrontRecognizer.Result[] newArray(final int size) {
                return new MoroccoIdFrontRecognizer.Result[size];
            }
        };

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle passed in through Result's own nativeDestruct, not the
            // recognizer's, because the two native objects are separate types.
            Result.nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy gets its own handle from nativeCopy, so the clone and this result are
            // destroyed through different handles.
            final long nativeContext = nativeCopy(this.nativeContext);
            return new Result(nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

    }

    public MoroccoIdFrontRecognizer(long nativeContext) {
        // The Result is bound to this recognizer's result context, so reading it after recognition
        // shows this recognizer's output.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public MoroccoIdFrontRecognizer(Parcel in, long nativeContext) {
        // Same binding as the other constructor, but the parcel is also handed to the superclass
        // constructor; CREATOR supplies a freshly constructed handle here.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    public static native long nativeConstruct();

    public static native void nativeDeserialize(long nativeContext, byte[] bytesToRead);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long copyFromNativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /** The DPI of the returned full document image; 100-400, anything else throws. */
    public void setFullDocumentImageDpi(int dpi) {
        // The check runs before the native setter, so a value that throws never reaches the native
        // object.
        JsonUtils.checkDpi(dpi);
        fullDocumentImageDpiNativeSet(nativeContext, dpi);
    }

    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(nativeContext, detectGlare);
    }

    @Override
    public final void destruct(long nativeContext) {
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
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public MoroccoIdFrontRecognizer clone() {
        // The Java wrapper is built through the single-argument constructor, so the copy's Result
        // wraps the copied recognizer's result context, not this one's.
        final long nativeContext = nativeCopy(this.nativeContext);
        return new MoroccoIdFrontRecognizer(nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming from itself returns at once; a different entity type, for example another
        // recognizer class, throws IllegalArgumentException before any native call.
        if (this == entity) {
            return;
        }
        if (!(entity instanceof MoroccoIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MoroccoIdFrontRecognizer");
        }
        // Passes the other entity's result handle, not its recognizer handle, so only result data
        // is copied into this recognizer.
        nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public void setEnabled(boolean b) {
        // Despite the generic name, this flag only controls returning the full document image;
        // getFullDocumentImage reads the outcome.
        returnFullDocumentImageNativeSet(nativeContext, b);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors factors) {
        // The factors are flattened into a float array because the native setter accepts only a
        // primitive array.
        MoroccoIdFrontRecognizer.fullDocumentImageExtensionFactorsNativeSet(nativeContext, factors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean b) {
        // Controls returning the signature image that Result.getImage later reads.
        returnSignatureImageNativeSet(nativeContext, b);
    }

    static {
        // Runs once at class initialization, before any static native method here or in CREATOR
        // can be called.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<MoroccoIdFrontRecognizer> CREATOR = new Parcelable.Creator<MoroccoIdFrontRecognizer>() {
        @Override
        public MoroccoIdFrontRecognizer createFromParcel(final Parcel source) {
            // The native recognizer is allocated first, so the parcel constructor has a handle to
            // restore into.
            return new MoroccoIdFrontRecognizer(source, MoroccoIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public MoroccoIdFrontRecognizer[] newArray(final int size) {
            return new MoroccoIdFrontRecognizer[size];
        }
    };

    /**
     * This constructor creates native MoroccoIdFrontRecognizer.
     */
    public MoroccoIdFrontRecognizer() {
        // Allocates a new native recognizer, which the single-argument constructor pairs with its
        // result context.
        this(nativeConstruct());
    }
}

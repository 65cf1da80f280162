package com.microblink.blinkid.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

/**
 * Recognizer for the front side of the Cyprus ID.
 */
@Deprecated
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {
    static {
        // Loads the native library when the class is first loaded, before any native method below
        // can run. Every other member relies on it.
        NativeLibraryLoader.load();
    }

    public static native long nativeConstruct();

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    /**
     * Creates new recognizer instance.
     */
    public CyprusIdFrontRecognizer() {
        // The native recognizer is created first. Its handle then goes to the handle constructor,
        // which also builds the matching Result wrapper.
        this(nativeConstruct());
    }

    /**
     * Enable {@link Image} to be returned as a part of document image extraction. Retrieved image can be obtained using
     * {@link Result#getImage2()} on {@link Result} object obtained from this {@link Recognizer}
     *
     * @param returnFullDocumentImage if {@link Image} of a document should be returned
     */
    @Override
    public void setEnabled(boolean returnFullDocumentImage) {
        // Only the full document image is affected. The signature image has its own flag, set
        // through setSignatureEnabled.
        returnFullDocumentImageNativeSet(nativeContext, returnFullDocumentImage);
    }

    /**
     * Sets extension factors for full document image.
     *
     * @param factors extension factors for full document image
     */
    @Override
    public void onResult(@NonNull ExtensionFactors factors) {
        // The float array from the factors is passed to native code as is. No range or length
        // check is done here.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, factors.toArray());
    }

    /**
     * Enable {@link Image} of the signature to be returned. Retrieved image can be obtained using
     * {@link Result#getImage()} on {@link Result} object obtained from this {@link Recognizer}
     *
     * @param returnSignatureImage if signature image should be returned
     */
    @Override
    public void setSignatureEnabled(boolean returnSignatureImage) {
        // The flag is stored only in native state. The Result reads the signature image back
        // through signatureImageNativeGet.
        returnSignatureImageNativeSet(nativeContext, returnSignatureImage);
    }


    /**
     * Container for the results of {@link CyprusIdFrontRecognizer}.
     */
    public final static class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result must exist before readFromParcel, because the parcel data
                // is read into that native object.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets {@link Image} of scanned document or null if not enabled. To enable return of scanned
         * document image, use {@link CyprusIdFrontRecognizer#setEnabled(boolean)}.
         *
         * @return {@link Image} of scanned document or null if not enabled
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A context of 0 means there is no document image, for example when setEnabled(true)
            // was not called. The method then returns null.
            long imageContext = fullDocumentImageNativeGet(nativeContext);
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        /**
         * String that represents this {@link Result}.
         *
         * @return string that represents result.
         */
        @Override
        public String toString() {
            // Returns a fixed label. No recognized field appears in it.
            return "Cyprus Id Front Recognizer";
        }


        public static native long signatureImageNativeGet(long nativeContext);

        @Override
        @Nullable
        public Image getImage() {
            // A context of 0 means there is no signature image, for example when
            // setSignatureEnabled(true) was not called. The method then returns null.
            long imageContext = signatureImageNativeGet(nativeContext);
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(nativeContext, bytes);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] bytes);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        /**
         * Creates a copy of this result instance, using native result copy constructor.
         *
         * @return a clone of native result.
         */
        @Override
        @NonNull
        public Result clone() {
            // nativeCopy yields a separate native result, so the clone does not change when this
            // result does.
            return new Result(nativeCopy(this.nativeContext));
        }

        /**
         * Creates a copy of this result instance, using native result copy constructor.
         *
         * @return a clone of native result.
         */
        @Override
        @NonNull
        public Entity.Result copyResult() {
            return clone();
        }
    }

    public CyprusIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native context, so it
        // shows this recognizer's own state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public CyprusIdFrontRecognizer(@NonNull Parcel parcel, long nativeContext) {
        // Works like the handle constructor, but the superclass also restores state from the
        // parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @NonNull
    @Override
    public CyprusIdFrontRecognizer clone() {
        // The clone wraps its own copied native recognizer, along with a new Result built from
        // that copy.
        return new CyprusIdFrontRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    public static native void nativeDestruct(long nativeContext);

    @Override
    public final void deserialize(@NonNull byte[] serializedRecognizer) {
        nativeDeserialize(nativeContext, serializedRecognizer);
    }

    public static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeContextOther);

    @Override
    public void consumeResult(@NonNull Entity other) {
        // Consuming from itself does nothing. Only another CyprusIdFrontRecognizer is accepted,
        // and any other Entity type throws IllegalArgumentException.
        if (this != other) {
            if (other instanceof CyprusIdFrontRecognizer) {
                nativeConsumeResult(this.nativeContext, other.result.nativeContext);
            } else {
                throw new IllegalArgumentException("Parameter type has to be CyprusIdFrontRecognizer");
            }
        }
    }

    @NonNull
    @Override
    public Entity copyEntity() {
        return clone();
    }

    @NonNull
    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @NonNull
    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {
        @Override
        @NonNull
        public CyprusIdFrontRecognizer createFromParcel(@NonNull Parcel in) {
            // Native state is constructed first. The parcel is then read into it by the parcel
            // constructor.
            return new CyprusIdFrontRecognizer(in, CyprusIdFrontRecognizer.nativeConstruct());
        }

        @Override
        @NonNull
        public CyprusIdFrontRecognizer[] newArray(int size) {
            return new CyprusIdFrontRecognizer[size];
        }
    };

}

package com.microblink.blinkid.entities.recognizers.blinkid.cyprus;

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

/**
 * Recognizer for the back side of the old format of Cyprus ID.
 */
@Deprecated
public final class CyprusOldIdBackRecognizer extends Recognizer<CyprusOldIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    static {
        // Loads the native library when the class is first loaded, before any native method below
        // can run. Every other member relies on it.
        NativeLibraryLoader.load();
    }

    public static native long nativeConstruct();

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Creates new recognizer instance.
     */
    public CyprusOldIdBackRecognizer() {
        // The native recognizer is created first. Its handle then goes to the handle constructor,
        // which also builds the matching Result wrapper.
        this(nativeConstruct());
    }

    /**
     * Enable {@link Image} to be returned as a part of document image extraction. Retrieved image can be obtained using
     * {@link Result#getImage2()} on {@link Result} object obtained from this {@link Recognizer}.
     *
     * @param returnFullDocumentImage if {@link Image} of a document should be returned
     */
    @Override
    public void setEnabled(boolean returnFullDocumentImage) {
        // The flag is stored only in native state. The Result reads the outcome back through
        // fullDocumentImageNativeGet.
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
     * Container for the results of {@link CyprusOldIdBackRecognizer}.
     */
    public final static class Result extends Recognizer.Result implements FullDocumentImageSource {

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
         * document image, use {@link CyprusOldIdBackRecognizer#setEnabled(boolean)}.
         *
         * @return {@link Image} of scanned document or null if not enabled
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A context of 0 means there is no image, for example when full document image return
            // was not enabled. The method then returns null instead of building an Image.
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
            // Returns a fixed label. Neither the dates nor the sex value appear in it.
            return "Cyprus Old Id Back Recognizer";
        }


        public static native Date dateOfBirthNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native Date expiresOnNativeGet(long nativeContext);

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

    public CyprusOldIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native context, so it
        // shows this recognizer's own state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public CyprusOldIdBackRecognizer(@NonNull Parcel parcel, long nativeContext) {
        // Works like the handle constructor, but the superclass also restores state from the
        // parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @NonNull
    @Override
    public CyprusOldIdBackRecognizer clone() {
        // The clone wraps its own copied native recognizer, along with a new Result built from
        // that copy.
        return new CyprusOldIdBackRecognizer(nativeCopy(this.nativeContext));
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
        // Consuming from itself does nothing. Only another CyprusOldIdBackRecognizer is accepted,
        // and any other Entity type throws IllegalArgumentException.
        if (this != other) {
            if (other instanceof CyprusOldIdBackRecognizer) {
                nativeConsumeResult(this.nativeContext, other.result.nativeContext);
            } else {
                throw new IllegalArgumentException("Parameter type has to be CyprusOldIdBackRecognizer");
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
    public static final Parcelable.Creator<CyprusOldIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusOldIdBackRecognizer>() {
        @Override
        @NonNull
        public CyprusOldIdBackRecognizer createFromParcel(@NonNull Parcel in) {
            // Native state is constructed first. The parcel is then read into it by the parcel
            // constructor.
            return new CyprusOldIdBackRecognizer(in, CyprusOldIdBackRecognizer.nativeConstruct());
        }

        @Override
        @NonNull
        public CyprusOldIdBackRecognizer[] newArray(int size) {
            return new CyprusOldIdBackRecognizer[size];
        }
    };

}

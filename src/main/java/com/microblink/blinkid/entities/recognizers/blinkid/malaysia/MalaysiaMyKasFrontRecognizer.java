/*
 * Wraps a native recognizer for the front of a Malaysian MyKas card, marked deprecated, whose Java
 * object keeps only the long handle nativeContext and passes its work to static native methods.
 * Construction creates the native recognizer, then wraps the result handle it reports in the
 * nested Result, so recognizer and result refer to one native state. Options cover the full
 * document image (whether it is returned, its extension and its DPI) and glare detection. Result
 * reads each extracted field, such as name, address, dates and state, from native memory on
 * request.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;
import com.microblink.blinkid.results.date.Date;

import unnamed.JsonUtils;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;

@Deprecated
public final class MalaysiaMyKasFrontRecognizer extends Recognizer<MalaysiaMyKasFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    @NonNull
    public static final Parcelable.Creator<MalaysiaMyKasFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKasFrontRecognizer>() {
        public MalaysiaMyKasFrontRecognizer createFromParcel(Parcel parcel) {
            return new MalaysiaMyKasFrontRecognizer(parcel, nativeConstruct());
        }

        public MalaysiaMyKasFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyKasFrontRecognizer[size];
        }
    };

    public MalaysiaMyKasFrontRecognizer() {
        // Default construction allocates a new native recognizer, and the Java object then reaches
        // it only through the handle.
        this(nativeConstruct());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Turns the returning of the full document image on or off in the native recognizer.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors factors) {
        // Extension factors reach native code as the flat float array produced by
        // ExtensionFactors.toArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, factors.toArray());
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming itself is skipped, because source and target would be the same native object;
        // any other entity must be of this exact recognizer type or the call throws.
        if (this == entity) {
            // can't consume this, no-op
        } else {
            if (!(entity instanceof MalaysiaMyKasFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be " +
                        "MalaysiaMyKasFrontRecognizer");
            }
            // Both native handles, this recognizer's and the other entity's result, go to native
            // code, which does the consuming.
            nativeConsumeResult(nativeContext, entity.result.nativeContext);
        }
    }

    @Override
    public final void destruct(long context) {
        // Uses the handle passed in, not the field nativeContext.
        nativeDestruct(context);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Restores configuration from bytes such as those produced by serialize.
        nativeDeserialize(nativeContext, data);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @NonNull
    @Override
    public Entity copyEntity() {
        // Both copy paths go through clone, so each copy gets its own native handle.
        return clone();
    }

    @NonNull
    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @SuppressWarnings("PMD")
    @NonNull
    @Override
    public MalaysiaMyKasFrontRecognizer clone() {
        // nativeCopy returns a new native handle, and the copy builds its Result from that
        // handle's result context.
        return new MalaysiaMyKasFrontRecognizer(nativeCopy(nativeContext));
    }

    public MalaysiaMyKasFrontRecognizer(long nativeContext) {
        // The Result wraps the result handle that the native recognizer reports, not a separately
        // constructed native result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public MalaysiaMyKasFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Scan output for this recognizer: a native result handle plus getters that fetch each field
     * and the full document image from it.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        @NonNull
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel parcel) {
                // Unlike the recognizer's parcel path, a standalone native result is constructed
                // first and then filled in by readFromParcel.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(parcel);
                return r;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @NonNull
        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @SuppressWarnings("PMD")
        @NonNull
        @Override
        public Result clone() {
            // The clone wraps a new native handle from nativeCopy, so releasing one Result leaves
            // the other's handle untouched.
            return new Result(nativeCopy(nativeContext));
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(nativeContext);
            // A zero handle from native code means no image is available, so null is returned
            // instead of an Image.
            if (imageNativeContext != 0) {
                // This Result is passed to the builder together with the image handle.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public String toString() {
            return "Malaysia My Kas Front Recognizer";
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native String nricNativeGet(long nativeContext);

        public static native String fullNameNativeGet(long nativeContext);

        public static native String fullAddressNativeGet(long nativeContext);

        public static native String zipcodeNativeGet(long nativeContext);

        public static native Date birthDateNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String cityNativeGet(long nativeContext);

        public static native String streetNativeGet(long nativeContext);

        public static native String religionNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native Date dateOfExpiryNativeGet(long nativeContext);

        public static native String ownerStateNativeGet(long nativeContext);

        /**
         * Each getter crosses into native code on every call with the current handle, and nothing
         * is cached in Java, so a value reflects the native result at the moment of the call, for
         * example after consumeResult or deserialize has changed it.
         */
        public String getNric() {
            return nricNativeGet(nativeContext);
        }

        public String getFullName() {
            return fullNameNativeGet(nativeContext);
        }

        public String getFullAddress() {
            return fullAddressNativeGet(nativeContext);
        }

        public String getZipcode() {
            return zipcodeNativeGet(nativeContext);
        }

        /**
         * The Date object is built on the native side and returned as is.
         */
        public Date getBirthDate() {
            return birthDateNativeGet(nativeContext);
        }

        public String getSex() {
            return sexNativeGet(nativeContext);
        }

        public String getCity() {
            return cityNativeGet(nativeContext);
        }

        public String getStreet() {
            return streetNativeGet(nativeContext);
        }

        public String getReligion() {
            return religionNativeGet(nativeContext);
        }

        /**
         * Read the same way as the birth date, from its own native getter.
         */
        public Date getDateOfExpiry() {
            return dateOfExpiryNativeGet(nativeContext);
        }

        /**
         * Like the other fields, read fresh from the native result on each call.
         */
        public String getOwnerState() {
            return ownerStateNativeGet(nativeContext);
        }
    }

    /**
     * Native methods require for constructing MalaysiaMyKasFrontRecognizer recognizer and
     * reading / setting it's configuration
     */
    public static native long nativeConstruct();

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] array);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeConsumeResult(long nativeContextRecognizer, long nativeContextResult);

    public static native long nativeCopy(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpiValue);

    /** The DPI of the returned full document image; 100-400, anything else throws. */
    public void setFullDocumentImageDpi(int dpi) {
        // Validation runs first, so a rejected value throws before the native setting is changed.
        JsonUtils.checkDpi(dpi);
        // Only a value that passed the check reaches the native recognizer.
        fullDocumentImageDpiNativeSet(nativeContext, dpi);
    }

    public void setDetectGlare(boolean detectGlare) {
        // The flag goes straight to the native recognizer, with no check in Java.
        detectGlareNativeSet(nativeContext, detectGlare);
    }

    static {
        // Runs once when the class is initialized, so the native library is loaded before this
        // class's native methods are called.
        NativeLibraryLoader.ensureLoaded();
    }
}

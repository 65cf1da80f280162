/*
 * Wraps a native recognizer that reads an identity document's barcode in a Java object that holds
 * only a native context handle, and forwards each operation to a static native method with that
 * handle. A recognizer and its Result share native state: the Result is built around the result
 * context that the native side reports for the recognizer's own context. Copying, parceling and
 * byte serialization all go through native calls. The Result's fields are read from native memory
 * on demand; only getAge does any work in Java, turning the native date of birth into an age.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.idbarcode;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;

import unnamed.JsonUtils;
import unnamed.NativeLibraryLoader;

/**
 * Recognizer that reads the barcode on the back of identity documents (PDF417, QR and others) and
 * parses the owner's data from it. The barcode type and document type come as ordinals.
 */
public final class IdBarcodeRecognizer extends Recognizer<IdBarcodeRecognizer.Result> {

    static {
        // The native library has to be there before any native method of this class runs.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a new native recognizer with its native defaults and passes its handle to the handle
     * constructor.
     */
    public IdBarcodeRecognizer() {
        this(nativeConstruct());
    }

    /** The result wraps the result context of the given native recognizer. */
    public IdBarcodeRecognizer(long nativeCtx) {
        // The Result argument is built before the superclass constructor runs, from the result
        // context that belongs to nativeCtx, so the Result reads what this very native recognizer
        // produces.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)));
    }

    /**
     * Used when unparceling: the caller supplies a freshly constructed native context, and the
     * parcel is passed on to the superclass together with it.
     */
    public IdBarcodeRecognizer(Parcel parcel, long nativeCtx) {
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), parcel);
    }

    @Override
    public Entity copyEntity() {
        // Both copy methods give a full clone, so a copy never shares the native context of this
        // recognizer.
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public IdBarcodeRecognizer clone() {
        // nativeCopy makes a separate native recognizer, and the new wrapper takes its result
        // context from that copy.
        return new IdBarcodeRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming its own result is a no-op; another recognizer type is refused.
        if (this == entity) {
            return;
        }
        if (!(entity instanceof IdBarcodeRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be IdBarcodeRecognizer");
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

    public static final Parcelable.Creator<IdBarcodeRecognizer> CREATOR = new Parcelable.Creator<IdBarcodeRecognizer>() {
        @Override
        public IdBarcodeRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is constructed before the parcel is read, so the parcel
            // constructor always has a context to fill.
            return new IdBarcodeRecognizer(in, nativeConstruct());
        }

        @Override
        public IdBarcodeRecognizer[] newArray(int size) {
            return new IdBarcodeRecognizer[size];
        }
    };

    /**
     * Holds no field values in Java; each native getter reads the result context at the time of
     * the call.
     */
    public static final class Result extends Recognizer.Result {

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

        /**
         * The age of the document owner in years, counted from the date of birth to today, or -1
         * when the date of birth is not available or not parsed.
         */
        public int getAge() {
            // The date of birth is read again from native memory on each call, so the age follows
            // the current result.
            DateResult dateOfBirth = dateOfBirthNativeGet(nativeContext);
            // Two cases give -1: the native getter returned no DateResult, or it returned one
            // whose date is null.
            if (dateOfBirth == null || dateOfBirth.date == null) {
                return -1;
            }
            // The age is worked out from the parsed date alone, with no other field of the result.
            return JsonUtils.ageInYears(dateOfBirth.date);
        }

        @Override
        public String toString() {
            // Gives a fixed name, not the values read.
            return "Id Barcode Recognizer";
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

        public static native String additionalNameInformationNativeGet(long nativeContext);

        public static native String addressNativeGet(long nativeContext);

        /**
         * The barcode type and the document type are returned as ints, so a caller has to map them
         * to their enums.
         */
        public static native int barcodeTypeNativeGet(long nativeContext);

        public static native String cityNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        public static native String documentAdditionalNumberNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native int documentTypeNativeGet(long nativeContext);

        public static native String employerNativeGet(long nativeContext);

        public static native String endorsementsNativeGet(long nativeContext);

        public static native String firstNameNativeGet(long nativeContext);

        public static native String fullNameNativeGet(long nativeContext);

        public static native String issuingAuthorityNativeGet(long nativeContext);

        public static native String jurisdictionNativeGet(long nativeContext);

        public static native String lastNameNativeGet(long nativeContext);

        public static native String maritalStatusNativeGet(long nativeContext);

        public static native String middleNameNativeGet(long nativeContext);

        public static native String nationalityNativeGet(long nativeContext);

        public static native String personalIdNumberNativeGet(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);

        public static native String postalCodeNativeGet(long nativeContext);

        public static native String professionNativeGet(long nativeContext);

        public static native String raceNativeGet(long nativeContext);

        /**
         * Returns the undecoded barcode bytes; the decoded text is returned separately by the
         * string data getter.
         */
        public static native byte[] rawBytesNativeGet(long nativeContext);

        public static native String religionNativeGet(long nativeContext);

        public static native String residentialStatusNativeGet(long nativeContext);

        public static native String restrictionsNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String streetNativeGet(long nativeContext);

        public static native String stringDataNativeGet(long nativeContext);

        /**
         * A plain boolean read from the native result, not wrapped in a result object.
         */
        public static native boolean uncertainNativeGet(long nativeContext);

        public static native String vehicleClassNativeGet(long nativeContext);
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
}

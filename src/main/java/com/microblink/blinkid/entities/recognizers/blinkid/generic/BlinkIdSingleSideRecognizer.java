/*
 * Wraps a native BlinkID single-side recognizer context, setting its options through static native
 * setters and exposing its output through the nested Result, whose getters read one field at a
 * time from a native result context. The recognizer's Result is not allocated on its own: it wraps
 * the result context that Entity.nativeGetNativeResultContext returns for the recognizer's
 * context. Each user callback (classifier, barcode-scanning-started, dewarped image, class filter)
 * is held in a Java wrapper object that is registered with native code, and native code calls back
 * into that wrapper. Parceling writes the four user callbacks in a fixed order and then defers to
 * the superclass; reading restores them in the same order, re-registers each wrapper (or null)
 * with native code, and only then calls super.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.BarcodeScanningOptions;
import unnamed.ClassifierCallbackRegistrar;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.JsonUtils;
import unnamed.NativeLibraryLoader;
import unnamed.ProcessingStatus;
import unnamed.ProcessingStatusHolder;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;
import unnamed.Version2;

/**
 * Recognizer that scans a single side of a document. All settings and results are kept
 * in the native context of the recognizer.
 */
public final class BlinkIdSingleSideRecognizer extends Recognizer<BlinkIdSingleSideRecognizer.Result>
    implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter, ClassifierCallbackRegistrar, BarcodeScanningOptions {

    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // static native method here or in Result can be invoked.
        NativeLibraryLoader.load();
    }

    /**
     * Result of the {@link BlinkIdSingleSideRecognizer}, backed by a native result context.
     */
    public static final class Result extends Recognizer.Result implements SignatureImageProvider, FullDocumentImageSource, ProcessingStatusHolder {

        /**
         * Unparcelling a Result first allocates a new empty native result context with
         * Result.nativeConstruct and only then fills it from the parcel through readFromParcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a native result context that already exists; nothing is allocated here.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets full document image.
         * @return {@link Image} of the full document, {@code null} if not available
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A native image handle of 0 means the image is absent, and this method maps that to
            // null instead of building an Image.
            long imageContext = fullDocumentImageNativeGet(nativeContext);
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        /**
         * Gets signature image from document.
         * @return {@link Image} of the signature, {@code null} if not available
         */
        @Override
        @Nullable
        public Image getImage() {
            // Uses the same convention as the full document image: a zero handle from the native
            // getter yields null.
            long imageContext = signatureImageNativeGet(nativeContext);
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        @NonNull
        public ProcessingStatus getStatus() {
            // The native int is used directly as an index into ProcessingStatus.values(), so the
            // native codes must match the enum's declaration order; a value outside that range
            // throws ArrayIndexOutOfBoundsException.
            return ProcessingStatus.values()[processingStatusNativeGet(nativeContext)];
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            // Delegates to clone, so the copy wraps the context returned by nativeCopy and not
            // this result's context.
            return clone();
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
        public Result clone() {
            return new Result(nativeCopy(nativeContext));
        }

        /**
         * Returns the age of the document owner in years, counted from the date of birth to today.
         *
         * @return the age or -1 if the date of birth is not available or not parsed.
         */
        public int getAge() {
            // Returns -1 in two cases: the native getter gives no DateResult at all, or the
            // DateResult holds only the original text. For example, a DateResult built by
            // createUnparsed has a null date, so this method returns -1.
            DateResult dob = dateOfBirthNativeGet(this.nativeContext);
            if (dob != null) {
                Version2 dobDate = dob.date;
                if (dobDate != null) {
                    return JsonUtils.ageInYears(dobDate);
                }
            }
            return -1;
        }

        /**
         * Gets image from camera when barcode was scanned.
         *
         * @return {@link Image} of the camera frame
         */
        @NonNull
        public Image getBarcodeCameraFrame() {
            // A zero handle from the native getter leads to a null return, as with the other image
            // getters.
            long imageContext = barcodeCameraFrameNativeGet(nativeContext);
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        /**
         * Gets image from camera when this result was generated.
         *
         * @return {@link Image} of the camera frame
         */
        @NonNull
        public Image getCameraFrame() {
            // Returns the frame stored with the result; a zero handle gives null.
            long imageContext = cameraFrameNativeGet(nativeContext);
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        /**
         * Returns class information of the document.
         *
         * @return classInfo
         */
        @NonNull
        public ClassInfo getClassInfo() {
            // Unlike the image getters, a zero handle here does not mean the value is absent. It
            // is treated as an error and throws.
            long classInfoContext = classInfoNativeGet(nativeContext);
            if (classInfoContext == 0L) {
                throw new RuntimeException("Invalid native context for classInfo");
            }
            // The ClassInfo is given this result as its second argument, whereas NativeClassFilter
            // passes null when it builds one.
            return new ClassInfo(classInfoContext, this);
        }

        /**
         * Each static getter below reads one field of the native result context passed to it. Text
         * and date fields come back as StringResult or DateResult objects, while images and
         * sub-results come back as long native handles.
         */
        public static native StringResult additionalAddressInformationNativeGet(long nativeContext);

        public static native StringResult additionalNameInformationNativeGet(long nativeContext);

        public static native StringResult additionalOptionalAddressInformationNativeGet(long nativeContext);

        public static native StringResult addressNativeGet(long nativeContext);

        public static native long barcodeCameraFrameNativeGet(long nativeContext);

        public static native long barcodeResultNativeGet(long nativeContext);

        public static native long cameraFrameNativeGet(long nativeContext);

        public static native long classInfoNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        public static native StringResult documentAdditionalNumberNativeGet(long nativeContext);

        public static native StringResult documentNumberNativeGet(long nativeContext);

        public static native StringResult documentOptionalAdditionalNumberNativeGet(long nativeContext);

        public static native DriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);

        public static native StringResult employerNativeGet(long nativeContext);

        public static native StringResult fathersNameNativeGet(long nativeContext);

        public static native StringResult firstNameNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native StringResult fullNameNativeGet(long nativeContext);

        public static native StringResult issuingAuthorityNativeGet(long nativeContext);

        public static native StringResult lastNameNativeGet(long nativeContext);

        public static native StringResult localizedNameNativeGet(long nativeContext);

        public static native StringResult maritalStatusNativeGet(long nativeContext);

        public static native StringResult mothersNameNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);

        public static native StringResult nationalityNativeGet(long nativeContext);

        /**
         * Allocates a new empty native result context; the Result CREATOR uses it before reading a
         * parcel into it.
         */
        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] bytes);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native StringResult personalIdNumberNativeGet(long nativeContext);

        public static native StringResult placeOfBirthNativeGet(long nativeContext);

        /**
         * Returns the raw ordinal that getStatus turns into a ProcessingStatus.
         */
        public static native int processingStatusNativeGet(long nativeContext);

        public static native StringResult professionNativeGet(long nativeContext);

        public static native StringResult raceNativeGet(long nativeContext);

        public static native int recognitionModeNativeGet(long nativeContext);

        public static native StringResult religionNativeGet(long nativeContext);

        public static native StringResult residentialStatusNativeGet(long nativeContext);

        public static native StringResult sexNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native long vizResultNativeGet(long nativeContext);

        /**
         * @return the string representation of this result.
         */
        @NonNull
        @Override
        public String toString() {
            // Returns a fixed label and includes none of the scanned field values.
            return "Blink Id Single Side Recognizer";
        }
    }

    public static native void saveCameraFramesNativeSet(long nativeContext, boolean save);

    /**
     * <p>
     * Creates a new instance of {@link BlinkIdSingleSideRecognizer}.
     * </p>
     */
    public BlinkIdSingleSideRecognizer() {
        // Allocates a new native recognizer context and hands it to the long constructor, which
        // binds the Result to that context's result context.
        this(nativeConstruct());
    }

    public BlinkIdSingleSideRecognizer(Parcel in, long nativeContext) {
        // Used by CREATOR with a freshly constructed native context. The parcel is passed to the
        // superclass along with the recognizer context and a Result wrapping its result context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public BlinkIdSingleSideRecognizer(long nativeContext) {
        // Wraps an existing native recognizer context. The Result is built over the result context
        // obtained from it, so settings and results are both reached through the same recognizer
        // context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Create a deep copy or clone of this Recognizer
     *
     * @return deep copy of this Recognizer
     */
    @Override
    public BlinkIdSingleSideRecognizer clone() {
        // The new recognizer wraps the context from nativeCopy and builds its own Result from it.
        // Its Java callback fields are not assigned by this constructor, so they start as null.
        return new BlinkIdSingleSideRecognizer(nativeCopy(nativeContext));
    }

    public static native void allowUnverifiedMrzResultsNativeSet(long nativeContext, boolean allowUnverifiedResults);

    public static native void anonymizationModeNativeSet(long nativeContext, int anonymizationMode);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Receives the float array produced by ExtensionFactors.toArray in onResult.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public static native void paddingEdgeNativeSet(long nativeContext, float paddingEdge);

    /**
     * Takes six independent flags that are passed straight through to native code.
     */
    public static native void recognitionModeFilterNativeSet(long nativeContext, boolean first, boolean second,
            boolean third, boolean fourth, boolean fifth, boolean sixth);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    @Override
    public void setEnabled(boolean returnFullDocumentImage) {
        // Switches whether the native recognizer returns the full document image that
        // Result.getFullDocumentImage later reads.
        returnFullDocumentImageNativeSet(nativeContext, returnFullDocumentImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Converts the factors to a float array before handing them to native code, because the
        // native setter accepts only a primitive array.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(nativeContext, returnSignatureImage);
    }

    @Override
    public void setClassifierCallback(@Nullable ClassifierCallback classifierCallback) {
        // the native wrapper is registered once and only its callback is replaced afterwards
        NativeClassifierCallback nativeCallback = this.classifierCallback;
        // On the first call, a wrapper is created even if the callback is null, and it is
        // registered with native code. Later calls only mutate the wrapper, so setting null
        // afterwards leaves the wrapper registered with a null callback, which
        // NativeClassifierCallback then ignores.
        if (nativeCallback == null) {
            this.classifierCallback = new NativeClassifierCallback(classifierCallback);
            classifierCallbackNativeSet(nativeContext, this.classifierCallback);
        } else {
            nativeCallback.callback = classifierCallback;
        }
    }

    @Override
    public void setCallback(@Nullable BarcodeScanningStartedCallback callback) {
        // the native wrapper is registered once and only its callback is replaced afterwards
        NativeBarcodeScanningStartedCallbackCallback nativeCallback = this.barcodeScanningStartedCallback;
        // Follows the same register-once pattern as setClassifierCallback; a null callback later
        // turns the native notification into a no-op inside the wrapper.
        if (nativeCallback == null) {
            this.barcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(callback);
            barcodeScanningStartedCallbackNativeSet(nativeContext, this.barcodeScanningStartedCallback);
        } else {
            nativeCallback.callback = callback;
        }
    }

    /**
     * Each of these public wrapper fields holds the object last handed to native code for that
     * slot. writeToParcel reads the user objects back out of them, so replacing a field without
     * calling the matching native setter leaves native code and parceling out of step.
     */
    public NativeClassFilter classFilter;
    public static native void classFilterNativeSet(long nativeContext, NativeClassFilter callback);

    public NativeDewarpedImageCallback dewarpedImageCallback;
    public NativeClassifierCallback classifierCallback;
    public NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback;

    public static native void barcodeScanningStartedCallbackNativeSet(long nativeContext,
            NativeBarcodeScanningStartedCallbackCallback callback);

    public static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback callback);

    public static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback callback);

    /**
     * Creates new native context for this class and returns reference to it.
     * @return reference to newly created native context.
     */
    public static native long nativeConstruct();
    /**
     * These static native functions operate on the recognizer context, while Result's functions of
     * the same name operate on a result context.
     */
    public static native void nativeDestruct(long nativeContext);
    public static native long nativeCopy(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] bytes);
    public static native byte[] nativeSerialize(long nativeContext);
    /**
     * Merges the result held in another result context into this recognizer's native context;
     * consumeResult is the only caller shown.
     */
    public static native void nativeConsumeResult(long nativeContext, long otherResultContext);

	public static final Parcelable.Creator<BlinkIdSingleSideRecognizer> CREATOR = new Parcelable.Creator<BlinkIdSingleSideRecognizer>() {
        @Override
        public BlinkIdSingleSideRecognizer createFromParcel(Parcel in) {
            // Allocates a new native recognizer context first, then lets the parcel constructor
            // populate it.
            return new BlinkIdSingleSideRecognizer(in, nativeConstruct());
        }

        @Override
        public BlinkIdSingleSideRecognizer[] newArray(int size) {
            return new BlinkIdSingleSideRecognizer[size];
        }
    };

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming its own result is a no-op. Any entity that is not a
        // BlinkIdSingleSideRecognizer throws IllegalArgumentException. For a matching entity, the
        // other entity's result context is passed to native code to merge into this recognizer's
        // context.
        if (!(BlinkIdSingleSideRecognizer.this == entity)) {
            if (!(entity instanceof BlinkIdSingleSideRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be " + BlinkIdSingleSideRecognizer.class.getSimpleName());
            } else {
                BlinkIdSingleSideRecognizer.this.nativeConsumeResult(BlinkIdSingleSideRecognizer.this.nativeContext, entity.result.nativeContext);
            }
        }
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(nativeContext, bytes);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void readFromParcel(@NonNull Parcel in) {
        // order is important - keep it same as in writeToParcel()
        DewarpedImageCallback dewarpedImageCallback = in.readParcelable(DewarpedImageCallback.class.getClassLoader());
        // The field is cleared before the null check so that a null slot in the parcel drops any
        // earlier wrapper. The native setter is then called even with null, so the native
        // registration always matches what the parcel held.
        this.dewarpedImageCallback = null;
        if (dewarpedImageCallback != null) {
            this.dewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCallback);
        }
        dewarpedImageCallbackNativeSet(this.nativeContext, this.dewarpedImageCallback);

        // Restored second, matching the write order: dewarped image, classifier,
        // barcode-scanning-started, class filter.
        ClassifierCallback classifierCallback = in.readParcelable(ClassifierCallback.class.getClassLoader());
        this.classifierCallback = null;
        if (classifierCallback != null) {
            this.classifierCallback = new NativeClassifierCallback(classifierCallback);
        }
        classifierCallbackNativeSet(this.nativeContext, this.classifierCallback);

        // This is the third slot; it is restored the same way, and a null entry registers null
        // with native code.
        BarcodeScanningStartedCallback barcodeScanningStartedCallback = in.readParcelable(BarcodeScanningStartedCallback.class.getClassLoader());
        this.barcodeScanningStartedCallback = null;
        if (barcodeScanningStartedCallback != null) {
            this.barcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(barcodeScanningStartedCallback);
        }
        barcodeScanningStartedCallbackNativeSet(this.nativeContext, this.barcodeScanningStartedCallback);

        // The class filter is the last parcelled slot, read just before the superclass state.
        ClassFilter classFilter = in.readParcelable(ClassFilter.class.getClassLoader());
        this.classFilter = null;
        if (classFilter != null) {
            this.classFilter = new NativeClassFilter(classFilter);
        }
        classFilterNativeSet(this.nativeContext, this.classFilter);

        // at the end call to super
        super.readFromParcel(in);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // order is important - keep it same as in readFromParcel()
        if (dewarpedImageCallback != null) {
            // The user-supplied callback is written, not the wrapper itself, because the wrapper
            // classes are not Parcelable; readFromParcel creates a new wrapper around it.
            out.writeParcelable(dewarpedImageCallback.callback, flags);
        } else {
            // An explicit null keeps one slot per callback, so readFromParcel's four reads stay
            // aligned even when a callback is absent.
            out.writeParcelable(null, flags);
        }
        if (classifierCallback != null) {
            out.writeParcelable(classifierCallback.callback, flags);
        } else {
            out.writeParcelable(null, flags);
        }
        if (barcodeScanningStartedCallback != null) {
            out.writeParcelable(barcodeScanningStartedCallback.callback, flags);
        } else {
            out.writeParcelable(null, flags);
        }
        if (classFilter != null) {
            // The filter slot stores the user ClassFilter held by the wrapper, and it is written
            // last before the superclass data, as readFromParcel expects.
            out.writeParcelable(classFilter.filter, flags);
        } else {
            out.writeParcelable(null, flags);
        }

        // at the end call to super
        super.writeToParcel(out, flags);
    }
}

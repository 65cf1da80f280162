/*
 * Wraps a native two-sided document recognizer for Java: every setter and getter forwards to a
 * static native method keyed by the long nativeContext handle, and the nested Result reads its
 * fields from its own native result context the same way. A recognizer comes from nativeConstruct,
 * from nativeCopy or from a Parcel, and in each case its Result is built around the context
 * returned by Entity.nativeGetNativeResultContext. Four public fields hold Java wrappers for
 * callbacks and the class filter that are also registered with native code, so the Java field and
 * the native registration must be changed together. Parcelling writes and reads those four in a
 * fixed order before the superclass state.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.datamatch.DataMatchResult;
import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.BarcodeScanningOptions;
import unnamed.BlinkIdResult;
import unnamed.ClassifierCallbackRegistrar;
import unnamed.CombinedRecognizerHolder;
import unnamed.DocumentScanMode;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.JsonUtils;
import unnamed.NativeLibraryLoader;
import unnamed.ProcessingStatus;
import unnamed.ProcessingStatusHolder;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.SignatureImageProvider;
import unnamed.Version2;
import unnamed.SignatureOptionsSetter;

public final class BlinkIdMultiSideRecognizer extends Recognizer<BlinkIdMultiSideRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter, ClassifierCallbackRegistrar, BarcodeScanningOptions {
    public static final Parcelable.Creator<BlinkIdMultiSideRecognizer> CREATOR;

    static {
        // make sure the native library is loaded before any native method is used
        NativeLibraryLoader.ensureLoaded();
        // CREATOR is assigned only after the native library is loaded, because createFromParcel
        // calls the native constructor.
        CREATOR = new Parcelable.Creator<BlinkIdMultiSideRecognizer>() {
            @Override
            public BlinkIdMultiSideRecognizer createFromParcel(Parcel parcel) {
                // Each parcel gets a newly constructed native recognizer, and the parcel is then
                // handed to the three-argument constructor.
                return new BlinkIdMultiSideRecognizer(parcel, BlinkIdMultiSideRecognizer.nativeConstruct());
            }

            @Override
            public BlinkIdMultiSideRecognizer[] newArray(int size) {
                return new BlinkIdMultiSideRecognizer[size];
            }
        };
    }

    /**
     * These wrappers are null until a setter or readFromParcel creates them. Each non-null one has
     * also been passed to native code through its matching NativeSet method.
     */
    public NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback;
    public NativeClassFilter classFilter;
    public NativeClassifierCallback classifierCallback;
    public NativeDewarpedImageCallback dewarpedImageCallback;

    /**
     * Read-only view over a native result object: each getter calls a static native getter with
     * this result's nativeContext, and nothing is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result implements BlinkIdResult, SignatureImageProvider, ProcessingStatusHolder {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result is allocated first so that readFromParcel has a native
                // object to fill.
                Result createRec = new Result(nativeConstruct());
                createRec.readFromParcel(parcel);
                return createRec;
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
         * Text and date fields come back from native code as ready Java objects. Images, class
         * info and sub-results come back as long handles, where 0 means absent.
         */
        public static native StringResult additionalAddressInformationNativeGet(long nativeContext);

        public static native StringResult additionalNameInformationNativeGet(long nativeContext);

        public static native StringResult additionalOptionalAddressInformationNativeGet(long nativeContext);

        public static native StringResult addressNativeGet(long nativeContext);

        public static native long backCameraFrameNativeGet(long nativeContext);

        public static native long backVizResultNativeGet(long nativeContext);

        public static native long barcodeCameraFrameNativeGet(long nativeContext);

        public static native long barcodeResultNativeGet(long nativeContext);

        public static native long classInfoNativeGet(long nativeContext);

        public static native DataMatchResult dataMatchNativeGet(long nativeContext);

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

        public static native long frontCameraFrameNativeGet(long nativeContext);

        public static native long frontVizResultNativeGet(long nativeContext);

        public static native long fullDocumentBackImageNativeGet(long nativeContext);

        public static native long fullDocumentFrontImageNativeGet(long nativeContext);

        public static native StringResult fullNameNativeGet(long nativeContext);

        public static native StringResult issuingAuthorityNativeGet(long nativeContext);

        public static native StringResult lastNameNativeGet(long nativeContext);

        public static native StringResult localizedNameNativeGet(long nativeContext);

        public static native StringResult maritalStatusNativeGet(long nativeContext);

        public static native StringResult mothersNameNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);

        public static native StringResult nationalityNativeGet(long nativeContext);

        /**
         * nativeConstruct, nativeCopy and nativeDestruct manage the lifetime of the native result
         * object that the nativeContext handle points to.
         */
        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native StringResult personalIdNumberNativeGet(long nativeContext);

        public static native StringResult placeOfBirthNativeGet(long nativeContext);

        public static native int processingStatusNativeGet(long nativeContext);

        public static native StringResult professionNativeGet(long nativeContext);

        public static native StringResult raceNativeGet(long nativeContext);

        public static native int recognitionModeNativeGet(long nativeContext);

        public static native StringResult religionNativeGet(long nativeContext);

        public static native StringResult residentialStatusNativeGet(long nativeContext);

        public static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        public static native StringResult sexNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        @Override
        public final void deserialize(@NonNull byte[] data) {
            // The bytes are applied to the existing native result in place; no new context is
            // created.
            nativeDeserialize(this.nativeContext, data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps its own native copy, so destroying or changing one result does not
            // touch the other's native state.
            return new Result(nativeCopy(this.nativeContext));
        }

        @Override
        public final void destruct(long nativeContext) {
            // Destroys the handle passed in rather than this.nativeContext, so the caller decides
            // which native object is released.
            nativeDestruct(nativeContext);
        }

        @NonNull
        public Image getBackCameraFrame() {
            long backCameraFrameNativeGet = backCameraFrameNativeGet(this.nativeContext);
            // A zero handle means native code stored no back-side frame, and the method returns
            // null despite the annotation.
            if (backCameraFrameNativeGet != 0) {
                // The native handle is wrapped together with this result, and the wrapper is built
                // anew on every call.
                return ImageBuilder.buildImageFromNativeContext(backCameraFrameNativeGet, true, this);
            }
            return null;
        }

        @NonNull
        public Image getBarcodeCameraFrame() {
            long barcodeCameraFrameNativeGet = barcodeCameraFrameNativeGet(this.nativeContext);
            if (barcodeCameraFrameNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(barcodeCameraFrameNativeGet, true, this);
            }
            return null;
        }

        @NonNull
        public ClassInfo getClassInfo() {
            long classInfoNativeGet = classInfoNativeGet(this.nativeContext);
            if (classInfoNativeGet != 0) {
                return new ClassInfo(classInfoNativeGet, this);
            }
            // Unlike the image getters, a missing class-info handle is treated as an error and
            // throws instead of returning null.
            throw new RuntimeException("Invalid native context for classInfo");
        }

        @NonNull
        public Image getFrontCameraFrame() {
            long frontCameraFrameNativeGet = frontCameraFrameNativeGet(this.nativeContext);
            if (frontCameraFrameNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(frontCameraFrameNativeGet, true, this);
            }
            return null;
        }

        @Nullable
        public Image getFullDocumentBackImage() {
            long fullDocumentBackImageNativeGet = fullDocumentBackImageNativeGet(this.nativeContext);
            if (fullDocumentBackImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentBackImageNativeGet, true, this);
            }
            return null;
        }

        @Nullable
        public Image getFullDocumentFrontImage() {
            long fullDocumentFrontImageNativeGet = fullDocumentFrontImageNativeGet(this.nativeContext);
            if (fullDocumentFrontImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentFrontImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        @Nullable
        public Image getImage() {
            long signatureImageNativeGet = signatureImageNativeGet(this.nativeContext);
            if (signatureImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        @NonNull
        public ProcessingStatus getStatus() {
            // The native int is used as an index into ProcessingStatus.values(), so native
            // numbering must follow the enum's declaration order. For example, 0 gives the first
            // constant, and a value outside the range throws ArrayIndexOutOfBoundsException.
            return ProcessingStatus.values()[processingStatusNativeGet(this.nativeContext)];
        }

        @Override
        public boolean isComplete() {
            // Completeness here is only the native first-side-done flag, not a check of which
            // fields were extracted.
            return scanningFirstSideDoneNativeGet(this.nativeContext);
        }

        @Override
        public String toString() {
            return "Blink Id Multi Side Recognizer";
        }

        /** The age of the document owner in years, or -1 when the date of birth is unknown. */
        public int getAge() {
            // Two cases give -1: native code returns no DateResult, or the DateResult has a null
            // date. Otherwise the age is computed by JsonUtils.ageInYears from that date.
            DateResult dateOfBirthNativeGet = dateOfBirthNativeGet(this.nativeContext);
            if (dateOfBirthNativeGet == null) {
                return -1;
            }
            Version2 dateValue = dateOfBirthNativeGet.date;
            if (dateValue != null) {
                return JsonUtils.ageInYears(dateValue);
            }
            return -1;
        }

        @NonNull
        public DocumentScanMode getRecognitionMode() {
            // Uses the same ordinal mapping as getStatus, so native mode numbers must match the
            // DocumentScanMode declaration order.
            return DocumentScanMode.values()[recognitionModeNativeGet(this.nativeContext)];
        }

        @Override
        public Entity.Result copyResult() {
            // Returns an independent copy backed by its own native result, made through clone.
            return clone();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag only controls whether the native side returns full document images; the images
        // are read later through the Result getters.
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void setCallback(@Nullable BarcodeScanningStartedCallback callback) {
        // The wrapper is created and registered with native code only once. The first call
        // registers a new wrapper, even one holding a null callback, and later calls just swap the
        // callback inside the same wrapper, so native code keeps its reference to that wrapper.
        NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback = this.barcodeScanningStartedCallback;
        if (nativeBarcodeScanningStartedCallbackCallback == null) {
            NativeBarcodeScanningStartedCallbackCallback newNativeCallback = new NativeBarcodeScanningStartedCallbackCallback(callback);
            this.barcodeScanningStartedCallback = newNativeCallback;
            barcodeScanningStartedCallbackNativeSet(this.nativeContext, newNativeCallback);
            return;
        }
        nativeBarcodeScanningStartedCallbackCallback.callback = callback;
    }

    /**
     * These native setters have no Java-side mirror in this class, so their values live only in
     * native state and travel through serialize and deserialize.
     */
    public static native void allowUnverifiedMrzResultsNativeSet(long nativeContext, boolean allow);

    public static native void anonymizationModeNativeSet(long nativeContext, int mode);

    public static native void barcodeScanningStartedCallbackNativeSet(long nativeContext, NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback);

    public static native void classFilterNativeSet(long nativeContext, NativeClassFilter nativeClassFilter);

    public static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback nativeClassifierCallback);

    public static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback nativeDewarpedImageCallback);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void paddingEdgeNativeSet(long nativeContext, float padding);

    /**
     * Takes one flag per scan mode, six in all, in a fixed positional order.
     */
    public static native void recognitionModeFilterNativeSet(long nativeContext, boolean firstMode, boolean secondMode, boolean thirdMode, boolean fourthMode, boolean fifthMode, boolean sixthMode);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean enabled);

    public static native void saveCameraFramesNativeSet(long nativeContext, boolean enabled);

    public BlinkIdMultiSideRecognizer() {
        // Creates a native recognizer with its default settings and a Result bound to its native
        // result context.
        this(nativeConstruct());
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public BlinkIdMultiSideRecognizer clone() {
        // Only native state is copied. The new instance comes from the long constructor, so its
        // four wrapper fields start as null.
        return new BlinkIdMultiSideRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public final void destruct(long nativeContext) {
        // Like the Result version, this releases the native recognizer that the given handle
        // points to.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void readFromParcel(@NonNull Parcel parcel) {
        NativeDewarpedImageCallback nativeDewarpedImageCallback;
        NativeClassifierCallback nativeClassifierCallback;
        NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback;
        NativeClassFilter nativeClassFilter;
        // The four parcelables are read in a fixed order: dewarped-image callback, classifier
        // callback, barcode-started callback, then class filter. That order must match
        // writeToParcel exactly, or each slot is cast to the wrong type.
        DewarpedImageCallback dewarpedCallback = (DewarpedImageCallback) parcel.readParcelable(DewarpedImageCallback.class.getClassLoader());
        if (dewarpedCallback != null) {
            nativeDewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedCallback);
        } else {
            nativeDewarpedImageCallback = null;
        }
        this.dewarpedImageCallback = nativeDewarpedImageCallback;
        // Registration happens even when the wrapper is null. This replaces any earlier native
        // registration, so native state matches the field.
        dewarpedImageCallbackNativeSet(this.nativeContext, nativeDewarpedImageCallback);
        ClassifierCallback classifierCallbackFromParcel = (ClassifierCallback) parcel.readParcelable(ClassifierCallback.class.getClassLoader());
        if (classifierCallbackFromParcel != null) {
            nativeClassifierCallback = new NativeClassifierCallback(classifierCallbackFromParcel);
        } else {
            nativeClassifierCallback = null;
        }
        this.classifierCallback = nativeClassifierCallback;
        classifierCallbackNativeSet(this.nativeContext, nativeClassifierCallback);
        BarcodeScanningStartedCallback barcodeCallback = (BarcodeScanningStartedCallback) parcel.readParcelable(BarcodeScanningStartedCallback.class.getClassLoader());
        if (barcodeCallback != null) {
            nativeBarcodeScanningStartedCallbackCallback = new NativeBarcodeScanningStartedCallbackCallback(barcodeCallback);
        } else {
            nativeBarcodeScanningStartedCallbackCallback = null;
        }
        this.barcodeScanningStartedCallback = nativeBarcodeScanningStartedCallbackCallback;
        barcodeScanningStartedCallbackNativeSet(this.nativeContext, nativeBarcodeScanningStartedCallbackCallback);
        ClassFilter filter = (ClassFilter) parcel.readParcelable(ClassFilter.class.getClassLoader());
        if (filter != null) {
            nativeClassFilter = new NativeClassFilter(filter);
        } else {
            nativeClassFilter = null;
        }
        this.classFilter = nativeClassFilter;
        classFilterNativeSet(this.nativeContext, nativeClassFilter);
        // Superclass state comes last, mirroring writeToParcel, which writes the superclass after
        // the four slots.
        super.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // the order must match readFromParcel
        NativeDewarpedImageCallback nativeDewarpedImageCallback = this.dewarpedImageCallback;
        // The inner callback is written, not the wrapper, and readFromParcel builds a new wrapper
        // around it.
        if (nativeDewarpedImageCallback != null) {
            parcel.writeParcelable(nativeDewarpedImageCallback.callback, flags);
        } else {
            // A null placeholder is still written so that the later slots stay in the positions
            // readFromParcel expects.
            parcel.writeParcelable(null, flags);
        }
        NativeClassifierCallback nativeClassifierCallback = this.classifierCallback;
        if (nativeClassifierCallback != null) {
            parcel.writeParcelable(nativeClassifierCallback.callback, flags);
        } else {
            parcel.writeParcelable(null, flags);
        }
        NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback = this.barcodeScanningStartedCallback;
        if (nativeBarcodeScanningStartedCallbackCallback != null) {
            parcel.writeParcelable(nativeBarcodeScanningStartedCallbackCallback.callback, flags);
        } else {
            parcel.writeParcelable(null, flags);
        }
        NativeClassFilter nativeClassFilter = this.classFilter;
        if (nativeClassFilter != null) {
            parcel.writeParcelable(nativeClassFilter.filter, flags);
        } else {
            parcel.writeParcelable(null, flags);
        }
        // The superclass is written last, after the four callback and filter slots.
        super.writeToParcel(parcel, flags);
    }

    @Override
    public void setClassifierCallback(@Nullable ClassifierCallback callback) {
        // Works like setCallback: the first call creates and registers a wrapper, and later calls
        // only replace the callback inside it.
        NativeClassifierCallback nativeClassifierCallback = this.classifierCallback;
        if (nativeClassifierCallback == null) {
            NativeClassifierCallback newNativeCallback = new NativeClassifierCallback(callback);
            this.classifierCallback = newNativeCallback;
            classifierCallbackNativeSet(this.nativeContext, newNativeCallback);
            return;
        }
        nativeClassifierCallback.callback = callback;
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors reach native code as the float array produced by ExtensionFactors.toArray.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    @Override
    public Entity copyEntity() {
        // Returns a clone that owns a separate native recognizer.
        return clone();
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        // Turns the native return of the signature image on or off; the image is read through
        // Result.getImage.
        returnSignatureImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming its own result is a no-op, so native code is never given a recognizer's own
        // result as the source.
        if (this == entity) {
            return;
        }
        if (entity instanceof BlinkIdMultiSideRecognizer) {
            // Native code receives this recognizer's context and the other entity's result
            // context. Native code does the work, and the Java Result objects stay the same
            // instances.
            nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
            return;
        }
        // Any other entity type is rejected, because its result context would not have the native
        // layout this recognizer expects.
        throw new IllegalArgumentException("Parameter type has to be BlinkIdMultiSideRecognizer");
    }

    @Override
    @Nullable
    public BlinkIdResult getRecognizer() {
        // Exposes the recognizer's current Result through the BlinkIdResult interface. It is the
        // same object, not a copy.
        return this.result;
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(this.nativeContext);
    }

    public BlinkIdMultiSideRecognizer(Parcel parcel, long nativeContext) {
        // The Result wraps the result context owned by the given native recognizer, so it shares
        // that recognizer's native lifetime.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public BlinkIdMultiSideRecognizer(long nativeContext) {
        // Used by the default constructor and by clone. It binds the Result to the native result
        // context of whichever native recognizer is passed in.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
}

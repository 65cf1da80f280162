/*
 * Exposes the fields parsed from a document's barcode through static native getters that take the
 * handle of a native result context, so callers pass an instance's nativeContext to read each
 * field. The class keeps only that handle and an optional owner; it creates, copies and frees
 * nothing in native memory. Text fields come back as Strings, dates as DateResult, driver's
 * licence details as BarcodeDriverLicenseDetailedInfo and the barcode type as an int.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode;

import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;

import unnamed.NativeLibraryLoader;

/**
 * The data read from the barcode of a document: a view over a native result context. The owner,
 * when given, keeps that context alive. The barcode type comes as an ordinal of BarcodeFormat.
 */
public final class BarcodeResult {

    /**
     * Passed unchanged to every native getter; this class never checks or releases it.
     */
    public long nativeContext;

    @Nullable
    public Object owner;

    /**
     * Stores both references as given, without copying or validating them.
     */
    public BarcodeResult(long nativeContext, @Nullable Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    public static native String additionalNameInformationNativeGet(long nativeContext);

    public static native String addressNativeGet(long nativeContext);

    /**
     * Returns an int, not an enum, so a caller has to map it to the barcode format itself.
     */
    public static native int barcodeTypeNativeGet(long nativeContext);

    public static native String cityNativeGet(long nativeContext);

    /**
     * The three date getters return DateResult objects built on the native side.
     */
    public static native DateResult dateOfBirthNativeGet(long nativeContext);

    public static native DateResult dateOfExpiryNativeGet(long nativeContext);

    public static native DateResult dateOfIssueNativeGet(long nativeContext);

    public static native String documentAdditionalNumberNativeGet(long nativeContext);

    public static native String documentNumberNativeGet(long nativeContext);

    /**
     * Returns the licence details as one object holding the barcode's vehicle class entries.
     */
    public static native BarcodeDriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);

    public static native String employerNativeGet(long nativeContext);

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

    public static native String religionNativeGet(long nativeContext);

    public static native String residentialStatusNativeGet(long nativeContext);

    public static native String sexNativeGet(long nativeContext);

    public static native String streetNativeGet(long nativeContext);

    static {
        // Runs when the class is initialized, which happens before any of its static native
        // methods is first called.
        NativeLibraryLoader.loadLibrary();
    }
}

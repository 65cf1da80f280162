/*
 * Exposes the fields read from the printed text of one document side through static native getters
 * that take the handle of a native result context, so callers pass an instance's nativeContext to
 * read each field. The class keeps only that handle and an optional owner; it creates, copies and
 * frees nothing in native memory. Unlike the barcode data, text fields come back as StringResult
 * objects, which turn a null text into an empty one, dates come back as DateResult and the
 * driver's licence details as DriverLicenseDetailedInfo.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic.viz;

import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DriverLicenseDetailedInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult;

import unnamed.NativeLibraryLoader;

/**
 * The data read from the visual inspection zone (the printed text) of one document side: a view
 * over a native result context. The owner, when given, keeps that context alive.
 */
public final class VizResult {

    /**
     * Passed unchanged to every native getter; this class never checks or releases it.
     */
    public long nativeContext;

    @Nullable
    public Object owner;

    /**
     * Stores both references as given, without copying or validating them.
     */
    public VizResult(long nativeContext, @Nullable Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    /**
     * Each text getter returns a StringResult, whose isEmpty tells whether the engine read any
     * text for that field.
     */
    public static native StringResult additionalAddressInformationNativeGet(long nativeContext);

    public static native StringResult additionalNameInformationNativeGet(long nativeContext);

    public static native StringResult additionalOptionalAddressInformationNativeGet(long nativeContext);

    public static native StringResult additionalPersonalIdNumberNativeGet(long nativeContext);

    public static native StringResult addressNativeGet(long nativeContext);

    public static native DateResult dateOfBirthNativeGet(long nativeContext);

    /**
     * The expiry date and the permanent flag come from separate calls, so a caller reads both to
     * learn whether an expiry applies.
     */
    public static native DateResult dateOfExpiryNativeGet(long nativeContext);

    /**
     * A plain boolean read from the native result, not wrapped in a result object.
     */
    public static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

    public static native DateResult dateOfIssueNativeGet(long nativeContext);

    public static native StringResult documentAdditionalNumberNativeGet(long nativeContext);

    public static native StringResult documentNumberNativeGet(long nativeContext);

    public static native StringResult documentOptionalAdditionalNumberNativeGet(long nativeContext);

    /**
     * Returns the licence details, including their vehicle class entries, as one object built on
     * the native side.
     */
    public static native DriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);

    public static native StringResult employerNativeGet(long nativeContext);

    public static native StringResult fathersNameNativeGet(long nativeContext);

    public static native StringResult firstNameNativeGet(long nativeContext);

    public static native StringResult fullNameNativeGet(long nativeContext);

    public static native StringResult issuingAuthorityNativeGet(long nativeContext);

    public static native StringResult lastNameNativeGet(long nativeContext);

    public static native StringResult localizedNameNativeGet(long nativeContext);

    public static native StringResult maritalStatusNativeGet(long nativeContext);

    public static native StringResult mothersNameNativeGet(long nativeContext);

    public static native StringResult nationalityNativeGet(long nativeContext);

    public static native StringResult personalIdNumberNativeGet(long nativeContext);

    public static native StringResult placeOfBirthNativeGet(long nativeContext);

    public static native StringResult professionNativeGet(long nativeContext);

    public static native StringResult raceNativeGet(long nativeContext);

    public static native StringResult religionNativeGet(long nativeContext);

    public static native StringResult residentialStatusNativeGet(long nativeContext);

    public static native StringResult sexNativeGet(long nativeContext);

    static {
        // Runs when the class is initialized, which happens before any of its static native
        // methods is first called.
        NativeLibraryLoader.loadLibrary();
    }
}

/*
 * Gives a view over a native MRZ result through a handle, and optionally holds a reference to the
 * object that owns that handle. Each static native getter reads one MRZ field from the handle it
 * is given, so callers pass nativeContext themselves. getAge is the only logic done in Java: it
 * turns the native date of birth into an age or returns -1.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.mrtd;

import androidx.annotation.Nullable;

import com.microblink.blinkid.results.date.Date;

import unnamed.JsonUtils;
import unnamed.NativeLibraryLoader;

/**
 * A machine readable zone read by the native engine: a view over a native MRZ result context. The
 * owner, when given, keeps that context alive.
 */
public final class MrzResult {

    /**
     * Public and mutable. Every getter in this class reads through whatever handle this field
     * holds at the time of the call.
     */
    public long nativeContext;

    /**
     * Only stored here, never read. Holding the reference is its whole job.
     */
    @Nullable
    public Object owner;

    public MrzResult(long nativeContext, @Nullable Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    /**
     * The age of the holder in years, counted from the MRZ date of birth to today, or -1 when the
     * date of birth could not be read.
     */
    public int getAge() {
        Date dateOfBirth = dateOfBirthNativeGet(nativeContext);
        // There are two ways to fail here: the engine can return no Date at all, or a Date whose
        // date field is null. Either case gives -1, so ageInYears is never called with null.
        if (dateOfBirth == null || dateOfBirth.date == null) {
            return -1;
        }
        return JsonUtils.ageInYears(dateOfBirth.date);
    }

    /**
     * None of these getters cache anything. Calling one twice with the same handle asks the native
     * side twice.
     */
    public static native boolean parsedNativeGet(long nativeContext);

    public static native boolean verifiedNativeGet(long nativeContext);

    public static native int documentTypeNativeGet(long nativeContext);

    public static native Date dateOfBirthNativeGet(long nativeContext);

    public static native Date dateOfExpiryNativeGet(long nativeContext);

    public static native String alienNumberNativeGet(long nativeContext);

    public static native String applicationReceiptNumberNativeGet(long nativeContext);

    public static native String documentCodeNativeGet(long nativeContext);

    public static native String documentNumberNativeGet(long nativeContext);

    public static native String genderNativeGet(long nativeContext);

    public static native String immigrantCaseNumberNativeGet(long nativeContext);

    public static native String issuerNativeGet(long nativeContext);

    public static native String issuerNameNativeGet(long nativeContext);

    public static native String rawMRZStringNativeGet(long nativeContext);

    public static native String nationalityNativeGet(long nativeContext);

    public static native String nationalityNameNativeGet(long nativeContext);

    public static native String opt1NativeGet(long nativeContext);

    public static native String opt2NativeGet(long nativeContext);

    public static native String primaryIDNativeGet(long nativeContext);

    public static native String sanitizedDocumentCodeNativeGet(long nativeContext);

    public static native String sanitizedDocumentNumberNativeGet(long nativeContext);

    public static native String sanitizedIssuerNativeGet(long nativeContext);

    public static native String sanitizedNationalityNativeGet(long nativeContext);

    public static native String sanitizedOpt1NativeGet(long nativeContext);

    public static native String sanitizedOpt2NativeGet(long nativeContext);

    public static native String secondaryIDNativeGet(long nativeContext);

    static {
        // The position of this block does not matter. Class initialisation runs before the first
        // static native call, so the library is loaded in time.
        NativeLibraryLoader.loadLibrary();
    }
}

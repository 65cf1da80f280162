package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.IdDocumentType;
import unnamed.NativeLibraryLoader;
import unnamed.Region;

/**
 * The class (country, region, type) of a recognized document, held by the native engine: a view
 * over a native class info context. The owner, when given, keeps that context alive.
 */
public final class ClassInfo {

    public long nativeContext;

    @Nullable
    public Object owner;

    public ClassInfo(long nativeContext, @Nullable Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    /** The region of the document; the engine gives it as an ordinal of {@link Region}. */
    @NonNull
    public Region getRegion() {
        return Region.values()[regionNativeGet(nativeContext)];
    }

    /** The type of the document; the engine gives it as an ordinal of {@link IdDocumentType}. */
    @NonNull
    public IdDocumentType getType() {
        return IdDocumentType.values()[typeNativeGet(nativeContext)];
    }

    public static native int countryNativeGet(long nativeContext);

    public static native int regionNativeGet(long nativeContext);

    public static native int typeNativeGet(long nativeContext);

    static {
        NativeLibraryLoader.loadLibrary();
    }
}

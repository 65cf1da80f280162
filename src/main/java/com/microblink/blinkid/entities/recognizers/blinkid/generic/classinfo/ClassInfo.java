package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo;

import androidx.annotation.Nullable;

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
}

package com.microblink.blinkid.entities.recognizers.blinkid.mrtd;

import androidx.annotation.Nullable;

/**
 * A machine readable zone read by the native engine: a view over a native MRZ result context. The
 * owner, when given, keeps that context alive.
 */
public final class MrzResult {

    public long nativeContext;

    @Nullable
    public Object owner;

    public MrzResult(long nativeContext, @Nullable Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }
}

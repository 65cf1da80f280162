/*
 * Binds one filter to one MRZ result so acceptance is asked through a single call.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.mrtd;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public final class MrzFilterCallback {

    public MrzFilter filter;

    public MrzResult result;

    public MrzFilterCallback(@NonNull MrzFilter filter, @NonNull MrzResult result) {
        this.filter = filter;
        this.result = result;
    }

    @Keep
    public boolean mrzFilter() {
        return filter.accept(result);
    }
}

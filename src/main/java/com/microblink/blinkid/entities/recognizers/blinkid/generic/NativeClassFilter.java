/*
 * Java object registered through classFilterNativeSet. It wraps the native result context in a
 * ClassInfo and asks the user ClassFilter whether to accept it; when no filter is set, every class
 * is accepted.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;

public final class NativeClassFilter {

    public ClassFilter filter;

    public NativeClassFilter(ClassFilter filter) {
        this.filter = filter;
    }

    @Keep
    public boolean classFilter(long nativeResultContext) {
        ClassFilter filter = this.filter;
        // This default of true is what the method returns when no filter is set.
        boolean result = true;
        if (filter != null) {
            // The ClassInfo gets null as its second argument, unlike Result.getClassInfo, which
            // passes the result.
            result = filter.accept(new ClassInfo(nativeResultContext, null));
        }
        return result;
    }
}
